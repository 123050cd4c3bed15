/*
 * Receives callbacks from a hybrid page as a BridgeEventHandler and acts on only one of them: an
 * invite button click, which vibrates and forwards to ProfileShareContent's button listener with
 * no source view. The other callbacks are empty or defer to the interface defaults through super,
 * so loading, visibility, data, track and event notifications cause no work here.
 */
package com.ss.android.share.widget

import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEventHandler
import com.ss.android.common.utility.utils.VibratorUtils
import hybrid.BridgeEventHandler

import kotlin.jvm.functions.Function1

import org.json.JSONObject

class NativeEventHandler(private val content: ProfileShareContent) : BridgeEventHandler {
    override fun onLoadStart() {
    }

    override fun onLoadFailed(errorCode: Int, errorMessage: String, url: String) {
        super.onLoadFailed(errorCode, errorMessage, url)
    }

    override fun onProgressChanged(progress: Int) {
    }

    override fun onTypeChanged(type: String) {
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean) {
    }

    override fun onLoadFinish() {
    }

    override fun onDataReceived(key: String, value: String) {
        super.onDataReceived(key, value)
    }

    override fun onScrollStateChanged(reachedTop: Boolean, reachedBottom: Boolean) {
    }

    override fun onHttpError(statusCode: Int, url: String, message: String) {
        super.onHttpError(statusCode, url, message)
    }

    override fun onBridgeContextReady(bridgeContext: IBridgeContext) {
    }

    override fun queryData(callback: Function1<*, *>, key: String, value: String) {
        super.queryData(callback, key, value)
    }

    override fun openUrl(url: String) {
    }

    override fun onRelease() {
    }

    override fun onNetworkChanged(connected: Boolean) {
    }

    override fun onLog(tag: String, message: String) {
        super.onLog(tag, message)
    }

    override fun getNativeFromPage(): String? {
        return null
    }

    /**
     * There is no next track handler, and handleTrackEvent below does nothing, so track events go
     * no further than this class.
     */
    override fun getNextHandler(): TrackEventHandler? {
        return null
    }

    override fun handleTrackEvent(params: LogParams) {
    }

    override fun onResult(code: Int?, message: String?) {
    }

    override fun sendEvent(name: String, params: JSONObject?) {
    }

    override fun onInviteButtonClicked(id: String) {
        VibratorUtils.vibrateIfPermitted()
        // Other ids vibrate but trigger nothing, and the listener receives null instead of a view.
        if (id == "invite_btn") {
            content.btnClickListener?.onClick(null)
        }
    }

    /**
     * Returning false for every method leaves all bridge calls to be handled elsewhere.
     */
    override fun interceptMethod(method: String?, args: MutableList<*>?, params: JSONObject?, sync: Boolean): Boolean {
        return false
    }

    override fun onPageShow() {
    }

    override fun onPageHide() {
    }

    override fun onEvent(eventName: String, params: JSONObject?) {
    }

}
