/*
 * A ViewAction carrying one content string, compared by value as a data class.
 */
package app.event

import app.dispatch.ViewAction

data class CustomToolTipsAskAIAction(val content: String) : ViewAction {
}
