/*
 * Puts a time limit on subscription and product queries by reporting a timeout to their callbacks
 * if no one clears the limit first. Each add method starts a child job that waits for the
 * configured timeout, then sends the callback a result with code -100 and an empty list, and hands
 * the callback to EhiPipoPayManager. Each job is kept in a map keyed by a SoftReference to its
 * callback. The clear methods find the jobs for a callback, cancel them and drop them from the
 * map. All of this runs in the object's MainScope.
 */
package com.ss.common.interpay.service.callback

import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.common.interpay.service.EhiPipoPayManager
import logging.Logger
import common.service.ServiceLocator
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pipo.callback.ProductCallback
import pipo.callback.SubscriptionCallback

object PipoQueryTimeoutProtection : CoroutineScope by MainScope() {

    /**
     * Keys are distinct SoftReference objects, so a callback can only be found by comparing
     * referents. An entry stays here after its timeout fires and leaves only through the clear
     * method.
     */
    val subscribeJobs = HashMap<SoftReference<SubscriptionCallback>, Job>()
    val productJobs = HashMap<SoftReference<ProductCallback>, Job>()

    fun addQuerySubscribeTimeoutProtection(subscriptionCallback: SubscriptionCallback) = launch {
        val settings = ServiceLocator.get(IAppSettings::class.java).commercialSettings()
        val time = settings.timeout
        val weakReference = SoftReference(subscriptionCallback)
        // Reports a timeout result unless the job is cancelled before the delay ends
        val callBackJob = launch {
            delay(time)
            // The timeout is skipped if the soft reference has been cleared.
            weakReference.get()?.let {
                Logger.d("PipoQueryTimeoutProtection", "on timeout success")
                subscriptionCallback.onResult(-100, 0, "time out", arrayListOf())
                EhiPipoPayManager.addSubscriptionCallback(it)
            }
        }
        subscribeJobs[weakReference] = callBackJob
    }

    /**
     * The lookup runs in a launched coroutine, not during this call, so it happens later on the
     * main dispatcher.
     */
    fun clearSubscribeTimeOut(subscriptionCallback: SubscriptionCallback):Job = launch {
        val clearKeys = subscribeJobs.filter {
            // Keys whose referent was collected return null and never match.
            it.key.get() == subscriptionCallback
        }

        clearKeys.keys.forEach { softReference ->
            subscribeJobs[softReference]?.cancel()
            // Cancel comes before removal, so the job cannot fire once it is cleared.
            subscribeJobs.remove(softReference)
            Logger.d("PipoQueryTimeoutProtection","clear timeout success subscribeCallback2Job size ${subscribeJobs.size}")
        }
    }

    /**
     * Works the same way as the subscription version, using productJobs.
     */
    fun addQueryProductTimeoutProtection(productCallback: ProductCallback) = launch {
        val settings = ServiceLocator.get(IAppSettings::class.java).commercialSettings()
        val time = settings.timeout
        val weakReference = SoftReference(productCallback)

        // Reports a timeout result unless the job is cancelled before the delay ends
        val callBackJob = launch {
            delay(time)
            weakReference.get()?.let { callback ->
                Logger.d("PipoQueryTimeoutProtection", "on timeout success")
                productCallback.onResult(-100, 0, "time out", arrayListOf())
                EhiPipoPayManager.addProductCallback(callback)
            }
        }

        productJobs[weakReference] = callBackJob

    }

    fun clearProductTimeOut(productCallback: ProductCallback):Job = launch {
        val clearKeys = productJobs.filter {
            it.key.get() == productCallback
        }

        clearKeys.keys.forEach { softReference ->
            productJobs[softReference]?.cancel()

            productJobs.remove(softReference)
            Logger.d("PipoQueryTimeoutProtection","clear timeout success productCallback2Job size ${productJobs.size}")

        }
    }
}
