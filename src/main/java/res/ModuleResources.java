package res;

import android.content.res.XModuleResources;

/**
 * The module's own resources, opened from its APK while the zygote starts.
 */
public final class ModuleResources {
    public final XModuleResources resources;

    public ModuleResources(XModuleResources resources) {
        this.resources = resources;
    }
}
