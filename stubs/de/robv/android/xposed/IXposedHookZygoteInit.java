// Stand-in for the Xposed framework API (de.robv.android.xposed, not on any registry here): only the members this module calls.
package de.robv.android.xposed;

public interface IXposedHookZygoteInit {
    void initZygote(StartupParam startupParam) throws Throwable;

    final class StartupParam {
        public String modulePath;
    }
}
