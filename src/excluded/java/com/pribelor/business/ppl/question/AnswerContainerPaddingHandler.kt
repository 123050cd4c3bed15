/*
 * Sets the answer container's bottom padding, which depends on whether the input guide is shown.
 */
package com.pribelor.business.ppl.question

import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import common.android.mobile.display.DimenUtils

class AnswerContainerPaddingHandler(private val fragment: QuestionFragment) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        // A null value counts as false, so it gets the larger padding.
        val showInputGuide = value == true
        val answerContainer = fragment.view?.findViewById<ConstraintLayout>(R.id.answerContainer)
        if (answerContainer != null) {
            // The values are in dp and are converted to pixels below: true gives 54 dp, while
            // false or null gives 130 dp.
            val bottomPadding = if (showInputGuide) 54 else 130
            answerContainer.setPadding(0, 0, 0, DimenUtils.dpToPx(BaseApplication.getAppContext(), bottomPadding).toInt())
        }
    }
}
