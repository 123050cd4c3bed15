package com.ss.android.business.common

import android.view.ViewTreeObserver

/**
 * A wrapper class that converts OnWindowFocusChangeListener callbacks into lambda
 * invocations.
 */
class WindowFocusCallback(private val callback : () -> Unit)
  : ViewTreeObserver.OnWindowFocusChangeListener {
  override fun onWindowFocusChanged(hasFocus: Boolean) {
    callback()
  }
}
