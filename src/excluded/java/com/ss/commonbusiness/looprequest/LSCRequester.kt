/*
 * Runs a repeating remote request on top of a subclass-supplied caller and lets push messages
 * trigger extra rounds. start() registers the push listener when enabled and, for periodic use,
 * sends the first request. Each callback then calls restartRequest(), which schedules the next
 * round after getDelayTime() or stops the loop. isRunning gates every stage, and isRequesting
 * keeps a second call from overlapping one still in flight.
 */
package com.ss.commonbusiness.looprequest

import com.bytedance.rpc.RpcException
import com.ss.android.common.utility.extension.launchJob
import kotlinx.coroutines.f2_2
import kotlinx.coroutines.h1_2
import kotlinx.coroutines.o0_2
import kotlinx.coroutines.o1_2
import logging.AppLogger
import pushservice.IPushService
import com.bytedance.rpc.callback.RpcCallback
import servicemanager.SseReporter
import wschannel.WsChannelMsg
import wslistener.WsListener

abstract class LSCRequester<REQ, RESP>(
    val periodic: Boolean,
    val listenPush: Boolean
) {

    /**
     * Set before the call is made and cleared in both callbacks, so request() refuses to start
     * while an answer is pending.
     */
    @Volatile
    var isRequesting = false

    @Volatile
    var isRunning = false

    var requestJob: o1_2? = null
    /**
     * Lazy, so prepare() in the listener's init runs only when start() or stop() first reads the
     * value with listenPush enabled.
     */
    val onPersistentConnMsgListener = lazy { WsMessageListener(this) }

    fun start() {
        log( "call start")
        // A repeat start() on a running requester drops the pending scheduled job and asks at once
        // instead of registering again.
        if (isRunning) {
            log("call requestImmediately")
            requestJob?.e(null)
            requestJob = null
            request()
            return
        }
        isRunning = true
        onStart()
        // A requester that is not periodic sends nothing here; only a push message through the
        // listener leads to a request.
        if (periodic) {
            request()
        }
        if (listenPush) {
            SseReporter.getService(IPushService::class.java, "com/ss/android/service/push/IPushService").addWsListener(onPersistentConnMsgListener.value)
        }
    }

    fun stop() {
        log( "call stop")
        if (!isRunning) return
        isRunning = false

        if (periodic) {
            requestJob?.e(null)
            requestJob = null
        }
        if (listenPush) {
            SseReporter.getService(IPushService::class.java, "com/ss/android/service/push/IPushService").removeWsListener(onPersistentConnMsgListener.value)
        }
    }

    /**
     * Returning false makes the next restartRequest() call stop() instead of scheduling another
     * round.
     */
    open fun shouldLoop() = true

    // 延迟 delayTime 后先执行 customAction，再发起请求
    fun genDelayRequestJob(delayTime: Long = getDelayTime(), customAction: () -> Unit = {}): f2_2 {
        return launchJob(h1_2.a) {
            o0_2.a(delayTime)
            customAction.invoke()
            request()
        }
    }

    open fun startRequestJob(): f2_2 = genDelayRequestJob()

    fun restartRequest() {
        // Non-periodic requesters end after a single answer, since no follow-up job is created.
        if (!isRunning || !periodic) return

        requestJob?.e(null)
        if (shouldLoop()) {
            requestJob = startRequestJob()
        } else {
            stop()
        }
    }

    fun request() {
        // Duplicate or late calls, such as from a push arriving mid-request, are only logged and
        // dropped.
        if (isRequesting || !isRunning) {
            log("call request failed, inRequesting:$isRequesting, isRunning: $isRunning, return")
            return
        }
        log("call request succeed")
        isRequesting = true
        onRequestStart()
        val requestAction = createRequestCaller()

        requestAction.invoke(buildRequest(), object : RpcCallback<RESP> {
            override fun onSuccess(resp: RESP) {
                isRequesting = false
                log("request onSuccess")
                if (isRunning) {
                    onSuccess2(resp)
                } else {
                    log("request succeed, but inRunning=$isRunning")
                }
                // Reschedules after success or failure alike; with getDelayTime() of 5000, an
                // answer arriving now leads to the next request about 5000 ms later.
                restartRequest()
            }

            override fun onError(e: RpcException) {
                isRequesting = false
                log("request onFailure, code: ${e.code}, msg:${e.message}")
                if (isRunning) {
                    onFailure(e)
                } else {
                    log("request onFailure, but inRunning=$isRunning")
                }
                restartRequest()
            }
        })
    }

    abstract fun getRequestType(): Int
    abstract fun buildRequest(): REQ
    abstract fun onSuccess2(resp: RESP)

    //请求调用
    abstract fun createRequestCaller(): (REQ, RpcCallback<RESP>) -> Unit

    //请求间隔
    abstract fun getDelayTime(): Long

    open fun shouldHandleMessage(wsChannelMsg: WsChannelMsg): Boolean = true

    open fun onFailure(e: RpcException) {}
    open fun onStart() {}
    open fun onRequestStart() {}
    open fun onMessageReceived(wsChannelMsg: WsChannelMsg) {}

    abstract fun prepare()

    class WsMessageListener(val requester: LSCRequester<*, *>) : WsListener {

        companion object {
            const val METHOD = 5
        }

        // Read once when the listener is built and reported as the service id to the push service.
        private val requestType = requester.getRequestType()

        init {
            requester.prepare()
        }

        override fun onReceiveMsg(wsChannelMsg: WsChannelMsg) {
            log("onReceive ws Msg ${wsChannelMsg.payload}")
            if (requester.shouldHandleMessage(wsChannelMsg)) {
                requester.onMessageReceived(wsChannelMsg)

                // A handled push replaces the scheduled wait with an immediate request, and the
                // loop continues from that answer.
                requester.requestJob?.e(null)
                requester.requestJob = null
                requester.request()
            }
        }

        override fun getServiceId(): Int {
            return requestType
        }

        override fun getMethod(): Int = METHOD
    }

    companion object {
        @JvmStatic
        fun log(msg: String) {
            AppLogger.instance.d("LSCRequester", msg)
        }
    }
}
