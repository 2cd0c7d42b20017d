package Boolean;

import app.hook.ActivityHelper;
import app.hook.PrefsProvider;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;

import StringTable.StringDecoder;

/**
 * The kind chooses the behaviour. target and value are the values captured at construction and are
 * read differently in each case. Cases 3 to 6 are the program's own.
 */
public final class RequestHeaderFunction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object value;

    public RequestHeaderFunction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 2:
                Function1 onReceive = (Function1) target;
                Function1 responseListener = (Function1) value;
                // The receive callback is optional and runs first. The listener is always called
                // and must be non-null.
                if (onReceive != null) {
                    onReceive.invoke(obj);
                }
                responseListener.invoke(obj);
                return Unit.INSTANCE;
            case 3:
                // A stored set wins over the given default. A null result falls back to the empty
                // set holder, not to the default.
                Set<String> stringSet = ((PrefsProvider) target).getPrefs().getStringSet((String) obj, (Set) value);
                return stringSet == null ? EmptySet.INSTANCE : stringSet;
            case 4:
                String string = ((PrefsProvider) target).getPrefs().getString((String) obj, (String) value);
                // A null result falls back to the supplied default string.
                return string == null ? value : string;
            case 5:
                // The items are joined with the decoded separator into one dialog message.
                ActivityHelper.showDialog((Activity) target, CollectionsKt.joinToString((ArrayList) value, StringDecoder.decode(-26311806047134L), "", "", -1, "...", null));
                return Unit.INSTANCE;
            case 6:
                ActivityHelper.showDialog((Context) target, (String) value);
                return Unit.INSTANCE;
            // Case 1 is book/remote/BookRequest; the library lambdas merged here (header building, a cancel
            // handler) cannot be built against the served libraries and are left out.
            default:
                return null;
        }
    }
}
