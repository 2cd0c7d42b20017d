package app.hook;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.Set;

import Boolean.MultiActionFunction;
import Boolean.RequestHeaderFunction;

import bridge.HookBootstrap;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.reflect.KProperty;

import StringTable.StringDecoder;

/**
 * The module's settings (also named HookOptions and ModuleOptions), each a PrefsDelegate over the shared preferences
 * that the settings page uses, keyed by the property's name. $$delegatedProperties holds the properties at the indexes the code reads them by.
 */
public final class AppSettings {
    public static final KProperty[] $$delegatedProperties = new KProperty[58];

    public static final PrefsDelegate buildDate = delegate(1, "buildDate", "");
    public static final PrefsDelegate appVersion = delegate(2, "appVersion", "");
    public static final PrefsDelegate unlocked = delegate(4, "unlocked", false);
    public static final PrefsDelegate useCustomColors = delegate(21, "useCustomColors", false);
    public static final PrefsDelegate customColors = delegate(22, "customColors", "");
    public static final PrefsDelegate originalColors = delegate(23, "originalColors", "");
    public static final PrefsDelegate listPreference = delegate(37, "listPreference", "");
    public static final PrefsDelegate hookTargets = delegate(46, "hookTargets", Set.of());
    public static final PrefsDelegate blockedApps = delegate(49, "blockedApps", Set.of());
    public static final PrefsDelegate whitelist = delegate(54, "whitelist", Set.of());
    public static final PrefsDelegate blacklist = delegate(57, "blacklist", Set.of());

    private AppSettings() {
    }

    /**
     * A property read and written through the shared preferences: sets and strings are read by the loaders of
     * RequestHeaderFunction (cases 3 and 4), booleans written by the storer of MultiActionFunction (case 13).
     */
    private static PrefsDelegate delegate(int index, String name, Object defaultValue) {
        $$delegatedProperties[index] = new MutablePropertyReference0Impl(AppSettings.class, name, "get" + name, 0);
        Function1 loader = defaultValue instanceof Set ? new RequestHeaderFunction(3, PrefsProvider.INSTANCE, defaultValue)
                : defaultValue instanceof String ? new RequestHeaderFunction(4, PrefsProvider.INSTANCE, defaultValue)
                : key -> preferences().getBoolean((String) key, (Boolean) defaultValue);
        Function1 storer = defaultValue instanceof Boolean ? new MultiActionFunction(PrefsProvider.INSTANCE, 13) : pair -> {
            String key = (String) ((Pair) pair).getFirst();
            Object value = ((Pair) pair).getSecond();
            SharedPreferences.Editor editor = preferences().edit();
            if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            } else {
                editor.putString(key, (String) value);
            }
            return editor.commit();
        };
        return new PrefsDelegate(loader, storer);
    }

    public static SharedPreferences preferences() {
        return AppHelper.getAppContext().getSharedPreferences(StringDecoder.decode(-81149948482462L), Context.MODE_PRIVATE);
    }

    /** The module's version code as installed. */
    public static long getBuildNumber() {
        try {
            return AppHelper.getAppContext().getPackageManager().getPackageInfo(HookBootstrap.MODULE_PACKAGE, 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
