package com.pribelor.business.queryallthings.requester

import androidx.lifecycle.MutableLiveData
import com.pribelor.business.ppl.requester.base.TimeChecker
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.common.network.sse.SSELoadState
import com.ss.common.network.sse.SSENet
import com.ss.common.network.sse.SseEventListener
import sse.SseStreamCallback

/**
 * Base of the query-all-things stream requesters: it holds the stream's state for the pages and
 * posts buildRequest's body to the all-things stream, its events going through StartRequestListener.
 */
abstract class QueryAllThingsBaseSSERequester(questionRequesterID: String) {
    val requestId: String = questionRequesterID

    val questionLiveData = MutableLiveData<PB_QUESTION.Question?>()
    /** 1 once the stream failed or ended with an error event, 0 when it ended well. */
    val statusLiveData = MutableLiveData<Int?>()
    val loadStateLiveData = MutableLiveData<SSELoadState?>()
    val logIdLiveData = MutableLiveData<String?>()
    /** What identifies the request in the reports: its log id. */
    val requestInfo: MutableLiveData<String?> get() = logIdLiveData

    val callBack: SseStreamCallback<SolveEvent>
        @JvmName("callBackOf") get() = getCallBack()

    val enableTracking: Boolean = SettingManagerDelegator.solvingSettings().enableSseTimeChecker
    internal var requestTracker: TimeChecker? = null
    var startTime: Long = 0
    val startTimeMs: Long get() = startTime
    var isStreaming: Boolean = false
    /** Set once the stage-2 report went out. */
    var reported: Boolean = false
    var firstReqTimestampMs: Long = -1L

    abstract fun buildRequest(): Any

    abstract fun getCallBack(): SseStreamCallback<SolveEvent>

    abstract fun getLogTag(): String

    /** Registers the requester under its id, for the pages, and starts the stream. */
    fun request(isRefresh: Boolean = false) {
        AllThingsRequesterManager.requesters[requestId] = this
        val listener = StartRequestListener(this as QueryAllThingsSSERequester, isRefresh)
        SSENet.postEventStream(
            URL,
            buildRequest(),
            SolveEvent::class.java,
            SettingManagerDelegator.exceptionOptSettings().sseTimeOut,
            object : SseEventListener<SolveEvent> {
                override fun onStart() {
                    listener.onBeforeStart()
                    listener.onStart()
                }

                override fun onGetLogID(log: String) = listener.onGetLogID(log)

                override fun onGetTransEvent(data: String) = listener.onReceiveData(data)

                override fun onStreamOutput(event: SolveEvent?) {
                    listener.onBeforeStreamOutput(event)
                    listener.onStreamOutput(event)
                }

                override fun onError(code: Int, msg: String?) = listener.onError(code, msg)

                override fun onFinish() = listener.onClosed()
            }
        )
    }

    companion object {
        const val URL = "/ehi/question/streaming/query_all_things"
    }
}
