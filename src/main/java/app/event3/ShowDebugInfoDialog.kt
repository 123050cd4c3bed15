/*
 * Carries a list of CharSequence entries in its infos field as a UiEvent.
 */
package app.event3

import app.dispatch.UiEvent

data class ShowDebugInfoDialog(
    val infos: List<CharSequence>
): UiEvent
