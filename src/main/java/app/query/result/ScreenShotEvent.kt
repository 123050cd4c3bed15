/*
 * A UI event that carries a content height and a map of log parameters.
 */
package app.query.result

import app.dispatch.UiEvent

data class ScreenShotEvent(val contentHeight: Int, val logParams: Map<String, Any>) : UiEvent
