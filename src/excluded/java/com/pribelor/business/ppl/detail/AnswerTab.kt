/*
 * Shows one solution tab: the solution tab layout is inflated into the view itself, the title
 * comes from a SolutionTabInfo, and focus changes both the title color and the background's
 * selected state.
 */
package com.pribelor.business.ppl.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import core.study.solving.answer.detail.SolutionTabInfo
import core.ui.base.kit.ext.res.colorOf
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R

class AnswerTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.solution_tab, this, true)
    }

    /**
     * Both views are looked up by id on every call, so the inflated layout must contain answerName
     * and answerTab. Focused tabs use the primary text color and unfocused ones the grey color.
     */
    fun setFocus(focus: Boolean) {
        this.findViewById<GTextView>(R.id.answerName).setTextColor(if (focus) {
            colorOf(R.color.ui_standard_color_primary_text)
        } else {
            colorOf(R.color.ui_standard_color_grey_text1)
        })
        this.findViewById<GradientConstraintLayout>(R.id.answerTab).isSelected = focus
    }

    fun setTabInfo(tabInfo: SolutionTabInfo) {
        this.findViewById<GTextView>(R.id.answerName).text = tabInfo.title
    }

}
