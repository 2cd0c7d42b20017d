/*
 * Receives the three Xposed callbacks (zygote start, package load, package resource init) and
 * hands each to HookBootstrap. For the package "cn.example.qdds", the load and resource callbacks
 * first call bootstrap, then call load as they do for every package. Zygote start first records
 * the module path and module resources in ModuleInfo, so they are set before that load call, and
 * then marks HookBootstrap as initialized.
 */
package cn.melberia.qdds;

import android.content.res.XModuleResources;

import androidx.annotation.Keep;

import bridge.HookBootstrap;

import de.robv.android.xposed.IXposedHookInitPackageResources;
import de.robv.android.xposed.IXposedHookLoadPackage;
import de.robv.android.xposed.IXposedHookZygoteInit;
import de.robv.android.xposed.callbacks.XC_InitPackageResources;
import de.robv.android.xposed.callbacks.XC_LoadPackage;

import module.ModuleInfo;

import util.ResultUtils;

import res.ModuleResources;

import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class HookEntryInit implements IXposedHookZygoteInit, IXposedHookLoadPackage, IXposedHookInitPackageResources {

    /**
     * @param resparam 一些资源信息，可以获取res。
     */
    @Override
    public void handleInitPackageResources(XC_InitPackageResources.InitPackageResourcesParam resparam) {
        // A null parameter skips all work, including the load call.
        if (resparam != null) {
            if (Intrinsics.areEqual(resparam.packageName, "cn.example.qdds")) {
                // Bootstrap happens before load so the module's own package is set up first; other
                // packages go straight to load.
                HookBootstrap.bootstrap(null, true, 1);
            }
            HookBootstrap.load(false, null, resparam, 3);
        }
    }

    /**
     * @param loadPackageParam 当前 Hook 实例
     */
    @Override
    public void handleLoadPackage(XC_LoadPackage.LoadPackageParam loadPackageParam) {
        if (loadPackageParam != null) {
            if (Intrinsics.areEqual(loadPackageParam.packageName, "cn.example.qdds")) {
                HookBootstrap.bootstrap(loadPackageParam.classLoader, false, 2);
            }
            HookBootstrap.load(false, loadPackageParam, null, 5);
        }
    }

    @Override
    public void initZygote(IXposedHookZygoteInit.StartupParam startupParam) {
        if (startupParam != null) {
            // Store the module path and load its resources; any failure is logged
            Object bindResult;
            try {
                ModuleInfo.modulePath = startupParam.modulePath;
                Object resourcesResult;
                try {
                    // Has its own try, so failing to read the module's resources yields null
                    // resources instead of aborting the binding.
                    resourcesResult = new ModuleResources(XModuleResources.createInstance(ModuleInfo.modulePath, null));
                } catch (Throwable e) {
                    resourcesResult = ResultUtils.createFailure(e);
                }
                // A Failure result is stored as null, so later readers of
                // ModuleInfo.moduleResources must handle null.
                ModuleResources moduleResources = (ModuleResources) (resourcesResult instanceof Failure ? null : resourcesResult);
                ModuleInfo.moduleResources = moduleResources;
                bindResult = Unit.INSTANCE;
            } catch (Throwable e) {
                bindResult = ResultUtils.createFailure(e);
            }
            // Only errors from the outer block reach here; the error is logged, not rethrown.
            Throwable error = bindResult instanceof Failure ? ((Failure) bindResult).exception : null;
            if (error != null) {
                ResultUtils.logError("YukiHookAPI bind initZygote failed", error, 1);
            }
            // Load still runs when binding failed, and initialized is set only after it returns.
            HookBootstrap.load(true, null, null, 6);
            HookBootstrap.initialized = true;
        }
    }
}
