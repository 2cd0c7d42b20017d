package Boolean;

import app.hook.ActivityHelper;
import app.hook.PrefsProvider;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;

import StringTable.StringDecoder;

/**
 * The class id chooses the behaviour. f$0 and f$1 are the values captured at construction and are
 * read differently in each case. Cases 3 to 6 are the program's own.
 */
public final class RequestHeaderFunction implements Function1 {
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
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.f$1;
        Object obj3 = this.f$0;
        switch (this.$r8$classId) {
            case 2:
                Function1 onReceive = (Function1) obj3;
                Function1 responseListener = (Function1) obj2;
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
                return stringSet == null ? EmptySet.INSTANCE : stringSet;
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
                ActivityHelper.showDialog(activity, CollectionsKt.joinToString(arrayList, str4, "", "", -1, "...", null));
                return unit;
            case 6:
                Context context = (Context) obj3;
                String str5 = (String) obj2;
                DialogInterface dialogInterface2 = (DialogInterface) obj;
                ActivityHelper.showDialog(context, str5);
                return unit;
            // Case 1 is book/remote/BookRequest; the library lambdas merged here (header building, a cancel
            // handler) cannot be built against the served libraries and are left out.
            default:
                return null;
        }
    }
}
