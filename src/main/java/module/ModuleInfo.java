package module;

import res.ModuleResources;

/**
 * Where the framework loaded the module from, and the module's own resources opened from there.
 */
public final class ModuleInfo {
    public static String modulePath;
    public static ModuleResources moduleResources;

    private ModuleInfo() {
    }
}
