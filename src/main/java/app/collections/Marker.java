/*
 * Empty final class; SingletonMap keeps one instance in its Companion field.
 */
package app.collections;

public final class Marker {
}
