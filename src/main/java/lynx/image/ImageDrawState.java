/*
 * Holds what one image needs to draw. When the holder has a bitmap, that is the bitmap with a
 * full-size source rect, an antialiased paint, a destination rect and an alpha. Otherwise it is
 * the holder's drawable, which keeps its own bounds.
 */
package lynx.image;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import lynx.image2.ImageHolder;

public final class ImageDrawState {
  public final ImageRef reference;

  // Either {@link #bitmap} or {@link #drawable} is drawn, depending on {@link #usesBitmap}
  public boolean usesBitmap;
  public Bitmap bitmap;
  public Drawable drawable;

  // draw configs for {@link #bitmap}
  public int left, top, right, bottom;
  public Rect srcRect;
  public Rect clipRect;
  public Paint paint;
  public float alpha = 1f;

  public ImageDrawState(@NonNull ImageHolder reference) {
    this.reference = reference;

    // A bitmap wins when the holder has both, and the drawable is then not stored.
    if (reference.bitmap != null) {
      this.bitmap = reference.bitmap;
      usesBitmap = true;
      paint = new Paint();
      paint.setAntiAlias(true);
      srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
      return;
    }

    if (reference.drawable != null) {
      this.drawable = reference.drawable;
    }
  }

  public final void setBounds(int left, int top, int right, int bottom) {
    if (usesBitmap) {
      // Created on first use and then reused, so repeated layout passes allocate no new Rect.
      if (clipRect == null) {
        clipRect = new Rect();
      }
      // If bounds changes then we set this rect
      if (this.left != left || this.right != right || this.top != top || this.bottom != bottom) {
        // The comparison is against the stored edges, so a first call of (0, 0, 0, 0) matches the
        // zero defaults. The new Rect stays empty, which already equals those bounds.
        clipRect.set(left, top, right, bottom);
      }
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
    } else {
      drawable.setBounds(left, top, right, bottom);
    }
  }
}
