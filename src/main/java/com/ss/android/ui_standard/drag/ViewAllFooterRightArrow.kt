/*
 * A function object that loads the right-arrow drawable from the context's resources, used as a
 * lazy initializer.
 */
package com.ss.android.ui_standard.drag

import android.content.Context
import android.graphics.drawable.Drawable

import com.renvenia.android.h.intelligence.R

class ViewAllFooterRightArrow(private val context: Context) : () -> Drawable {
  override fun invoke(): Drawable {
    return context.resources.getDrawable(R.drawable.ui_standard_arrow_right)
  }
}
