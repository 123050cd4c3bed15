/*
 * A () -> TutorServiceProgressBar supplier bound to one float view; invoke finds the pbMatching
 * progress bar inside it and stores nothing, so repeat calls search again.
 */
package com.ss.android.business.widgets

import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.progressbar.TutorServiceProgressBar

// kotlin.Function0
internal class TutorProcessFloatViewPbMatching(private val tutorProcessFloatView: TutorProcessFloatView) :
    () -> TutorServiceProgressBar {

    // kotlin.jvm.functions.Function0
    override fun invoke(): TutorServiceProgressBar {
        return tutorProcessFloatView.findViewById(R.id.pbMatching)
    }
}
