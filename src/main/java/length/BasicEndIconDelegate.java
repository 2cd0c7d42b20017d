/*
 * Subclass of for__2 that only forwards its EndCompoundLayout to the superclass constructor.
 */
package length;

import com.google.android.material.textfield.EndCompoundLayout;
import com.google.android.material.textfield.for__2;

public final class BasicEndIconDelegate extends for__2 {
    public BasicEndIconDelegate(EndCompoundLayout endLayout) {
        super(endLayout);
    }
}
