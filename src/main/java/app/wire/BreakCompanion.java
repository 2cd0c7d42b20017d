/*
 * Empty class; Message keeps its one shared instance as Companion.
 */
package app.wire;

public final class BreakCompanion {
}
