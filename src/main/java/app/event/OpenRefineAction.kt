/*
 * A ViewAction carrying a single key string, shaped like ClickToolAction.
 */
package app.event

import app.dispatch.ViewAction

data class OpenRefineAction(
    val key: String
) : ViewAction
