/*
 * Empty class; Group keeps its one shared instance as Companion.
 */
package app.wire;

public final class EnumCompanion {
}
