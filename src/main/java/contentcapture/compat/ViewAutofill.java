/*
 * Static wrapper that returns a view's autofill ID through View.getAutofillId.
 */
package contentcapture.compat;

import android.view.View;
import android.view.autofill.AutofillId;

public abstract class ViewAutofill {

    public static AutofillId getAutofillId(View view) {
        return view.getAutofillId();
    }

}
