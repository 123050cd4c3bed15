/*
 * Builds a truncation node's text in its own new SpannableStringBuilder. The parent D fills that
 * builder and a local span list, and then the collected spans are applied to it. When q() is true,
 * the span from y() covers the whole text, and the result is stored in N. setStick only records
 * the stick prop.
 */
package com.bytedance.ies.xelement.text.inlinetruncation

import android.text.SpannableStringBuilder
import android.text.Spanned
import com.zenlafen.tasm.behavior.d0_2
import com.zenlafen.tasm.behavior.shadow.text.BaseTextShadowNode
import com.zenlafen.tasm.behavior.shadow.text.TextShadowNode

class LynxInlineTruncationShadowNode : TextShadowNode() {

  private var sticky: Boolean = false

  override fun D(
    spannableStringBuilder: SpannableStringBuilder?,
    spanList: MutableList<BaseTextShadowNode.a_2>?
  ) {
    val innerSpannableStringBuilder = SpannableStringBuilder()
    val spans = mutableListOf<BaseTextShadowNode.a_2>()
    super.D(innerSpannableStringBuilder, spans)
    // Apply the collected spans in reverse order
    for (span in spans.asReversed()) {
      span.a(innerSpannableStringBuilder)
    }
    if (q()) {
      val truncationSpan = y()
      // SPAN_INCLUSIVE_INCLUSIVE makes the span widen over text inserted at either end. On an
      // empty builder it covers 0 to 0.
      innerSpannableStringBuilder.setSpan(
        truncationSpan , 0, innerSpannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
      )
    }
    N = innerSpannableStringBuilder
  }

  @d0_2(name = "stick")
  fun setStick(newSticK: Boolean) {
    sticky = newSticK
  }

}
