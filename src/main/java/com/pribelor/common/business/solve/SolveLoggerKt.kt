/*
 * Sends solving and query tracking events through logEventWithParams. Each helper builds a
 * LogParams whose type names the event, adds its fields, and for timed events computes duration as
 * now minus the caller's start time, so start times must come from System.currentTimeMillis.
 * Solving messages go to dev_ppl_solving_log with false as the last argument; query events go to
 * dev_query_event with true.
 */
package com.pribelor.common.business.solve

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams
import logging.LogWriter

const val DEFAULT_VALUE = 0

/**
 * The caller's map is merged after type is set; with a tag, the message is also written to
 * LogWriter at info level, and with no tag only the tracking event is sent.
 */
fun logSolvingEvent(msg: String, tag: String? = null, map: Map<String, Any>? = null) {
    val params = LogParams()
    params.put("type", msg)
    map?.let {
        params.putMap(it)
    }
    logEventWithParams("dev_ppl_solving_log", params, false)
    tag?.let {
        LogWriter.i(it, msg)
    }
}

/**
 * logSolvingEvent without extra params.
 */
fun logSolvingEventDefault(msg: String, tag: String? = null) = logSolvingEvent(msg, tag)

/**
 * Marks query page creation; no time is measured here.
 */
fun logCreateQueryPage(fromSource: String, isFullPage: Boolean) {
    val logParams = LogParams().apply {
        put("type", "create_query_page")
        put("is_full_page", isFullPage)
        put("from_source", fromSource)
    }
    logEventWithParams("dev_query_event", logParams, true)
}

fun logFirstSolutionDone(
    fromSource: String,
    solutionType: String,
    questionId: String?,
    solutionId: String?,
    startTime: Long,
    isFullPage: Boolean,
) {
    val logParams = LogParams().apply {
        put("type", "first_solution_done")
        put("is_full_page", isFullPage)
        put("from_source", fromSource)
        put("solution_type", solutionType)
        // Ids may be null and are handed to put unchanged.
        put("question_id", questionId)
        put("solution_id", solutionId)
        // Duration is taken at call time, e.g. start 2000 and now 2600 log 600.
        put("duration", System.currentTimeMillis() - startTime)
    }
    logEventWithParams("dev_query_event", logParams, true)
}

fun logFirstSolutionSuccess(
    scene: String,
    fromSource: String?,
    solutionType: String?,
    questionId: String?,
    solutionId: String?,
    startTime: Long,
    isFullPage: Boolean,
) {
    // Same fields as first_solution_done plus scene, and here fromSource and solutionType may be
    // null.
    val logParams = LogParams().apply {
        put("type", "first_solution_success")
        put("is_full_page", isFullPage)
        put("scene", scene)
        put("from_source", fromSource)
        put("solution_type", solutionType)
        put("question_id", questionId)
        put("solution_id", solutionId)
        put("duration", System.currentTimeMillis() - startTime)
    }
    logEventWithParams("dev_query_event", logParams, true)
}

fun logQueryProDone(
    fromSource: String,
    solutionType: String,
    questionId: String?,
    solutionId: String?,
    startTime: Long,
    isFullPage: Boolean,
) {
    val logParams = LogParams().apply {
        // Records the same fields as first_solution_done under the query_pro_done type.
        put("type", "query_pro_done")
        put("is_full_page", isFullPage)
        put("from_source", fromSource)
        put("solution_type", solutionType)
        put("question_id", questionId)
        put("solution_id", solutionId)
        put("duration", System.currentTimeMillis() - startTime)
    }
    logEventWithParams("dev_query_event", logParams, true)
}

fun logQueryProSuccess(
    scene: String,
    fromSource: String,
    solutionType: String,
    questionId: String?,
    solutionId: String?,
    startTime: Long,
    isFullPage: Boolean,
) {
    // Unlike first_solution_success, every string but the ids is non-null here.
    val logParams = LogParams().apply {
        put("type", "query_pro_success")
        put("is_full_page", isFullPage)
        put("scene", scene)
        put("from_source", fromSource)
        put("solution_type", solutionType)
        put("question_id", questionId)
        put("solution_id", solutionId)
        put("duration", System.currentTimeMillis() - startTime)
    }
    logEventWithParams("dev_query_event", logParams, true)
}

fun logRequestResult(
    url: String,
    status: Int,
    errorCode: Int,
    errorMessage: String,
    startTime: Long,
    logId: String?,
    scene: String,
    isFullPage: Boolean,
) {
    val logParams = LogParams().apply {
        put("type", "request_result")
        put("is_full_page", isFullPage)
        // The url is logged under the method key.
        put("method", url)
        put("scene", scene)
        put("status", status)
        put("error_code", errorCode)
        // Callers with no message pass an empty string, as the wrapper below does.
        put("error_message", errorMessage)
        // Duration covers the request from startTime to this call.
        put("duration", System.currentTimeMillis() - startTime)
        put("log_id", logId)
    }
    logEventWithParams("dev_query_event", logParams, true)
}

/**
 * Same as [logRequestResult] with an empty error message.
 */
fun logRequestResultWithDefaultMessage(
    interfaceName: String,
    status: Int,
    errorCode: Int,
    startTime: Long,
    logId: String?,
    scene: String,
    isFullPage: Boolean,
) = logRequestResult(interfaceName, status, errorCode, "", startTime, logId, scene, isFullPage)
