/*
 * UiEvent with two nullable flags, so each can be true, false or absent.
 */
package app.query.result

import app.dispatch.UiEvent

data class ShowMoreDialogUIEvent(
    val isShareable: Boolean?,
    val isCollect: Boolean?,
) : UiEvent
