/*
 * Carries a question id and a from string as an immutable ViewAction value.
 */
package app.event

import app.dispatch.ViewAction

data class ClickFeedbackAction(val questionId: String, val from: String) : ViewAction
