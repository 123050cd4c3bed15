/*
 * Inflates the take-photo panel layout into itself and shows a non-empty contentString, given to
 * the constructor, in its text view.
 */
package com.ss.android.business.flutter.solution.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.base.flutter.chat.IdRes
import app.common.base.flutter.chat.LayoutRes

// 拍照面板
class TakePhotoPanelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?  = null,
  defStyleAttr: Int = 0,
  var contentString: String? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

  init {
    // inflate
    LayoutInflater.from(context).inflate(LayoutRes.chat_take_photo_layout, this, true)
    // Read only here at construction, so later assignments to contentString leave the text
    // unchanged; a null or empty value keeps the layout's own text.
    if (!contentString.isNullOrEmpty()) {
      findViewById<TextView>(IdRes.tv_take_photo).text = contentString.toString()
    }
  }

}
