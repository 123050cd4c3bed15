/*
 * Packages one keyword-highlight step as a no-argument function over a shared ObjectRef, so the
 * text lives outside the lambda and the caller reads the colored result back from that same ref.
 */
package com.pribelor.business.fullpage.addsources

import com.renvenia.android.h.intelligence.R
import com.welsato.h.model_comm.proto.Model_Common.HighlightIndex
import com.ss.android.common.utility.extension.colorSpan
import com.ss.android.common.utility.extension.resolveColor
import kotlin.jvm.internal.Ref

// Colors the highlighted keyword range of the text with the primary color.
internal class AddSourcesSearchContentKeywordColorAction(
    private val result: Ref.ObjectRef<CharSequence?>,
    private val index: HighlightIndex,
) : () -> Unit {

    override fun invoke() {
        // result.element is both the input text and the output: each call replaces it with
        // whatever colorSpan returns.
        result.element = colorSpan(
            index.start.toInt(),
            index.end.toInt(),
            resolveColor(R.color.ui_standard_color_primary_main),
            result.element,
        )
    }
}
