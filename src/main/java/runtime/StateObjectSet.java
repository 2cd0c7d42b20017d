/*
 * Abstract base with a public records list plus abstract copy, validity and visiting checks.
 */
package runtime;

import java.util.ArrayList;

public abstract class StateObjectSet {

    public ArrayList records;

    public abstract StateObjectSet copy();

    public abstract boolean isValid(Object stateRecordVisitor);

    public abstract boolean records(Object stateRecordVisitor);
}
