/*
 * Does nothing when a MoreTextLayout changes state.
 */
package com.ss.android.ui_standard.textview

internal object DefaultStateChangeListener : (MoreTextLayout) -> Unit {
  override fun invoke(layout: MoreTextLayout) = Unit
}
