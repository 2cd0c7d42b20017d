package cn.melberia.qdds

import android.view.View
import hook.HookParam
import kotlin.jvm.internal.Lambda
import util.HideViewAction
import util.ViewUtils

/**
 * 阅读页: 按配置隐藏被 Hook 对象字段中的 View
 */
object ReadPageViewHider : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(paramXC_MethodHook_MethodHookParam: Any?) {
        val activity = (paramXC_MethodHook_MethodHookParam as HookParam).instance()

        // Only fields declared on the instance's own runtime class are scanned; inherited View
        // fields are skipped.
        val viewList: List<View> = listOf(activity.javaClass)
            .flatMap { clazz ->
                clazz.declaredFields
                    .filter { View::class.java.isAssignableFrom(it.type) }
                    .mapNotNull { field ->
                        field.isAccessible = true
                        val fieldValue = field.get(activity)
                        // Fields still null when the hook runs are dropped.
                        fieldValue as? View
                    }
            }
        viewList.takeIf { it.isNotEmpty() }?.forEach {
            // Each view is matched to the read-page configurations by its id name.
            val id = ViewUtils.getIdName(it)
            ViewUtils.applyHideConfig(
                optionEntity().viewHideOption.readPageOptions.configurations,
                id,
                HideViewAction(it, 1)
            )
        }
    }
}
