/*
 * Lists the view actions for opening, closing, dragging and settling the history sheet.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import app.dispatch.ViewAction

internal sealed interface HistorySheetEvent : ViewAction {
    data class OpenRequested(val hapticFeedback: Boolean = false) : HistorySheetEvent
    data class CloseRequested(val hapticFeedback: Boolean = false) : HistorySheetEvent
    object DragStarted : HistorySheetEvent
    object DragEnded : HistorySheetEvent
    data class ProgressChanged(val progress: Float) : HistorySheetEvent
    /**
     * startOpen is nullable, so a settle event can be sent without a known starting state.
     */
    data class SettleRequested(val open: Boolean, val startOpen: Boolean?, val cancelled: Boolean) : HistorySheetEvent
}
