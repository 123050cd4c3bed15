package com.pribelor.business.ppl.query.view.stem.popup

import android.content.Context
import com.bytedance.android.ehi.ui.view.dialog.EdgeToEdgeDialog
import com.ss.android.common.utility.edgetoedge.SystemBarStyle

class ToggleableDialog(
  context: Context,
  statusBarStyle: SystemBarStyle,
  navigationBarStyle: SystemBarStyle
) : EdgeToEdgeDialog(context, statusBarStyle, navigationBarStyle) {

  /**
   * For hide: True indicates the base class hide() method will be invoked, and false will skip the
   * invocation
   * For show: True indicates the base class show() method will be invoked, and false will skip the
   * invocation
   */
  var hideEnabled = true
  /**
   * Both flags default to true, so the dialog behaves like its base class until a caller clears
   * one.
   */
  var showEnabled = true

  override fun hide() {
    // wrapping called base class methods allows for toggleablity
    if (hideEnabled) {
      super.hide()
    }
  }

  override fun show() {
    // wrapping called base class methods allows for toggleablity
    if (showEnabled) {
      super.show()
    }
  }
}
