/*
 * Matrix change listener over two PhotoViews: after each change it copies the second view's scaleX
 * and scaleY onto the first, so the first shows the same view scale as the second.
 */
package com.ss.android.ui_standard.preview;

import android.graphics.RectF;

import com.lxj.xpopup.photoview.OnMatrixChangedListener;
import com.lxj.xpopup.photoview.PhotoView;


public final class PreviewCallbackPair implements OnMatrixChangedListener {

  public final PhotoView firstCallback;
  public final PhotoView secondCallback;

  public PreviewCallbackPair(PhotoView firstCallback, PhotoView secondCallback) {
    this.firstCallback = firstCallback;
    this.secondCallback = secondCallback;
  }

  /** Keeps the earlier view of the page zoomed as the new one. */
  @Override
  public void onMatrixChanged(RectF rect) {
    // A null first view makes the call do nothing.
    if (firstCallback != null) {
      firstCallback.setScaleX(secondCallback.getScaleX());
      firstCallback.setScaleY(secondCallback.getScaleY());
    }
  }
}
