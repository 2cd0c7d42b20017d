package app.hook;

import android.content.SharedPreferences;

/**
 * The module's shared preferences, for the settings' loaders and storers (RequestHeaderFunction cases 3 and 4 read
 * them as prefs, MultiActionFunction case 13 as preferences).
 */
public final class PrefsProvider {
    public static final PrefsProvider INSTANCE = new PrefsProvider();

    private PrefsProvider() {
    }

    public SharedPreferences getPrefs() {
        return AppSettings.preferences();
    }

    public SharedPreferences getPreferences() {
        return getPrefs();
    }
}
