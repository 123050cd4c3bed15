/*
 * Gives the tvQuestionNum GTextView of the float view each time it is invoked; the lookup is
 * redone per call because nothing is cached.
 */
package com.ss.android.business.widgets

import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R

// kotlin.Function0
internal class TutorProcessFloatViewTvQuestionNum(private val tutorProcessFloatView: TutorProcessFloatView) :
    () -> GTextView {

    // kotlin.jvm.functions.Function0
    override fun invoke(): GTextView {
        return tutorProcessFloatView.findViewById(R.id.tvQuestionNum)
    }
}
