package com.pribelor.business.lesson.tab.view

import action.LessonTabAction
import com.pribelor.business.lesson.tab.model.LessonSegment
import com.welsato.common.track.CommonEventTracker
import app.lesson.track.LessonTrackingHelper

class SwipeMenuItemClickListener(
    private val listContext: LessonSegmentPage,
    private val owner: LessonTabView
) : yp0.g_2 {
    override fun a(menuBridge: yp0.i_2, position: Int) {
        // A position with no exposure entry, or a course outside my course, ends here with no log
        // and no delete.
        val exposureTarget = listContext.exposureTargets[position] ?: return
        val item = exposureTarget.course
            ?.takeIf { it.segment == LessonSegment.MY_COURSE }
            ?: return
        // The event is logged before the delete action is sent.
        CommonEventTracker.logEvent(
            actionType = "delete",
            eventName = "lesson_exposure",
            params = LessonTrackingHelper.buildLessonItemParams(item, exposureTarget.pageInnerRank)
        )
        owner.reduce(LessonTabAction.DeleteCourse(listContext.pageIndex, item))
        menuBridge.a()
    }
}
