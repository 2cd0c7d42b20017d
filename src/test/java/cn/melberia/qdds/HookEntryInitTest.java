/*
 * Checks how HookEntryInit handles loaded packages and what the reader's late-init hook does.
 * Before each test FrameworkHost.reset clears the hook table, the bootstrap entry, HookEntry's
 * statics and Koin, because those statics persist between tests. Tests drive package loads and
 * Application.onCreate by hand, then read the resulting state back from XposedBridge.hooksOf,
 * HookEntry's statics, the application's callback list and the hooked module-status methods.
 */
package cn.melberia.qdds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.highcapable.yukihookapi.hook.xposed.bridge.status.YukiHookModuleStatus;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

import app.core.xposed.ActivityTracker;
import app.core.xposed.HookCallback;
import bridge.HookBootstrap;
import de.robv.android.xposed.XposedBridge;
import host.reader.ReaderActivity;
import host.reader.ReaderApp;

@RunWith(RobolectricTestRunner.class)
public class HookEntryInitTest {
    @Before
    public void setUp() throws Exception {
        FrameworkHost.reset();
    }

    @Test
    public void installsTheLateInitHookForTheReaderOnly() throws Throwable {
        HookEntryInit init = new HookEntryInit();
        // Loading the module's own package installs no onCreate hook and leaves lateInitHook null.
        init.handleLoadPackage(FrameworkHost.loadParam(HookBootstrap.MODULE_PACKAGE));
        assertNull(HookEntry.lateInitHook);
        assertTrue(XposedBridge.hooksOf(FrameworkHost.applicationOnCreate()).isEmpty());

        init.handleLoadPackage(FrameworkHost.loadParam(ReaderApp.PACKAGE));
        // A package that is neither the reader nor the module adds nothing, so only the reader's
        // one hook is counted.
        init.handleLoadPackage(FrameworkHost.loadParam("another.package"));
        List<?> hooks = XposedBridge.hooksOf(FrameworkHost.applicationOnCreate());
        assertEquals(1, hooks.size());
        assertEquals(HookCallback.MODE_GLOBAL, ((HookCallback) hooks.get(0)).getMode());
        // lateInitHook records the method it hooks, which is Application.onCreate.
        assertEquals(FrameworkHost.applicationOnCreate(), HookEntry.lateInitHook.getHookedMethod());
    }

    @Test
    public void lateInitRunsOnceAndRemovesItself() throws Throwable {
        ReaderApp app = FrameworkHost.startReader();
        // startReader already ran onCreate through the hook, which removed itself, so none remain.
        assertTrue(XposedBridge.hooksOf(FrameworkHost.applicationOnCreate()).isEmpty());
        // A second onCreate finds no hook, so the tracker count checked below stays at 1, which
        // shows the late init ran once.
        XposedBridge.invokeHooked(FrameworkHost.applicationOnCreate(), app);

        // Application exposes no getter for its lifecycle callbacks, so the private list is read
        // by reflection.
        Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        field.setAccessible(true);
        long trackers = ((List<?>) field.get(app)).stream().filter(c -> c instanceof ActivityTracker).count();
        assertEquals(1, trackers);
    }

    @Test
    public void topActivityFollowsResumeAndDestroy() throws Throwable {
        FrameworkHost.startReader();
        ActivityController<ReaderActivity> first = Robolectric.buildActivity(ReaderActivity.class).setup();
        assertSame(first.get(), HookEntry.topActivity.get());
        ActivityController<ReaderActivity> second = Robolectric.buildActivity(ReaderActivity.class).setup();
        // The second activity resumed after the first, so destroying the first leaves topActivity
        // on the second.
        first.pause().stop().destroy();
        assertSame(second.get(), HookEntry.topActivity.get());
        second.pause().stop().destroy();
        // Once the last activity is destroyed, the holder itself is cleared to null, not just its
        // referent.
        assertNull(HookEntry.topActivity);
    }

    @Test
    public void moduleStatusReportsActiveAfterBootstrap() throws Throwable {
        HookEntryInit init = new HookEntryInit();
        init.handleLoadPackage(FrameworkHost.loadParam(HookBootstrap.MODULE_PACKAGE));
        init.handleInitPackageResources(FrameworkHost.resourcesParam(HookBootstrap.MODULE_PACKAGE));
        YukiHookModuleStatus status = YukiHookModuleStatus.INSTANCE;
        // Each status method is called through its hooks, so the values checked are the ones the
        // hooks return once the module package and its resources have been handled.
        assertEquals(true, XposedBridge.invokeHooked(YukiHookModuleStatus.class.getDeclaredMethod("_____3"), status));
        assertEquals(true, XposedBridge.invokeHooked(YukiHookModuleStatus.class.getDeclaredMethod("_____4"), status));
        assertEquals(XposedBridge.getXposedVersion(), XposedBridge.invokeHooked(YukiHookModuleStatus.class.getDeclaredMethod("____"), status));
        assertEquals(XposedBridge.TAG, XposedBridge.invokeHooked(YukiHookModuleStatus.class.getDeclaredMethod("_____2"), status));
        assertNotNull(status);
    }
}
