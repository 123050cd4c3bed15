/*
 * Builds a one-image query request for the base SSE requester and turns the streamed SolveEvent
 * objects into observable state. buildRequest encodes the image at imagePath as base64 and stamps
 * client metrics. getCallBack hands the base class one lazily created SseCallBack bound to this
 * requester. That callback writes raw text to streamData and stores each event by type. For
 * certain event types it also sets the question-type flag, publishes the server's type and reports
 * timing through SseReporter. LiveData values are written inside HandlerUtils.post blocks, while
 * streamData is updated directly from the callback.
 */
package com.pribelor.business.queryallthings.requester

import androidx.lifecycle.MutableLiveData
import com.pribelor.business.ppl.uitls.QuestionLogUtils
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ClientMetrics
import com.welsato.h.solve_event.proto.SOLVE_EVENT.QueryAllThingsReq
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.ss.android.common.utility.utils.HandlerUtils
import com.ss.common.imageupload.ImageCompressUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logging.AppLogger
import sse.SseStreamCallback

class QueryAllThingsSSERequester(
    private val imagePath: String?,
    questionRequesterID: String,
    private val allThingsType: Int
) : QueryAllThingsBaseSSERequester(questionRequesterID) {

    private val logTag = "QueryAllThingsSSERequester"

    // Maps the all-things type of this request to the request type sent to the server
    private val requestType: Int = when (allThingsType) {
        // Type 1 stays 1 and type 2 becomes 4; any other value, including negatives, becomes 0.
        1 -> 1
        2 -> 4
        else -> 0
    }

    private val _streamData = MutableStateFlow("")
    val streamData = _streamData.asStateFlow()

    private val _isQuestionType = MutableLiveData(false)
    val isQuestionTypeFlow: MutableLiveData<Boolean> = _isQuestionType

    /**
     * Starts at -1 so observers can tell "no type received yet" apart from the null that event 205
     * sets when its payload carries no type.
     */
    private val _allThingsTypeFlow = MutableLiveData<Int?>(-1)
    val allThingsTypeFlow: MutableLiveData<Int?> = _allThingsTypeFlow

    /**
     * Keyed by eventType, so a repeated event type replaces the earlier event while LinkedHashMap
     * keeps that key's first-arrival position.
     */
    private val _solveEventMap = MutableLiveData<MutableMap<Int, SolveEvent>>(LinkedHashMap())

    private val _latestSolveEvent = MutableLiveData<SolveEvent?>()
    val latestSolveEventFlow: MutableLiveData<SolveEvent?> = _latestSolveEvent

    /**
     * Lazy so every getCallBack call returns the same callback instance, which holds a reference
     * back to this requester.
     */
    private val sseCallBack :Lazy<SseCallBack> = lazy() { SseCallBack(this) }

    /**
     * Does nothing while questionLiveData has no value.
     */
    fun reportEvent(event: String) {
        questionLiveData.value?.let { question ->
            QuestionLogUtils.logQuestionEvent(question, event, logTag)
        }
    }

    override fun buildRequest(): QueryAllThingsReq {
        return QueryAllThingsReq().apply {
            // The list always holds exactly one entry: the first part of the pair returned by the
            // encoder, added even if it is null.
            imageBase64S = arrayListOf<String?>().apply {
                add(
                    ImageCompressUtils.encodeImageToBase64(
                        imagePath,
                        ImageCompressUtils.Image2Base64Scene.QUERY_ALL_THINKING
                    ).first
                )
            }
            allthingsType = this@QueryAllThingsSSERequester.allThingsType
            requestType = this@QueryAllThingsSSERequester.requestType
            requestID = requestId
            isFromClient = true
            metrics = ClientMetrics().apply {
                reqTimestampMs = System.currentTimeMillis()
                retryTimes = 0
                // A negative value means no request was built yet. The first call records the
                // time, and later calls to buildRequest reuse it while reqTimestampMs is taken
                // fresh each time.
                if (this@QueryAllThingsSSERequester.firstReqTimestampMs < 0) {
                    this@QueryAllThingsSSERequester.firstReqTimestampMs = System.currentTimeMillis()
                }
                firstReqTimestampMs = this@QueryAllThingsSSERequester.firstReqTimestampMs
            }
        }
    }

    override fun getCallBack(): SseStreamCallback<SolveEvent> {
        return sseCallBack.value
    }

    override fun getLogTag(): String {
        return logTag
    }

    /**
     * Null events are dropped. The map is read, changed and written back inside the posted block,
     * so the map and the latest event are published together. Assigning the same map instance back
     * still triggers observers.
     */
    private fun updateSolveEventMap(data: SolveEvent?) {
        if (data == null) return
        HandlerUtils.post {
            val map = _solveEventMap.value ?: LinkedHashMap()
            map[data.eventType] = data
            _solveEventMap.value = map
            _latestSolveEvent.value = data
        }
    }

    class SseCallBack (private val requester: QueryAllThingsSSERequester) : SseStreamCallback<SolveEvent> {
        override fun onStart() {

        }
        override fun onTransEvent(
            data: String
        ) {
            AppLogger.d(requester.logTag, "getTransEvent, data: $data")
            // Replaces the whole value with the latest chunk rather than appending. StateFlow does
            // not re-emit a string equal to the current one.
            requester._streamData.update { data  }
        }

        override fun onComplete() {

        }

        override fun onPreStreamOutput(
            data: SolveEvent?
        ) {
            // The event type is read here, but no type is acted on before stream output
            HandlerUtils.post {
                data?.eventType
            }

        }

        override fun onLog(log: String) {
        }

        override fun onStreamOutput(event: SolveEvent?) {
            requester.updateSolveEventMap(event)
            when (event?.eventType) {
                1 -> {
                    HandlerUtils.post {
                        requester.reportEvent("[SSE streaming] [QuestionCreate]")
                    }
                    // Unlike events 200 and 205, this report is not guarded by the reported flag,
                    // so it is sent each time event 1 arrives.
                    SseReporter.report(
                        requester.requestType,
                        1,
                        event?.queryAllThings?.allThings?.type,
                        requester.startTimeMs,
                        requester.requestInfo.value,
                        1
                    )

                }
                7 -> {
                    val question = event?.fullQuestion
                    HandlerUtils.post {
                        requester.reportEvent("[SSE streaming] [QuestionFullQuestion]")
                    }
                }
                204 -> {
                    // True only when the server's type is 4; a missing type gives false.
                    val allThingsTypeChangeToQuestion = event?.queryAllThings?.allThings?.type == 4

                    HandlerUtils.post {
                        requester._isQuestionType.value = allThingsTypeChangeToQuestion
                        requester.reportEvent("[SSE streaming] [QueryAllThingsTypeChange] ")
                    }

                }
                200 -> {
                    requester.reportEvent("[SSE streaming] [QueryAllThings]")
                    // The reported flag is shared with event 205, so only whichever of the two
                    // arrives first sends a report with final argument 2.
                    if (!requester.reported) {
                        SseReporter.report(
                            requester.requestType,
                            200,
                            event?.queryAllThings?.allThings?.type,
                            requester.startTimeMs,
                            requester.requestInfo.value,
                            2
                        )
                        requester.reported = true
                    }

                }
                205 -> {
                    val allThingsTypeFromServer = event?.queryAllThings?.allThings?.type
                    HandlerUtils.post {
                        requester._allThingsTypeFlow.value = allThingsTypeFromServer
                        requester.reportEvent("[SSE streaming] [QueryAllThingsTypeToClient]")
                    }
                    if (!requester.reported) {
                        SseReporter.report(
                            requester.requestType,
                            205,
                            event?.queryAllThings?.allThings?.type,
                            requester.startTimeMs,
                            requester.requestInfo.value,
                            2
                        )
                        requester.reported = true
                    }
                }
                // Events 100 and 99 report on every arrival with no flag. They differ only in the
                // event code and the final argument (10 or 11).
                100 -> {
                    SseReporter.report(
                        requester.requestType,
                        100,
                        event?.queryAllThings?.allThings?.type,
                        requester.startTimeMs,
                        requester.requestInfo.value,
                        10
                    )
                }
                99 -> {
                    SseReporter.report(
                        requester.requestType,
                        99,
                        event?.queryAllThings?.allThings?.type,
                        requester.startTimeMs,
                        requester.requestInfo.value,
                        11
                    )
                }
            }
        }

        override fun onClose() {

        }

        /**
         * An error is reported exactly like event 99, with final argument 11. It passes the type
         * last published by event 205, or -1 if none arrived; errCode and errMsg are not
         * forwarded.
         */
        override fun onError(errCode: Int, errMsg: String?) {
            SseReporter.report(
                requester.requestType,
                99,
                requester.allThingsTypeFlow.value,
                requester.startTimeMs,
                requester.requestInfo.value,
                11
            )
        }
    }

    companion object
}
