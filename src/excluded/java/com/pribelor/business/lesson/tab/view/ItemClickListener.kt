package com.pribelor.business.lesson.tab.view

import action.LessonTabAction
import callback.TutorChatHistoryRefreshCallback
import refresh.layout.RefreshKernel

class ItemClickListener(
    private val owner: LessonTabView,
    private val listContext: LessonSegmentPage
) : TutorChatHistoryRefreshCallback {
    /**
     * Forwards a refresh request for this list's page index to the owner.
     */
    override fun onItemClick(refreshKernel: RefreshKernel) {
        owner.onAction(LessonTabAction.Refresh(listContext.pageIndex))
    }
}
