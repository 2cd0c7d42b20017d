/*
 * Abstract CoroutineRunner base that passes 0 to its constructor; Sequences extends it.
 */
package sequences;

import util.CoroutineRunner;

public abstract class SequenceBase extends CoroutineRunner {

    protected SequenceBase() {
        super(0);
    }

}
