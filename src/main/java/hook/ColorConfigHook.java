/*
 * An Xposed after-method hook that applies colors from saved settings to the hooked method's
 * result, using ColorHook.applyColors with JSON held in AppSettings preferences. Kind 0 saves the
 * first result it sees as the original colors, then applies either the custom set or the original
 * set depending on the useCustomColors flag. Kind 1 applies the custom colors if any are saved,
 * and otherwise stores the current result as the custom colors. In both paths, any Throwable is
 * caught and logged together with the hooked method.
 */
package hook;

import HookSupport.ErrorLogger;

import cn.melberia.qdds.model.ConfigColorsModel;

import de.robv.android.xposed.XC_MethodHook;

import kotlin.text.StringsKt;

import kotlin.reflect.KProperty;

import app.hook.AppSettings;
import app.hook.PrefsDelegate;

import json.JsonUtils;

import StringTable.StringDecoder;

public final class ColorConfigHook extends XC_MethodHook {
    public final int kind;
    public final ColorHook colorHook;

    public ColorConfigHook(Class c, ColorHook colorHook) {
        this.kind = 1;
        this.colorHook = colorHook;
    }

    @Override // de.robv.android.xposed.XC_MethodHook
    public final void afterHookedMethod(XC_MethodHook.MethodHookParam param) {
        switch (this.kind) {
            case 0:
                try {
                    PrefsDelegate originalColors = AppSettings.originalColors;
                    // Indices 21, 22 and 23 select the KProperty entries for useCustomColors,
                    // customColors and originalColors, and every load and store must pass the
                    // matching entry.
                    KProperty[] properties = AppSettings.$$delegatedProperties;
                    // keep the first colors seen as the original ones
                    if (StringsKt.isBlank((String) originalColors.loadValue(properties[23]))) {
                        originalColors.storeValue(JsonUtils.toJson(param.getResult()), properties[23]);
                    }
                    // With the flag off, the original colors are applied again. On a first run,
                    // that is the very result that was just stored.
                    String colors = (Boolean) AppSettings.useCustomColors.loadValue(properties[21]) ? (String) AppSettings.customColors.loadValue(properties[22]) : (String) originalColors.loadValue(properties[23]);
                    // Blank JSON is turned into null so that nothing is applied when no usable
                    // color set exists.
                    if (StringsKt.isBlank(colors)) {
                        colors = null;
                    }
                    if (colors != null) {
                        ColorHook.applyColors(this.colorHook, param.getResult(), (ConfigColorsModel) JsonUtils.fromJson(ConfigColorsModel.class, colors));
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    // Catching Throwable means bad JSON or a failed cast only produces a log entry
                    // instead of reaching the hooked method's caller.
                    ErrorLogger.logError(new StringBuilder().append(StringDecoder.decode(-1929276707742L)), param.method, th);
                    return;
                }
            default:
                try {
                    PrefsDelegate customColors = AppSettings.customColors;
                    KProperty[] properties = AppSettings.$$delegatedProperties;
                    String colors = (String) customColors.loadValue(properties[22]);
                    if (StringsKt.isBlank(colors)) {
                        colors = null;
                    }
                    if (colors != null) {
                        ColorHook.applyColors(this.colorHook, param.getResult(), (ConfigColorsModel) JsonUtils.fromJson(ConfigColorsModel.class, colors));
                        return;
                    } else {
                        customColors.storeValue(JsonUtils.toJson(param.getResult()), properties[22]);
                        return;
                    }
                } catch (Throwable th) {
                    ErrorLogger.logError(new StringBuilder().append(StringDecoder.decode(-1164772529054L)), param.method, th);
                    return;
                }
        }
    }

    public ColorConfigHook(ColorHook colorHook) {
        this.kind = 0;
        this.colorHook = colorHook;
    }
}
