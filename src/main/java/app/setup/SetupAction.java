/*
 * Bundles many small callbacks in one Function1, with the integer given at construction choosing
 * which body runs on each invoke. Cases 1 to 6 test single characters, case 8 fills a Koin module
 * with five singletons, and case 9 configures a Ktor HttpClient by creating further instances with
 * cases 10 to 14 for each plugin block. Case 10 fetches Json through KoinJavaComponent, so Koin
 * must already be started with case 8's module loaded before the client is built. The remaining
 * cases dismiss dialogs, click views, format pairs or look up kotlinx serializers.
 */
package app.setup;

import StringTable.StringDecoder;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import app.hook.ServiceFactory;
import app.shelf.task.CoroutineHolder;

import book.remote.BookService;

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
    * Fixed for the instance's life; any value not matched below, including negatives, falls to the
    * default branch.
    */
   public final int caseIndex;

   public SetupAction(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object invoke(Object arg) {
      // Each case casts arg to the type it expects, so a wrong argument type throws
      // ClassCastException, and a null arg in the character cases throws NullPointerException on
      // unboxing.
      switch (this.caseIndex) {
         case 0:
            return Unit.INSTANCE;
         case 1:
            char hyphen = (Character)arg;
            return hyphen == '-';
         case 2:
            char dash = (Character)arg;
            return dash == '-';
         case 3:
            char letter = (Character)arg;
            // Case-insensitive for this one letter: 'T' and 't' give true, 'x' gives false.
            return letter == 'T' || letter == 't';
         case 4:
            char colon = (Character)arg;
            return colon == ':';
         case 5:
            char timeColon = (Character)arg;
            return timeColon == ':';
         case 6:
            char digit = (Character)arg;
            // Only ASCII digits pass: '7' gives true, 'a' gives false, and digits from other
            // scripts give false.
            return '0' <= digit && digit <= '9';
         case 7:
            return Unit.INSTANCE;
         case 8:
            Module module = (Module)arg;
            // The ServiceFactory index goes up with each registration: 0 builds Json, 1
            // HttpClient, 2 Ktorfit, 3 BookService, 4 CoroutineHolder.
            ServiceFactory factory = new ServiceFactory(0);
            // One empty list is shared by all five definitions as their secondary types, so each
            // is found only by its primary class.
            List emptyTypes = CollectionsKt.emptyList();
            KClass type = Reflection.getOrCreateKotlinClass(Json.class);
            // Registered in the root scope with no named qualifier and as a Singleton, so Koin
            // creates one instance on first request and reuses it.
            module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), type, null, factory, Kind.Singleton, emptyTypes)));
            factory = new ServiceFactory(1);
            type = Reflection.getOrCreateKotlinClass(HttpClient.class);
            module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), type, null, factory, Kind.Singleton, emptyTypes)));
            factory = new ServiceFactory(2);
            type = Reflection.getOrCreateKotlinClass(Ktorfit.class);
            module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), type, null, factory, Kind.Singleton, emptyTypes)));
            factory = new ServiceFactory(3);
            type = Reflection.getOrCreateKotlinClass(BookService.class);
            module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), type, null, factory, Kind.Singleton, emptyTypes)));
            factory = new ServiceFactory(4);
            type = Reflection.getOrCreateKotlinClass(CoroutineHolder.class);
            module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), type, null, factory, Kind.Singleton, emptyTypes)));
            return Unit.INSTANCE;
         case 9:
            // With expectSuccess on, responses outside the 2xx range raise exceptions, which the
            // validator from case 11 receives.
            HttpClientConfig config = (HttpClientConfig)arg;
            // Expect-success is set before installing. Each install hands one of cases 10 to 13 to a
            // plugin, and case 14 configures the default request.
            config.setExpectSuccess(true);
            config.install(ContentNegotiationKt.getContentNegotiation(), new SetupAction(10));
            config.install(HttpCallValidatorKt.getHttpCallValidator(), new SetupAction(11));
            config.install(ContentEncodingKt.getContentEncoding(), new SetupAction(12));
            config.install(UserAgentKt.getUserAgent(), new SetupAction(13));
            DefaultRequestKt.defaultRequest(config, new SetupAction(14));
            return Unit.INSTANCE;
         case 10:
            ContentNegotiationConfig negotiation = (ContentNegotiationConfig)arg;
            // The module's Json (the first single of case 8).
            Json json = (Json)KoinJavaComponent.get(Json.class);
            // register picks the JSON matcher for this content type.
            negotiation.register(ContentType.Application.INSTANCE.getJson(), new KotlinxSerializationConverter(json), converter -> Unit.INSTANCE);
            return Unit.INSTANCE;
         case 11:
            HttpCallValidatorConfig validator = (HttpCallValidatorConfig)arg;
            // The RetryPolicy instance becomes the handler that gets each response exception
            // together with its request.
            validator.handleResponseExceptionWithRequest(new RetryPolicy(3, null, 1));
            return Unit.INSTANCE;
         case 12:
            ContentEncodingConfig encoders = (ContentEncodingConfig)arg;

            // Quality values set the preference order in Accept-Encoding: gzip at 1.0 ranks above
            // deflate at 0.9.
            encoders.customEncoder(GZipEncoder.INSTANCE, 1f);
            encoders.customEncoder(DeflateEncoder.INSTANCE, 0.9f);
            return Unit.INSTANCE;
         case 13:
            UserAgentConfig userAgent = (UserAgentConfig)arg;
            // The agent string is a fixed prefix followed either by the system property when it is
            // set, or by a fallback text, the Android release and a closing parenthesis.
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(-90152199934878L));
            // Returns null when the property is not set, which selects the fallback branch.
            String property = System.getProperty(StringDecoder.decode(-90272459019166L));
            userAgent.setAgent(builder.append(property == null
                  ? StringHelpers.appendChar(new StringBuilder().append(StringDecoder.decode(-90319703659422L)), Build.VERSION.RELEASE, ')')
                  : property).toString());
            return Unit.INSTANCE;
         case 14:
            // Adds one default header only when that exact value is missing under the key, so
            // repeated configuration does not duplicate it.
            HeadersBuilder headers = ((DefaultRequest.DefaultRequestBuilder)arg).getHeaders();
            String key = StringDecoder.decode(-90362653332382L);
            String value = StringDecoder.decode(-90418487907230L);
            // Null means the key has no values yet: the value is appended. If the key holds
            // [other], it becomes [other, value]; if it already holds value, nothing changes.
            List existing = headers.getAll(key);
            if (existing != null) {
               if (!existing.contains(value)) {
                  headers.append(key, value);
                  return Unit.INSTANCE;
               }

               return Unit.INSTANCE;
            }

            headers.append(key, value);
            return Unit.INSTANCE;
         // Cases 15 and 16 were library lambdas over classes this program does not have, and are left out.
         case 17:
            ((View)arg).performClick();
            return Unit.INSTANCE;
         // Cases 18, 19 and 20 all dismiss the dialog they receive.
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
            // Formats a query-style part: ("page", 2) gives "page=2", ("flag", null) gives just
            // "flag". The second element is turned into text through string concatenation.
            return pairValue != null ? name + "=" + pairValue : name;
         case 22:
            KClass serializerType = (KClass)arg;
            KSerializer found = SerializersKt.serializerOrNull(serializerType);
            // A cache miss on an interface falls back to a PolymorphicSerializer; a miss on any
            // other class returns null.
            return found == null && ((ClassBasedDeclarationContainer)serializerType).getJClass().isInterface() ? new PolymorphicSerializer(serializerType) : found;
         // Reached by every index not listed above.
         default:
            KClass defaultType = (KClass)arg;
            KSerializer serializer = SerializersKt.serializerOrNull(defaultType);
            if (serializer == null) {
               // The cast works for KClass objects made by Reflection, which expose the Java class
               // here.
               if (((ClassBasedDeclarationContainer)defaultType).getJClass().isInterface()) {
                  serializer = new PolymorphicSerializer(defaultType);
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
