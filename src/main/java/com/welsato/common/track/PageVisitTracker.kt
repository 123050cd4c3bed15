/*
 * Reports enter and stay events for one TrackContext page. onResume stamps pageStartMillis and may
 * send the enter event; sendStayEvent later sends the time since that stamp as duration. Both
 * paths skip sending when a different context on top of TrackContextStack hides the pages before
 * it. Callers set fromSource and isPush, and both go out with each event.
 */
package com.welsato.common.track

import android.text.TextUtils
import track.TrackEventSessions

/**
 * 页面访问跟踪器
 * 
 * 该类负责跟踪页面访问行为，包括进入页面和离开页面事件。
 * 会自动记录页面停留时间和来源信息。
 * 
 */
class PageVisitTracker(
    val page: TrackContext
) {
    
    /** 页面开始时间戳 */
    var pageStartMillis: Long = 0L
    
    /** 来源信息 */
    var fromSource: String? = null
    
    /** 是否为PUSH场景 */
    var isPush: Boolean = false
    
    /**
     * 发送页面停留事件
     */
    fun sendStayEvent() {
        if (page.getCurrentPageInfo() == null || !page.isStayEventAutoSend()) {
            return
        }
        
        val currentTop = TrackContextStack.getCurrent()
        // Only a different context at the top of the stack can suppress this page's event; the
        // page itself being on top never does.
        if (currentTop != null && page !== currentTop && currentTop.hideBeforePage()) {
            return
        }
        
        // pageStartMillis stays 0 until onResume runs, so no stay event is sent for a page that
        // was never resumed. The stamp is not reset here, so resumed at 1000 and called at 4500
        // gives duration 3500, and a second call at 6000 gives 5000.
        if (!TextUtils.isEmpty(page.stayEventName()) && pageStartMillis > 0) {
            val stayTime = System.currentTimeMillis() - pageStartMillis
            
            val event = TrackEvent.create(page.stayEventName())
                .also { event -> event.params.addPageInfo(page) }
                .addParam(stayTime, "duration")
                .addParam(if (isPush) "1" else "0", "is_push")
                .addParam(fromSource, "from_source")
                .also { event ->
                    page.getExtraTrackParams()?.let { extraParams ->
                        event.params.putMap(extraParams)
                    }
                }
            // Sent through reportEvent, so any failure is swallowed and no session is recorded.
            EventLogger.reportEvent(event)
        }
    }
    
    /**
     * 页面进入时调用
     * 进行Enter和Stay事件的上报
     *
     * @param sendEnterEvent 是否发送进入事件
     */
    fun onResume(sendEnterEvent: Boolean) {
        // The start time is stamped before any check, so the stay duration is measured even when
        // the enter event is skipped or not requested.
        pageStartMillis = System.currentTimeMillis()
        
        if (!sendEnterEvent) {
            return
        }
        
        if (page.getCurrentPageInfo() == null) {
            return
        }
        
        val currentTop = TrackContextStack.getCurrent()
        if (currentTop != null && page !== currentTop && currentTop.hideBeforePage()) {
            return
        }
        
        // Auto-send is checked only here. A direct call to sendEnterEvent bypasses this check as
        // well as the page-info and stack checks.
        if (page.isEnterEventAutoSend()) {
            sendEnterEvent(null)
        }
    }
    
    /**
     * 发送页面进入事件
     * 
     * @param params 额外参数
     */
    fun sendEnterEvent(params: Map<String, Any?>?) {
        if (TextUtils.isEmpty(page.enterEventName())) {
            return
        }
        
        val event = TrackEvent.create(page.enterEventName())
        
        // 添加额外跟踪参数
        page.getExtraTrackParams()?.let { extraParams ->
            event.params.putMap(extraParams)
        }
        
        // 添加自定义参数
        params?.let {
            event.params.putMap(it)
        }
        
        // Page info, from_source and is_push are added after the extra track params and the
        // caller's params.
        event.params.addPageInfo(page)
        event.addParam(fromSource, "from_source")
            .addParam(if (isPush) "1" else "0", "is_push")

        // 上报并记录会话参数
        try {
            // Repeats reportEvent's steps inline so that TrackEventSessions.record can run after
            // sending. Any Throwable is swallowed, and one thrown before record means the session
            // is not recorded.
            EventLogger.normalizeParams(event.params)
            EventLogger.logDebug(event)
            EventLogger.sender?.sendEvent(event.name, event.params.toJson())
            TrackEventSessions.record(event.name, event.params, null)
        } catch (_: Throwable) {
        }
    }
    
}
