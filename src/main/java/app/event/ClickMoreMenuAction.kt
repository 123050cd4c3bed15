/*
 * Wraps a nested MoreMenuData of question id, share type and from string as a ViewAction.
 */
package app.event

import app.dispatch.ViewAction

data class ClickMoreMenuAction(val data: MoreMenuData) : ViewAction {
    data class MoreMenuData(val questionId: String, val shareType: String, val from: String)
}
