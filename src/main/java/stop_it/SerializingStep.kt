/*
 * Pipeline stage that, for a Payload descriptor with the default charset, finds a serializer for
 * the payload's element type and sends the delegate a Wrapper holding a SerializedValue and a
 * format.
 */
package stop_it

import charsets.CharsetDefaults
import conversion.SerializedValue
import conversion.Session
import errors.SerializerErrors
import kotlinx.serialization.KSerializer
import pipeline.Payload
import pipeline.Stage
import net.jalvovia.headers.Format
import registry.SerialRegistry
import serializers.SerializerCache
import serializers.StreamCopier
import stop_reversing.Wrapper
import typeinfo.Descriptor
import util.CoroutineRunner
import java.nio.charset.Charset
import java.util.Locale
import kotlin.reflect.KClass

class SerializingStep(
    val delegate: Stage,
    val format: Format,
    val charset: Charset,
    val descriptor: Descriptor,
    val value: Any?
) : Stage {

    override suspend fun process(o: Any?) {
        val obj: Any?
        val session = o as Session
        // Only this pairing of charset and descriptor produces a value; any other case forwards
        // null.
        if (charset == CharsetDefaults.DEFAULT && descriptor.klass == Payload::class) {
            // The element type is Payload's first type argument, and the !! throws on a star
            // projection.
            val payloadType = descriptor.type.arguments[0].type!!
            val cls = payloadType.classifier as KClass<*>
            val registry = session.config.registry
            // Contextual lookup runs only for generic element types such as List<Int>; a plain
            // class skips it.
            var serializerFor: KSerializer<*>? =
                if (payloadType.arguments.isEmpty()) null
                else StreamCopier.findContextual(registry, payloadType, false)
            if (serializerFor == null) {
                // The class is registered before the cache lookup, and a miss in the cache ends in
                // an error.
                SerialRegistry.remember(registry, cls)
                serializerFor = SerializerCache.find(cls)
                if (serializerFor == null) {
                    SerializerErrors.noSerializer(cls)
                    throw KotlinNothingValueException()
                }
                if (payloadType.isMarkedNullable) {
                    serializerFor = CoroutineRunner.nullableOf(serializerFor)
                }
            }
            val formatCopy =
                if (format.mimeType.lowercase(Locale.ROOT) == "text") format.withCharset(charset.name())
                else format
            obj = Wrapper(SerializedValue(session, value, serializerFor, charset, null), formatCopy)
        } else {
            obj = null
        }
        delegate.process(obj)
    }
}
