package webbridge

import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.track.TrackEventHandler
import org.json.JSONObject

/**
 * An answer web page's handler of the common JS bridge (the bridge binds it by its web view, as
 * any [bridge.BridgeEventHandler]): the bridge's send-button and report events reach it as
 * [onSendButtonEnableChanged] and [onWebReportEvent], beside the page's other callbacks.
 */
interface BridgeEventHandler : bridge.BridgeEventHandler {
    fun onBridgeAttached()
    fun onBridgeRetry(retryCount: Int)
    fun onEventType(type: String)
    fun onMaskWatchAd(ready: Boolean)
    fun onFeedbackStatus()
    fun onPermissionResult(result: Boolean, allow: Boolean)
    fun onBridgeContext(bridgeContext: IBridgeContext)
    fun onUrl(url: String)
    fun onReset()
    fun onSendButtonEnableChanged(enabled: Boolean)
    fun getNextHandler(): TrackEventHandler?
    fun onIntString(intValue: Int?, stringValue: String?)
    fun onJsonEvent(eventName: String?, params: JSONObject?)

    /** True when the handler reported the event itself; false lets the bridge report it. */
    fun onWebReportEvent(eventName: String?, categoryList: MutableList<out Any>?, jsonObject: JSONObject?, intercept: Boolean): Boolean
    fun onId(id: String)
    fun onTick()
    fun onResume()
    fun onEvent(eventName: String, params: JSONObject?)

    override fun setSendButtonEnable(enable: Boolean) = onSendButtonEnableChanged(enable)

    override fun handleReport(eventName: String, metricList: List<String>?, data: JSONObject, toSlardar: Boolean) =
        onWebReportEvent(eventName, metricList?.toMutableList(), data, toSlardar)
}
