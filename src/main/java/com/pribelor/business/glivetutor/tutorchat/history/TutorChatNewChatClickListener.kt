/*
 * Handles the new-chat button. The click is ignored while a deletion is pending; otherwise it logs
 * a create_new_chat click when a tracking handler exists, then sends a NewChatRequested action
 * from the drawer button.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.view.View
import com.welsato.common.track.CommonEventTracker

class TutorChatNewChatClickListener(
    private val fragment: TutorChatHistoryFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val uiState = fragment.viewModel.uiState.value
        if (uiState.deletingParentChatId != null) {
            return
        }
        fragment.trackingHandler?.let { handler ->
            CommonEventTracker.logClickButton(
                sink = handler,
                page = "chat_history",
                buttonType = "create_new_chat",
            )
        }
        val action = HistoryEvent.NewChatRequested(TutorChatNewChatSource.DRAWER_BUTTON)
        fragment.dispatchAction(action)
        // The same action object goes to the view model first, then to the optional
        // onHistorySelected callback.
        fragment.onHistorySelected?.invoke(action)
    }
}
