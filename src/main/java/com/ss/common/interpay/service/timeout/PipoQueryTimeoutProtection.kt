/*
 * Keeps a map from each product-price callback, and another from each subscription-price callback,
 * to a coroutine Job. Every add and clear runs as a coroutine launched in MainScope, so it runs
 * later on the main dispatcher rather than inside the caller's call, and the maps are only touched
 * from those coroutines. An add stores the Job of the coroutine that performs the insert. A clear
 * scans for entries whose referent equals the callback, cancels their Jobs and removes them.
 */
package com.ss.common.interpay.service.timeout

import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import payload.ProductPriceCallback
import payload.SubscriptionPriceCallback

object PipoQueryTimeoutProtection : CoroutineScope by MainScope() {

    /**
     * SoftReference does not override equals, so two wrappers of the same callback are distinct
     * keys; lookups must scan entries and compare referents, not use get.
     */
    private val subscribeCallbacks: HashMap<SoftReference<SubscriptionPriceCallback>, Job> =
        HashMap()
    private val productCallbacks: HashMap<SoftReference<ProductPriceCallback>, Job> =
        HashMap()

    /**
     * 设置超时保护
     */
    fun addProductTimeout(callback: ProductPriceCallback) {
        launch {
            // remember the job of this protection so that it can be cleared later
            productCallbacks[SoftReference(callback)] = coroutineContext.job
        }
    }

    fun addSubscribeTimeout(callback: SubscriptionPriceCallback) {
        launch {
            subscribeCallbacks[SoftReference(callback)] = coroutineContext.job
        }
    }

    fun clearProductTimeout(callback: ProductPriceCallback) {
        launch {
            val iterator = productCallbacks.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // A collected referent yields null, and since callback is non-null it never
                // matches.
                if (entry.key.get() == callback) {
                    entry.value.cancel()
                    // Removing through the iterator avoids a ConcurrentModificationException, and
                    // the loop keeps going so that every duplicate add of the same callback is
                    // cancelled and removed.
                    iterator.remove()
                }
            }
        }
    }

    fun clearSubscribeTimeout(callback: SubscriptionPriceCallback) {
        launch {
            val iterator = subscribeCallbacks.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.key.get() == callback) {
                    entry.value.cancel()
                    iterator.remove()
                }
            }
        }
    }
}
