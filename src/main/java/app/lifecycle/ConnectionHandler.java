/*
 * Abstract base joining Handler.Callback and ServiceConnection; subclasses implement their
 * callbacks.
 */
package app.lifecycle;

import android.content.ServiceConnection;
import android.os.Handler;

public abstract class ConnectionHandler implements Handler.Callback, ServiceConnection {
}
