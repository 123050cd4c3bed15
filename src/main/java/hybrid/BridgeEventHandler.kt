package hybrid

import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEventHandler
import org.json.JSONObject

/**
 * The hybrid kit's handler of an embedded page (a web or Lynx view): the bridge's page events, the
 * view's load, state and log events, and a link in the track-event chain. A handler overrides what
 * it handles; the rest do nothing.
 */
interface BridgeEventHandler : bridge.BridgeEventHandler, TrackEventHandler {
    fun onLoadStart() {}
    fun onLoadFailed(errorCode: Int, errorMessage: String, url: String) {}
    fun onTypeChanged(type: String) {}
    fun onVisibilityChanged(visible: Boolean) {}
    fun onKeyboardVisibilityChanged(visible: Boolean) {}
    fun onLoadFinish() {}
    fun onDataReceived(key: String, value: String) {}
    fun onScrollStateChanged(reachedTop: Boolean, reachedBottom: Boolean) {}
    fun onHttpError(statusCode: Int, url: String, message: String) {}
    fun onBridgeContextReady(bridgeContext: IBridgeContext) {}
    fun queryData(callback: kotlin.jvm.functions.Function1<*, *>, key: String, value: String) {}
    fun openUrl(url: String) {}
    fun onRelease() {}
    fun onNetworkChanged(connected: Boolean) {}
    fun onLog(tag: String, message: String) {}
    fun onResult(code: Int?, message: String?) {}
    fun onInviteButtonClicked(id: String) {}
    fun interceptMethod(method: String?, args: MutableList<*>?, params: JSONObject?, sync: Boolean): Boolean = false
    fun onPageShow() {}
    fun onPageHide() {}
    fun onEvent(eventName: String, params: JSONObject?) {}
    override fun handleTrackEvent(params: LogParams) {}
}
