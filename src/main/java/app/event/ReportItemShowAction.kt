/*
 * A ViewAction whose item type defaults to "text_tool" and whose extra map defaults to empty, so
 * it can be built with no arguments.
 */
package app.event

import app.dispatch.ViewAction

data class ReportItemShowAction(
    val itemType: String= "text_tool",
    val extMap: Map<String, Any> = mapOf()
) : ViewAction
