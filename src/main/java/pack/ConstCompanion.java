/*
 * Empty final class whose instance is held in Token's static Companion field.
 */
package pack;

public final class ConstCompanion {

}
