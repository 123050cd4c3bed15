/*
 * Carries an optional SolutionSelection as a UiEvent, defaulting to null.
 */
package app.event3

import app.dispatch.UiEvent

data class GetScrollDataUIEvent(
    val curAnswer: SolutionSelection? = null,
): UiEvent
