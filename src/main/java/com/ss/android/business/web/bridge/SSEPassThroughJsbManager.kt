/*
 * Lets a web page run a server-sent-event request through native networking and receive the stream
 * as bridge events. startRequest checks the page's URL, keeps only its path and query on one fixed
 * HTTPS host, registers an SseTask in activeTasks under the requestId and opens the stream with a
 * SsePassThroughListener. The listener looks up the task on each callback and posts sse.message,
 * sse.error or sse.finish to the UI thread through the task's eventSender. Finish, error and
 * cancel each remove the task, so whichever comes first ends it and later callbacks are dropped.
 */
package com.ss.android.business.web.bridge

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.retrofit2.Call
import com.bytedance.sdk.bridge.model.BridgeResult
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.tryOrElse
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.common.network.sse.SSENet
import httpbody.ResponseBody
import com.ss.commonbusiness.context.track.logEventWithParams
import org.json.JSONException
import org.json.JSONObject
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 页面侧通过 JSB 透传 SSE 请求：
 * - [startRequest] 发起请求，流式回调通过 `sse.message` / `sse.error` / `sse.finish` 事件下发，见下方 [buildMessageJson]；
 * - [cancel] 根据 `requestId` 取消，页面销毁时由 [cancelTasksForOwner] 批量取消。
 */
object SSEPassThroughJsbManager {
    /**
     * Event name for every log sent by trackResult.
     */
    private const val SSE_STREAM_TYPE = "dev_feature_stability"

    /**
     * State for one live request, held in activeTasks from registration until finish, error or
     * cancel. startTimeMs feeds the logged duration, and firstMessageTracked lets first_message be
     * logged once. logId is written from listener callbacks and is volatile, so logging on another
     * thread sees the latest value. call stays null until startRequest has a created request to
     * store.
     */
    private data class SseTask(
        val requestId: String,
        val requestMethod: String,
        val requestUrl: String,
        val ownerKey: String,
        val eventSender: (String, JSONObject) -> Unit,
        val startTimeMs: Long = System.currentTimeMillis(),
        val firstMessageTracked: AtomicBoolean = AtomicBoolean(false),
        val messageCount: AtomicInteger = AtomicInteger(0),
        @Volatile
        var logId: String? = null,
        var call: Call<ResponseBody>? = null,
    )

    /**
     * Wraps one event so the task's eventSender is called on the UI thread.
     */
    private class PassThroughDispatchRunnable(
        private val task: SseTask,
        private val eventName: String,
        private val payload: JSONObject,
    ) : Runnable {
        override fun run() {
            task.eventSender(eventName, payload)
        }
    }

    /**
     * Handles stream callbacks for one requestId. It keeps only the id and looks the task up on
     * every callback, so once the task is removed each later callback returns without effect.
     * onStart, onData, onEventType and onRetry do nothing.
     */
    private class SsePassThroughListener(
        private val requestId: String,
        private val messageCount: AtomicInteger,
    ) : SseRequestListener {
        override fun onLog(log: String) {
            // Keeps the latest log string as the task's logId, which later error, finish and abort
            // logs report; it is ignored once the task is gone.
            activeTasks[requestId]?.logId = log
        }

        override fun onStart() {
        }

        override fun onData(data: String) {
        }

        override fun onEventType(eventType: String?) {
        }

        override fun onMessage(text: String?) {
            val s = text ?: return
            val task = activeTasks[requestId] ?: return
            // index comes from the listener's own counter, starting at 0, so the first message is
            // sent with index 0 and the second with 1. task.messageCount is counted separately and
            // fills the count field of logs.
            val index = messageCount.getAndIncrement()
            task.messageCount.incrementAndGet()
            // compareAndSet lets only the first message log first_message, even if messages arrive
            // on different threads.
            if (task.firstMessageTracked.compareAndSet(false, true)) {
                trackTaskStage(task, "first_message", 0)
            }
            val payload = buildMessageJson(requestId, data = s, index = index)
            ThreadManager.runOnUiThread(
                PassThroughDispatchRunnable(
                    task = task,
                    eventName = "sse.message",
                    payload = payload,
                )
            )
        }

        override fun onError(code: Int, msg: String?) {
            // Using remove rather than get makes the error final: a later finish or cancel finds
            // no task and does nothing, so only one ending is logged.
            val task = activeTasks.remove(requestId) ?: return
            // -2: network unavailable
            val message = if (code == -2) {
                getString(R.string.gauth_tutor_connection_unstable)
            } else {
                msg.orEmpty()
            }
            // Logged with status 1, fail_type sse_error and the received code.
            trackTaskEvent(task, "error", 1, "sse_error", code, message)
            val payload = buildMessageJson(requestId, code = code, message = message)
            ThreadManager.runOnUiThread(
                PassThroughDispatchRunnable(
                    task = task,
                    eventName = "sse.error",
                    payload = payload,
                )
            )
        }

        override fun onFinish() {
            // Same removal as in onError; the finish payload carries only requestId.
            val task = activeTasks.remove(requestId) ?: return
            trackTaskStage(task, "finish", 0)
            val payload = buildMessageJson(requestId)
            ThreadManager.runOnUiThread(
                PassThroughDispatchRunnable(
                    task = task,
                    eventName = "sse.finish",
                    payload = payload,
                )
            )
        }

        override fun onRetry() {
        }
    }

    /**
     * Live tasks keyed by trimmed requestId, shared by startRequest, cancel and the listener
     * callbacks.
     */
    private val activeTasks = ConcurrentHashMap<String, SseTask>()
    /**
     * Matches a leading scheme: a letter, then letters, digits, plus, dot or hyphen, then ://.
     */
    private val schemePattern = Regex("^[A-Za-z][A-Za-z0-9+.-]*://")

    /**
     * Returns null for blank input or a bare slash; otherwise it makes the path start with a
     * slash, e.g. "api/chat" becomes "/api/chat".
     */
    private fun normalizePath(value: String): String? {
        val trimmed = value.trim()
        if (trimmed.isEmpty() || trimmed == "/") return null
        return if (trimmed.startsWith("/")) trimmed else "/$trimmed"
    }

    /**
     * 规范化 path。
     *
     * @return 输出化后的 path；无效时返回 `null`
     */
    private fun toRequestUrl(raw: String?): String? {
        // Null or blank input returns null at once.
        val input = raw?.trim().orEmpty().ifEmpty { return null }
        val normalizedInput = if (input.startsWith("//")) "https:$input" else input

        val schemeMatch = schemePattern.find(normalizedInput)
        if (schemeMatch != null) {
            val scheme = schemeMatch.value.removeSuffix("://")
            if (!scheme.equals("http", true) && !scheme.equals("https", true)) {
                return null
            }
            return runCatching {
                val uri = URI(normalizedInput)
                val path = buildString {
                    append(uri.rawPath.orEmpty())
                    uri.rawQuery?.takeIf { it.isNotEmpty() }?.let {
                        append("?")
                        append(it)
                    }
                }
                normalizePath(path)
            }.getOrNull()
        }

        // Input without a scheme is taken as a path as it stands, query included, so
        // "api/chat?x=1" becomes "/api/chat?x=1".
        return normalizePath(normalizedInput)
    }

    fun cancelTasksForOwner(ownerKey: String) {
        // The ids are collected into a list before any cancel runs, so cancel's removals do not
        // change which tasks get cancelled. Each one is logged as an abort with fail_type
        // owner_destroy.
        activeTasks.values
            .filter { it.ownerKey == ownerKey }
            .map { it.requestId }
            .forEach { cancel(it, "owner_destroy") }
    }

    fun cancel(requestId: String?, reason: String?): Boolean {
        val id = requestId?.trim().orEmpty()
        if (id.isEmpty()) {
            return false
        }
        // Returns false for an unknown id, including one already finished, errored or cancelled,
        // so cancelling twice logs only once.
        val task = activeTasks.remove(id) ?: return false
        // When no request has been stored on the task yet, only the map entry is removed.
        task.call?.cancel()
        // Logged with status 2 and the caller's reason as fail_type.
        trackTaskStage(task = task, state = "abort", status = 2, failType = reason)
        return true
    }

    private fun trackResult(
        state: String,
        status: Int,
        clientId: String?,
        method: String?,
        url: String?,
        startTimeMs: Long? = null,
        logId: String? = null,
        messageCount: Int? = null,
        failType: String? = null,
        errorCode: Int? = null,
        errorMessage: String? = null,
    ) {
        // Builds one sse_jsb_result log; null arguments are passed to LogParams unchanged.
        val logParams = LogParams()
        logParams.put("type", "sse_jsb_result")
        logParams.put("state", state)
        logParams.put("status", status)

        // scene is the raw path of url, e.g. /api/chat, or an empty string when url is blank or
        // cannot be parsed.
        val scene = runCatching {
            if (url.isNullOrBlank()) "" else URI(url).rawPath.orEmpty()
        }.getOrDefault("")
        logParams.put("scene", scene)

        logParams.put("url", url)
        logParams.put("method", method)
        logParams.put("client_id", clientId)
        // duration is the milliseconds elapsed since startTimeMs, or null when no start time is
        // given, as with trackStart.
        logParams.put("duration", startTimeMs?.let { System.currentTimeMillis() - it })
        logParams.put("log_id", logId)
        logParams.put("count", messageCount)
        logParams.put("fail_type", failType)
        logParams.put("error_code", errorCode)
        logParams.put("error_message", errorMessage)
        // Gives 1 when no network is available at the time of logging, which can differ from the
        // time the request started.
        logParams.put("is_network_error", if (!NetworkUtils.isNetworkAvailable(BaseApplication.getApp())) 1 else 0)

        logEventWithParams(name = SSE_STREAM_TYPE, params = logParams, immediate = true)
    }

    /**
     * Logs a request that failed before any task existed: state start, status 1, and no duration,
     * log id or count.
     */
    private fun trackStart(
        requestId: String,
        method: String,
        url: String?,
        failType: String,
        errorCode: Int? = null,
        errorMessage: String,
    ) {
        trackResult(
            state = "start",
            status = 1,
            clientId = requestId,
            method = method,
            url = url,
            failType = failType,
            errorCode = errorCode,
            errorMessage = errorMessage,
        )
    }

    private fun trackTaskEvent(
        task: SseTask,
        state: String,
        status: Int,
        failType: String? = null,
        errorCode: Int? = null,
        errorMessage: String? = null,
    ) {
        trackResult(
            state = state,
            status = status,
            clientId = task.requestId,
            method = task.requestMethod,
            url = task.requestUrl,
            startTimeMs = task.startTimeMs,
            logId = task.logId,
            messageCount = task.messageCount.get(),
            failType = failType,
            errorCode = errorCode,
            errorMessage = errorMessage,
        )
    }

    /**
     * Stage log without an error code or message. Callers pass status 0 for start, first_message
     * and finish, and 2 for abort.
     */
    private fun trackTaskStage(
        task: SseTask,
        state: String,
        status: Int,
        failType: String? = null,
    ) {
        trackTaskEvent(task, state, status, failType)
    }

    /**
     * Adds requestId and only the non-null fields. A message carries data and index, an error
     * carries code and message, and a finish carries requestId alone.
     */
    private fun buildMessageJson(
        requestId: String,
        data: String? = null,
        index: Int? = null,
        code: Int? = null,
        message: String? = null,
    ): JSONObject {
        return JSONObject().apply {
            put("requestId", requestId)
            if (data != null) {
                put("data", data)
            }
            if (index != null) {
                put("index", index)
            }
            if (code != null) {
                put("code", code)
            }
            if (message != null) {
                put("message", message)
            }
        }
    }

    @Throws(JSONException::class)
    fun startRequest(
        url: String?,
        requestId: String?,
        method: String?,
        headers: JSONObject?,
        params: JSONObject?,
        body: String?,
        ownerKey: String,
        eventSender: (String, JSONObject) -> Unit,
    ): BridgeResult {
        // Always route pass-through SSE requests to the fixed backend domain.
        val requestPath = toRequestUrl(url)
        // Whatever host the page gave, only the path and query from toRequestUrl are appended to
        // one fixed HTTPS base. A null path leaves requestUrl null, which fails the check below.
        val requestUrl = requestPath?.let { "https://api-sg.service.example$it" }
        // A blank or missing method defaults to POST and any other is upper-cased, so " get "
        // becomes GET and "put" becomes PUT, which is then rejected.
        val requestMethod = method?.trim()?.ifEmpty { null }?.uppercase() ?: "POST"
        val requestIdValue = requestId?.trim().orEmpty()
        // Checks run in order: parameters, then network, then a duplicate id, then request
        // creation. Each failure logs a start event with its own fail_type and returns without
        // leaving a task behind.
        if (requestUrl.isNullOrEmpty() ||
            requestIdValue.isEmpty() ||
            (requestMethod != "GET" && requestMethod != "POST")
        ) {
            trackStart(
                requestId = requestIdValue,
                method = requestMethod,
                url = requestUrl,
                failType = "invalid_parameter",
                errorMessage = "invalid parameter",
            )
            return BridgeResult.createParamsErrorResult()
        }

        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getApp())) {
            trackStart(
                requestId = requestIdValue,
                method = requestMethod,
                url = requestUrl,
                failType = "network_unavailable",
                errorCode = -2,
                errorMessage = getString(R.string.gauth_tutor_connection_unstable),
            )
            return BridgeResult.createErrorResult(
                getString(R.string.gauth_tutor_connection_unstable)
            )
        }

        val task = SseTask(
            requestId = requestIdValue,
            requestMethod = requestMethod,
            requestUrl = requestUrl,
            ownerKey = ownerKey,
            eventSender = eventSender,
        )

        // putIfAbsent checks and registers in one atomic step, so two starts with the same
        // requestId cannot both go ahead. The task is registered before the stream opens so
        // listener callbacks can find it.
        if (activeTasks.putIfAbsent(requestIdValue, task) != null) {
            trackStart(
                requestId = requestIdValue,
                method = requestMethod,
                url = requestUrl,
                failType = "request_id_exists",
                errorMessage = "requestId already exists",
            )
            return BridgeResult.createErrorResult("requestId already exists")
        }

        // Passed to the listener to number messages; separate from task.messageCount.
        val messageCount = AtomicInteger(0)
        // Header values are stringified, with null becoming "". A param whose value is null is
        // left out of the query.
        val headerMap = JsonConvertUtils.jsonToMap(headers)?.mapValues { it.value?.toString().orEmpty() }
        val paramMap = JsonConvertUtils.jsonToMap(params)?.mapNotNull { (key, value) -> value?.let { key to it.toString() } }?.toMap()
        val bodyMap = if (body.isNullOrBlank()) {
            null
        } else {
            // Unparsable body falls back to null
            val bodyJson = tryOrElse({ JSONObject(body) }) { null }
            JsonConvertUtils.jsonToMap(bodyJson)
        }

        val requestCall = SSENet.requestRawEventStream(
            method = requestMethod,
            url = requestUrl,
            headers = headerMap,
            query = paramMap,
            body = bodyMap,
            callback = SsePassThroughListener(requestIdValue, messageCount)
        )
        // If the stream cannot be created the task is removed, so the same requestId can be used
        // again.
        if (requestCall == null) {
            activeTasks.remove(requestIdValue)
            trackStart(
                requestId = requestIdValue,
                method = requestMethod,
                url = requestUrl,
                failType = "create_task_failed",
                errorMessage = "failed to create sse request",
            )
            return BridgeResult.createErrorResult("failed to create sse request")
        }

        // Storing the call lets cancel stop the request later.
        task.call = requestCall
        trackTaskStage(task = task, state = "start", status = 0)
        val result = JSONObject().apply {
            put("requestId", requestIdValue)
        }
        // The page gets its requestId back at once; stream data arrives later as events.
        return BridgeResult.createSuccessResult(result)
    }
}
