package javax;

import adapters.LoggerAdapter;

import attributes.QualityHigh;
import attributes.QualityMax;

import binding.Binding;

import collections.EmptyTypes;

import core.KeyValue;
import core.UnitValue;

import defaults.MatcherAdapter;

import entries.BindingEntry;

import functions.ActionFunction;

import headers.ContentTypeHolder;
import net.jalvovia.headers.ContentTypeMatcher;
import headers.ContentTypeValue;

import hook.Hook;

import hooks.AppHooks;
import hooks.ContextHook;
import app.hook2.ServiceFactory;

import levels.LogLevel;

import logging.Logger2;
import logging.LoggerOptions;

import modules.ComponentRegistry;

import plugins.Accept;
import Boolean.EncoderRegistry;
import Boolean.MultiActionFunction;

import preferences.PreferenceEditor;

import registry.ScopeRegistry;

import book.remote.ModelRequestMarker;

import serialization.InterfaceSerializer;

import serializers.SerializerCache;

import service.HookMarker;

import app.shelf.task.CoroutineHolder;

import StringTable.StringDecoder;

import tasks.NoMatch;
import tasks.TaskHolder;
import tasks.TaskItem;
import tasks.TaskRegistry;

import runtime.StringHelpers;

import util.CoroutineRunner;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import cn.melberia.qdds.util.CustomEditText;

import de.jensklingenberg.ktorfit.Ktorfit;

import internal.ContentPlugin;
import internal.LifecycleHooks;
import internal.Parameters;
import internal.PendingState;
import internal.PreferenceHolder;
import internal.RetryPolicy;
import internal.StringHolder;
import internal.UserAgentPlugin;
import internal.ValueHolder;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

// The case index picks which of the bundled callbacks this instance runs.
public final class SetupAction implements ActionFunction {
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
            EventRegistry config = (EventRegistry)arg;
            // Receives the registry and returns unit without changing it.
            return UnitValue.INSTANCE;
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
            return UnitValue.INSTANCE;
         case 8:
            ComponentRegistry components = (ComponentRegistry)arg;
            // Factory indexes 0 to 4 are paired with the types in the order below, all with empty
            // extra types. Swapping a pair changes which factory serves which type.
            ServiceFactory factory = new ServiceFactory(0);
            ScopeRegistry.Companion.getClass();
            EmptyTypes emptyTypes = EmptyTypes.INSTANCE;
            KClass type = Reflection.getOrCreateKotlinClass(HookMarker.class);
            components.add(new BindingEntry(new Binding(type, factory, emptyTypes)));
            factory = new ServiceFactory(1);
            type = Reflection.getOrCreateKotlinClass(Continuation.class);
            components.add(new BindingEntry(new Binding(type, factory, emptyTypes)));
            factory = new ServiceFactory(2);
            type = Reflection.getOrCreateKotlinClass(Ktorfit.class);
            components.add(new BindingEntry(new Binding(type, factory, emptyTypes)));
            factory = new ServiceFactory(3);
            type = Reflection.getOrCreateKotlinClass(ModelRequestMarker.class);
            components.add(new BindingEntry(new Binding(type, factory, emptyTypes)));
            factory = new ServiceFactory(4);
            type = Reflection.getOrCreateKotlinClass(CoroutineHolder.class);
            components.add(new BindingEntry(new Binding(type, factory, emptyTypes)));
            return UnitValue.INSTANCE;
         case 9:
            EventRegistry eventRegistry = (EventRegistry)arg;
            // Ready is set before subscribing. Each subscription hands one of cases 10 to 14 to a
            // plugin, and case 14 is additionally wrapped before registration.
            eventRegistry.ready = true;
            eventRegistry.subscribe(TaskRegistry.key, new SetupAction(10));
            eventRegistry.subscribe(Parameters.key, new SetupAction(11));
            eventRegistry.subscribe(Accept.key, new SetupAction(12));
            eventRegistry.subscribe(UserAgentPlugin.userAgentPluginInstance, new SetupAction(13));
            SetupAction contentAction = new SetupAction(14);
            Hook hook = LifecycleHooks.hook;
            eventRegistry.subscribe(ContentPlugin.instance, new MultiActionFunction(contentAction, 6));
            return UnitValue.INSTANCE;
         case 10:
            TaskHolder holder = (TaskHolder)arg;
            Logger2 logger = AppHooks.logger;
            int level = LogLevel.ALL;
            ContentTypeHolder.INSTANCE.getClass();
            ContentTypeValue contentType = ContentTypeHolder.contentType;
            LoggerAdapter adapter = new LoggerAdapter(logger);
            // A content type that accepts itself gets the no-match matcher; any other gets an
            // adapter around it.
            ContentTypeMatcher matcher = contentType.accepts(contentType) ? (ContentTypeMatcher)NoMatch.INSTANCE : (ContentTypeMatcher)(new MatcherAdapter(contentType, 7));
            TaskItem item = new TaskItem(adapter, contentType, matcher);
            List tasks = holder.tasks;
            tasks.add(item);
            return UnitValue.INSTANCE;
         case 11:
            PendingState pendingState = (PendingState)arg;
            RetryPolicy maxRetry = new RetryPolicy(3, null, 1);
            // Each run appends another entry, so running this twice leaves two.
            pendingState.pendingRequests.add(new ValueHolder(maxRetry));
            return UnitValue.INSTANCE;
         case 12:
            EncoderRegistry encoders = (EncoderRegistry)arg;

            // Weights stay within 0 to 1. The max entry gets 1.0 and the high entry 0.9, so it
            // ranks just below.
            Float maxQuality = 1f;
            encoders.register(QualityMax.INSTANCE, maxQuality);
            Float highQuality = 0.9f;
            encoders.register(QualityHigh.INSTANCE, highQuality);
            return UnitValue.INSTANCE;
         case 13:
            StringHolder stringHolder = (StringHolder)arg;
            StringBuilder builder = new StringBuilder().append(StringDecoder.decode(-90152199934878L));
            String property = System.getProperty(StringDecoder.decode(-90272459019166L));
            // When the property is unset, the fallback text is followed by the Android release and
            // a closing ')'.
            stringHolder.name = builder.append(property == null
                  ? StringHelpers.appendChar(new StringBuilder().append(StringDecoder.decode(-90319703659422L)), Build.VERSION.RELEASE, ')')
                  : property).toString();
            return UnitValue.INSTANCE;
         case 14:
            PreferenceEditor editor = ((PreferenceHolder)arg).editor;
            String key = StringDecoder.decode(-90362653332382L);
            String value = StringDecoder.decode(-90418487907230L);
            List existing = (List)((Map)editor.values).get(key);
            // A missing list or a list without the value gets it added. An existing copy is left
            // alone, so this run adds no duplicate.
            if (existing != null) {
               if (!existing.contains(value)) {
                  editor.addValue(key, value);
                  return UnitValue.INSTANCE;
               }

               return UnitValue.INSTANCE;
            }

            editor.addValue(key, value);
            return UnitValue.INSTANCE;
         case 15:
            Context context = (Context) arg;
            return new ContextHook(context);
         case 16:
            LoggerOptions options = (LoggerOptions)arg;
            // All four output levels are enabled together.
            options.verbose = true;
            options.debug = true;
            options.warn = true;
            options.error = true;
            return UnitValue.INSTANCE;
         case 17:
            ((View)arg).performClick();
            return UnitValue.INSTANCE;
         // Three dialog callbacks share the same dismiss-only behaviour under separate indexes.
         case 18:
            ((DialogInterface)arg).dismiss();
            return UnitValue.INSTANCE;
         case 19:
            ((DialogInterface)arg).dismiss();
            return UnitValue.INSTANCE;
         case 20:
            ((DialogInterface)arg).dismiss();
            return UnitValue.INSTANCE;
         case 21:
            KeyValue pair = (KeyValue)arg;
            String name = (String)pair.key;
            Object pairValue = pair.value;
            // ("a", 1) gives "a=1"; a null value gives the bare name "a".
            return pairValue != null ? name + "=" + pairValue : name;
         case 22:
            KClass serializerType = (KClass)arg;
            KSerializer found = SerializerCache.find(serializerType);
            // A cache miss on an interface falls back to an InterfaceSerializer; a miss on any
            // other class returns null.
            KSerializer result = found == null && ((ClassBasedDeclarationContainer)serializerType).getJClass().isInterface() ? (KSerializer)(new InterfaceSerializer(serializerType)) : found;
            return result;
         default:
            KClass defaultType = (KClass)arg;
            KSerializer cached = SerializerCache.find(defaultType);
            KSerializer serializer = cached;
            if (cached == null) {
               if (((ClassBasedDeclarationContainer)defaultType).getJClass().isInterface()) {
                  serializer = (KSerializer)(new InterfaceSerializer(defaultType));
               } else {
                  serializer = null;
               }
            }

            // Same lookup as case 22, but a found serializer is passed through
            // CoroutineRunner.wrap, while null stays null.
            return serializer != null ? CoroutineRunner.wrap(serializer) : null;
      }
   }

}
