/*
 * True only when the page is visible and resumed, its activity is not finishing and is the top
 * valid activity, and the drawer is open or loading is shown; no activity means false.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryDrawerPhase
import app.lifecycle3.ActivityStackManager

internal class HistoryPageVisibilityCheck(
    private val fragment: TutorChatFragment,
) : () -> Boolean {
    override fun invoke(): Boolean = fragment.pageVisible &&
            fragment.isResumed &&
            fragment.activity?.let { hostActivity ->
                !hostActivity.isFinishing && ActivityStackManager.getTopValidActivity() === hostActivity
            } == true &&
            (fragment.drawerState.phase == TutorChatHistoryDrawerPhase.OPEN || fragment.loadingShown)
}
