/*
 * A () -> SimpleDraweeView supplier bound to one float view; each invoke looks up
 * R.id.ivQuestionPic inside it, since this class caches nothing.
 */
package com.ss.android.business.widgets

import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView

// kotlin.Function0
internal class TutorProcessFloatViewIvQuestionPic(private val tutorProcessFloatView: TutorProcessFloatView) :
    () -> SimpleDraweeView {

    // kotlin.jvm.functions.Function0
    override fun invoke(): SimpleDraweeView {
        return tutorProcessFloatView.findViewById(R.id.ivQuestionPic)
    }
}
