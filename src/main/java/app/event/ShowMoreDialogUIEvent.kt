/*
 * UI event carrying more-menu data plus a nullable shareable flag.
 */
package app.event

import app.dispatch.UiEvent

data class ShowMoreDialogUIEvent(
    val data: ClickMoreMenuAction.MoreMenuData,
    val isShareable: Boolean?
) : UiEvent
