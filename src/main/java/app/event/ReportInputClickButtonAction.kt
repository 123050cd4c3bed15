/*
 * Like ReportClickButtonAction, but every field, including page and fromPage, must be given
 * explicitly.
 */
package app.event

import app.dispatch.ViewAction

data class ReportInputClickButtonAction(
    val itemType: String,
    val buttonType: String,
    val page: String,
    val fromPage: String,
    val extMap: Map<String, Any>,
) : ViewAction
