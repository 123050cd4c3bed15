package com.ss.android.ui_standard.preview;

import imagepager.PagerCallback;
import imagepager.PagerListener;

/**
 * Holds two pager listeners as one pager callback; both are fixed at construction.
 */
public final class PreviewCallbackPair implements PagerCallback {

  public final PagerListener firstCallback;
  public final PagerListener secondCallback;

  public PreviewCallbackPair(PagerListener firstCallback, PagerListener secondCallback) {
    this.firstCallback = firstCallback;
    this.secondCallback = secondCallback;
  }
}
