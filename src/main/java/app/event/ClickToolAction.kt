/*
 * A ViewAction carrying one string key, so equality compares only that key.
 */
package app.event

import app.dispatch.ViewAction

data class ClickToolAction(
    val key: String
) : ViewAction
