/*
 * Four visibility phases: HIDING and SHOWING are transitions, and HIDDEN and SHOWN are settled
 * states.
 */
package state;

public enum VisibilityState {
    HIDING,
    HIDDEN,
    SHOWING,
    SHOWN
}
