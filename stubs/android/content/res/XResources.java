// Stand-in for the Xposed framework API (android.content.res.XResources, shipped with the framework): only the type this module names.
package android.content.res;

public class XResources extends Resources {
    private XResources(AssetManager assets, android.util.DisplayMetrics metrics, Configuration config) {
        super(assets, metrics, config);
    }
}
