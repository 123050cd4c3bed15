/*
 * A text view that keeps its normal, pressed and disabled colours and its text style in a shared
 * style delegate, which is created and initialised from the XML attributes during construction.
 */
package com.bytedance.android.ehi.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.android.ehi.ui.view.utils.GTextStyleDelegate
import com.bytedance.android.ehi.ui.view.utils.TextStyle

open class GTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = DEFAULT_STYLE
) : AppCompatTextView(context, attrs, defStyleAttr) {

  val delegate: GTextStyleDelegate by lazy { GTextStyleDelegate(this) }

  init {
    delegate.init(context, attrs, defStyleAttr)
  }

  fun setTextStyle(style: TextStyle) {
    delegate.applyTextStyle(style)
  }

  /**
   * Only records the colour as normal; unlike setNormalTextColor, it does not call
   * applyTextColors.
   */
  override fun setTextColor(color: Int) {
    super.setTextColor(color)
    delegate.normalColor = color
  }

  /**
   * Each colour setter changes one delegate field, then applyTextColors re-applies the full set.
   */
  fun setNormalTextColor(normalColor: Int) {
    delegate.normalColor = normalColor
    delegate.applyTextColors()
  }

  fun setPressedTextColor(pressedColor: Int) {
    delegate.pressedColor = pressedColor
    delegate.applyTextColors()
  }

  fun setDisableTextColor(disableColor: Int) {
    delegate.disabledColor = disableColor
    delegate.applyTextColors()
  }

  companion object {
    const val DEFAULT_STYLE = 0
  }
}
