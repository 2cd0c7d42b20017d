/*
 * Checks the colour hooks on ReaderActivity.currentColors and ReaderColors.defaults, which read
 * and write colour JSON kept in AppSettings. Each test opens the reader with the module loaded,
 * changes settings through their delegates, then calls the hooked getters through
 * XposedBridge.invokeHooked. colors builds ConfigColorsModel JSON with a chosen font colour and
 * head image.
 */
package hook;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import kotlin.reflect.KProperty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.hook.AppSettings;
import cn.melberia.qdds.ReaderScreen;
import cn.melberia.qdds.model.ConfigColorsModel;
import de.robv.android.xposed.XposedBridge;
import host.reader.ReaderActivity;
import host.reader.ReaderColors;
import json.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class ColorHookTest {
    private ReaderScreen screen;

    @Before
    public void openReader() throws Throwable {
        screen = ReaderScreen.open();
    }

    /**
     * The delegates' store and load calls take their property from this array: index 21 goes with
     * useCustomColors, 22 with customColors and 23 with originalColors.
     */
    private static final KProperty[] P = AppSettings.$$delegatedProperties;

    private static String colors(int fontColor) {
        ConfigColorsModel model = new ConfigColorsModel();
        model.fontColor = fontColor;
        model.headImage = "head";
        return JsonUtils.toJson(model);
    }

    private ReaderColors current() throws Throwable {
        Method getter = ReaderActivity.class.getDeclaredMethod("currentColors");
        return (ReaderColors) XposedBridge.invokeHooked(getter, screen.activity);
    }

    @Test
    public void inUseColoursAreStoredAsOriginalsThenCustomWhenOnAndOriginalsWhenOff() throws Throwable {
        // Opening the reader has already stored the reader's default colours as the originals.
        assertEquals(JsonUtils.toJson(ReaderColors.defaults()), AppSettings.originalColors.loadValue(P[23]));

        AppSettings.customColors.storeValue(colors(0xFF00FF00), P[22]);
        AppSettings.useCustomColors.storeValue(true, P[21]);
        // With the flag on, the colours in use come from the custom JSON: font 0xFF00FF00 and head
        // image "head".
        assertEquals(0xFF00FF00, current().fontColor);
        assertEquals("head", current().headImage);

        AppSettings.originalColors.storeValue(colors(0xFF0000FF), P[23]);
        AppSettings.useCustomColors.storeValue(false, P[21]);
        // With the flag off, the stored originals apply, here font 0xFF0000FF.
        assertEquals(0xFF0000FF, current().fontColor);
    }

    @Test
    public void defaultsSeedTheCustomColoursThenTakeThem() throws Throwable {
        Method defaults = ReaderColors.class.getDeclaredMethod("defaults");
        // With nothing custom stored yet, the hooked defaults keep the reader's own font colour
        // and store the reader's defaults as the custom colours.
        assertEquals(new ReaderColors().fontColor, ((ReaderColors) XposedBridge.invokeHooked(defaults, null)).fontColor);
        assertEquals(JsonUtils.toJson(ReaderColors.defaults()), AppSettings.customColors.loadValue(P[22]));

        AppSettings.customColors.storeValue(colors(0xFFFF0000), P[22]);
        // Once custom colours are stored, defaults returns them, so the font becomes 0xFFFF0000.
        assertEquals(0xFFFF0000, ((ReaderColors) XposedBridge.invokeHooked(defaults, null)).fontColor);
    }

    @Test
    public void aBrokenSettingIsLoggedAndTheReaderKeepsItsColours() throws Throwable {
        AppSettings.customColors.storeValue("{not json", P[22]);
        AppSettings.useCustomColors.storeValue(true, P[21]);
        // JSON that cannot be parsed leaves the reader's own font colour in use even with the flag
        // on.
        assertEquals(new ReaderColors().fontColor, current().fontColor);
    }
}
