// Stand-in for the Xposed framework API (de.robv.android.xposed, not on any registry here): only the members this module calls.
// The framework replaces a hooked method's code in the runtime; this stand-in cannot, so the host's part (the reader
// stand-in, the example, a test) calls a hooked method through invokeHooked, which runs the callbacks as the framework does.
package de.robv.android.xposed;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class XposedBridge {
    public static final String TAG = "StandIn-Bridge";
    private static final int VERSION = 82;
    private static final Map<Member, List<XC_MethodHook>> HOOKS = new ConcurrentHashMap<>();

    private XposedBridge() {}

    public static int getXposedVersion() {
        return VERSION;
    }

    public static void log(String text) {
        Log.i(TAG, text);
    }

    public static void log(Throwable t) {
        Log.e(TAG, Log.getStackTraceString(t));
    }

    public static XC_MethodHook.Unhook hookMethod(Member hookMethod, XC_MethodHook callback) {
        HOOKS.computeIfAbsent(hookMethod, m -> new CopyOnWriteArrayList<>()).add(callback);
        return callback.new Unhook(hookMethod);
    }

    static void unhookMethod(Member hookMethod, XC_MethodHook callback) {
        List<XC_MethodHook> callbacks = HOOKS.get(hookMethod);
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    /** The host's part: the callbacks now installed on a method, in the order they run before it. */
    public static List<XC_MethodHook> hooksOf(Member method) {
        return List.copyOf(HOOKS.getOrDefault(method, List.of()));
    }

    /**
     * The host's part: calls a method as the hooked runtime would. Before-callbacks run in order, then the method
     * (unless one set a result or throwable), then after-callbacks in reverse order; a callback that throws is
     * logged and skipped. Returns the result or throws the throwable the callbacks leave.
     */
    public static Object invokeHooked(Member method, Object thisObject, Object... args) throws Throwable {
        List<XC_MethodHook> callbacks = hooksOf(method);
        XC_MethodHook.MethodHookParam param = new XC_MethodHook.MethodHookParam();
        param.method = method;
        param.thisObject = thisObject;
        param.args = args;
        int ran = 0;
        while (ran < callbacks.size()) {
            XC_MethodHook callback = callbacks.get(ran++);
            try {
                callback.beforeHookedMethod(param);
            } catch (Throwable t) {
                log(t);
                param.returnEarly = false;
                continue;
            }
            if (param.returnEarly) {
                break;
            }
        }
        if (!param.returnEarly) {
            try {
                param.setResult(invokeOriginal(method, thisObject, args));
            } catch (InvocationTargetException e) {
                param.setThrowable(e.getCause());
            }
        }
        for (int i = ran - 1; i >= 0; i--) {
            Object result = param.getResult();
            Throwable throwable = param.getThrowable();
            try {
                callbacks.get(i).afterHookedMethod(param);
            } catch (Throwable t) {
                log(t);
                if (throwable == null) {
                    param.setResult(result);
                } else {
                    param.setThrowable(throwable);
                }
            }
        }
        if (param.getThrowable() != null) {
            throw param.getThrowable();
        }
        return param.getResult();
    }

    private static Object invokeOriginal(Member method, Object thisObject, Object[] args) throws Exception {
        if (method instanceof Constructor) {
            Constructor<?> constructor = (Constructor<?>) method;
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        }
        Method m = (Method) method;
        m.setAccessible(true);
        return m.invoke(thisObject, args);
    }
}
