package bridge

import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.track.LogParams
import logging.Logger
import org.json.JSONObject

/**
 * A page (activity, fragment or view) that answers the common JS bridge's page events. The bridge
 * finds it by its web view's or activity's hash (`CommonJsbEvent.bindBridgeHandler`); a page
 * overrides only the events it handles, the rest do nothing.
 */
interface BridgeEventHandler {
    fun getNativeFromPage(): String? = null
    fun onGlobalEvent(eventName: String, eventParam: String) {}
    fun changeSpark(type: String, pageIdx: Int, pageIndex: Int, totalIndex: Int) {}
    fun setGestureBackDisabled(disabled: Boolean) {}
    fun restoreGestureBack() {}
    fun updateShareButton() {}
    fun showNativeLoading(show: Boolean) {}
    fun onPageReady(bridgeContext: IBridgeContext) {}
    fun onOcrTextEdited() {}
    fun openFeedback(feedbackType: Int, questionId: String, solutionId: String) {}
    fun openPopupWindow(url: String) {}
    fun closePage(depth: Int, matchUrl: String) {}
    fun refundPoints(questionId: String, solutionId: String) {}
    fun onPageLog(type: String, data: JSONObject) {}
    /** True when the page logged the event itself; false lets the bridge log it. */
    fun handleReport(eventName: String, metricList: List<String>?, data: JSONObject, toSlardar: Boolean): Boolean = false
    fun resizePage(height: Int) {}
    fun setSendButtonEnable(enable: Boolean) {}
    fun onPageStateChanged() {}
    fun showNavBar(show: Boolean, animate: Boolean) {}
    fun submitEditedOcrText(onSubmitted: (Boolean) -> Unit, questionId: String, ocrText: String) {}
    fun reportDevTracker(status: Int, type: String, errorMsg: String) {}
    fun dispatchEvent(eventName: String, payload: JSONObject?) {}
    fun handleTrackEvent(params: LogParams) {}

    // The Lynx container's page events (BaseLynxActivity).
    fun sendEvent(eventName: String, data: JSONObject?) {}
    fun onInvokeMethod(method: String?, args: MutableList<Any>?, resultParams: JSONObject?, hasCallback: Boolean): Boolean = false
    fun onPageIdChanged(id: String) {}
    fun onPageEvent(type: String) {}
    fun onOpenUrl(url: String) {}
    fun onViewCreated() {}
    fun onProgressChanged(progress: Int) {}
    fun onClose() {}
    fun onPageShown(value: Boolean) {}
    fun onPageHidden() {}
    fun onPageWindowFocusChanged(hasFocus: Boolean) {}
    fun onPopWindow(depth: Int?, matchUrl: String?) {}
    fun onDialogStateChanged(isOpen: Boolean, activated: Boolean) {}
    fun onShowLoading(show: Boolean) {}
    fun onBridgeError(code: Int, type: String, errorMsg: String) {}
    fun notifyPageReady(bridgeContext: IBridgeContext) {}
    fun logEvent(tag: String, category: String) {}
    fun logError(code: Int, message: String, method: String) {}
    fun logWithCallback(callback: (Any?) -> Unit, params: String, method: String) {}
    fun logTrack(tag: String, category: String) {}
    fun onLynxEvent(event: String?, jsonObject: JSONObject?) {}

    /** The page's log calls, written to the app log. */
    companion object {
        fun logEvent(tag: String, category: String) = Logger.i(tag, category)

        fun logError(message: String, method: String, extra: String) = Logger.e(method, "$message $extra")

        fun logTrack(tag: String, category: String) = Logger.d(tag, category)

        /** Logs [params] under [method] and answers the page's callback. */
        fun logWithCallback(params: String, method: String, callback: (Any?) -> Unit) {
            Logger.i(method, params)
            callback(null)
        }
    }
}
