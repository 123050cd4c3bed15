/*
 * A click handler that expands the given layout without consulting its moreClickListener.
 */
package com.ss.android.ui_standard.textview

import android.view.View

internal class MoreViewClickHandler(private val layout: MoreTextLayout) : (View) -> Unit {
  override fun invoke(view: View) {
    layout.onMoreViewClicked()
  }
}
