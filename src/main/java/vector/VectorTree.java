/*
 * Renders a tree of vector groups and paths onto a Canvas and keeps the tree's root alpha,
 * viewport size and a name lookup map. drawGroupNode walks groups depth-first, combining each
 * group's matrix with its parent's. For each path it scales from viewport units to pixels, then
 * either adds it to the clip or draws its fill and stroke. Scratch paths, matrix, PathMeasure and
 * paints live in fields and are reset before each use, so one tree must not be drawn from two
 * threads at once. The copy constructor copies the tree state but leaves paints and the
 * PathMeasure to be created lazily.
 */
package vector;

import graphics.PathNode;

import hook.SearchMatch;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;

import androidx.collection.ArrayMap;

public final class VectorTree {
   public static final Matrix sharedMatrix = new Matrix();
   public Paint fillPaint;
   /**
    * Alpha on a 0 to 255 scale; 255 is the default and means fully opaque.
    */
   public int rootAlpha = 255;
   public final VectorGroup rootGroup;
   /**
    * Lookup from name to node; the copy constructor stores this tree under rootName and hands the
    * map to the copied root group.
    */
   public final ArrayMap namedNodes = new ArrayMap<>(0);
   /**
    * Scratch matrix reused for every path: the group transform followed by viewport-to-pixel
    * scaling; shaders also receive it as their local matrix.
    */
   public final Matrix shaderMatrix = new Matrix();
   /**
    * Created on the first trimmed path and reused after that.
    */
   public PathMeasure pathMeasure;
   /**
    * Scratch paths reused for every path drawn; each is reset before use, so nothing carries over
    * between paths.
    */
   public final Path renderPath;
   public final Path renderClipPath;
   public float fillAlpha = 0.0F;
   public float trimPathStart = 0.0F;
   public float viewportWidth = 0.0F;
   public float viewportHeight = 0.0F;
   public String rootName = null;
   public Boolean strokeMiterLimit = null;
   public Paint strokePaint;

   /**
    * Draws one group and, recursively, all its child groups and paths in list order; width and
    * height are the target size in pixels.
    */
   public final void drawGroupNode(VectorGroup group, Matrix parentMatrix, Canvas canvas, int width, int height) {
      // preConcat makes the group's local transform apply before the parent's, so the stored
      // matrix maps group coordinates all the way up to the root.
      group.stackedMatrix.set(parentMatrix);
      Matrix groupMatrix = group.stackedMatrix;
      groupMatrix.preConcat(group.localMatrix);
      // The save here and the restore at the end keep any clip set by a clip-path child limited to
      // the rest of this group and its subgroups.
      canvas.save();

      for (int index = 0; index < group.children.size(); index++) {
         VectorNode node = (VectorNode)group.children.get(index);
         if (node instanceof VectorGroup) {
            this.drawGroupNode((VectorGroup)node, groupMatrix, canvas, width, height);
         } else if (node instanceof VectorPath) {
            VectorPath vectorPath = (VectorPath)node;
            // Example: a 24x24 viewport drawn at 48x96 gives scaleX 2, scaleY 4 and minScale 2;
            // there is no aspect-ratio correction, so the shape stretches.
            float scaleX = width / this.viewportWidth;
            float scaleY = height / this.viewportHeight;
            float minScale = Math.min(scaleX, scaleY);
            Matrix pathMatrix = this.shaderMatrix;
            pathMatrix.set(groupMatrix);
            // Applying the scale after the group matrix converts viewport units to pixels only
            // once every group transform is done.
            pathMatrix.postScale(scaleX, scaleY);
            float[] unitVectors = new float[]{0.0F, 1.0F, 1.0F, 0.0F};
            groupMatrix.mapVectors(unitVectors);
            float scaleA = (float)Math.hypot(unitVectors[0], unitVectors[1]);
            float scaleB = (float)Math.hypot(unitVectors[2], unitVectors[3]);
            float ax = unitVectors[0];
            float ay = unitVectors[1];
            float bx = unitVectors[2];
            float by = unitVectors[3];
            float maxScale = Math.max(scaleA, scaleB);
            // determinant of the mapped unit vectors divided by the larger axis scale
            float matrixScale;
            if (maxScale > 0.0F) {
               matrixScale = Math.abs(ax * by - ay * bx) / maxScale;
            } else {
               matrixScale = 0.0F;
            }
            // Example: a uniform scale of 2 maps the unit vectors to (0,2) and (2,0); the
            // determinant's absolute value 4 divided by 2 gives 2. A degenerate transform gives 0,
            // and then the path is skipped entirely.
            if (matrixScale != 0.0F) {
               Path path = this.renderPath;
               path.reset();
               PathNode[] nodes = vectorPath.nodes;
               if (nodes != null) {
                  // A path without nodes stays empty after the reset, so it draws or clips
                  // nothing.
                  PathNode.ptmap(nodes, path);
               }

               Path clipPath = this.renderClipPath;
               clipPath.reset();
               // Clip-path nodes only narrow the canvas clip; they are never painted.
               if (vectorPath instanceof ContentType) {
                  Path.FillType clipFillType = Path.FillType.WINDING;
                  // fillType 0 means WINDING and any other value means EVEN_ODD; the fill branch
                  // below uses the same rule.
                  if (vectorPath.fillType != 0) {
                     clipFillType = Path.FillType.EVEN_ODD;
                  }

                  clipPath.setFillType(clipFillType);
                  clipPath.addPath(path, pathMatrix);
                  canvas.clipPath(clipPath);
               } else {
                  FullPath fullPath = (FullPath)vectorPath;
                  float trimStart = fullPath.trimPathStart;
                  // Trimming is skipped when the range is the full 0 to 1, which leaves the path
                  // untouched.
                  if (trimStart != 0.0F || fullPath.trimPathEnd != 1.0F) {
                     float trimOffset = fullPath.trimPathOffset;
                     // Example: start 0.25, end 1 and offset 0.5 give start 0.75 and end 0.5 after
                     // the modulo, so the trimmed range wraps past the path's end.
                     float start = (trimStart + trimOffset) % 1.0F;
                     float end = (fullPath.trimPathEnd + trimOffset) % 1.0F;
                     if (this.pathMeasure == null) {
                        this.pathMeasure = new PathMeasure();
                     }

                     this.pathMeasure.setPath(path, false);
                     float length = this.pathMeasure.getLength();
                     start *= length;
                     end *= length;
                     path.reset();
                     // A wrapped range is drawn as two pieces; with length 100 and the values
                     // above, that is 75 to 100 and then 0 to 50.
                     if (start > end) {
                        this.pathMeasure.getSegment(start, length, path, true);
                        this.pathMeasure.getSegment(0.0F, end, path, true);
                     } else {
                        this.pathMeasure.getSegment(start, end, path, true);
                     }

                     path.rLineTo(0.0F, 0.0F);
                  }

                  // The transformed copy in clipPath is what both the fill and the stroke draw, so
                  // the shared path stays in viewport units.
                  clipPath.addPath(path, pathMatrix);
                  SearchMatch fill = fullPath.fill;
                  // Fill is drawn only with a shader or a nonzero color; a color of 0 means
                  // drawing nothing.
                  if ((Shader)fill.shader != null || fill.color != 0) {
                     if (this.fillPaint == null) {
                        Paint newFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        this.fillPaint = newFillPaint;
                        newFillPaint.setStyle(Paint.Style.FILL);
                     }

                     Paint paint = this.fillPaint;
                     Shader fillShader = (Shader)fill.shader;
                     if (fillShader != null) {
                        // The shader gets the same matrix as the path, so gradients line up with
                        // the transformed geometry.
                        fillShader.setLocalMatrix(pathMatrix);
                        paint.setShader(fillShader);
                        paint.setAlpha(Math.round(fullPath.fillAlpha * 255.0F));
                     } else {
                        paint.setShader((Shader)null);
                        paint.setAlpha(255);
                        int fillColor = fill.color;
                        float alpha = fullPath.fillAlpha;
                        // Scales only the color's alpha byte and keeps its RGB bits; for example
                        // alpha 200 with fillAlpha 0.5 becomes 100.
                        paint.setColor((int)((float)Color.alpha(fillColor) * alpha) << 24 | fillColor & 16777215);
                     }

                     // Clears any color filter left on the shared paint so it does not alter this
                     // fill.
                     paint.setColorFilter((ColorFilter)null);
                     Path.FillType fillType;
                     if (fullPath.fillType == 0) {
                        fillType = Path.FillType.WINDING;
                     } else {
                        fillType = Path.FillType.EVEN_ODD;
                     }

                     clipPath.setFillType(fillType);
                     canvas.drawPath(clipPath, paint);
                  }

                  SearchMatch stroke = fullPath.stroke;
                  // Stroke follows the same rules as fill: drawn only with a shader or a nonzero
                  // color.
                  if ((Shader)stroke.shader != null || stroke.color != 0) {
                     if (this.strokePaint == null) {
                        Paint newStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        this.strokePaint = newStrokePaint;
                        newStrokePaint.setStyle(Paint.Style.STROKE);
                     }

                     Paint paint = this.strokePaint;
                     Paint.Join lineJoin = fullPath.strokeLineJoin;
                     if (lineJoin != null) {
                        paint.setStrokeJoin(lineJoin);
                     }

                     Paint.Cap lineCap = fullPath.strokeLineCap;
                     if (lineCap != null) {
                        paint.setStrokeCap(lineCap);
                     }

                     paint.setStrokeMiter(fullPath.strokeMiterLimit);
                     Shader strokeShader = (Shader)stroke.shader;
                     if (strokeShader != null) {
                        strokeShader.setLocalMatrix(pathMatrix);
                        paint.setShader(strokeShader);
                        paint.setAlpha(Math.round(fullPath.strokeAlpha * 255.0F));
                     } else {
                        paint.setShader((Shader)null);
                        paint.setAlpha(255);
                        int strokeColor = stroke.color;
                        float alpha = fullPath.strokeAlpha;
                        paint.setColor((int)((float)Color.alpha(strokeColor) * alpha) << 24 | strokeColor & 16777215);
                     }

                     paint.setColorFilter((ColorFilter)null);
                     // Stroke width scales with both the viewport and the group transform; width 1
                     // with minScale 2 and matrixScale 2 draws 4 pixels wide.
                     paint.setStrokeWidth(fullPath.strokeWidth * (minScale * matrixScale));
                     canvas.drawPath(clipPath, paint);
                  }
               }
            }
         }
      }

      canvas.restore();
   }

   public float getAlpha() {
      // Example: rootAlpha 127 gives about 0.498.
      return (float)this.getRootAlpha() / 255.0F;
   }

   public int getRootAlpha() {
      return this.rootAlpha;
   }

   public void setAlpha(float alpha) {
      // The cast truncates, so 0.5 becomes 127, not 128; values outside 0 to 1 are not clamped.
      this.setRootAlpha((int)(alpha * 255.0F));
   }

   public void setRootAlpha(int rootAlpha) {
      this.rootAlpha = rootAlpha;
   }

   public VectorTree() {
      this.rootGroup = new VectorGroup();
      this.renderPath = new Path();
      this.renderClipPath = new Path();
   }

   /**
    * Copies the paths and scalar settings from other; the paints and PathMeasure start null and
    * are created on the first draw.
    */
   public VectorTree(VectorTree other) {
      this.rootGroup = new VectorGroup(other.rootGroup, this.namedNodes);
      this.renderPath = new Path(other.renderPath);
      this.renderClipPath = new Path(other.renderClipPath);
      this.fillAlpha = other.fillAlpha;
      this.trimPathStart = other.trimPathStart;
      this.viewportWidth = other.viewportWidth;
      this.viewportHeight = other.viewportHeight;
      this.rootAlpha = other.rootAlpha;
      this.rootName = other.rootName;
      String name = other.rootName;
      if (name != null) {
         this.namedNodes.put(name, this);
      }

      this.strokeMiterLimit = other.strokeMiterLimit;
   }
}
