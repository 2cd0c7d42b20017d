// Stand-in for the Xposed framework API (android.content.res.XModuleResources, shipped with the framework): only the members this module calls.
package android.content.res;

import android.util.DisplayMetrics;

/** The resources of a module's own APK, opened from its path. */
public class XModuleResources extends Resources {
    private XModuleResources(AssetManager assets, DisplayMetrics metrics, Configuration config) {
        super(assets, metrics, config);
    }

    public static XModuleResources createInstance(String path, XResources origRes) {
        AssetManager assets = new AssetManager();
        if (assets.addAssetPath(path) == 0) {
            throw new IllegalArgumentException("cannot open " + path);
        }
        Resources base = origRes != null ? origRes : Resources.getSystem();
        return new XModuleResources(assets, base.getDisplayMetrics(), base.getConfiguration());
    }
}
