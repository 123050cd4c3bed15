package com.quanotec.business.query.inputpage.util

import app.dispatch.UiEvent
import app.dispatch.ViewAction
import events.EventBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import search.ui.SearchAction
import search.ui.SearchUiState

/**
 * Turns the input page's actions and state into tracking events: a submitted search, a paste, and
 * the paste button each time it appears.
 */
class InputPageEventTracker(
    private val scope: CoroutineScope,
    private val emit: (UiEvent) -> Unit,
) {
    fun observe(uiState: StateFlow<SearchUiState>) {
        scope.launch {
            var pasteShown = false
            uiState.collect { state ->
                val shown = state.pastButton != null
                if (shown && !pasteShown) {
                    emit(EventBuilder.CustomEntranceEvent("paste_button"))
                }
                pasteShown = shown
            }
        }
    }

    fun track(action: ViewAction) {
        when (action) {
            is SearchAction.SubmitInputAction -> emit(
                EventBuilder.ClickEvent(
                    eventName = "search",
                    position = "query_input_page",
                    params = mapOf("query_text" to action.input),
                )
            )
            is SearchAction.GetClipBoardContentAction -> emit(EventBuilder.ClickEvent("paste"))
            else -> {}
        }
    }
}
