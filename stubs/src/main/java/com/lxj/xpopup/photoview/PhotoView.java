package com.lxj.xpopup.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for the XPopup library's zoomable image view (JitPack only, not served here): a plain
 * ImageView that fits its image and, when zoomable, scales with a pinch (1x to 3x), telling its
 * matrix listener the shown bounds after each change.
 */
public class PhotoView extends ImageView {
  private boolean zoomable = true;
  private OnMatrixChangedListener matrixListener;
  private final ScaleGestureDetector scaleDetector;

  public PhotoView(Context context, int defStyle) {
    super(context, null, defStyle);
    setScaleType(ScaleType.FIT_CENTER);
    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        float scale = Math.max(1f, Math.min(3f, getScaleX() * detector.getScaleFactor()));
        setScaleX(scale);
        setScaleY(scale);
        if (matrixListener != null) {
          float w = getWidth() * scale, h = getHeight() * scale;
          float left = (getWidth() - w) / 2f, top = (getHeight() - h) / 2f;
          matrixListener.onMatrixChanged(new RectF(left, top, left + w, top + h));
        }
        return true;
      }
    });
  }

  public void setZoomable(boolean zoomable) {
    this.zoomable = zoomable;
    if (!zoomable) {
      setScaleX(1f);
      setScaleY(1f);
    }
  }

  public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
    matrixListener = listener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (zoomable && event.getPointerCount() > 1) {
      getParent().requestDisallowInterceptTouchEvent(true);
      return scaleDetector.onTouchEvent(event);
    }
    return super.onTouchEvent(event);
  }
}
