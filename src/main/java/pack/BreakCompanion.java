/*
 * Empty final class whose only shown use is as the type of Writer's static Companion.
 */
package pack;

public final class BreakCompanion {

}
