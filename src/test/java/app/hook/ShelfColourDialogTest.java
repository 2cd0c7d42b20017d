/*
 * Robolectric tests of the shelf colour dialog that a long press on the reader's second tab opens.
 * Setup stores a colours model as JSON in the customColors setting, so the dialog's fields start
 * from known values. The tests then drive the colour chooser, the OK buttons and the stored
 * result. The last test goes on to call the reader's hooked currentColors getter, checking that
 * stored colours reach the reader's colours object.
 */
package app.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.hook.AppSettings;
import cn.melberia.qdds.R;
import cn.melberia.qdds.ReaderScreen;
import cn.melberia.qdds.model.ConfigColorsModel;
import de.robv.android.xposed.XposedBridge;
import host.reader.ReaderActivity;
import host.reader.ReaderColors;
import json.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class ShelfColourDialogTest {
    private ReaderScreen screen;
    private AlertDialog shelf;

    @Before
    public void openShelfDialog() throws Throwable {
        screen = ReaderScreen.open();
        // Only three fields are set; the rest keep 0 or null in the stored JSON. 0x80445566 has
        // alpha 0x80, so it checks that a half-transparent colour survives the round trip.
        ConfigColorsModel stored = new ConfigColorsModel();
        stored.fontColor = 0xFF112233;
        stored.surfaceIconColor = 0x80445566;
        stored.headImage = "head.png";
        // Index 22 is the metadata the customColors delegate is read and written with.
        AppSettings.customColors.storeValue(JsonUtils.toJson(stored), AppSettings.$$delegatedProperties[22]);
        assertTrue(screen.longPressTab(1));
        shelf = ShadowAlertDialog.getLatestAlertDialog();
    }

    private String text(AlertDialog dialog, int id) {
        return ((EditText) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a colour button on the shelf dialog and returns the dialog shown next; assertNotSame
     * makes sure that a chooser opened, not the shelf again.
     */
    private AlertDialog chooserFor(int button) {
        shelf.findViewById(button).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(shelf, chooser);
        return chooser;
    }

    /**
     * Colours show as # plus eight upper-case ARGB hex digits, and the header image as stored.
     */
    @Test
    public void opensFilledFromTheStoredColours() {
        assertEquals("#FF112233", text(shelf, R.id.font_color));
        assertEquals("#80445566", text(shelf, R.id.surface_icon_color));
        assertEquals("head.png", text(shelf, R.id.head_image));
    }

    /**
     * The chooser's hex field drops the #, and its bars start at the colour's channels: 0x80445566
     * gives alpha 0x80 and red 0x44.
     */
    @Test
    public void aColourButtonOpensTheChooserWithThatFieldsColour() {
        AlertDialog chooser = chooserFor(R.id.btn_surface_icon_choose_color);
        assertEquals("80445566", text(chooser, R.id.et_color2));
        assertEquals(0x80, ((SeekBar) chooser.findViewById(R.id.sb_colorA2)).getProgress());
        assertEquals(0x44, ((SeekBar) chooser.findViewById(R.id.sb_colorR2)).getProgress());
    }

    /**
     * An empty field and the unparseable "#zz" both open the chooser on FF000000, and confirming
     * the shelf then stores opaque black, 0xFF000000, for both.
     */
    @Test
    public void aFieldWithoutAColourOpensTheChooserOnBlackAndStoresBlack() {
        ((EditText) shelf.findViewById(R.id.font_color)).setText("");
        assertEquals("FF000000", text(chooserFor(R.id.btn_font_choose_color), R.id.et_color2));
        ((EditText) shelf.findViewById(R.id.surface_icon_color)).setText("#zz");
        assertEquals("FF000000", text(chooserFor(R.id.btn_surface_icon_choose_color), R.id.et_color2));

        shelf.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConfigColorsModel stored = (ConfigColorsModel) JsonUtils.fromJson(ConfigColorsModel.class,
                (String) AppSettings.customColors.loadValue(AppSettings.$$delegatedProperties[22]));
        assertEquals(0xFF000000, stored.fontColor);
        assertEquals(0xFF000000, stored.surfaceIconColor);
    }

    /**
     * Moving red to 0xAB rewrites only the red byte, so FF112233 becomes FFAB2233. Typing 80FF0000
     * sets alpha 0x80 and red 0xFF. Unparseable text resets the bars to FF000000 but keeps the
     * typed text.
     */
    @Test
    public void seekBarsAndHexStayInStep() {
        AlertDialog chooser = chooserFor(R.id.btn_font_choose_color);
        SeekBar red = chooser.findViewById(R.id.sb_colorR2);
        red.setProgress(0xAB);
        // The listener is called by hand with fromUser true, as a drag would.
        shadowOf(red).getOnSeekBarChangeListener().onProgressChanged(red, 0xAB, true);
        assertEquals("FFAB2233", text(chooser, R.id.et_color2));

        ((EditText) chooser.findViewById(R.id.et_color2)).setText("80FF0000");
        assertEquals(0x80, ((SeekBar) chooser.findViewById(R.id.sb_colorA2)).getProgress());
        assertEquals(0xFF, red.getProgress());

        ((EditText) chooser.findViewById(R.id.et_color2)).setText("zz");
        assertEquals(0xFF, ((SeekBar) chooser.findViewById(R.id.sb_colorA2)).getProgress());
        assertEquals(0, red.getProgress());
        assertEquals("zz", text(chooser, R.id.et_color2));
    }

    /**
     * The light button's chooser writes #FF010203 into font_light_color only; font_color keeps its
     * stored value.
     */
    @Test
    public void okWritesTheFieldOfThatButton() {
        AlertDialog chooser = chooserFor(R.id.btn_light_choose_color);
        ((EditText) chooser.findViewById(R.id.et_color2)).setText("FF010203");
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("#FF010203", text(shelf, R.id.font_light_color));
        assertEquals("#FF112233", text(shelf, R.id.font_color));
    }

    /**
     * Confirming stores font_color 0xFF0A0B0C. With useCustomColors on (index 21), the hooked
     * getter must return that colour along with the stored surface icon colour, untouched.
     */
    @Test
    public void confirmingStoresTheColoursThatTheHookApplies() throws Throwable {
        ((EditText) shelf.findViewById(R.id.font_color)).setText("#FF0A0B0C");
        shelf.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppSettings.useCustomColors.storeValue(true, AppSettings.$$delegatedProperties[21]);
        Method getter = ReaderActivity.class.getDeclaredMethod("currentColors");
        ReaderColors applied = (ReaderColors) XposedBridge.invokeHooked(getter, screen.activity);
        assertEquals(0xFF0A0B0C, applied.fontColor);
        assertEquals(0x80445566, applied.surfaceIconColor);
    }
}
