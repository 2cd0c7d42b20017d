package app.hook;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * The shelf sync's settings, read by key from the module's shared preferences: keys[11] turns on logging the book
 * server's replies (off unless set). The current user is the one the reader last synced its shelf for.
 */
public final class HookSettings {
    public static final String[] keys = new String[12];
    private static final Map<String, Object> DEFAULTS;
    public static final Map<String, Object> store;
    public static volatile int userId;

    static {
        keys[11] = "logServerReply";
        DEFAULTS = Map.of(keys[11], false);
        store = new AbstractMap<String, Object>() {
            @Override
            public Object get(Object key) {
                Object value = AppSettings.preferences().getAll().get(key);
                return value != null ? value : DEFAULTS.get(key);
            }

            @Override
            public Set<Entry<String, Object>> entrySet() {
                return ((Map<String, Object>) AppSettings.preferences().getAll()).entrySet();
            }
        };
    }

    private HookSettings() {
    }

    public static int currentUserId() {
        return userId;
    }
}
