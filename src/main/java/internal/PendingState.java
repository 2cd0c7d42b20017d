/*
 * Holds two lists, headers and pending requests, and an enabled flag that starts true.
 */
package internal;

import java.util.ArrayList;

public final class PendingState {
    public final ArrayList headers = new ArrayList();
    public final ArrayList pendingRequests = new ArrayList();
    public boolean enabled = true;
}
