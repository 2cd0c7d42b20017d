package javax;

import StringTable.StringDecoder;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import app.hook2.ServiceFactory;
import app.shelf.task.CoroutineHolder;

import book.remote.ModelRequestMarker;

import cn.melberia.qdds.util.CustomEditText;

import de.jensklingenberg.ktorfit.Ktorfit;

import internal.RetryPolicy;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.DefaultRequest;
import io.ktor.client.plugins.DefaultRequestKt;
import io.ktor.client.plugins.HttpCallValidatorConfig;
import io.ktor.client.plugins.HttpCallValidatorKt;
import io.ktor.client.plugins.UserAgentConfig;
import io.ktor.client.plugins.UserAgentKt;
import io.ktor.client.plugins.compression.ContentEncodingConfig;
import io.ktor.client.plugins.compression.ContentEncodingKt;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig;
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationKt;
import io.ktor.http.ContentType;
import io.ktor.http.HeadersBuilder;
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter;
import io.ktor.util.DeflateEncoder;
import io.ktor.util.GZipEncoder;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import org.koin.java.KoinJavaComponent;

import runtime.StringHelpers;

// The case index picks which of the bundled callbacks this instance runs.
public final class SetupAction implements Function1 {
   /**
    * Fixed at construction. Case 9 creates instances with indexes 10 to 14 as plugin callbacks.
    */
   public final int caseIndex;

   public SetupAction(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object invoke(Object arg) {
      // Any index outside 0 to 22, including a negative one, falls through to the serializer
      // branch at the end.
      switch (this.caseIndex) {
         case 0:
            HttpClientConfig config = (HttpClientConfig)arg;
            // Receives the registry and returns unit without changing it.
            return Unit.INSTANCE;
         case 1:
            char hyphen = (Character)arg;
            return hyphen == '-';
         case 2:
            char dash = (Character)arg;
            return dash == '-';
         case 3:
            char letter = (Character)arg;
            // Accepts the separator letter in either case, so 't' and 'T' both match.
            return letter == 'T' || letter == 't';
         case 4:
            char colon = (Character)arg;
            return colon == ':';
         case 5:
            char timeColon = (Character)arg;
            return timeColon == ':';
         case 6:
            char digit = (Character)arg;
            // ':' is the code point right after '9', so this is the range '0' to '9'. For example
            // '5' passes, while ':' and '/' do not.
            return '0' <= digit && digit < ':';
         case 7:
            String text = (String)arg;
            int defaultValue = CustomEditText.defaultValue;
            return Unit.INSTANCE;
         case 8:
            Module components = (Module)arg;
            // Factory indexes 0 to 4 are paired with the types in the order below, all with empty
            // extra types. Swapping a pair changes which factory serves which type.
            ServiceFactory factory = new ServiceFactory(0);
            ScopeRegistry.Companion.getClass();
            List emptyTypes = CollectionsKt.emptyList();
            KClass type = Reflection.getOrCreateKotlinClass(Json.class);
            components.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), type, null, factory, Kind.Singleton, emptyTypes)));
            factory = new ServiceFactory(1);
            type = Reflection.getOrCreateKotlinClass(HttpClient.class);
            components.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), type, null, factory, Kind.Singleton, emptyTypes)));
            factory = new ServiceFactory(2);
            type = Reflection.getOrCreateKotlinClass(Ktorfit.class);
            components.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), type, null, factory, Kind.Singleton, emptyTypes)));
            factory = new ServiceFactory(3);
            type = Reflection.getOrCreateKotlinClass(ModelRequestMarker.class);
            components.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), type, null, factory, Kind.Singleton, emptyTypes)));
            factory = new ServiceFactory(4);
            type = Reflection.getOrCreateKotlinClass(CoroutineHolder.class);
            components.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), type, null, factory, Kind.Singleton, emptyTypes)));
            return Unit.INSTANCE;
         case 9:
            HttpClientConfig eventRegistry = (HttpClientConfig)arg;
            // Expect-success is set before installing. Each install hands one of cases 10 to 13 to a
            // plugin, and case 14 configures the default request.
            eventRegistry.setExpectSuccess(true);
            eventRegistry.install(ContentNegotiationKt.getContentNegotiation(), new SetupAction(10));
            eventRegistry.install(HttpCallValidatorKt.getHttpCallValidator(), new SetupAction(11));
            eventRegistry.install(ContentEncodingKt.getContentEncoding(), new SetupAction(12));
            eventRegistry.install(UserAgentKt.getUserAgent(), new SetupAction(13));
            SetupAction contentAction = new SetupAction(14);
            DefaultRequestKt.defaultRequest(eventRegistry, contentAction);
            return Unit.INSTANCE;
         case 10:
            ContentNegotiationConfig holder = (ContentNegotiationConfig)arg;
            // The module's Json (the first single of case 8).
            Json logger = (Json)KoinJavaComponent.get(Json.class);
            ContentType contentType = ContentType.Application.INSTANCE.getJson();
            KotlinxSerializationConverter adapter = new KotlinxSerializationConverter(logger);
            // register picks the JSON matcher for this content type.
            holder.register(contentType, adapter, converter -> Unit.INSTANCE);
            return Unit.INSTANCE;
         case 11:
            HttpCallValidatorConfig pendingState = (HttpCallValidatorConfig)arg;
            RetryPolicy maxRetry = new RetryPolicy(3, null, 1);
            // Each run appends another entry, so running this twice leaves two.
            pendingState.handleResponseExceptionWithRequest(maxRetry);
            return Unit.INSTANCE;
         case 12:
            ContentEncodingConfig encoders = (ContentEncodingConfig)arg;

            // Weights stay within 0 to 1. The max entry gets 1.0 and the high entry 0.9, so it
            // ranks just below.
            Float maxQuality = 1f;
            encoders.customEncoder(GZipEncoder.INSTANCE, maxQuality);
            Float highQuality = 0.9f;
            encoders.customEncoder(DeflateEncoder.INSTANCE, highQuality);
            return Unit.INSTANCE;
         case 13:
            UserAgentConfig stringHolder = (UserAgentConfig)arg;
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(-90152199934878L));
            String property = System.getProperty(StringDecoder.decode(-90272459019166L));
            // When the property is unset, the fallback text is followed by the Android release and
            // a closing ')'.
            stringHolder.setAgent(builder.append(property == null
                  ? StringHelpers.appendChar(new StringBuilder().append(StringDecoder.decode(-90319703659422L)), Build.VERSION.RELEASE, ')')
                  : property).toString());
            return Unit.INSTANCE;
         case 14:
            HeadersBuilder editor = ((DefaultRequest.DefaultRequestBuilder)arg).getHeaders();
            String key = StringDecoder.decode(-90362653332382L);
            String value = StringDecoder.decode(-90418487907230L);
            List existing = editor.getAll(key);
            // A missing list or a list without the value gets it added. An existing copy is left
            // alone, so this run adds no duplicate.
            if (existing != null) {
               if (!existing.contains(value)) {
                  editor.append(key, value);
                  return Unit.INSTANCE;
               }

               return Unit.INSTANCE;
            }

            editor.append(key, value);
            return Unit.INSTANCE;
         // Cases 15 and 16 were library lambdas over classes this program does not have, and are left out.
         case 17:
            ((View)arg).performClick();
            return Unit.INSTANCE;
         // Three dialog callbacks share the same dismiss-only behaviour under separate indexes.
         case 18:
            ((DialogInterface)arg).dismiss();
            return Unit.INSTANCE;
         case 19:
            ((DialogInterface)arg).dismiss();
            return Unit.INSTANCE;
         case 20:
            ((DialogInterface)arg).dismiss();
            return Unit.INSTANCE;
         case 21:
            Pair pair = (Pair)arg;
            String name = (String)pair.getFirst();
            Object pairValue = pair.getSecond();
            // ("a", 1) gives "a=1"; a null value gives the bare name "a".
            return pairValue != null ? name + "=" + pairValue : name;
         case 22:
            KClass serializerType = (KClass)arg;
            KSerializer found = SerializersKt.serializerOrNull(serializerType);
            // A cache miss on an interface falls back to a PolymorphicSerializer; a miss on any
            // other class returns null.
            KSerializer result = found == null && ((ClassBasedDeclarationContainer)serializerType).getJClass().isInterface() ? (KSerializer)(new PolymorphicSerializer(serializerType)) : found;
            return result;
         default:
            KClass defaultType = (KClass)arg;
            KSerializer cached = SerializersKt.serializerOrNull(defaultType);
            KSerializer serializer = cached;
            if (cached == null) {
               if (((ClassBasedDeclarationContainer)defaultType).getJClass().isInterface()) {
                  serializer = (KSerializer)(new PolymorphicSerializer(defaultType));
               } else {
                  serializer = null;
               }
            }

            // Same lookup as case 22, but a found serializer is passed through
            // nullable, while null stays null.
            return serializer != null ? BuiltinSerializersKt.getNullable(serializer) : null;
      }
   }

}
