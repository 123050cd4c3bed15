/*
 * UI event wrapping one feedback update; its overridden toString logs the name without the Effect
 * suffix.
 */
package com.pribelor.business.concurrent_solving.detail

import app.cyrotor.action.CyroTorFeedbackUpdate
import app.dispatch.UiEvent

internal data class FeedbackStatusChangedEffect(val update: CyroTorFeedbackUpdate) : UiEvent {
    override fun toString(): String = "FeedbackStatusChanged(update=$update)"
}
