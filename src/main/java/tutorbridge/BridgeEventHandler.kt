package tutorbridge

import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEventHandler
import logging.AppLogger
import org.json.JSONObject

/**
 * The live tutor page's handler of its embedded pages: the common bridge's page events (it is a
 * [bridge.BridgeEventHandler], so the bridge binds and unbinds it by its web view) and the page's
 * load, player and JS events. The companion writes what the page reports to the app log and
 * answers its JS calls.
 */
interface BridgeEventHandler : bridge.BridgeEventHandler, TrackEventHandler {
    override fun handleTrackEvent(params: LogParams)
    fun reportError(code: Int, error: String, message: String)
    fun onEventReported(eventName: String, fromPage: String)
    fun onUrlChanged(url: String)
    fun onLoadError(code: Int?, error: String?)
    fun onIdChanged(id: String)
    fun onMessageType(type: String)
    fun reportWarning(code: Int, warning: String, message: String)
    fun onNetworkStateChanged(state: Boolean, force: Boolean)
    fun onResume()
    fun onPause()
    fun onVisibilityChanged(isVisible: Boolean)
    fun onStart()
    fun onPlayerReady()
    fun onSeekStart()
    fun onMuteChanged(isMute: Boolean)
    fun onFocusChanged(hasFocus: Boolean)
    fun onBridgeCall(api: String?, param: JSONObject?)
    fun callJsFunction(api: (param: Any?) -> Any?, methodName: String, param: String)
    fun onInterceptCall(api: String?, param: List<*>?, extraParams: JSONObject?, isGlobal: Boolean): Boolean
    fun onEventName(eventName: String, param: JSONObject?)
    fun onJsEvent(event: String, param: String)
    fun onBridgeContext(bridgeContext: IBridgeContext)

    companion object {
        private const val TAG = "TutorBridge"

        fun handleError(error: String, message: String) = AppLogger.e(TAG, "$error: $message")

        fun handleEventName(eventName: String, fromPage: String) = AppLogger.i(TAG, "event $eventName from $fromPage")

        fun handleWarning(warning: String, message: String, extra: String) = AppLogger.w(TAG, "$warning: $message $extra")

        fun handleVisibility() = AppLogger.i(TAG, "page visibility changed")

        /** Calls the page's JS function [methodName] through [api] with [param]. */
        fun handleCallJs(methodName: String, param: String, api: (param: Any?) -> Any?) {
            AppLogger.i(TAG, "call js $methodName")
            api(param)
        }

        fun handleJsEvent(event: String, param: String) = AppLogger.i(TAG, "js event $event: $param")
    }
}
