package com.pribelor.business.lesson.tab.view

import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import lessontab.LessonTabAction
import com.pribelor.business.lesson.tab.model.LessonSegment
import com.welsato.common.track.CommonEventTracker
import app.lesson.track.LessonTrackingHelper

class SwipeMenuItemClickListener(
    private val listContext: LessonSegmentPage,
    private val owner: LessonTabView
) : OnItemMenuClickListener {
    override fun onItemClick(menuBridge: SwipeMenuBridge, position: Int) {
        // A position with no exposure entry, or a course outside my course, ends here with no log
        // and no delete.
        val exposureTarget = listContext.exposureTargets[position] ?: return
        val item = exposureTarget.course
            ?.takeIf { it.segment == LessonSegment.MY_COURSE }
            ?: return
        // The event is logged before the delete action is sent.
        CommonEventTracker.logClickButton(
            action = "delete",
            eventName = "lesson_exposure",
            extra = LessonTrackingHelper.buildLessonItemParams(item, exposureTarget.pageInnerRank)
        )
        owner.reduce(LessonTabAction.DeleteItem(listContext.pageIndex, item))
        menuBridge.closeMenu()
    }
}
