/*
 * Contract for an object that lists children and produces a value from an Android Context.
 */
package app.provider;

import android.content.Context;

import java.util.List;

public interface ContextProvider {
    List getChildren();
    Object resolve(Context context);
}
