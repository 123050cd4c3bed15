/*
 * Tears down a confirmation handler registration: it marks the handler inactive, unregisters it
 * from WebDelegate under its key, then cancels the coroutine scope.
 */
package com.pribelor.business.concurrent_solving.interaction

import com.ss.android.service.web.api.WebDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CyroTorConfirmationRegistration(
    private val handler: CyroTorCymemexConfirmationHandler,
    private val scope: CoroutineScope
) : AutoCloseable {
    override fun close() {
        handler.active = false
        WebDelegate.removeBusinessHandler(
            "real_tutor_confirm",
            handler
        )
        scope.cancel()
    }
}
