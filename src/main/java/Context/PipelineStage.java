/*
 * Pipeline whose ordered phase list depends on kind: one set of five phases for kind 1 and another
 * set of five for every other kind.
 */
package Context;

import phases.Phase;
import pipeline.Pipeline;

public final class PipelineStage extends Pipeline {
    /**
     * Phases are shared static instances, so all stages of the same kind hold the same Phase
     * objects. "Before" and "State" names appear in both sets, but each use is a distinct object.
     */
    public static final Phase beforeRequest = new Phase("Before", 1);
    public static final Phase stateChange = new Phase("State", 1);
    public static final Phase transform = new Phase("Transform", 1);
    public static final Phase render = new Phase("Render", 1);
    public static final Phase send = new Phase("Send", 1);
    public static final Phase beforeResponse = new Phase("Before", 1);
    public static final Phase stateResponse = new Phase("State", 1);
    public static final Phase monitoring = new Phase("Monitoring", 1);
    public static final Phase engine = new Phase("Engine", 1);
    public static final Phase receive = new Phase("Receive", 1);
    public final int kind;
    public final boolean enabled;

    // kind 1 uses the second set of phases, any other kind the first
    public PipelineStage(int kind) {
        super(kind == 1 ? new Phase[] {beforeResponse, stateResponse, monitoring, engine, receive} : new Phase[] {beforeRequest, stateChange, transform, render, send});
        this.kind = kind;
        // Set to true for every instance and never changed afterwards.
        this.enabled = true;
    }

    @Override
    public final boolean isEnabled() {
        // Both branches return enabled, so kind does not affect the result.
        switch (this.kind) {
            case 0:
                return this.enabled;
            default:
                return this.enabled;
        }
    }
}
