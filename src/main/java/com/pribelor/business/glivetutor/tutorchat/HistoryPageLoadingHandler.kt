/*
 * Cancels the global loading indicator only when the fragment has it showing, clearing
 * loadingShown first so repeat calls cancel once.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.ui_standard.loading.GlobalLoadingHelper

internal class HistoryPageLoadingHandler(
    private val fragment: TutorChatFragment,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (fragment.loadingShown) {
            fragment.loadingShown = false
            GlobalLoadingHelper.cancelLoading()
        }
    }
}
