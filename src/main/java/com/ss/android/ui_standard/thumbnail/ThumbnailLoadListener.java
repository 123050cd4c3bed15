/*
 * Image load callback that logs each failure through Logger.e under the tag ImageSourceRow, with
 * the error text appended; a successful load does nothing with the bitmap.
 */
package com.ss.android.ui_standard.thumbnail;

import android.graphics.Bitmap;

import com.ss.android.common.imageloader.image.ImageLoadCallback;

import logging.Logger;

public final class ThumbnailLoadListener implements ImageLoadCallback {

  public final String tag;

  public ThumbnailLoadListener() {
    tag = "ImageSourceRow";
  }

  @Override
  public final void onError(String err) {
    Logger.INSTANCE.e(tag, "ImageLoader.loadImage err " + err);
  }

  @Override
  public final void onSuccess(Bitmap bitmap) {

  }
}
