package Boolean

import Class.ClosableResource
import Class.IndexedSupplier
import Thread.ResponseContainer
import android.app.Activity
import builders.DescriptorFactory
import cn.melberia.qdds.util.CustomEditText
import collections.BaseCollection
import collections.BaseMap
import collections.CollectionOps
import collections.CollectionUtils
import concurrency.CancellableTask
import concurrency.CompletableTask
import concurrency.CompletionHandle
import concurrency.TaskCancellation
import config.ModuleOptions
import config.PreferenceStore
import config.RestartDialog
import config.StorageHelper
import descriptors.ContextualKind
import descriptors.DescriptorElementBuilder
import functions.NullaryFunction
import functions.UnaryFunction
import `internal`.ClientBuilder
import `internal`.ClientPlugin
import `internal`.EngineLog
import `internal`.PluginKeys
import `internal`.RequestConfig
import `internal`.StageHandler
import java.util.ArrayList
import javax.BuilderBlock
import javax.ClientSettings
import javax.HttpClientHost
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.descriptors.SerialDescriptor
import lang.UnitValue
import lang.ValuePair
import polymorphic.BaseTypeSerializer
import resources.ClosableSource
import serializers.TextSerializer
import serializers.ThreePartSerializer
import strings.EncodedStrings
import support.AttributeMap
import support.ContentDecoder
import support.RegisteredDecoder
import ui.AppRestarter

/**
 * One function object serves many unrelated callbacks. Kind picks the branch and fixes what target
 * and p1 must be, so a wrong pairing throws ClassCastException.
 */
class MultiActionFunction(@JvmField val target: Any?, @JvmField val kind: Int) : UnaryFunction {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Engine job completion handler. A non-null cause cancels the request with that cause
            // attached; a null cause means the job completed normally, so the request is cancelled
            // plainly.
            9 -> {
                val task: CancellableTask = target as CompletableTask
                val c = p1 as Throwable?
                val logger = EngineLog.LOG_NET
                if (c != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $c")
                    TaskCancellation.cancel(task, "Engine failed", c)
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    task.cancel()
                }
                return UnitValue.INSTANCE
            }
            // Installs a plugin. It is prepared with the config block registered under its key,
            // which may be null. The shared installed-plugins map is created on first use.
            11 -> {
                val plugin = target as ClientPlugin
                val client = p1 as HttpClientHost
                val installed = client.attributes.computeIfAbsent(PluginKeys.INSTALLED, IndexedSupplier(14)) as AttributeMap
                val prepared = plugin.prepare(client.config.pluginConfigs.get(plugin.key) as UnaryFunction?)
                plugin.install(prepared, client)
                // Recorded only after install returns, so an install that throws leaves no entry.
                installed.put(plugin.key, prepared)
                return UnitValue.INSTANCE
            }
            // Decoders run in list order, each taking the previous decoder's output. An empty list
            // returns the response body unchanged.
            0 -> {
                val container = p1 as ResponseContainer
                var body = container.responseBody()
                val iterator = (target as ArrayList<*>).iterator()
                while (iterator.hasNext()) {
                    val decoder: ContentDecoder = iterator.next() as RegisteredDecoder
                    val logger = DecoderLog.LOGGER
                    // The trace message is only built when tracing is enabled.
                    if (logger.isTraceEnabled()) {
                        val builder = StringBuilder("Decoding response with ").append(decoder).append(" for ")
                        val request = container.call().request
                        logger.trace(builder.append(request.url).toString())
                    }
                    body = decoder.decode(body, container.typeInfo())
                }
                return body
            }
            6 -> {
                (target as BuilderBlock).invoke(p1 as ClientBuilder)
                return UnitValue.INSTANCE
            }
            7 -> {
                val settings = target as ClientSettings
                val config = p1 as RequestConfig
                // The engine option is copied before the stage handler is added, so every request
                // config carries the client's setting.
                config.engineOption = settings.engineOption
                val handler = StageHandler(2, null)
                config.stageHandlers.add(handler)
                return UnitValue.INSTANCE
            }
            13 -> {
                val pair = p1 as ValuePair
                // Returns commit's success flag rather than Unit.
                return (target as PreferenceStore).preferences.edit().putBoolean(pair.first as String, pair.second as Boolean).commit()
            }
            12 -> {
                (target as ClosableResource).close()
                return UnitValue.INSTANCE
            }
            1 -> {
                (target as ClosableSource?)?.close()
                return UnitValue.INSTANCE
            }
            8 -> {
                (target as CancellableTask).cancel()
                return UnitValue.INSTANCE
            }
            4 -> {
                // The element order first, second, third fixes each part's element index in the
                // descriptor.
                val serializer = target as ThreePartSerializer
                val builder = p1 as DescriptorElementBuilder
                DescriptorElementBuilder.addElement(builder, "first", serializer.firstSerializer.descriptor)
                DescriptorElementBuilder.addElement(builder, "second", serializer.secondSerializer.descriptor)
                DescriptorElementBuilder.addElement(builder, "third", serializer.thirdSerializer.descriptor)
                return UnitValue.INSTANCE
            }
            10 -> {
                (target as CompletionHandle).dispose()
                return UnitValue.INSTANCE
            }
            5 -> {
                return (target as NullaryFunction).invoke()
            }
            2 -> {
                return TypeReference.assert__3(target as TypeReference, p1 as KTypeProjection)
            }
            3 -> {
                val index = p1 as Int
                return "${(target as SerialDescriptor).const__3(index)}: ${(target as SerialDescriptor).default__2(index).assert__3()}"
            }
            14 -> {
                // The context must be an Activity, or the cast throws before any restart.
                val context = (target as RestartDialog).anchorView.context
                EncodedStrings.decode(-142293102908318L)
                val activity = context as Activity
                AppRestarter.restart(activity)
                // the restart call does not return normally
                throw NullPointerException()
            }
            15 -> {
                // The typed text is appended as one more entry to the list stored under property
                // 37, and the list is written back joined. Duplicates are not filtered.
                val text = (target as CustomEditText).editText.text.toString()
                val preference = ModuleOptions.listPreference
                val properties = ModuleOptions.PROPERTIES
                preference.setValue(
                    CollectionUtils.joinToString(
                        CollectionOps.plus(StorageHelper.splitEntries(preference.getValue(properties[37]) as String), text),
                        EncodedStrings.decode(-122158296224670L), null, null, null, 62
                    ),
                    properties[37]
                )
                return UnitValue.INSTANCE
            }
            16 -> {
                // The marker replaces a collection that contains itself, so building the string
                // cannot recurse without end.
                return if (p1 === target as BaseCollection) "(this Collection)" else p1.toString()
            }
            17 -> {
                val map = target as BaseMap
                val entry = p1 as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Keys and values that are the map itself print as a marker for the same reason.
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            else -> {
                // Polymorphic descriptor with a string "type" element, then a contextual "value"
                // element named after the base class, for example Polymorphic<Shape>.
                val serializer = target as BaseTypeSerializer
                val builder = p1 as DescriptorElementBuilder
                String.Companion
                DescriptorElementBuilder.addElement(builder, "type", TextSerializer.DESCRIPTOR)
                DescriptorElementBuilder.addElement(
                    builder, "value",
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        ContextualKind.INSTANCE, emptyArray<SerialDescriptor>()
                    )
                )
                // Annotations come from the serializer, not from the element descriptors.
                builder.annotations = serializer.annotations
                return UnitValue.INSTANCE
            }
        }
    }
}
