/*
 * A frame layout holding left and right arrow drawables, each loaded from resources only on first
 * access.
 */
package com.ss.android.ui_standard.drag

import android.graphics.drawable.Drawable
import android.widget.FrameLayout

class ViewAllFooter protected constructor() : FrameLayout(null) {
  private val leftArrow: Drawable by lazy(ViewAllFooterLeftArrow(context))
  private val rightArrow: Drawable by lazy(ViewAllFooterRightArrow(context))
}
