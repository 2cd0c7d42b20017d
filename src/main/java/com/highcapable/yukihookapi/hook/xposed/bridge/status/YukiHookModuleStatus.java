/*
 * Singleton status holder whose @Keep methods return fixed values (-1, "unknown", false); the
 * getters expose them.
 */
package com.highcapable.yukihookapi.hook.xposed.bridge.status;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;

public final class YukiHookModuleStatus {

    public static final YukiHookModuleStatus INSTANCE = new YukiHookModuleStatus();

    @Keep
    private final int ____() {
        return -1;
    }

    @Keep
    private final String _____2() {
        return "unknown";
    }

    @Keep
    public final boolean _____3() {
        return false;
    }

    @Keep
    public final boolean _____4() {
        return false;
    }

    public final String getBridgeTag() {
        // Case-sensitive removal of "Bridge" and "-", then trimming: "unknown" stays "unknown",
        // while "Foo-Bridge" becomes "Foo".
        return StringsKt.trim(StringsKt.replace(StringsKt.replace(_____2(), "Bridge", "", false), "-", "", false)).toString();
    }

    public final int getCode() {
        return ____();
    }
}
