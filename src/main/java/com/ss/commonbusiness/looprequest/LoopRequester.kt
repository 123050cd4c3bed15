package com.ss.commonbusiness.looprequest

import com.bytedance.rpc.RpcException
import com.welsato.h.question.proto.PB_QUESTION.ScanQuestionsV3Req
import com.ss.android.common.utility.extension.ExtensionUtils
import app.servicelocator.ServiceLocator
import push.service.IPushService
import com.bytedance.rpc.callback.RpcCallback
import kotlinx.coroutines.f2_2
import kotlinx.coroutines.h1_2
import sdk.collect.WsMessage
import logging.Logger2

abstract class LoopRequester<REQ, RESP> {
    companion object {
        @JvmStatic
        fun log(message: String) = Logger2.d("LSCRequester", message)
    }

    val useDelayRequest: Boolean = true

    val listenPush: Boolean = true

    /**
     * Lazy, so stop removes the same listener instance every time.
     */
    val onPersistentConnMsgListener = lazy {
        PersistentConnMsgListener(this)
    }

    @Volatile
    var running = false

    @Volatile
    var requesting = false

    var job: f2_2? = null

    abstract fun buildRequest(): ScanQuestionsV3Req

    abstract fun onResponse(resp: RESP)

    abstract fun startLoop()

    abstract fun getDelayMillis(): Long

    abstract fun getRequestFunction(): (REQ, RpcCallback<RESP>) -> Unit

    abstract fun getRetryCount(): Int

    abstract fun isMatchPush(msg: WsMessage): Boolean

    fun sendRequest() {
        // Ignores the call while a request is in flight or after stop.
        if (requesting || !running) {
            log("call request failed, inRequesting:$requesting, isRunning: $running, return")
            return
        }
        log("call request succeed")
        requesting = true
        // Unchecked cast: REQ must be ScanQuestionsV3Req or the request function receives a wrong
        // type.
        val request = buildRequest() as REQ
        getRequestFunction()(
            request,
            object : RpcCallback<RESP> {
                override fun onFailure(error: RpcException) {
                    requesting = false
                    log("request onFailure, code: ${error.code}, msg:${error.message}")
                    if (!running) {
                        log("request onFailure, but inRunning=$running")
                    }
                    // Failure still reschedules, so one error does not end the loop.
                    scheduleDelayRequest()
                }

                override fun onSuccess(resp: RESP) {
                    requesting = false
                    log("request onSuccess")
                    if (running) {
                        // Responses that arrive after stop are dropped.
                        onResponse(resp)
                    } else {
                        log("request succeed, but inRunning=$running")
                    }
                    scheduleDelayRequest()
                }
            }
        )
    }

    fun scheduleDelayRequest() {
        if (!running || !useDelayRequest) return
        // Cancels any pending delay so only one scheduled request remains.
        job?.h(null)
        val delayMillis = getDelayMillis()
        job = ExtensionUtils.launchTask(
            context = h1_2.a,
            block = DelayRequestJob(delayMillis, DelayRequestCustomAction, this)
        )
    }

    fun stop() {
        log("call stop")
        // Calling stop twice does nothing.
        if (!running) return
        // Cleared first so in-flight callbacks neither deliver results nor reschedule.
        running = false
        if (useDelayRequest) {
            job?.h(null)
            job = null
        }
        if (listenPush) {
            (ServiceLocator.loadFirst(
                IPushService::class.java,
                "com/ss/android/service/push/IPushService"
            ) as IPushService).removeWsListener(
                onPersistentConnMsgListener.value
            )
        }
    }
}
