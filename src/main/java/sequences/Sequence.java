/*
 * Minimal sequence contract: an object that supplies a raw Iterator.
 */
package sequences;

import java.util.Iterator;

public interface Sequence {

    Iterator iterator();
}
