/*
 * Holds the shared, immutable-by-convention state behind VectorDrawableCompat instances: the
 * vector tree, tint settings, paint and a cached bitmap with its size and dirty flag. Both
 * newDrawable methods ignore the Resources argument and build a new VectorDrawableCompat over this
 * same state object. As a result every drawable made from it shares these fields.
 */
package vector;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public final class VectorState extends Drawable.ConstantState {
   public boolean allowCaching;
   public boolean autoMirrored;
   public Bitmap cachedBitmap;
   public int cachedWidth;
   public boolean cacheDirty;
   public int changingConfigurations;
   public Paint paint;
   public ColorStateList pendingTintList;
   public PorterDuff.Mode pendingTintMode;
   public ColorStateList tintList;
   public PorterDuff.Mode tintMode;
   public VectorTree vectorTree;

   @Override
   public int getChangingConfigurations() {
      // Returns the stored configuration mask unchanged; nothing here computes it.
      return this.changingConfigurations;
   }

   @Override
   public final Drawable newDrawable() {
      return new VectorDrawableCompat(this);
   }

   @Override
   public final Drawable newDrawable(Resources resources) {
      return new VectorDrawableCompat(this);
   }
}
