/*
 * Collects history view-model UI events for as long as the calling coroutine runs. For the
 * HistoryDefaults event it plays haptic feedback on the root view, but only while the root is
 * shown and the page is visible.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.HistoryDefaults
import com.ss.android.ui_standard.performHaptic
import app.viewbinding.TutorChatBinding

internal suspend fun TutorChatFragment.collectUiEvents(fragmentBinding: TutorChatBinding) {
    historyViewModel.uiEvent.collect { it ->
        // Only react while this binding is still the fragment's current one
        if (it == HistoryDefaults.INSTANCE && binding === fragmentBinding) {
            val historyLayer = fragmentBinding.root
            if (historyLayer.isShown && pageVisible) {
                fragmentBinding.root.performHaptic()
            }
        }
    }
}
