/*
 * Wraps one HashMap, created empty with the holder and never reassigned.
 */
package holder;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap map = new HashMap();
}
