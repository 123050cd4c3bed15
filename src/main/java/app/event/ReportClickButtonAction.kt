/*
 * A ViewAction naming a button. The item type defaults to "text_tool" and extMap defaults to
 * empty.
 */
package app.event

import app.dispatch.ViewAction

data class ReportClickButtonAction(
    val buttonType: String,
    val itemType: String = "text_tool",
    val extMap: Map<String, Any> = mapOf()
) : ViewAction
