/*
 * Applies the primary-main color to one highlight range of a text held in a shared reference, so
 * the caller reads the colored text back after invoking.
 */
package com.pribelor.business.ppl.addsources

import com.renvenia.android.h.intelligence.R
import com.welsato.h.model_comm.proto.Model_Common.HighlightIndex
import com.ss.android.common.utility.extension.getResColor
import com.ss.android.common.utility.extension.highlightText
import kotlin.jvm.internal.Ref

/** Colors the highlighted range of the keyword in the result text. */
internal class AddSourcesSearchContentKeywordColorAction(private val result: Ref.ObjectRef<CharSequence>, private val index: HighlightIndex) : () -> Unit {
    override fun invoke() {
        // 高亮颜色
        val colorPrimaryMain = getResColor(R.color.ui_standard_color_primary_main)
        // The new text replaces the reference's element, so each later action on the same
        // reference receives the text produced by earlier ones.
        result.element = highlightText(
            index.start.toInt(),
            index.end.toInt(),
            colorPrimaryMain, result.element
        )
    }

}
