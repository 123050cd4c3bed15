/*
 * Feeds the stages of one streamed request into the requester that owns it. onStart builds the
 * tracker and resets timing and the streaming flag. onStreamOutput routes each solve event by its
 * type, and onError, onClosed and onGetLogID finish or annotate the run. LiveData writes go
 * through MainThreadUtil.post, while most callback calls run directly, so a callback can fire
 * before the matching LiveData value is set. The tracker made in onStart is shared with the later
 * callbacks, which push event codes into it.
 */
package com.pribelor.business.queryallthings.requester

import com.pribelor.business.ppl.requester.base.TimeChecker
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.runAsync
import com.ss.android.common.utility.utils.DebugUtils
import com.ss.android.common.utility.utils.MainThreadUtil
import com.ss.android.common.utility.utils.toJsonString
import com.ss.common.network.sse.SSELoadState
import logging.AppLogger
import sse.StopRecordTask

internal class StartRequestListener(
    private val requester: QueryAllThingsSSERequester,
    private val isRefresh: Boolean
): StopRecordTask {

    override fun onStreamOutput(obj: Any?) {
        val solveEvent = obj as SolveEvent?
        solveEvent?.let {
            // Events are logged on a background task, and only in debuggable builds.
            if (DebugUtils.isDebuggable(BaseApplication.getInstance())) {
                runAsync(LogOnStreamOutputAction(it, requester.getLogTag()), null)
            }
        }
        requester.callBack.onBeforeStreamOutput(solveEvent)
        // Type 1 carries the newly created question. Types 99 and 100 end the stream, first
        // mapping 99 to status 1 and 100 to status 0.
        when (solveEvent?.eventType) {
            1 -> {
                val question = solveEvent?.questionCreate?.question
                MainThreadUtil.post {
                    requester.questionLiveData.value = question
                }
            }

            99, 100 -> {
                MainThreadUtil.post {
                    requester.statusLiveData.value = if (solveEvent?.eventType == 99) 1 else 0
                    val qid = requester.questionLiveData.value?.questionId ?: 0L
                    val sseError = solveEvent?.error?.baseResp?.error
                    // A positive question id means a question already arrived, so the load state
                    // offers a retry. Otherwise the run fails with the event's error code, or 0
                    // and a default message when the event has none.
                    if (qid > 0) {
                        requester.loadStateLiveData.value = SSELoadState.RetryLoadState(loading = isRefresh)
                    } else {
                        val errorCode = sseError?.code ?: 0
                        val errorMsg = sseError?.eMessage ?: "server fail, no question id"
                        // This nested post is queued behind the current block, so status 1 later
                        // replaces the 0 that was set for type 100.
                        MainThreadUtil.post {
                            requester.statusLiveData.value = 1
                            requester.loadStateLiveData.setValue(
                                SSELoadState.ProgressLoadState(
                                    errorCode,
                                    isRefresh,
                                    false,
                                )
                            )
                        }
                        // This call sits inside the posted block, so it runs after the outer
                        // status and load-state writes.
                        requester.callBack.onError(errorCode, errorMsg)
                    }
                }
            }

            else -> {

            }
        }
        requester.callBack.onStreamOutput(solveEvent)
        val solveEventType = solveEvent?.eventType
        if (solveEventType != null) {
            requester.requestTracker?.pushEvent(solveEventType)
        }
    }

    override fun onError(code: Int, message: String?) {
        MainThreadUtil.post {
            requester.statusLiveData.value = 1
            requester.loadStateLiveData.setValue(
                SSELoadState.ProgressLoadState(
                    code,
                    isRefresh,
                    false,
                )
            )
        }
        requester.callBack.onError(code, message)
        requester.requestTracker?.apply {
            // The values -99 here and -100 in onClosed mark the end of the run in the same tracker
            // sequence as the server event types.
            pushEvent(-99)
            reportDuration()
        }
    }

    override fun onStart() {
        // Each start replaces any earlier tracker. With tracking off the tracker stays null, so
        // later pushEvent and reportDuration calls are skipped.
        requester.requestTracker = if (requester.enableTracking) {
            TimeChecker(requester.getLogTag(), "query_all_things")
        } else {
            null
        }
        requester.requestTracker?.lastEventTime?.set(System.currentTimeMillis())
        requester.callBack.onBeforeStart()
        requester.startTime = System.currentTimeMillis()
        requester.isStreaming = false
        MainThreadUtil.post {
            requester.loadStateLiveData.value = SSELoadState.BareLoadState(isRefresh)
        }
        requester.callBack.onStart()
    }

    override fun onClosed() {
        requester.callBack.onClosed()
        requester.requestTracker?.apply {
            pushEvent(-100)
            reportDuration()
        }
    }

    override fun onReceiveData(data: String) {
        requester.callBack.onReceiveData(data)
    }

    /**
     * Left empty because onStreamOutput already forwards onBeforeStreamOutput to the requester's
     * callback.
     */
    override fun onBeforeStreamOutput(obj: Any?) {
    }

    override fun onBeforeStart() {
    }

    override fun onGetLogID(log: String) {
        AppLogger.d(requester.getLogTag(), "onGetLogID: ${log.toJsonString(false)}")
        MainThreadUtil.post {
            requester.logIdLiveData.value = log
        }
        requester.callBack.onGetLogID(log)
    }
}
