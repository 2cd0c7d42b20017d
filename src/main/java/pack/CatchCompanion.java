/*
 * Empty final class whose instance is held in Reader's static Companion field.
 */
package pack;

public final class CatchCompanion {

}
