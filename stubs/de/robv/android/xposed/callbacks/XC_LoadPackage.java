// Stand-in for the Xposed framework API (de.robv.android.xposed, not on any registry here): only the members this module calls.
package de.robv.android.xposed.callbacks;

public final class XC_LoadPackage {
    private XC_LoadPackage() {}

    /** What the framework hands over for each package loaded into the process. */
    public static final class LoadPackageParam {
        public String packageName;
        public ClassLoader classLoader;
    }
}
