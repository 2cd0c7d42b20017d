package app.core.xposed

import HookSupport.ErrorLogger
import app.hook.textString
import cn.melberia.qdds.HookEntry
import de.robv.android.xposed.XC_MethodHook
import de.robv.android.xposed.XposedHelpers
import android.widget.TextView
import app.longclick.LongClickHost
import app.longclick.LongClickListener
import StringTable.StringDecoder
import java.util.NoSuchElementException

/**
 * 统一的 Hook 回调实现
 */
class HookCallback(
    val target: Any,
    val mode: Int
) : XC_MethodHook() {
    /**
     * mode selects which callback does work; any other value falls through to the default
     * XC_MethodHook behaviour.
     */
    companion object {
        const val MODE_GLOBAL = 0      // 全局 Hook，用于延迟初始化
        const val MODE_CONTEXT = 1     // 上下文 Hook，用于注册标签长按事件
    }

    public override fun beforeHookedMethod(param: MethodHookParam) {
        when (mode) {
            MODE_GLOBAL -> {
                try {
                    // A wrong target type throws here and is logged below like any other failure.
                    val hookEntry = target as HookEntry
                    // unhook runs only after startLateHook returns, so if it throws the late-init
                    // hook stays installed and fires again on the next call.
                    hookEntry.startLateHook()
                    // 取消延迟初始化 Hook
                    HookEntry.lateInitHook?.unhook()
                } catch (t: Throwable) {
                    ErrorLogger.logError(StringBuilder().append(StringDecoder.decode(-64060273611678L)), param.method, t)
                }
            }
            else -> super.beforeHookedMethod(param)
        }
    }

    public override fun afterHookedMethod(param: MethodHookParam) {
        when (mode) {
            MODE_CONTEXT -> {
                // This cast sits outside the try, so a wrong target type escapes the hook instead
                // of being logged.
                val handler = target as LongClickHost
                try {
                    param.args[0]?.let {
                        val fieldName = StringDecoder.decode(-41674904064926L)
                        // A missing or unreadable field gives null and the tabs are skipped
                        // silently; a non-Map value throws and is logged.
                        val viewMap = (try {
                            XposedHelpers.getObjectField(it, fieldName)
                        } catch (e: Throwable) { null }) as Map<*, *>?

                        viewMap?.let { map ->
                            val tabTexts = listOf(
                                StringDecoder.decode(-41747918508958L),
                                StringDecoder.decode(-41795163149214L)
                            )
                            val tabTextViews = map.values.filterIsInstance<TextView>()
                            val relevantTabs = tabTextViews.filter {
                                it.textString() in tabTexts
                            }
                            // Both tabs must be found before any listener is set, so if either is
                            // missing neither gets one.
                            val firstTab = relevantTabs.firstOrNull {
                                it.textString() == StringDecoder.decode(-41850997724062L)
                            } ?: throw NoSuchElementException(StringDecoder.decode(-41898242364318L))
                            val secondTab = relevantTabs.firstOrNull {
                                it.textString() == StringDecoder.decode(-42134465565598L)
                            } ?: throw NoSuchElementException(StringDecoder.decode(-42190300140446L))
                            // Indexes 0 and 1 tell the listener which tab was long-pressed.
                            firstTab.setOnLongClickListener(LongClickListener(handler, firstTab, 0))
                            secondTab.setOnLongClickListener(LongClickListener(handler, secondTab, 1))
                        }
                    }
                } catch (t: Throwable) {
                    ErrorLogger.logError(StringBuilder().append(StringDecoder.decode(-42426523341726L)), param.method, t)
                }
            }
            else -> super.afterHookedMethod(param)
        }
    }
}
