/*
 * Wraps QuestionSSERequester for one qid, with empty preparation and body hooks. Events are pushed
 * in through deliverEvent and read from publicEventFlow. deliverEvent drops events for other qids,
 * retry only logs, and resetForBatchAdjust empties the current question's lists and chunk in
 * place.
 */
package com.pribelor.business.fullpage.pagesolve.data

import com.pribelor.business.fullpage.requester.QuestionSSERequester
import com.ss.android.common.utility.extension.setValueSafely
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import logging.Logger
import logging.AppLoggerHolder

/**
 * 作用：处理 fullpage 页面级 SSE 透传请求。
 * 边界：重试入口不会触发问题重建（retry/recreate）。
 */
class PagePassthroughSseRequester(
    pageSolveChunkListener: () -> Unit,
    val qid: String,
) : QuestionSSERequester(
    requestID = "page_solve_$qid",
    chunkListener = pageSolveChunkListener,
) {
    override fun getLogTag(): String = "PagePassthroughSSERequester"

    /**
     * With replay 0, a collector sees only events emitted after it subscribes, and an event
     * emitted with no collectors is lost. The 64 extra slots and DROP_OLDEST keep emit from
     * suspending on a slow collector, at the cost of its oldest events.
     */
    private val eventFlow = MutableSharedFlow<QuestionEvent>(replay = 0, extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * 作用：页面级透传事件流。
     */
    val publicEventFlow: SharedFlow<QuestionEvent> = eventFlow

    /**
     * 作用：直接把页面级透传事件投递到目标 requester 流。
     * 条件：事件 qid 必须与当前 query qid 匹配，否则只记录日志并丢弃。
     */
    suspend fun deliverEvent(event: QuestionEvent) {
        if (event.qid != qid) {
            Logger.appLogger.e(getLogTag(), "deliverEvent qid mismatch, expect=$qid, actual=${event.qid}")
            return
        }
        eventFlow.emit(event)
    }

    override val tag: String = "fullpage"

    override fun prepareRequestState() {}

    override fun onBeforeQuery() {}

    override fun buildRequestBody() = Unit

    /**
     * 作用：重写重试入口，不发起 recreateQuestion。
     * 边界：仅记录诊断日志。
     */
    override fun retry(questionID: String?) {
        Logger.appLogger.e(
            getLogTag(),
            "page mode blocks recreateQuestion, qid=$qid, questionID=$questionID"
        )
    }

    /**
     * Clears the solutions and messages of the current question in place
     * and drops the current chunk before a batch adjust.
     */
    fun resetForBatchAdjust() {
        val oldQuestion = questionState.value
        val oldSolutionCount = oldQuestion?.solutions?.size ?: 0
        val oldMessageCount = oldQuestion?.messageList?.size ?: 0
        val oldSolutionMessageCount = oldQuestion?.solutionMessageList?.size ?: 0

        // The existing question object is changed in place and set again, so anything holding the
        // same reference also sees empty lists. The counts above are taken first, for the log.
        oldQuestion?.solutions = ArrayList()
        oldQuestion?.messageList = ArrayList()
        oldQuestion?.solutionMessageList = ArrayList()

        questionState.setValueSafely(oldQuestion)
        chunkState.setValueSafely(null)

        AppLoggerHolder.d(
            tag = getLogTag(),
            msg = "reset for batch adjust qid=$qid, oldSolutionCount=$oldSolutionCount, " +
            "oldMessageCount=$oldMessageCount, oldSolutionMessageCount=$oldSolutionMessageCount"
        )
    }
}
