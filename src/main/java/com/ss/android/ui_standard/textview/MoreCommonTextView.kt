/*
 * A CommonTextView that appends a clickable " more" to any plain text it is given. setText wraps
 * such text in a builder with a span over the appended word. The span draws in linkTypeface and
 * grey without an underline, and link movement is enabled so the span receives taps. Taps reach
 * this view's onClick, which only logs. Text that is already a SpannableStringBuilder passes
 * through unchanged, so callers can supply finished text without a second suffix.
 */
package com.ss.android.ui_standard.textview

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import logging.AppLogger
import com.renvenia.android.h.intelligence.R

class MoreCommonTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CommonTextView(context, attrs), View.OnClickListener {
  /**
   * Read only when setText runs, so it must be set before the text to take effect.
   */
  var linkTypeface: Typeface? = null

  override fun onClick(v: View?) {
    AppLogger.instance.d("MoreCommonTextView", " onClick")
  }

  class ClickSpan(
    private val listener: View.OnClickListener,
    val typeface: Typeface?,
    val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
      listener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
      typeface?.let {
        ds.typeface = it
      }
      ds.setColor(color)
      ds.isUnderlineText = false
    }

  }

  override fun setText(text: CharSequence?, type: TextView.BufferType?) {
    if (text !is SpannableStringBuilder) {
      // Null text becomes just " more".
      var str = "${text ?: ""} more"
      var builder = SpannableStringBuilder(str)
      // lastIndexOf finds the appended word even when the text itself contains "more".
      val start = builder.lastIndexOf("more")
      val end = start + 4
      builder.setSpan(ClickSpan(this, linkTypeface, androidx.core.content.ContextCompat.getColor(context, R.color.ehi_ui_color_grey2)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      movementMethod = LinkMovementMethod.getInstance()
      super.setText(builder, type);
    } else {
      super.setText(text, type)
    }
  }
}
