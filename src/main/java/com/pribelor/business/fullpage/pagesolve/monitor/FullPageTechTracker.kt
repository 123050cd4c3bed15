/*
 * Sends technical log events for full-page solving through logDevFeatureStability. Every public
 * report method calls log, which writes the shared type, page and scene fields and then runs the
 * event's own block, so per-event puts come after the base ones. The private helpers add stage,
 * method and ids, skipping null or blank optional values. Counts and sizes below DEFAULT_VALUE are
 * sent as DEFAULT_VALUE; the object holds no other state.
 */
package com.pribelor.business.fullpage.pagesolve.monitor

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logDevFeatureStability

/**
 * 全页面解题技术埋点。
 *
 * 统一写入 `type / page / scene` 基础字段，各事件只补充自身字段。
 */
object FullPageTechTracker {
    // 数值字段的下限，负数统一按该值上报。
    private const val DEFAULT_VALUE = 0

    /**
     * 记录一条全页面技术埋点日志。
     *
     * 调用方只需要补业务字段。
     */
    fun log(
        type: String,
        block: LogParams.() -> Unit,
    ) {
        // The type string is both passed to logDevFeatureStability and stored as the type field;
        // the caller's block runs last, so any key it puts again, such as scene, is put after the
        // base value.
        logDevFeatureStability(type, true) {
            put("type", type)
            put("page", "fully_solving_page")
            put("scene", "page_solve")
            block(this)
        }
    }

    /**
     * Stage and method are always written, page_id and question_id only when non-blank;
     * reportInterfaceLogId and reportQuestionTabClickState write their fields directly, and the
     * tab-click event has no method field.
     */
    private fun LogParams.putStageFields(
        stage: String,
        method: String,
        pageId: String? = null,
        questionId: String? = null,
    ) {
        put("stage", stage)
        put("method", method)
        putOptionalField("page_id", pageId)
        putOptionalField("question_id", questionId)
    }

    private fun LogParams.putOptionalField(
        key: String,
        value: String?,
    ) {
        // Null, empty and whitespace-only values are dropped entirely rather than sent as empty
        // text.
        if (!value.isNullOrBlank()) {
            put(key, value)
        }
    }

    // stage=interface_log_id：上报接口 logId，logId 为空白时不上报。
    fun reportInterfaceLogId(
        method: String,
        scene: String,
        requestId: String?,
        pageId: String?,
        logId: String,
        questionIds: List<String>,
    ) {
        // A blank logId ends the call before anything is logged.
        if (logId.isBlank()) return
        log("fullpage_interface_log_id") {
            put("stage", "interface_log_id")
            put("method", method)
            // This puts the caller's scene after the base scene of page_solve.
            put("scene", scene)
            put("log_id", logId)
            putOptionalField("trace_id", requestId)
            putOptionalField("page_id", pageId)
            // Ids are joined with commas, so ["a", "b"] gives "a,b" with count 2; an empty list
            // joins to empty text, so question_id is omitted while count is still sent as 0.
            putOptionalField("question_id", questionIds.joinToString(","))
            put("count", questionIds.size)
        }
    }

    // stage=native_to_h5 + method=change_model：切换模型结果。
    fun reportNativeToH5ChangeModel(
        status: Int,
        errorCode: Int,
        pageId: String? = null,
        questionId: String,
        modelType: String,
        scene: String,
    ) {
        log("fullpage_native_to_h5_change_model") {
            putStageFields(
                stage = "native_to_h5",
                method = "change_model",
                pageId = pageId,
                questionId = questionId,
            )
            put("model_type", modelType)
            put("status", status)
            put("error_code", errorCode)
            // The scene argument goes in extra; the scene key is not put again, so it keeps the
            // value log wrote.
            put("extra", scene)
        }
    }

    // stage=native_to_h5 + method=change_solution：切换解答结果。
    fun reportNativeToH5ChangeSolution(
        status: Int,
        solutionType: Int,
        pageId: String? = null,
        questionId: String,
        solutionId: String,
        createScene: String,
    ) {
        log("fullpage_native_to_h5_change_solution") {
            putStageFields(
                stage = "native_to_h5",
                method = "change_solution",
                pageId = pageId,
                questionId = questionId,
            )
            // solutionId is non-null yet still passes through putOptionalField, so a blank id is
            // left out.
            putOptionalField("solution_id", solutionId)
            put("status", status)
            // The solution type is sent under the key solve_type.
            put("solve_type", solutionType)
            put("extra", createScene)
        }
    }

    // stage=native_to_h5 + method=sse_chunk：流式返回的分片。
    fun reportNativeToH5SseChunk(
        pageId: String?,
        questionId: String,
        solutionId: String,
        isDone: Boolean,
        contentLength: Int,
        milestone: String,
        reason: String,
    ) {
        log("fullpage_native_to_h5_sse_chunk") {
            putStageFields(
                stage = "native_to_h5",
                method = "sse_chunk",
                pageId = pageId,
                questionId = questionId,
            )
            putOptionalField("solution_id", solutionId)
            put("status", if (isDone) 1 else 0)
            // Negative lengths are sent as DEFAULT_VALUE, so -3 becomes 0; zero and positive
            // lengths pass through.
            put("size", if (contentLength < DEFAULT_VALUE) DEFAULT_VALUE else contentLength)
            put("state", milestone)
            put("extra", reason)
        }
    }

    // stage=native_to_h5 + method=update_question_state：题目状态更新。
    fun reportNativeToH5UpdateQuestionState(
        pageId: String?,
        questionId: String,
        status: String,
        nativePhase: String,
        resetQuestion: Boolean,
        reason: String?,
        errorMessage: String?,
    ) {
        log("fullpage_native_to_h5_update_question_state") {
            putStageFields(
                stage = "native_to_h5",
                method = "update_question_state",
                pageId = pageId,
                questionId = questionId,
            )
            put("status", status)
            put("state", nativePhase)
            // success holds the resetQuestion flag as 1 or 0.
            put("success", if (resetQuestion) 1 else 0)
            putOptionalField("extra", reason)
            putOptionalField("error_message", errorMessage)
        }
    }

    // question_tab_click：点击题目 Tab 时的状态。
    fun reportQuestionTabClickState(
        pageId: String?,
        questionId: String,
        solutionId: String?,
        targetPhase: String,
        targetHasAnswer: Boolean,
        answeredQuestionCount: Int,
        totalQuestionCount: Int,
        maxAnsweredRank: Int,
        targetRank: Int,
        fromRank: Int,
    ) {
        log("fullpage_question_tab_click_state") {
            // Written without putStageFields, so there is no method field; questionId is non-null
            // but still omitted when blank.
            put("stage", "question_tab_click")
            putOptionalField("page_id", pageId)
            putOptionalField("question_id", questionId)
            putOptionalField("solution_id", solutionId)
            put("state", targetPhase)
            put("status", if (targetHasAnswer) 1 else 0)
            // Each count and the max rank are clamped, so -2 is sent as 0.
            put("count", answeredQuestionCount.coerceAtLeast(DEFAULT_VALUE))
            put("total_count", totalQuestionCount.coerceAtLeast(DEFAULT_VALUE))
            put("int_1", maxAnsweredRank.coerceAtLeast(DEFAULT_VALUE))
            // Both ranks are clamped before joining, so fromRank -1 and targetRank 3 give
            // "from_rank=0,target_rank=3".
            put(
                "extra",
                "from_rank=${fromRank.coerceAtLeast(DEFAULT_VALUE)}," +
                    "target_rank=${targetRank.coerceAtLeast(DEFAULT_VALUE)}",
            )
        }
    }

    // stage=h5_to_native + method=error_refresh：H5 请求错误态刷新。
    // state 字段记录刷新类型。
    fun reportH5ToNativeErrorRefresh(
        payloadSize: Int,
        questionId: String?,
        solutionId: String?,
        refreshType: String?,
        modelType: String?,
    ) {
        log("fullpage_h5_to_native_error_refresh") {
            // No pageId is passed, so error-refresh events never carry page_id.
            putStageFields(
                stage = "h5_to_native",
                method = "error_refresh",
                questionId = questionId,
            )
            putOptionalField("solution_id", solutionId)
            putOptionalField("model_type", modelType)
            putOptionalField("state", refreshType)
            // The same clamp as the other sizes, written as an if: -1 is sent as 0.
            put("size", if (payloadSize < 0) {
                DEFAULT_VALUE
            } else {
                payloadSize
            })
        }
    }
}
