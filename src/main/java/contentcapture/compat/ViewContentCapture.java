/*
 * Static wrapper that returns the content capture session attached to a view, through
 * View.getContentCaptureSession.
 */
package contentcapture.compat;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ViewContentCapture {

    public static ContentCaptureSession getContentCaptureSession(View view) {
        return view.getContentCaptureSession();
    }

}
