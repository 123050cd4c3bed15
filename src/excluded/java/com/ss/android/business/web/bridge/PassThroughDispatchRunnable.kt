/*
 * Wraps one payload under the given key and sends it through the task's event sender as an
 * app.notifyPageRefresh event, logging any failure instead of rethrowing it.
 */
package com.ss.android.business.web.bridge

import logging.Logger
import org.json.JSONObject

/** 派发任务（含异常处理） */
class PassThroughDispatchRunnable(
    private val task: SsePassThroughJsbManager.SseTask,
    private val key: String,
    private val payload: JSONObject,
) : Runnable {
    override fun run() {
        runCatching {
            Logger.d("SSEPassThroughJsb", "dispatch $key requestId=${task.requestId}")
            val msgObj = JSONObject().apply { put(key, payload) }
            task.eventSender("app.notifyPageRefresh", msgObj)
        }.onFailure { e ->
            Logger.e("SSEPassThroughJsb", "dispatch $key failed requestId=${task.requestId}", e)
        }
    }
}
