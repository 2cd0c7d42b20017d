// Stand-in for the Xposed framework API (de.robv.android.xposed, not on any registry here): only the members this module calls.
package de.robv.android.xposed.callbacks;

public final class XC_InitPackageResources {
    private XC_InitPackageResources() {}

    /** What the framework hands over when a package's resources are set up. */
    public static final class InitPackageResourcesParam {
        public String packageName;
    }
}
