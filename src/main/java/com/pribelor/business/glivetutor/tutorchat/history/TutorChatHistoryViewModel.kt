/*
 * Drives the history drawer's phase and open progress as a small state machine fed by
 * HistorySheetEvent actions. Open and close requests start a transition only from the opposite
 * settled phase. Progress updates and settles are accepted only mid-transition, and drag events
 * snap or reset the state. Each action is first applied to the state. It is then checked against
 * the state from before the action to decide whether to emit HistoryDefaults.INSTANCE.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import ranges.RangeUtils
import app.dispatch.ViewAction

class TutorChatHistoryViewModel : BaseMVIViewModel<TutorChatHistoryDrawerUiState>() {
    override fun createInitialState(): TutorChatHistoryDrawerUiState = TutorChatHistoryDrawerUiState()

    override fun handleAction(action: ViewAction) {
        // Actions that are not a HistorySheetEvent are ignored.
        val event = action as? HistorySheetEvent ?: return
        val currentState = innerUiState.value
        val nextState = when (event) {
            is HistorySheetEvent.OpenRequested -> {
                if (currentState.phase == TutorChatHistoryDrawerPhase.CLOSED) {
                    currentState.copy(phase = TutorChatHistoryDrawerPhase.OPENING)
                } else {
                    currentState
                }
            }

            is HistorySheetEvent.CloseRequested -> {
                // A close request during OPENING is ignored, just as an open request is outside
                // CLOSED.
                if (currentState.phase == TutorChatHistoryDrawerPhase.OPEN) {
                    currentState.copy(phase = TutorChatHistoryDrawerPhase.CLOSING)
                } else {
                    currentState
                }
            }

            is HistorySheetEvent.ProgressChanged -> {
                // Progress outside a transition is dropped; inside one it is clamped, for example
                // 1.3 becomes 1 and -0.2 becomes 0.
                if (currentState.phase == TutorChatHistoryDrawerPhase.OPENING ||
                    currentState.phase == TutorChatHistoryDrawerPhase.CLOSING
                ) {
                    currentState.copy(progress = RangeUtils.clamp(event.progress, 0f, 1f))
                } else {
                    currentState
                }
            }

            is HistorySheetEvent.SettleRequested -> {
                if (currentState.phase == TutorChatHistoryDrawerPhase.OPENING ||
                    currentState.phase == TutorChatHistoryDrawerPhase.CLOSING
                ) {
                    // Only the phase changes; the current progress is kept.
                    currentState.copy(
                        phase = if (event.open) {
                            TutorChatHistoryDrawerPhase.OPEN
                        } else {
                            TutorChatHistoryDrawerPhase.CLOSED
                        },
                    )
                } else {
                    currentState
                }
            }

            // A drag cuts a running transition short: OPENING jumps to OPEN at progress 1, CLOSING
            // goes to the default CLOSED at 0, and settled phases stay as they are.
            HistorySheetEvent.DragStarted -> {
                when (currentState.phase) {
                    TutorChatHistoryDrawerPhase.OPENING -> {
                        TutorChatHistoryDrawerUiState(
                            phase = TutorChatHistoryDrawerPhase.OPEN,
                            progress = 1f,
                        )
                    }

                    TutorChatHistoryDrawerPhase.CLOSING -> TutorChatHistoryDrawerUiState()
                    else -> currentState
                }
            }

            // Every drag end resets to CLOSED with progress 0, whatever the phase.
            HistorySheetEvent.DragEnded -> TutorChatHistoryDrawerUiState()
        }
        // Uses data-class equality, so the state is written only when some field differs.
        if (nextState != currentState) {
            innerUiState.value = nextState
        }

        // Decided from currentState, the state before this action; for example, an OpenRequested
        // from CLOSED with hapticFeedback emits even though the phase is now OPENING.
        val shouldEmitEvent = when (event) {
            is HistorySheetEvent.OpenRequested -> {
                currentState.phase == TutorChatHistoryDrawerPhase.CLOSED && event.hapticFeedback
            }

            is HistorySheetEvent.CloseRequested -> {
                currentState.phase == TutorChatHistoryDrawerPhase.OPEN && event.hapticFeedback
            }

            is HistorySheetEvent.SettleRequested -> {
                (currentState.phase == TutorChatHistoryDrawerPhase.OPENING ||
                    currentState.phase == TutorChatHistoryDrawerPhase.CLOSING) &&
                    !event.cancelled &&
                    event.startOpen != null &&
                    event.startOpen != event.open
            }

            else -> false
        }
        // A settle emits only when it changes sides: for example, during OPENING with startOpen
        // false, open true and not cancelled; a null startOpen never emits.
        if (shouldEmitEvent) {
            autoEmitEvent(HistoryDefaults.INSTANCE)
        }
    }
}
