/*
 * Immutable holder for a single ViewStructure reference, which is set once in the constructor.
 */
package contentcapture.compat;

import android.view.ViewStructure;

public final class ViewStructureHolder {

        public final ViewStructure structure;

        public ViewStructureHolder(ViewStructure structure) {
            this.structure = structure;
        }
        
    }
