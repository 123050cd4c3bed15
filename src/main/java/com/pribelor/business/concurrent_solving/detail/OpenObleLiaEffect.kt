package com.pribelor.business.concurrent_solving.detail

import app.cyrotor.action.CyroTorObleLiaRequest
import app.dispatch.UiEvent

/**
 * Logs as "OpenObleLia" without the Effect suffix.
 */
internal data class OpenObleLiaEffect(val request: CyroTorObleLiaRequest) : UiEvent {
    override fun toString(): String = "OpenObleLia(request=$request)"
}
