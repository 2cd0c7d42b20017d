/*
 * Empty class; Field keeps its one shared instance as Companion.
 */
package app.wire;

public final class CatchCompanion {
}
