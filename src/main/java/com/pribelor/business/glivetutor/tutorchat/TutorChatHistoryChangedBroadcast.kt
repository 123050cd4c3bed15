/*
 * Announces that the history list changed. It logs how many listeners the sync hub holds, then
 * calls onRefresh on each in iteration order; with no listeners it only logs a count of zero.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryLogger
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistorySyncHub
import kotlin.jvm.internal.Lambda

internal object TutorChatHistoryChangedBroadcast : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val listeners = TutorChatHistorySyncHub.listeners
        TutorChatHistoryLogger.logFlow(
            event = "history_list_changed_broadcast",
            detail = "listener_count=" + listeners.size
        )
        for (listener in listeners) {
            listener.onRefresh()
        }
    }
}
