package com.lxj.xpopup.photoview;

import android.graphics.RectF;

/** Stand-in for the XPopup library's zoom listener: told the shown bounds of a zoomed image. */
public interface OnMatrixChangedListener {
  void onMatrixChanged(RectF rect);
}
