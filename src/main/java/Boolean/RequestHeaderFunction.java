package Boolean;

import builders.PreferenceEditor;

import app.hook2.ActivityHelper;
import app.hook2.PrefsProvider;

import app.collections.CollectionStringsKt;
import app.collections.EmptySetHolder;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import cn.melberia.qdds.model.Book;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import core.UnitValue;

import net.jalvovia.headers.ConfigCompanion;
import net.jalvovia.headers.ConfigHolder;
import net.jalvovia.headers.FocusDialogHelper;
import net.jalvovia.headers.HexInputHandler;
import net.jalvovia.headers.PreferenceItem;
import net.jalvovia.headers.SearchMatch;

import Context.HttpEngine;

import StringTable.StringDecoder;

/**
 * The class id chooses the behaviour. f$0 and f$1 are the values captured at construction and are
 * read differently in each case.
 */
public final class RequestHeaderFunction implements functions.ActionFunction {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public RequestHeaderFunction(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        Object obj2 = this.f$1;
        Object obj3 = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                PreferenceItem contentEncoder = (stages.Payload) obj3;
                ArrayList encoderNames = (ArrayList) obj2;
                PreferenceEditor httpPipeline = (SearchMatch) obj;
                contentEncoder.getHeaders().addInterceptor(new MultiActionBiFunction(httpPipeline, 0));
                ArrayList encoders = new ArrayList();
                for (Object obj4 : encoderNames) {
                    String it = (String) obj4;
                    if (!encoderNames.contains(it)) {
                        encoders.add(obj4);
                    }
                }
                if (!encoders.isEmpty()) {
                    HexInputHandler hexInputHandler = HexInputHandler.INSTANCE;
                    hexInputHandler.getClass();
                    String strJoinToString = CollectionStringsKt.joinToString(encoders, ",", null, null, null, 62);
                    httpPipeline.setHeader("Content-Encoding", strJoinToString);
                }
                return unit;
            case 2:
                functions.ActionFunction onReceive = (functions.ActionFunction) obj3;
                functions.ActionFunction responseListener = (functions.ActionFunction) obj2;
                // The receive callback is optional and runs first. The listener is always called
                // and must be non-null.
                if (onReceive != null) {
                    onReceive.invoke(obj);
                }
                responseListener.invoke(obj);
                return unit;
            case 3:
                PrefsProvider prefsProvider = (PrefsProvider) obj3;
                Set set2 = (Set) obj2;
                String str = (String) obj;
                // A stored set wins over the given default. A null result falls back to the empty
                // set holder, not to the default.
                Set<String> stringSet = prefsProvider.getPrefs().getStringSet(str, set2);
                return stringSet == null ? EmptySetHolder.INSTANCE : stringSet;
            case 4:
                PrefsProvider prefsProvider2 = (PrefsProvider) obj3;
                String str2 = (String) obj2;
                String str3 = (String) obj;
                String string = prefsProvider2.getPrefs().getString(str3, str2);
                // A null result falls back to the supplied default string.
                return string == null ? str2 : string;
            case 5:
                Activity activity = (Activity) obj3;
                ArrayList arrayList = (ArrayList) obj2;
                DialogInterface dialogInterface = (DialogInterface) obj;
                String str4 = StringDecoder.decode(-26311806047134L);
                // The items are joined with the decoded separator into one dialog message.
                ActivityHelper.showDialog(activity, CollectionStringsKt.joinToString(arrayList, str4, null, null, null, 62));
                return unit;
            case 6:
                Context context = (Context) obj3;
                String str5 = (String) obj2;
                DialogInterface dialogInterface2 = (DialogInterface) obj;
                ActivityHelper.showDialog(context, str5);
                return unit;
            default:
                views.ViewRef viewRef = (views.ViewRef) obj3;
                builders.ScheduledRunnable scheduledRunnable = (builders.ScheduledRunnable) obj2;
                // The cause is not read. Every call removes the scheduled runnable from the view's
                // callbacks.
                Throwable cause = (Throwable) obj;
                viewRef.view.removeCallbacks(scheduledRunnable);
                return unit;
        }
    }
}
