/*
 * Function object that passes each UiEvent to the view model's autoEmitEvent.
 */
package com.ss.android.business.homepagev2.mvi

import app.dispatch.UiEvent

class AutoEmitEventFunction(private val receiver: HomeGridViewModel) :
    (UiEvent) -> Unit {
    override fun invoke(p1: UiEvent) {
        receiver.autoEmitEvent(p1)
    }
}
