/*
 * Holds subscription and product price queries as soft references and replays them through
 * EhiPipoPayManager when checkQuery runs, passing false as the second argument. After a replay,
 * both queues are emptied. Every add, remove and replay runs as a coroutine in this object's own
 * scope, so each call returns its Job at once.
 */
package com.ss.common.interpay.service.callback

import logging.Logger
import app.sdk.pay.billing.model.query.PendingPriceQuery
import app.sdk.pay.billing.model.query.PendingSubscriptionQuery
import app.sdk.pay.billing.model.query.ProductCallback
import app.sdk.pay.billing.model.query.SubscriptionCallback
import com.ss.common.interpay.service.EhiPipoPayManager
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**未初始化成功预防,恢复之后 重新进行访问*/
object PipoSDKUnInitProtection :CoroutineScope{
    /**
     * With a SupervisorJob, one failing launch does not cancel the scope, so later calls still
     * run.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(SupervisorJob())
    /**
     * Soft references let the collector drop a queued query under memory pressure, and a dropped
     * query is never replayed.
     */
    private val querySubscribes = ArrayList<SoftReference<PendingSubscriptionQuery>>()
    private val queryProducts = ArrayList<SoftReference<PendingPriceQuery>>()


    fun addQuerySubscribes(runnable: PendingSubscriptionQuery) = launch {
        Logger.d("PipoSDKUnInitProtection","addQuerySubscribes")
        querySubscribes.add(SoftReference(runnable))
    }

    fun removeQuerySubscribes(callback: SubscriptionCallback) = launch {
        Logger.d("PipoSDKUnInitProtection","removeQuerySubscribes $callback")
        querySubscribes.removeAll {
            // A cleared reference gives null, which never equals the callback, so that entry stays
            // queued until checkQuery clears the list.
            it.get()?.callback == callback
        }
    }


    fun removeQueryProducts(callback : ProductCallback) = launch{
        Logger.d("PipoSDKUnInitProtection","removeQueryProducts $callback")
        queryProducts.removeAll {
            it.get()?.callback == callback
        }
    }

    fun addQueryProducts(runnable: PendingPriceQuery)  = launch{
        Logger.d("PipoSDKUnInitProtection","addQueryProducts $runnable")
        queryProducts.add(SoftReference(runnable))
    }

    fun checkQuery() = launch{
        Logger.d("PipoSDKUnInitProtection","querySubscribes ${querySubscribes.size} queryProducts ${queryProducts.size} ")
        for(query in querySubscribes){
            query.get()?.let {
                EhiPipoPayManager.getPriceForSubscription(it.subscriptions,false,it.callback)
            }
        }
        // Clearing after the loop means each queued query is replayed at most once.
        querySubscribes.clear()
        for(query in queryProducts){
            query.get()?.let {
                EhiPipoPayManager.getPrice(it.products,false,it.callback)
            }
        }
        queryProducts.clear()
    }

    /**
     * Routes every launch in this object to coroutineScope.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
}
