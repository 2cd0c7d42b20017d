/*
 * Static pass-throughs to ContentCaptureSession. Each forwards its arguments unchanged to the
 * session method of the same name. Callers use them to create autofill IDs and view structures and
 * to report views that appeared, changed text or disappeared.
 */
package contentcapture.compat;

import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ContentCaptureSessionHelper {

  /**
   * Builds the ID of a virtual child under parentId. newVirtualViewStructure takes the same pair
   * to describe that child.
   */
  public static AutofillId newAutofillId(
      ContentCaptureSession session, AutofillId parentId, long childSessionId) {
    return session.newAutofillId(parentId, childSessionId);
  }

  public static ViewStructure newViewStructure(ContentCaptureSession session, View view) {
    return session.newViewStructure(view);
  }

  public static ViewStructure newVirtualViewStructure(
      ContentCaptureSession session, AutofillId parentId, long childSessionId) {
    return session.newVirtualViewStructure(parentId, childSessionId);
  }

  public static void notifyViewAppeared(ContentCaptureSession session, ViewStructure viewStructure) {
    session.notifyViewAppeared(viewStructure);
  }

  public static void notifyViewTextChanged(
      ContentCaptureSession session, AutofillId autofillId, CharSequence text) {
    session.notifyViewTextChanged(autofillId, text);
  }

  /**
   * childIds lists the virtual children under roofId that are reported as gone, all in one call.
   */
  public static void notifyViewsDisappeared(
      ContentCaptureSession session, AutofillId roofId, long[] childIds) {
    session.notifyViewsDisappeared(roofId, childIds);
  }
}
