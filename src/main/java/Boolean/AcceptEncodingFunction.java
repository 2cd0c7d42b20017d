package Boolean;

import settings.OrderComparator;

import app.hook.SettingsFragment;

import android.content.DialogInterface;

import phases.Phase;

import responses.ResponseFlags;

import internal.AcceptCharsetHandler;
import internal.BooleanSuspendLambda;
import internal.CharsetConfig;
import internal.ContentEncodingHandler;
import internal.ContextHandler;
import internal.DialogListener;
import internal.EmptyMarker;
import internal.HeaderValuesAction;
import internal.Job;
import internal.PendingState;
import internal.PluginInfoSetter;
import internal.PluginInstaller;
import internal.StringHolder;
import internal.VaryHandler;

import text.StringsHelper;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KClass;

import core.UnitValue;

import app.collections.CollectionStringsKt;
import app.collections.ListHelper;

import net.jalvovia.headers.ConfigCompanion;

/**
 * Each instance runs one behaviour: the class id fixed at construction picks which case of invoke
 * runs.
 */
public final class AcceptEncodingFunction implements functions.ActionFunction {
    public final int $r8$classId;

    public AcceptEncodingFunction(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only case 18 reads this flag.
        boolean z = true;
        switch (this.$r8$classId) {
            case 0:
                Integer.PendingHandlers ctx = (Integer.PendingHandlers) obj;
                EncoderRegistry this_$iv = (EncoderRegistry) ctx.target;
                attributes.AttributeMap encoders = this_$iv.encodersByLowerName;
                attributes.AttributeMap qualities = this_$iv.qualityByName;
                int priority = this_$iv.priority;
                StringBuilder sb = new StringBuilder();
                // Entries follow the iteration order of the encoder map. Names are separated by
                // commas with no spaces.
                for (attributes.Encoder encoder : (Collection<attributes.Encoder>) encoders.delegate.values()) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(encoder.getName());
                    // Quality is looked up by the encoder's exact name, which is how register
                    // stores it.
                    Float quality = (Float) qualities.get(encoder.getName());
                    if (quality != null) {
                        float qValue = quality.floatValue();
                        // Quality must lie in [0, 1]. NaN fails both comparisons, so it also
                        // throws.
                        if (0.0d <= qValue && qValue <= 1.0d) {
                            // The text form is cut to five characters, not rounded: 0.123456
                            // becomes "0.123", while 0.5 stays "0.5".
                            String str = StringsHelper.take(5, String.valueOf(qValue));
                            sb.append(";q=" + str);
                        } else {
                            String message = ("Invalid quality value: " + qValue + " for encoder: " + encoder).toString();
                            throw new IllegalStateException(message);
                        }
                    }
                }
                // Example: gzip with quality 0.9 and deflate without one give
                // "gzip;q=0.9,deflate". With no encoders registered the value is empty.
                String acceptEncodingValue = sb.toString();
                Integer.ImportResumeHandler importResumeHandler = Integer.ImportResumeHandler.INSTANCE;
                // The registry priority becomes the sequence that decides whether the header is
                // added.
                AddAcceptEncodingContinuation addAcceptEncodingContinuation = new AddAcceptEncodingContinuation(priority, acceptEncodingValue, null);
                // Three steps are queued in this order: adding the header, the after-render
                // quality step, then the before-send step. All three share the same encoder map.
                ctx.enqueue(importResumeHandler, addAcceptEncodingContinuation);
                ctx.enqueue(AfterRenderStep.INSTANCE, new QualityContinuation(priority, ctx, encoders, null));
                ctx.enqueue(BeforeSendStep.INSTANCE, new QualityListContinuation(priority, encoders, null));
                return UnitValue.INSTANCE;
            case 1:
                ResponseFlags flags = (ResponseFlags) obj;
                // Clears keep-alive and compression and marks the response done.
                flags.keepAlive = false;
                flags.compressed = false;
                flags.done = true;
                return UnitValue.INSTANCE;
            // Cases 2, 3, 27, 28 and the default ignore their argument and only return Unit.
            case 2:
                responses.ResponseHolder response = (responses.ResponseHolder) obj;
                return UnitValue.INSTANCE;
            case 3:
                DialogInterface dialogInterface = (DialogInterface) obj;
                int i = SettingsFragment.NO_REQUEST;
                return UnitValue.INSTANCE;
            case 4:
                Integer.PendingHandlers ctx2 = (Integer.PendingHandlers) obj;
                loading.LoadState this_$iv2 = (loading.LoadState) ctx2.target;
                ArrayList arrayList = this_$iv2.list;
                Set set = this_$iv2.set;
                // Both queued lambdas receive the same list and set instances, so changes made by
                // one are seen by the other.
                Long.LoadSuspendLambda loadSuspendLambda = new Long.LoadSuspendLambda(ctx2, arrayList, set, null);
                ctx2.enqueue(Integer.FailureHandler.INSTANCE, loadSuspendLambda);
                Long.ResponseCharsetSuspendLambda responseCharsetSuspendLambda = new Long.ResponseCharsetSuspendLambda(ctx2, arrayList, set, null);
                ctx2.enqueue(Integer.ForwardHandler.INSTANCE, responseCharsetSuspendLambda);
                return UnitValue.INSTANCE;
            case 5:
                loading.LoadResult it = (loading.LoadResult) obj;
                // A null value throws NullPointerException here.
                return it.value.toString();
            case 6:
                json.JsonConfig jsonConfig = (json.JsonConfig) obj;
                // All four JSON flags are switched on together.
                jsonConfig.strict = true;
                jsonConfig.prettyPrint = true;
                jsonConfig.explicitNulls = true;
                jsonConfig.ignoreUnknown = true;
                return UnitValue.INSTANCE;
            case 7:
                Map.Entry entry = (Map.Entry) obj;
                // Cases 7 and 8 convert map entries between NameKey and plain String keys, in
                // opposite directions. Cases 9 and 10 do the same for single keys.
                String str2 = ((attributes.NameKey) entry.getKey()).name;
                return new attributes.AttributeEntry(str2, entry.getValue());
            case 8:
                Map.Entry entry2 = (Map.Entry) obj;
                final String it2 = (String) entry2.getKey();
                attributes.NameKey nameKey = new attributes.NameKey(it2);
                return new attributes.AttributeEntry(nameKey, entry2.getValue());
            case 9:
                attributes.NameKey it3 = (attributes.NameKey) obj;
                return it3.name;
            case 10:
                final String it4 = (String) obj;
                return new attributes.NameKey(it4);
            case 11:
                descriptors.DescriptorBuilder descriptorBuilder = (descriptors.DescriptorBuilder) obj;
                Class.LazyProvider lazyProvider = new Class.LazyProvider(8);
                // Each JSON element kind is registered under its name with a separate lazy
                // provider id.
                descriptors.DescriptorBuilder.put(descriptorBuilder, "JsonPrimitive", new json.ValueSerializer(lazyProvider));
                Class.LazyProvider lazyProvider2 = new Class.LazyProvider(9);
                descriptors.DescriptorBuilder.put(descriptorBuilder, "JsonNull", new json.ValueSerializer(lazyProvider2));
                Class.LazyProvider lazyProvider3 = new Class.LazyProvider(10);
                descriptors.DescriptorBuilder.put(descriptorBuilder, "JsonLiteral", new json.ValueSerializer(lazyProvider3));
                Class.LazyProvider lazyProvider4 = new Class.LazyProvider(11);
                descriptors.DescriptorBuilder.put(descriptorBuilder, "JsonObject", new json.ValueSerializer(lazyProvider4));
                Class.LazyProvider lazyProvider5 = new Class.LazyProvider(12);
                descriptors.DescriptorBuilder.put(descriptorBuilder, "JsonArray", new json.ValueSerializer(lazyProvider5));
                return UnitValue.INSTANCE;
            case 12:
                Map.Entry entry3 = (Map.Entry) obj;
                String key3 = (String) entry3.getKey();
                json.JsonNode value = (json.JsonNode) entry3.getValue();
                StringBuilder sb2 = new StringBuilder();
                // The key is written by the JSON string writer. The value is appended through its
                // toString after a colon.
                jsonio.JsonStringWriter.writeString(sb2, key3);
                return sb2.append(':').append(value).toString();
            case 13:
                KClass it5 = (KClass) obj;
                return reflection.ClassNameProvider.nameOf(it5);
            case 14:
                CharSequence it6 = (CharSequence) obj;
                return Integer.valueOf(it6.length());
            case 15:
                ConfigCompanion companion = (ConfigCompanion) obj;
                return Integer.valueOf(companion.value.length());
            case 16:
                sequences.IterableSequence $this$asIterable = (sequences.IterableSequence) obj;
                return $this$asIterable.iterator();
            case 17:
                return obj;
            case 18:
                Object obj2 = obj;
                // Returns true only for a null argument.
                if (obj2 != null) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 19:
                Integer.PendingHandlers onBind = (Integer.PendingHandlers) obj;
                onBind.enqueue(internal.ClientHandler.INSTANCE, new internal.SetupHandler(3, null, 0));
                onBind.enqueue(internal.ClientSetup.INSTANCE, new internal.ConfigureHandler(2, null));
                return UnitValue.INSTANCE;
            case 20:
                Integer.PendingHandlers onInstall = (Integer.PendingHandlers) obj;
                onInstall.context.pipeline.put(Context.PipelineStage.beforeRequest, new plugins.ReplyHandler(3, null));
                return UnitValue.INSTANCE;
            case 21:
                Integer.PendingHandlers ctx3 = (Integer.PendingHandlers) obj;
                PendingState this_$iv3 = (PendingState) ctx3.target;
                List acceptEncodingKey = CollectionStringsKt.headerValues(this_$iv3.headers);
                PendingState this_$iv4 = (PendingState) ctx3.target;
                List acceptEncodingValues = CollectionStringsKt.headerValues(this_$iv4.pendingRequests);
                // The enabled flag goes to the first queued step. The two header lists feed the
                // later steps.
                boolean hasAcceptEncodingHeader = this_$iv4.enabled;
                ctx3.enqueue(Integer.ContinueCallHandler.INSTANCE, new BooleanSuspendLambda(hasAcceptEncodingHeader, null));
                ctx3.enqueue(Integer.PluginInstallHandler.INSTANCE, new plugins.ReplyHandler(acceptEncodingKey, null, 2));
                // The Vary and Content-Encoding steps receive the same value list.
                ctx3.enqueue(VaryHandler.INSTANCE, new HeaderValuesAction(acceptEncodingValues, null, 0));
                ctx3.enqueue(ContentEncodingHandler.INSTANCE, new HeaderValuesAction(acceptEncodingValues, null, 1));
                return UnitValue.INSTANCE;
            case 22:
                Integer.PendingHandlers ctx4 = (Integer.PendingHandlers) obj;
                // These are the charsets that have an explicit quality.
                List sortedByDescending = CollectionStringsKt.sortedBy(ListHelper.keysOf(((CharsetConfig) ctx4.target).entries), new OrderComparator(7));
                Charset requestCharset = ((CharsetConfig) ctx4.target).charset;
                Iterable $this$filter$iv = ((CharsetConfig) ctx4.target).uniqueValues;
                Collection destination$iv$iv = new ArrayList();
                // Keeps only charsets without an explicit quality. They are listed first, with no
                // q parameter.
                for (Object element$iv$iv : $this$filter$iv) {
                    Object value$iv = element$iv$iv;
                    Charset it7 = (Charset) value$iv;
                    boolean key4 = ((CharsetConfig) ctx4.target).entries.containsKey(it7);
                    if (!key4) {
                        destination$iv$iv.add(value$iv);
                    }
                }
                List unselectedCharset = CollectionStringsKt.sortedBy((List) destination$iv$iv, new OrderComparator(6));
                StringBuilder sb3 = new StringBuilder();
                for (Object objSortedBy : unselectedCharset) {
                    Charset charset = (Charset) objSortedBy;
                    if (sb3.length() > 0) {
                        sb3.append(",");
                    }
                    sb3.append(charset.name());
                }
                // Charsets with a quality follow, each written as name;q=value.
                for (Object objSortedByDescending : sortedByDescending) {
                    core.CharsetQuality charsetQuality = (core.CharsetQuality) objSortedByDescending;
                    Charset charset2 = (Charset) charsetQuality.charset;
                    float it8 = ((Number) charsetQuality.quality).floatValue();
                    if (sb3.length() > 0) {
                        sb3.append(",");
                    }
                    // A quality outside [0, 1] throws "Check failed.", and so does NaN.
                    if (0.0d <= it8 && it8 <= 1.0d) {
                        // Scales to hundredths, rounds, and scales back: 0.25 becomes 25, then
                        // 0.25 again.
                        double roundedQ = numbers.DensityUtil.round(it8 * 100) / 100.0d;
                        sb3.append(charset2.name() + ";q=" + roundedQ);
                    } else {
                        String str3 = "Check failed.".toString();
                        throw new IllegalStateException(str3);
                    }
                }
                // With no charsets at all, the header falls back to the request charset name
                // alone.
                if (sb3.length() == 0) {
                    sb3.append(requestCharset.name());
                }
                // Example: unselected UTF-8 plus ISO-8859-1 at 0.5 give "UTF-8,ISO-8859-1;q=0.5".
                String acceptCharsetValue = sb3.toString();
                // The target charset is chosen in this order: the first unselected charset, then
                // the first one with a quality, then the default constant.
                Charset targetCharset = (Charset) CollectionStringsKt.firstOrNull(unselectedCharset);
                if (targetCharset == null) {
                    core.CharsetQuality charsetQuality3 = (core.CharsetQuality) CollectionStringsKt.firstOrNull(sortedByDescending);
                    targetCharset = charsetQuality3 != null ? (Charset) charsetQuality3.charset : null;
                    if (targetCharset == null) {
                        targetCharset = text.CharsetConstants.DEFAULT;
                    }
                }
                ctx4.enqueue(Job.INSTANCE, new internal.ResponseContext(acceptCharsetValue, targetCharset, null));
                AcceptCharsetHandler acceptCharsetHandler = new AcceptCharsetHandler(requestCharset, null);
                ctx4.enqueue(Integer.ForwardHandler.INSTANCE, acceptCharsetHandler);
                return UnitValue.INSTANCE;
            case 23:
                Integer.PendingHandlers ctx5 = (Integer.PendingHandlers) obj;
                EmptyMarker this_$iv5 = (EmptyMarker) ctx5.target;
                // These getClass() calls have no effect other than throwing NullPointerException
                // when the target is null.
                this_$iv5.getClass();
                EmptyMarker this_$iv6 = (EmptyMarker) ctx5.target;
                this_$iv6.getClass();
                plugins.ReplyHandler replyHandler = new plugins.ReplyHandler(ctx5, null, 3);
                ctx5.enqueue(Integer.PluginInstallHandler.INSTANCE, replyHandler);
                return UnitValue.INSTANCE;
            case 24:
                Integer.PendingHandlers ctx6 = (Integer.PendingHandlers) obj;
                plugins.ReplyHandler replyHandler2 = new plugins.ReplyHandler(ctx6, null, 4);
                ctx6.enqueue(PluginInstaller.INSTANCE, replyHandler2);
                return UnitValue.INSTANCE;
            case 25:
                Integer.PendingHandlers ctx7 = (Integer.PendingHandlers) obj;
                StringHolder it9 = (StringHolder) ctx7.target;
                String stringHolder = it9.name;
                PluginInfoSetter pluginInfoSetter = new PluginInfoSetter(stringHolder, null);
                ctx7.enqueue(Integer.ImportResumeHandler.INSTANCE, pluginInfoSetter);
                return UnitValue.INSTANCE;
            case 26:
                client.ActionContext onCreate = (client.ActionContext) obj;
                logging.TraceLog logger = DialogListener.logger;
                // The render handler goes into the registry. The store gets two handlers for the
                // send phase, ContextHandler first and DelayedHandler second.
                onCreate.registry.put(requests.RequestPhases.render, new plugins.DelayedHandler(3, null, 3));
                registries.ServiceRegistry serviceRegistry = onCreate.store;
                Phase sendPhase = Context.PipelineStage.send;
                serviceRegistry.put(sendPhase, new ContextHandler(onCreate, null));
                plugins.DelayedHandler delayedHandler2 = new plugins.DelayedHandler(3, null, 4);
                serviceRegistry.put(sendPhase, delayedHandler2);
                return UnitValue.INSTANCE;
            case 27:
                Class.ValueHolder valueHolder = (Class.ValueHolder) obj;
                return UnitValue.INSTANCE;
            case 28:
                return UnitValue.INSTANCE;
            default:
                javax.EventRegistry addEventListener = (javax.EventRegistry) obj;
                return UnitValue.INSTANCE;
        }
    }
}
