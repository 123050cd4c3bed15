// Stand-in for the Lynx engine's view of the image element (the engine is a renderer no registry
// serves). It holds two slots, the image and the placeholder shown until the image is there; each
// slot holds a decoded bitmap or a drawable. It draws the first filled slot into its content box
// (inside the padding) the way the loader's options say.
package com.zenlafen.tasm.image;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.common.references.CloseableReference;

public class LynxImageView extends View {
  /** Fades between images of each slot; the stand-in makes no transition, so they stay null. */
  public ValueAnimator imageTransition;
  public ValueAnimator placeholderTransition;
  /** The loader's options, shared: later prop changes reach the view. */
  public LynxImageLoader.Options options;
  public CloseableReference<Bitmap> image;
  public CloseableReference<Bitmap> placeholder;
  public Drawable imageDrawable;
  public Drawable placeholderDrawable;
  public boolean imageLoading;
  public boolean placeholderLoading;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
  private final Matrix matrix = new Matrix();

  public LynxImageView(Context context) {
    super(context);
  }

  @Override
  protected boolean verifyDrawable(Drawable who) {
    return who == imageDrawable || who == placeholderDrawable || super.verifyDrawable(who);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    RectF box = new RectF(getPaddingLeft(), getPaddingTop(),
        getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
    if (box.width() <= 0 || box.height() <= 0) {
      return;
    }
    if (!draw(canvas, box, image, imageDrawable)) {
      draw(canvas, box, placeholder, placeholderDrawable);
    }
  }

  private boolean draw(Canvas canvas, RectF box, CloseableReference<Bitmap> bitmap, Drawable drawable) {
    if (bitmap != null && bitmap.isValid()) {
      Bitmap content = bitmap.get();
      contentMatrix(content.getWidth(), content.getHeight(), box, matrix);
      int save = canvas.save();
      canvas.clipRect(box);
      canvas.drawBitmap(content, matrix, paint);
      canvas.restoreToCount(save);
      return true;
    }
    if (drawable != null) {
      drawable.setBounds((int) box.left, (int) box.top, (int) box.right, (int) box.bottom);
      drawable.draw(canvas);
      return true;
    }
    return false;
  }

  /** Maps content of the given size into the box as the mode says. */
  void contentMatrix(int width, int height, RectF box, Matrix out) {
    RectF content = new RectF(0, 0, width, height);
    String mode = options == null ? LynxImageLoader.MODE_SCALE_TO_FILL : options.mode;
    out.reset();
    switch (mode) {
      case LynxImageLoader.MODE_ASPECT_FIT:
        out.setRectToRect(content, box, Matrix.ScaleToFit.CENTER);
        break;
      case LynxImageLoader.MODE_ASPECT_FILL: {
        float scale = Math.max(box.width() / width, box.height() / height);
        out.setScale(scale, scale);
        out.postTranslate(box.centerX() - width * scale / 2, box.centerY() - height * scale / 2);
        break;
      }
      case LynxImageLoader.MODE_CENTER:
        out.setTranslate(box.centerX() - width / 2f, box.centerY() - height / 2f);
        break;
      default:
        out.setRectToRect(content, box, Matrix.ScaleToFit.FILL);
        break;
    }
  }
}
