/*
 * Scrolls the subject list to the position held in a shared IntRef, animating unless skipAnimation
 * is true.
 */
package com.ss.android.business.takephoto.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class DefaultPositionScrollTask(
    val skipAnimation: Boolean,
    val defaultPosition: Ref.IntRef,
    val manager: SubjectListManager,
    val subjectSelectListView: RecyclerView
) : Runnable {

    override fun run() {
        val needSmoothScroll = !skipAnimation
        val position = defaultPosition.element
        // Only position 1 with animation calls onSubjectSelected directly before the scroll.
        if (position == 1 && needSmoothScroll) {
            manager.subjectScroller?.selectListener?.onSubjectSelected(position)
        }
        // The element is read again at run time, so a later write to the Ref still counts; a null
        // subjectScroller skips everything, including the LinearLayoutManager cast.
        manager.subjectScroller?.scrollToPosition(
            defaultPosition.element,
            subjectSelectListView.layoutManager as LinearLayoutManager,
            needSmoothScroll
        )
    }
}
