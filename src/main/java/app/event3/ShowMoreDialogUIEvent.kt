/*
 * Carries two nullable Boolean flags as a UiEvent, so either flag may be absent.
 */
package app.event3

import app.dispatch.UiEvent

data class ShowMoreDialogUIEvent(
    val isShareable: Boolean?,
    val isCollect: Boolean?,
) : UiEvent
