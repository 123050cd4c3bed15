/*
 * A text view that takes its size, font, auto-sizing and per-state text colors from platform and
 * custom attributes. The three-argument constructor reads one styled-attribute array, applies
 * auto-size, then text size, then font, and finally builds a ColorStateList from the four stored
 * colors. A stored color of 0 means unset and falls back to the normal color. The normal color
 * falls back in turn to the current text color. The color setters change one field and rebuild the
 * whole list, so the other state colors are kept.
 */
package com.ss.android.ui_standard.textview

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import logging.Logger
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication

import androidx.core.widget.TextViewCompat

import androidx.core.content.res.ResourcesCompat

open class CommonTextView : AppCompatTextView {

  private var pressedTextColor = 0
  private var normalTextColor = 0
  private var disabledTextColor = 0
  private var selectTextColor = 0

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    // The indexes used below follow this array's order: 0 textSize, 1 step, 2 min, 3 max, 4
    // disabled, 5 normal, 6 pressed, 7 selected, 8 enableAutoSize, 9 font family, 10 weight.
    val styleable = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textSize, android.R.attr.autoSizeStepGranularity, android.R.attr.autoSizeMinTextSize, android.R.attr.autoSizeMaxTextSize, R.attr.colorDisableText, R.attr.colorNormalText, R.attr.colorPressedText, R.attr.colorSelectText, R.attr.enableAutoSize, R.attr.fontTextFamily, R.attr.fontWeight), defStyleAttr, 0)
    // -1 marks the attribute as absent, and only a positive size is applied further down.
    val textSize = styleable.getFloatAttr(0, -1F)
    // font
    val fontType = styleable.getInt(9, -1)
    val fontWeight = styleable.getInt(10, -1)
    // colors
    pressedTextColor = styleable.getColor(6, 0)
    normalTextColor = styleable.getColor(5, 0)
    disabledTextColor = styleable.getColor(4, 0)
    selectTextColor = styleable.getColor(7, 0)
    // auto size
    val enableAutoSize = styleable.getBoolean(8, false)
    if (enableAutoSize) {
      // Without an explicit max, the max is the current text size converted from pixels to dp. For
      // example, 42 px at density 3 gives 14.
      val maxSize = styleable.getFloatAttr(3, this.textSize / BaseApplication.instance.resources.displayMetrics.density).toInt()
      val minSize = styleable.getFloatAttr(2, 8F).toInt()
      val step = styleable.getFloatAttr(1, 1F).toInt()
      // Only a strictly increasing range with a positive step is applied. Max 14, min 8 and step 1
      // yields sizes 8 to 14 dp, while max equal to min is skipped.
      if (maxSize > 0 && minSize > 0 && maxSize > minSize && step > 0) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, minSize, maxSize, step, TypedValue.COMPLEX_UNIT_DIP)
      }
    }
    // recycle styleable
    styleable.recycle()
    // The number is applied as dp whatever unit the attribute used, so 14sp becomes 14 dp.
    if (textSize > 0) {
      setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
    }
    applyFont(fontType, fontWeight)
    updateTextColors()
  }

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  /**
   * Returns just the number of the complex value, ignoring its unit. It gives default when the
   * index holds no value or reading throws.
   */
  fun TypedArray.getFloatAttr(index: Int, default: Float): Float {
    try {
      val value = TypedValue()
      if (getValue(index, value)) {
        return TypedValue.complexToFloat(value.data)
      }
    } catch (e: Exception) {
      // ignored
    }
    return default
  }

  /**
   * Type 0 picks the display fonts and 1 the text fonts; weight 500 picks medium, 700 bold and any
   * other weight regular. Any other type leaves the typeface untouched.
   */
  fun applyFont(type: Int, weight: Int) {
    when (type) {
      0 -> when (weight) {
        500 -> R.font.ui_standard_redhat_display_medium
        700 -> R.font.ui_standard_redhat_display_bold
        else -> R.font.ui_standard_redhat_display_regular
      }
      1 -> when (weight) {
        500 -> R.font.ui_standard_redhat_text_medium
        700 -> R.font.ui_standard_redhat_text_bold
        else -> R.font.ui_standard_redhat_text_regular
      }
      else -> null
    }?.let {
      try {
        val font = ResourcesCompat.getFont(context, it)
        // Keeps the italic flag of the current typeface. A missing font is only logged and leaves
        // the typeface as it was.
        val style = when (typeface?.isItalic) {
          true -> Typeface.ITALIC
          else -> Typeface.NORMAL
        }
        setTypeface(font, style)
      } catch (e: Resources.NotFoundException) {
        Logger.e("CommonTextView", "font not found")
      }
    }
  }

  /**
   * ColorStateList takes the first matching row, so pressed wins over selected, and the empty row
   * last is the default. If only normal is set to blue, every state shows blue.
   */
  fun updateTextColors() {
    // Once a state list is set, currentTextColor is the color the list gives for the present
    // state.
    val normal = normalTextColor.let { if (it == 0) currentTextColor else it }
    val pressed = pressedTextColor.takeIf { it != 0 } ?: normal
    val disable = disabledTextColor.takeIf { it != 0 } ?: normal
    val selected = selectTextColor.takeIf { it != 0 } ?: normal
    val stateList = ColorStateList(
      arrayOf(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_selected, android.R.attr.state_enabled),
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf()),
      intArrayOf(pressed, selected, disable, normal)
    )
    setTextColor(stateList)
  }

  /**
   * The size is in dp, matching the textSize attribute handling.
   */
  fun setFontTextSize(textSize: Float) {
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
  }

  /**
   * Shows the text in the given font resource at the given weight (400 regular, 500 medium, 700
   * bold).
   */
  fun setFont(fontRes: Int, weight: Int) {
    typeface = Typeface.create(ResourcesCompat.getFont(context, fontRes), weight, false)
  }

  fun setNormalTextColor(normalTextColor: Int) {
    // Passing 0 makes the normal color fall back to the current text color again.
    this.normalTextColor = normalTextColor
    updateTextColors()
  }

  fun setPressedTextColor(pressedTextColor: Int) {
    this.pressedTextColor = pressedTextColor
    updateTextColors()
  }
}
