/*
 * Returns the float view's llSolvedNum LinearLayout on every invoke, searching the view hierarchy
 * afresh because this class keeps no reference.
 */
package com.ss.android.business.widgets

import android.widget.LinearLayout
import com.renvenia.android.h.intelligence.R

// kotlin.Function0
internal class TutorProcessFloatViewLlSolvedNum(private val tutorProcessFloatView: TutorProcessFloatView) :
    () -> LinearLayout {

    // kotlin.jvm.functions.Function0
    override fun invoke(): LinearLayout {
        return tutorProcessFloatView.findViewById(R.id.llSolvedNum)
    }
}
