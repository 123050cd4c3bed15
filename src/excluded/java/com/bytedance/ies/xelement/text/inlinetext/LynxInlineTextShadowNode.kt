/*
 * Builds the text of an inline text node. B strips matches of LynxTextShadowNode.TRIM_REGEX unless
 * no-trim is on and passes the result through f_2.a. When the A/B switch is on and bracketMode is
 * "bracket", it also hands the text and a font size to CardTypeResolver. It then appends the
 * result to the given builder. setNoTrim stores the flag that B reads, so it affects only text
 * built after the call.
 */
package com.bytedance.ies.xelement.text.inlinetext

import abtest.AbTestSetting
import android.text.SpannableStringBuilder
import chatinput.ChatInputResourceResolver
import com.bytedance.ies.xelement.text.text.LynxTextShadowNode
import com.zenlafen.tasm.behavior.d0_2
import com.zenlafen.tasm.behavior.shadow.text.InlineTextShadowNode
import com.zenlafen.tasm.behavior.utils.f_2
import richtext.CardTypeResolver

class LynxInlineTextShadowNode : InlineTextShadowNode() {
    private var noTrim: Boolean = false

    private var bracketMode = "none"

    override fun B(sb: SpannableStringBuilder, source: String?, isRaw: Boolean) {
        var processedSource = source
        // A null source skips this step, because let runs only on a non-null value.
        if (!noTrim) {
            processedSource = processedSource?.let { f_2.a(0, LynxTextShadowNode.TRIM_REGEX.replace(it, "")) }
        }
        var text: CharSequence? = processedSource
        if (AbTestSetting.isEnabled() && bracketMode == "bracket") {
            // Falls back to size 40 when the font size is not set
            text =
                CardTypeResolver.resolve(k(), processedSource, if (ChatInputResourceResolver.isUndefined(v.k)) 40 else v.k.toInt())
        }

        sb.append(text)
    }

    /**
     * Keeps the text untrimmed when [enable] is true.
     */
    @d0_2(name = "no-trim", defaultBoolean = true)
    fun setNoTrim(enable: Boolean) {
        // The flag is stored before p() is called, so it already holds the new value when p()
        // runs.
        noTrim = enable
        p()
    }

    companion object
}
