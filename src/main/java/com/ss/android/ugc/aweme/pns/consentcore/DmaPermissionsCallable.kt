package com.ss.android.ugc.aweme.pns.consentcore

import java.util.concurrent.Callable

// Notifies every registered listener of the current DMA permission status.
class DmaPermissionsCallable(private val service:PNSConsentServiceImpl) :
    Callable<Unit> {
    override fun call() {
        // Every listener gets a refresh and then the status, all under the PNSConsentServiceImpl
        // class lock.
        synchronized(PNSConsentServiceImpl::class.java) {
            service.listeners.forEach {
                it.onComplete()
                it.onConsentStatusChanged(service.getConsentStatus("permissions-dma-general", null))
            }
        }
    }

}
