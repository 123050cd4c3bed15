/*
 * Suspends while collecting the history view model's UI state, passing each emission to a
 * collector built from the fragment, drawer renderer, binding and back-press callback.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryDrawerRenderer
import app.viewbinding.TutorChatBinding

suspend fun collectHistoryDrawer(
    fragment: TutorChatFragment,
    renderer: TutorChatHistoryDrawerRenderer,
    fragmentBinding: TutorChatBinding,
    backPressedCallback: BackPressCallback,
) {
    val flow = fragment.historyViewModel.uiState
    flow.collect(TutorChatFragmentInitHistoryDrawer4Collector(fragment, renderer, fragmentBinding, backPressedCallback))
}
