/*
 * Declares the native callbacks that a web page's JS bridge can call: title and title bar, page
 * loading and state, navigation, share button, height, logging, pushing events back to JS, and the
 * OCR answer flow, whose result is delivered through the callback. It extends ITrackHandler, so
 * one object also handles tracking.
 */
package com.ss.android.business.web.bridge

import com.welsato.common.track.ITrackHandler
import org.json.JSONObject

/**
 * base bridge handler interface
 */
public interface IBaseJsBridgeHandler : ITrackHandler {
    fun onShowTitle(title: String)
    fun getAnswerVisible(bizType: Int, bizId: String): Boolean
    fun onTeaLogEvent(event: String, dataJson: JSONObject)
    fun onPopWindow(depth: Int?, url: String)
    fun openNewPage(url: String)
    fun nativePageLoading(show: Boolean)
    fun showShareBtn(show: Boolean)
    fun resizeHeight(height: Int)
    fun onPageLoaded(type: String, dataJson: JSONObject)
    fun dispatchEventToJs(key: String, value: String)
    fun showTitleBar(type: Int, show: Boolean)
    fun sendPageState(pageName: String, url: String, msg: String, status: Int)
    fun markAiAnswerAdWatched()

    /**
     *主观题OCR参考答案
     */
    fun submitOcrText(questionId: String, ocrText: String, callback: (success: Boolean) -> Unit)

    /**
     * 主观题OCR参考答案
     * 是否编辑过
     */
    fun ocrTextEdited(edited: Boolean)
}
