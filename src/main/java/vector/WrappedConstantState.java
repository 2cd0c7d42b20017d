/*
 * Adapts a platform Drawable.ConstantState so that each drawable it creates comes back wrapped in
 * a VectorDrawableCompat. Theme and configuration queries pass straight to the delegate. Each
 * newDrawable overload asks the delegate for a new drawable with the same arguments and stores it
 * in the wrapper's vectorDrawable field. The delegate must produce a VectorDrawable, otherwise the
 * cast throws ClassCastException.
 */
package vector;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class WrappedConstantState extends Drawable.ConstantState {
   public final Drawable.ConstantState delegate;

   public WrappedConstantState(Drawable.ConstantState delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean canApplyTheme() {
      return this.delegate.canApplyTheme();
   }

   @Override
   public int getChangingConfigurations() {
      return this.delegate.getChangingConfigurations();
   }

   @Override
   public final Drawable newDrawable() {
      // A new wrapper is built on every call, so no two returned drawables share a wrapper
      // instance.
      BaseVectorDrawable drawable = new VectorDrawableCompat();
      drawable.vectorDrawable = (VectorDrawable)this.delegate.newDrawable();
      return drawable;
   }

   @Override
   public final Drawable newDrawable(Resources resources) {
      BaseVectorDrawable drawable = new VectorDrawableCompat();
      drawable.vectorDrawable = (VectorDrawable)this.delegate.newDrawable(resources);
      return drawable;
   }

   @Override
   public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
      BaseVectorDrawable drawable = new VectorDrawableCompat();
      drawable.vectorDrawable = (VectorDrawable)this.delegate.newDrawable(resources, theme);
      return drawable;
   }
}
