/*
 * Ignores the click while a thread deletion is pending; otherwise it calls the fragment's onRetry
 * callback, if one is set.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.view.View

class TutorChatHistoryCloseListener(
    private val fragment: TutorChatHistoryFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val uiState = fragment.viewModel.uiState.value as TutorChatHistoryPageUiState
        if (uiState.deletingParentChatId != null) {
            return
        }
        fragment.onRetry?.invoke()
    }
}
