/*
 * Carries two integer codes and a mask content tag string as a UiEvent.
 */
package app.event3

import app.dispatch.UiEvent

data class PlusMaskShowEvent(
    val eventType: Int,
    val errorType: Int,
    val maskContentTag: String,
) : UiEvent
