/*
 * Holds a static AtomicInteger counter that starts at 0 and is shared process-wide.
 */
package semantics;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SemanticsIds {

    public static final AtomicInteger nextId = new AtomicInteger(0);

}
