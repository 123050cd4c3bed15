/*
 * Gives the layout's moreClickListener the first chance at a tap; a false result falls through to
 * expanding.
 */
package com.ss.android.ui_standard.textview

import android.view.View

internal class ReplaceMoreViewClickHandler(private val layout: MoreTextLayout) : (View) -> Unit {
  override fun invoke(view: View) {
    if (layout.moreClickListener()) return
    layout.onMoreViewClicked()
  }
}
