package bridge;

/**
 * The type of the bridge's logger; the module logs through the Xposed log (util.ResultUtils, HookSupport.ErrorLogger).
 */
public final class HookLogger {
    public static final HookLogger INSTANCE = new HookLogger();

    private HookLogger() {
    }
}
