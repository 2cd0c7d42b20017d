/*
 * Base for states whose BaseState is built with a null argument.
 */
package ui.state;

import core.BaseState;

public abstract class AbstractStateBase extends BaseState {
    protected AbstractStateBase() {
        super(null);
    }
}
