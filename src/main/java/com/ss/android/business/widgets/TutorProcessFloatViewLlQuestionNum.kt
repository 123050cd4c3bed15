/*
 * A () -> LinearLayout supplier that returns the float view's llQuestionNum child; nothing is
 * stored here, so each call searches the hierarchy again.
 */
package com.ss.android.business.widgets

import android.widget.LinearLayout
import com.renvenia.android.h.intelligence.R

// kotlin.Function0
internal class TutorProcessFloatViewLlQuestionNum(private val tutorProcessFloatView: TutorProcessFloatView) :
    () -> LinearLayout {

    // kotlin.jvm.functions.Function0
    override fun invoke(): LinearLayout {
        return tutorProcessFloatView.findViewById(R.id.llQuestionNum)
    }
}
