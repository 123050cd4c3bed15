/*
 * Carries an optional AnswerWrapper as a UiEvent, which is null when constructed without one.
 */
package app.event3

import app.dispatch.UiEvent

data class HasLiveTutorHistoryEvent(val answerWrapper: AnswerWrapper? = null): UiEvent
