/*
 * Contract for anything that can return its state as a Bundle.
 */
package savedstate;

import android.os.Bundle;

public interface StateProvider {
    Bundle saveState();
}
