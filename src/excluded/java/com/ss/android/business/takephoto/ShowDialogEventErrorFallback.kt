/*
 * Error callback that ignores the throwable and invokes the event's callback with the event's
 * dialog and true.
 */
package com.ss.android.business.takephoto

import app.navigation.action.bus.event.ShowDialogEvent

class ShowDialogEventErrorFallback(private val event: ShowDialogEvent) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        event.callback.invoke(event.dialog, true)
    }
}
