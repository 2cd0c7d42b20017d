/*
 * Static helper returning the op package name of a given Context.
 */
package app.lifecycle;

import android.content.Context;

public abstract class ContextPackages {
	public static String getOpPackageName(Context context) {
		return context.getOpPackageName();
	}

}
