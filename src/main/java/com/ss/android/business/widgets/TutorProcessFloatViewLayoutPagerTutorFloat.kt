/*
 * Supplies the GradientConstraintLayout with id layoutPagerTutorFloat from the float view; the
 * class keeps no reference, so each invoke repeats the findViewById search through the hierarchy.
 */
package com.ss.android.business.widgets

import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R

// kotlin.Function0
internal class TutorProcessFloatViewLayoutPagerTutorFloat(private val tutorProcessFloatView: TutorProcessFloatView) :
    () -> GradientConstraintLayout {

    // kotlin.jvm.functions.Function0
    override fun invoke(): GradientConstraintLayout {
        return tutorProcessFloatView.findViewById(R.id.layoutPagerTutorFloat)
    }
}
