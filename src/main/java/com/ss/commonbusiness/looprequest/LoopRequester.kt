/*
 * Base for polling an RPC repeatedly. request() sends one call unless a call is in flight or the
 * loop is stopped. Either callback clears the in-flight flag and schedules the next call after
 * delayMillis, as a job on Dispatchers.Default. Subclasses supply the request, the RPC function,
 * the response handler and push matching. stop() clears isStarted, cancels the pending job and
 * removes the push listener.
 */
package com.ss.commonbusiness.looprequest

import com.bytedance.rpc.RpcException
import com.welsato.h.question.proto.PB_QUESTION.ScanQuestionsV3Req
import com.ss.android.common.utility.extension.launchTask
import app.servicelocator.ServiceLocator
import com.ss.android.service.push.IPushService
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.rpc.callback.RpcCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import logging.Logger

abstract class LoopRequester<REQ, RESP> {
    companion object {
        @JvmStatic
        fun log(message: String) = Logger.d("LSCRequester", message)
    }

    /**
     * Fixed at true and not open, so scheduling and cancellation of the delay job always run.
     */
    val useDelayRequest: Boolean = true

    val listenPush: Boolean = true

    /** Whether start() requests at once, before the first delay. */
    open val requestOnStart: Boolean = true

    /**
     * Created lazily and kept, so stop() removes this same listener instance.
     */
    val onPersistentConnMsgListener by lazy {
        PersistentConnMsgListener(this)
    }

    /**
     * Volatile so that the delay job running on Dispatchers.Default sees updates made on other
     * threads.
     */
    @Volatile
    var isStarted = false

    @Volatile
    var requesting = false

    var loopJob: Job? = null

    abstract fun buildRequest(): ScanQuestionsV3Req

    abstract fun onResponse(response: RESP?)

    open fun startLoop() {}

    abstract val delayMillis: Long

    abstract fun getRequestFunction(): (REQ, RpcCallback<RESP>) -> Unit

    abstract val retryCount: Int

    open fun onRequestStart() {}

    abstract fun isMatchPush(wsChannelMsg: WsChannelMsg): Boolean

    fun request() {
        // Prevents overlapping calls. While a call is in flight or after stop(), the call is
        // dropped rather than queued.
        if (requesting || !isStarted) {
            log("call request failed, inRequesting:$requesting, isRunning: $isStarted, return")
            return
        }
        log("call request succeed")
        requesting = true
        val request = buildRequest() as REQ
        getRequestFunction()(
            request,
            object : RpcCallback<RESP> {
                override fun onFailure(error: RpcException) {
                    requesting = false
                    log("request onFailure, code: ${error.code}, msg:${error.message}")
                    // scheduleDelayRequest is still called when stopped, but it returns at once
                    // because isStarted is false.
                    if (!isStarted) {
                        log("request onFailure, but inRunning=$isStarted")
                    }
                    scheduleDelayRequest()
                }

                override fun onSuccess(resp: RESP) {
                    requesting = false
                    log("request onSuccess")
                    // A response that arrives after stop() is not passed to onResponse.
                    if (isStarted) {
                        onResponse(resp)
                    } else {
                        log("request succeed, but inRunning=$isStarted")
                    }
                    scheduleDelayRequest()
                }
            }
        )
    }

    fun scheduleDelayRequest() {
        if (!isStarted || !useDelayRequest) return
        // Cancelling the pending job first means that repeated scheduling replaces the waiting job
        // instead of stacking a second one.
        loopJob?.cancel(null)
        loopJob = GlobalScope.launchTask(
            context = Dispatchers.Default,
            block = DelayRequestJob(delayMillis, DelayRequestCustomAction, this)
        )
    }

    fun stop() {
        log("call stop")
        // A second stop() returns here, so the listener is removed only on the first call.
        if (!isStarted) return
        isStarted = false
        if (useDelayRequest) {
            loopJob?.cancel(null)
            loopJob = null
        }
        if (listenPush) {
            (ServiceLocator.loadFirst(
                IPushService::class.java,
                "com/ss/android/service/push/IPushService"
            ) as IPushService).removeWsListener(
                onPersistentConnMsgListener
            )
        }
    }
}
