/*
 * Static wrapper that returns the extras Bundle of a ViewStructure through its getExtras method.
 */
package contentcapture.compat;

import android.os.Bundle;
import android.view.ViewStructure;

public abstract class ViewStructureExtras {

    public static Bundle getExtras(ViewStructure viewStructure) {
        return viewStructure.getExtras();
    }

}
