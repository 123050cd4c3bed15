/*
 * Shows a chapter's done icon when an animation begins, and also gives the held animator a 500 ms
 * start delay.
 */
package com.pribelor.business.exercise.uilayer.view

import android.animation.Animator
import android.animation.ObjectAnimator
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.utility.extension.show

class ChapterDoneAnimatorListener(
    private val animator: ObjectAnimator,
    private val viewHolder: ExerciseChapterItemViewHolder
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        // The delay is set on the held animator rather than on the `animation` argument, which
        // none of the callbacks use.
        animator.startDelay = 500
        val doneIcon =
            viewHolder.chapterLayout.findViewById<SimpleDraweeView>(R.id.chapterIconDone)
        doneIcon.show()
    }
}
