/*
 * Pairs an integer content height with a map of log parameters as a UiEvent.
 */
package app.event3

import app.dispatch.UiEvent

data class ScreenShotEvent(
    val contentHeight: Int,
    val logParams: Map<String, Any>,
) : UiEvent
