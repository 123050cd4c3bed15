/*
 * Sends TrackEvents through a replaceable EventSender after filling in defaults and flattening
 * their params. dispatchEvent is the main path: it lets each TrackEventHandler in the chain add
 * params, normalizes them, hands the JSON to sender, prints the event in local test builds and can
 * then record session params. reportEvent skips the chain, and logAsync rebuilds an event from a
 * JSONObject on a background dispatcher before dispatching it. sender is shared global state:
 * replacing it redirects every event sent here, and setting it to null drops them all.
 */
package com.welsato.common.track

import android.text.TextUtils
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.BooleanExtensionsKt
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.common.utility.utils.ServerTimeClock
import com.ss.android.common.utility.utils.ThreadManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import org.json.JSONObject
import track.TrackEventSessions

/**
 * 事件日志记录器
 * 
 * 提供事件处理、参数标准化和发送功能。
 * 支持自定义事件发送器和异步事件处理。
 * 
 */
object EventLogger {
    
    /**
     * 事件发送器回调接口
     */
    interface EventSender {
        /**
         * 发送事件
         * 
         * @param name 事件名称
         * @param params 事件参数JSON对象
         */
        fun sendEvent(name: String?, params: JSONObject?)
    }
    
    /** 默认事件发送器 */
    var sender: EventSender? = object : EventSender {
        // Adds real_time and use_remote_time before passing the params on. A null params object
        // gets neither field, and any exception is logged, not thrown.
        override fun sendEvent(name: String?, params: JSONObject?) {
            try {
                // 附加服务器时间信息
                params?.put("real_time", ServerTimeClock.getCurrentTimeMillis())
                params?.put("use_remote_time", BooleanExtensionsKt.toBitString(ServerTimeClock.remoteTimeSynced))
                AppLogNewUtils.onEventV3(name, params)
            } catch (e: Exception) {
                Logger.e("EventLogger", "defaultSender error sending event: ${e.message}", e)
            }
        }
    }
    
    /**
     * 直接上报事件
     * 
     * @param event 要上报的事件
     */
    fun reportEvent(event: TrackEvent) {
        // Throwable is caught and dropped, so a failing event never reaches the caller.
        try {
            // Normalization changes the event's own params in place before they are logged and
            // serialized.
            normalizeParams(event.params)
            logDebug(event)
            sender?.sendEvent(event.name, event.params.toJson())
        } catch (_: Throwable) {
            // 任何异常都被捕获，避免崩溃
        }
    }
    
    /** The track calls under the names the history pages use: through a page's chain, or direct. */
    fun log(handler: TrackEventHandler?, event: TrackEvent) = trackEvent(handler, event)

    /**
     * Goes straight to reportEvent, so no handler chain runs and no session is recorded.
     */
    fun log(event: TrackEvent) = reportEvent(event)

    fun onEvent(handler: TrackEventHandler?, event: TrackEvent) = trackEvent(handler, event)

    /**
     * 通过处理器链上报事件
     * 
     * @param handler 事件处理器链
     * @param event 要上报的事件
     */
    fun trackEvent(handler: TrackEventHandler?, event: TrackEvent) {
        // The handler chain runs, but session params are never recorded on this path.
        dispatchEvent(handler, event, recordSession = false, sessions = null)
    }
    
    /**
     * 上报事件
     * <p>
     * 如果recordSession为false, sessions 将被忽略
     * </p>
     * 
     * @param handler 事件处理器链
     * @param event 要上报的事件
     * @param recordSession 是否记录会话参数
     * @param sessions 会话参数名称列表
     */
    fun dispatchEvent(
        handler: TrackEventHandler?, 
        event: TrackEvent, 
        recordSession: Boolean, 
        sessions: List<String>?
    ) {
        try {
            // 处理处理器链
            var currentHandler = handler
            // Walks the chain through nextHandler. The first handler that throws ends the walk,
            // but the event is still sent with whatever params the earlier handlers added.
            while (currentHandler != null) {
                try {
                    currentHandler.handleTrackEvent(event.params)
                    currentHandler = currentHandler.nextHandler
                } catch (_: Exception) {
                    break
                }
            }
            
            // Normalizing after the chain converts handler-added values too, and fills page and
            // from_page even when no handler set them.
            normalizeParams(event.params)
            sender?.sendEvent(event.name, event.params.toJson())
            logDebug(event)
            
            // Sessions are recorded only after sending and only when recordSession is true; with
            // false, sessions is never read.
            if (recordSession) {
                TrackEventSessions.record(event.name, event.params, sessions)
            }
        } catch (ex: Throwable) {
            ex.toString()
        }
    }
    
    /**
     * 异步打印事件
     * 
     * @param name 事件名称
     * @param sessionConfigs session配置参数列表
     * @param jsonObject 事件参数JSON对象
     * @param recordSession 是否记录会话参数
     */
    fun logAsync(
        name: String, 
        sessionConfigs: List<String>?, 
        jsonObject: JSONObject?,
        recordSession: Boolean
    ) {
        // An empty name returns without launching anything.
        if (name.length > 0) {
            // GlobalScope ties the coroutine to no lifecycle, and the call returns before the
            // event is built or sent.
            GlobalScope.launch(ThreadManager.backgroundDispatcher()) {
                val event = TrackEvent.create(name)
                if (jsonObject != null) {
                    // jsonObject is read inside the coroutine, not at call time, so changes the
                    // caller makes to it in the meantime can show up in the event.
                    for (key in jsonObject.keys()) {
                        event.params.put(key, jsonObject.opt(key))
                    }
                }
                // No handler chain is passed, so only normalization, sending and the optional
                // session recording apply.
                dispatchEvent(null, event, recordSession, sessionConfigs)
            }
        }
    }
    
    /**
     * 异步打印事件，不记录会话参数
     * 
     * @param name 事件名称
     * @param jsonObject 事件参数JSON对象（可选）
     */
    fun logSimple(name: String, jsonObject: JSONObject?) {
        logAsync(name = name,  sessionConfigs = null, jsonObject = jsonObject, recordSession = false)
    }
    
    /**
     * 调试日志输出
     */
    fun logDebug(event: TrackEvent) {
        // Printing happens only when the local test or update channel check passes for the
        // application instance.
        if (ChannelUtils.isLocalTestOrUpdate(BaseApplication.getInstance())) {
            Logger.d("EventLogger", event.toString())
        }
    }
    
    /**
     * 统一参数处理
     * 
     * @param params 参数集合
     */
    fun normalizeParams(params: LogParams?) {
        val logParams = params ?: return
        
        // 确保基础参数存在
        if (!logParams.contains("page")) {
            logParams.put("page", "")
        }
        
        if (!logParams.contains("from_page")) {
            logParams.put("from_page", "")
        }
        
        // 逐个处理字段
        val keys = logParams.keySet()
        for (key in keys) {
            val valueObj = logParams.get(key)
            // Examples: true becomes "1", "  " or the text "null" becomes "be_null", a List or Map
            // becomes the JSON string from GsonUtils, and a Set is serialized as a list. Numbers
            // and other objects reach continue and keep their value.
            val value = when {
                valueObj is Boolean -> if (valueObj) "1" else "0"
                valueObj == null || 
                (valueObj is String && TextUtils.isEmpty(valueObj.trim().toString())) ||
                valueObj == "null" -> "be_null"
                valueObj is List<*> || valueObj is Map<*, *> -> GsonUtils.toJsonString(valueObj)
                valueObj is Set<*> -> GsonUtils.toJsonString(valueObj.toList())
                else -> continue
            }
            // The converted value is written back under the same key.
            logParams.put(key, value)
        }
    }
}
