/*
 * Holds a content capture session together with its view; the session is stored typed as Object.
 */
package contentcapture.compat;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public final class SessionViewPair {
	public final Object session;
	public final View view;

	public SessionViewPair(ContentCaptureSession session, View view) {
		this.session = session;
		this.view = view;
	}

}
