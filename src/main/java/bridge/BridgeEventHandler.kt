package bridge

import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.track.LogParams
import org.json.JSONObject

/**
 * A page (activity, fragment or view) that answers the common JS bridge's page events. The bridge
 * finds it by its web view's or activity's hash (`CommonJsbEvent.bindBridgeHandler`); a page
 * overrides only the events it handles, the rest do nothing.
 */
interface BridgeEventHandler {
    fun getNativeFromPage(): String? = null
    fun onGlobalEvent(eventName: String, eventParam: String) {}
    fun updateSpark(type: String) {}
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
}
