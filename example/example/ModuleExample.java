package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import java.io.InputStream;
import java.lang.reflect.Member;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import cn.melberia.qdds.HookEntry;
import cn.melberia.qdds.R;
import de.robv.android.xposed.IXposedHookInitPackageResources;
import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.IXposedHookZygoteInit;
import de.robv.android.xposed.XposedBridge;
import de.robv.android.xposed.callbacks.XC_InitPackageResources;
import de.robv.android.xposed.callbacks.XC_LoadPackage;
import app.hook.HookSettings;
import app.hook.ServiceFactory;
import host.reader.ReaderActivity;
import host.reader.ReaderBook;
import host.reader.ReaderShelf;
import host.server.BookServer;
import host.reader.ReaderApp;
import module.ModuleInfo;

/**
 * The start command: does the Xposed framework's part for the module built here (target/resources.ap_ stands for
 * its APK), then starts the reader stand-in so the module's hooks run, and prints each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ModuleExample {
    private static final String MODULE_APK = "target/resources.ap_";
    private static final String MODULE_PACKAGE = "cn.example.qdds";

    @Test
    public void run() throws Throwable {
        BookServer bookServer = BookServer.start();
        System.setProperty(ServiceFactory.BASE_URL, bookServer.baseUrl());
        System.out.println("book server stand-in at " + bookServer.baseUrl());
        String entryClass;
        try (ZipFile apk = new ZipFile(MODULE_APK); InputStream in = apk.getInputStream(apk.getEntry("assets/xposed_init"))) {
            entryClass = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        System.out.println("assets/xposed_init names " + entryClass);
        Object module = Class.forName(entryClass).getDeclaredConstructor().newInstance();

        IXposedHookZygoteInit.StartupParam startup = new IXposedHookZygoteInit.StartupParam();
        startup.modulePath = MODULE_APK;
        ((IXposedHookZygoteInit) module).initZygote(startup);
        System.out.println("initZygote: module path " + ModuleInfo.modulePath + ", own resources "
                + (ModuleInfo.moduleResources != null ? "opened" : "not opened"));

        for (String pkg : new String[] {MODULE_PACKAGE, ReaderApp.PACKAGE}) {
            XC_InitPackageResources.InitPackageResourcesParam res = new XC_InitPackageResources.InitPackageResourcesParam();
            res.packageName = pkg;
            ((IXposedHookInitPackageResources) module).handleInitPackageResources(res);
            XC_LoadPackage.LoadPackageParam load = new XC_LoadPackage.LoadPackageParam();
            load.packageName = pkg;
            load.classLoader = ReaderApp.class.getClassLoader();
            ((IXposedHookLoadPackage) module).handleLoadPackage(load);
            System.out.println("loaded into " + pkg + ": late-init hook " + describe(HookEntry.lateInitHook));
        }

        Member onCreate = Application.class.getDeclaredMethod("onCreate");
        System.out.println("hooks on " + onCreate + ": " + XposedBridge.hooksOf(onCreate));
        Application app = RuntimeEnvironment.getApplication();
        XposedBridge.invokeHooked(onCreate, app);
        System.out.println("reader application started: late init ran, hooks left on onCreate: "
                + XposedBridge.hooksOf(onCreate).size());

        ReaderActivity activity = Robolectric.buildActivity(ReaderActivity.class).setup().get();
        Activity top = HookEntry.topActivity == null ? null : HookEntry.topActivity.get();
        System.out.println("reader activity resumed: top activity is " + top + (top == activity ? " (the reader's)" : ""));

        TextView settingsTab = activity.tabBar.s41674904064926.get(ReaderActivity.TAB_LABELS[0]);
        System.out.println("long-press on tab " + settingsTab.getText() + " handled: " + settingsTab.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("settings page written to " + writePng(activity.getWindow().getDecorView(), "target/settings-page.png"));

        TextView colourTab = activity.tabBar.s41674904064926.get(ReaderActivity.TAB_LABELS[1]);
        System.out.println("long-press on tab " + colourTab.getText() + " handled: " + colourTab.performLongClick());
        AlertDialog shelf = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("shelf colour dialog written to " + writePng(shelf.getWindow().getDecorView(), "target/shelf-dialog.png"));
        shelf.findViewById(R.id.btn_font_choose_color).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("colour chooser written to " + writePng(chooser.getWindow().getDecorView(), "target/colour-chooser.png"));

        ReaderShelf readerShelf = new ReaderShelf();
        ArrayList<ReaderBook> books = new ArrayList<>(List.of(new ReaderBook("b1", "Dune")));
        XposedBridge.invokeHooked(ReaderShelf.class.getMethod("addBooks", int.class, ArrayList.class), readerShelf, 7, books);
        System.out.println("reader added a book for user " + HookSettings.currentUserId() + "; the module's shelf sync: " + awaitSync());
        bookServer.close();
    }

    /** The Xposed log's first line about the shelf sync, once it is there. */
    private static String awaitSync() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(XposedBridge.TAG)) {
                if (item.msg.contains("ShelfAddLambda")) {
                    return item.msg.lines().findFirst().orElse("");
                }
            }
            Thread.sleep(50);
        }
        return "nothing logged";
    }

    /** Draws a window's view into a PNG file. */
    private static String writePng(View root, String path) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }

    private static String describe(Object hook) {
        return hook == null ? "not installed" : "installed on " + ((de.robv.android.xposed.XC_MethodHook.Unhook) hook).getHookedMethod();
    }
}
