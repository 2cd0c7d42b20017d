/*
 * Static wrapper that reports a whole list of child view structures to the session as appeared, in
 * one call.
 */
package contentcapture.compat;

import android.view.ViewStructure;
import android.view.contentcapture.ContentCaptureSession;

import java.util.List;

public abstract class ViewsAppearedNotifier {

  public static void notifyViewsAppeared(
      ContentCaptureSession session, List<ViewStructure> childrenStructures) {
    session.notifyViewsAppeared(childrenStructures);
  }
}
