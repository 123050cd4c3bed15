/*
 * Draws an ImageDrawState inside the drawable's bounds, either directly or through a scale matrix.
 * updateBounds chooses the layout from the image's intrinsic size and records that size. draw
 * reruns updateBounds when the size has changed, hands the bitmap to PatternDrawer when src is
 * set, and otherwise draws through the state. Alpha and color filter go to the paint on the bitmap
 * path and to the wrapped drawable otherwise.
 */
package lynx.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;

import lynx.image2.ImageHolder;

public final class ImageDrawable extends Drawable {
    public final Matrix matrix = new Matrix();
    public final LinkTapEvent.ScaleType scaleType;
    public final ImageDrawState state;
    /**
     * When null, the state draws at the drawable's own bounds; otherwise it points to matrix and
     * the state is laid out at the origin.
     */
    public Matrix drawMatrix;
    /**
     * Last intrinsic size recorded by updateBounds; draw compares against it to notice that the
     * image changed.
     */
    public int intrinsicWidth, intrinsicHeight;
    public String src, cacheKey;

    public ImageDrawable(ImageDrawState state, LinkTapEvent.BaseScaleType scaleType) {
        this.state = state;
        this.scaleType = scaleType;
    }

    public final void updateBounds() {
        final ImageDrawState state = this.state;
        Rect bound = getBounds();
        int width = bound.width();
        int height = bound.height();
        int w = intrinsicWidth = state.usesBitmap ? state.bitmap.getWidth() : state.drawable.getIntrinsicWidth();
        int h = intrinsicHeight = state.usesBitmap ? state.bitmap.getHeight() : state.drawable.getIntrinsicHeight();

        // Non-positive sizes, such as the -1 a drawable reports when it has no intrinsic size,
        // cannot be scaled, so the image simply fills the bounds.
        if (w <= 0 || h <= 0) {
            state.setBounds(bound.left, bound.top, bound.right, bound.bottom);
            drawMatrix = null;
        } else if (w == width && h == height) {
            state.setBounds(bound.left, bound.top, bound.right, bound.bottom);
            drawMatrix = null;
        } else if (scaleType == LinkTapEvent.ScaleType.PASS_THROUGH) {
            state.setBounds(bound.left, bound.top, bound.right, bound.bottom);
            drawMatrix = null;
        } else {
            // bounds is origin, matrix define the position
            state.setBounds(0, 0, w, h);
            scaleType.computeMatrix(w, h, bound, matrix);
            drawMatrix = matrix;
        }
    }

    public final void releaseImage() {
        ImageDrawState state = this.state;
        if (state != null && state.reference != null) {
            ImageRef ref = state.reference;
            // The cast holds because ImageDrawState's constructor only accepts an ImageHolder.
            CloseableReference<CloseableImage> reference = ((ImageHolder) ref).reference;
            if (reference != null) {
                CloseableReference.closeSafely(reference);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        ImageDrawState state = this.state;
        if (state == null)
            return;

        // The recorded size changes only in updateBounds, so an image whose size changed after
        // layout is laid out again before it is drawn.
        boolean intrinsicSizeUpdated = intrinsicWidth != (state.usesBitmap ? state.bitmap.getWidth() : state.drawable
                .getIntrinsicWidth()) || intrinsicHeight != (state.usesBitmap ? state.bitmap.getHeight()
                : state.drawable.getIntrinsicHeight());

        if (intrinsicSizeUpdated) {
            updateBounds();
        }

        if (!TextUtils.isEmpty(src)) {
            Bitmap bitmap = state.usesBitmap ? state.bitmap : state.drawable instanceof BitmapDrawable ? ((BitmapDrawable) state
                    .drawable).getBitmap() : null;

            if (bitmap != null) {
                // When src is set and a bitmap is reachable, either directly or through a
                // BitmapDrawable, pattern drawing replaces the whole draw and drawMatrix is
                // ignored.
                PatternDrawer.drawPattern(
                        getBounds().width(),
                        getBounds().height(),
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        scaleType,
                        src,
                        cacheKey,
                        canvas,
                        state.usesBitmap ? state.bitmap : state.drawable instanceof BitmapDrawable ? ((BitmapDrawable) state
                                .drawable).getBitmap() : null);
                return;
            }
        }

        if (drawMatrix != null) {
            final int saveCount = canvas.save();
            // The clip is applied before concat, in canvas coordinates, so a scaled image larger
            // than the bounds is cut at their edges.
            canvas.clipRect(getBounds());
            canvas.concat(drawMatrix);
            if (state.usesBitmap) {
                canvas.drawBitmap(state.bitmap, state.srcRect, state.clipRect, state.paint);
            } else {
                state.drawable.draw(canvas);
            }
            canvas.restoreToCount(saveCount);
        } else {
            if (state.usesBitmap) {
                canvas.drawBitmap(state.bitmap, state.srcRect, state.clipRect, state.paint);
            } else {
                state.drawable.draw(canvas);
            }
        }
    }

    @Override
    public final int getOpacity() {
        ImageDrawState metadata = state;
        if (metadata == null) {
            return PixelFormat.UNKNOWN;
        }
        if (metadata.usesBitmap) {
            // Example: after setAlpha(128) the result is translucent; opaque needs a bitmap
            // without an alpha channel and a paint alpha of 255.
            return metadata.bitmap == null || metadata.bitmap.hasAlpha() || metadata.paint.getAlpha() < 0xFF
                    ? PixelFormat.TRANSLUCENT
                    : PixelFormat.OPAQUE;
        }
        return metadata.drawable.getOpacity();
    }

    @Override
    public final void setAlpha(int alpha) {
        ImageDrawState metadata = state;
        if (metadata == null) {
            return;
        }

        if (metadata.usesBitmap) {
            // The value is compared against the last stored value and the paint's current alpha,
            // so the initial 1f cannot hide a first value of 1.
            if (metadata.alpha != alpha || metadata.paint.getAlpha() != alpha) {
                metadata.alpha = alpha;
                metadata.paint.setAlpha(alpha);
            }
        } else {
            metadata.drawable.setAlpha(alpha);
        }
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        ImageDrawState metadata = state;
        if (metadata == null) {
            return;
        }
        if (metadata.usesBitmap) {
            // The bitmap path has no drawable to forward to, so the filter goes on the paint that
            // drawBitmap uses.
            metadata.paint.setColorFilter(cf);
        } else {
            metadata.drawable.setColorFilter(cf);
        }
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        ImageDrawState metadata = this.state;
        if (metadata != null) {
            // Rerunning the layout keeps drawMatrix and the state's bounds in step with the new
            // size before the next draw.
            updateBounds();
        }
    }
}
