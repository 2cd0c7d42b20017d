/*
 * Groups static pass-through calls to platform APIs. They create or copy a WindowInsets.Builder
 * and set its inset categories, record styleable attribute data on a CoordinatorLayout, and turn
 * on session tickets for an SSLSocket. The inset setters change the builder that is passed in and
 * return nothing. Callers therefore obtain a builder from one of the two factory methods first,
 * apply the setters, and then build the result themselves.
 */
package compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import javax.net.ssl.SSLSocket;

public abstract class PlatformHelpers {
    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder copyInsetsBuilder(WindowInsets insets) {
        // The new builder starts from the given insets' values, so later setters change only the
        // categories they touch.
        return new WindowInsets.Builder(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets systemWindowInsets) {
        builder.setSystemWindowInsets(systemWindowInsets);
    }

    // The value is passed as the default style resource; the default style attribute is 0.
    public static void saveStyleableAttributes(CoordinatorLayout instance, Context context, int[] attrs, AttributeSet attrsSet, TypedArray styleAttrs, int defStyleRes) {
        instance.saveAttributeDataForStyleable(context, attrs, attrsSet, styleAttrs, 0, defStyleRes);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // True is fixed here; no helper in this class turns session tickets off.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
        builder.setStableInsets(stableInsets);
    }

    // The value is passed as the default style attribute; the default style resource is 0.
    public static void saveStyleableAttributesOffset(CoordinatorLayout instance, Context context, int[] attrs, AttributeSet attrsSet, TypedArray styleAttrs, int defStyleAttr) {
        instance.saveAttributeDataForStyleable(context, attrs, attrsSet, styleAttrs, defStyleAttr, 0);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets systemGestureInsets) {
        builder.setSystemGestureInsets(systemGestureInsets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets systemGestureInsets) {
        builder.setMandatorySystemGestureInsets(systemGestureInsets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets tappableInsets) {
        builder.setTappableElementInsets(tappableInsets);
    }
}
