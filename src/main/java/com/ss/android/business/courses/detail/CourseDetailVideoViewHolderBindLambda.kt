/*
 * Resumes the holder's playing animation when invoked with true, and pauses it when invoked with
 * false.
 */
package com.ss.android.business.courses.detail

import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.animate.SafeLottieView

import app.main.core.business.courses.detail.CourseDetailVideoViewHolder

class CourseDetailVideoViewHolderBindLambda(private val holder: CourseDetailVideoViewHolder) : (Boolean) -> Unit {

    override fun invoke(b: Boolean) {
        if(b){
            (holder.findCachedViewById(R.id.video_front_playing) as SafeLottieView).resumeAnimation()
        } else {
            (holder.findCachedViewById(R.id.video_front_playing) as SafeLottieView).pauseAnimation()
        }
    }
}
