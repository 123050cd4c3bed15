/*
 * Same two fields as ClickFeedbackAction, but typed as a UiEvent instead.
 */
package app.event

import app.dispatch.UiEvent

data class ClickFeedbackEvent(val questionId: String, val from: String) : UiEvent
