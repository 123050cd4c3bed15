/*
 * Adds one consent listener to the service's listener set as a callable, locking on the service
 * class so that concurrent registrations don't change the HashSet at once.
 */
package com.ss.android.ugc.aweme.pns.consentcore

import app.consent.ConsentListener
import java.util.concurrent.Callable

class ListenerRegistrationTask(val service: PNSConsentServiceImpl, listener: ConsentListener): Callable<Boolean> {

  val listener: ConsentListener = listener

  override fun call(): Boolean {
    return synchronized(PNSConsentServiceImpl::class.java) {
      // Returns false when the listener was already in the set.
      service.listeners.add(listener)
    }
  }
}
