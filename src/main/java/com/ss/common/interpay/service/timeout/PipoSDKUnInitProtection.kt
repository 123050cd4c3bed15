/*
 * Queues pending product and subscription queries as soft references in two lists. Every change
 * runs in a coroutine launched in MainScope on the main dispatcher. Adds append. checkQuery only
 * prunes entries whose runnable was collected and does not run any query. The remove methods drop
 * entries whose runnable holds an equal callback.
 */
package com.ss.common.interpay.service.timeout

import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import payload.ProductPriceCallback
import payload.SubscriptionPriceCallback

object PipoSDKUnInitProtection : CoroutineScope by MainScope() {

    /**
     * Lists allow duplicates: adding the same runnable twice gives two entries, and both are
     * removed together by a matching remove.
     */
    private val productRunnables: ArrayList<SoftReference<QueryProductRunnable>> = arrayListOf()
    private val subscribeRunnables: ArrayList<SoftReference<QuerySubscribeRunnable>> = arrayListOf()

    /**
     * 当SDK未初始化时，keep商品查询
     */
    fun addQueryProducts(runnable: QueryProductRunnable) {
        launch {
            productRunnables.add(SoftReference(runnable))
        }
    }

    fun addQuerySubscribes(runnable: QuerySubscribeRunnable) {
        launch {
            subscribeRunnables.add(SoftReference(runnable))
        }
    }

    /**
     * SDK初始化完毕后，检查是否有查询队列
     */
    fun checkQuery() {
        launch {
            // drop queries whose references have already been collected
            productRunnables.removeAll { it.get() == null }
            subscribeRunnables.removeAll { it.get() == null }
        }
    }

    fun removeQueryProducts(callback: ProductPriceCallback) {
        launch {
            // Matching is by callback alone, not by productIds; a collected entry gives null,
            // which never equals the non-null callback, so it stays until checkQuery prunes it.
            productRunnables.removeAll { it.get()?.callback == callback }
        }
    }

    fun removeQuerySubscribes(callback: SubscriptionPriceCallback) {
        launch {
            subscribeRunnables.removeAll { it.get()?.callback == callback }
        }
    }

}
