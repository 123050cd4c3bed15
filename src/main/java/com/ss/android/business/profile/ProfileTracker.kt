/*
 * Sends profile click events through one TrackEventHandler. Most click methods route into
 * trackButtonClick, which builds an extra map with button_type, adds item_type for long clicks and
 * merges caller params. trackPage logs a click with a page name instead. The companion logs load
 * results as a stability event and needs no instance.
 */
package com.ss.android.business.profile

import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEventHandler
import com.ss.commonbusiness.context.track.logEventWithParams

class ProfileTracker(val tracker: TrackEventHandler?) {

    companion object {
        fun trackLoadResult(status: Int, message: String?) {
            logEventWithParams("dev_feature_stability", LogParams().apply {
                put("type", "my_profile_load_result")
                put("status", status)
                // error_message is only added when message is non-null.
                message?.let { put("error_message", it) }
            }, false)
        }
    }

    val trackHandler: TrackEventHandler?
        get() = tracker

    /** A row sent the signed-out user to the login page, from [scene]. */
    fun trackLoginEnter(scene: String) = trackButtonClick("login", mapOf("scene" to scene), false)

    fun trackClick(buttonType: String) = trackButtonClick(buttonType, null, false)

    /** A click on the named page. */
    fun trackPage(page: String) = CommonEventTracker.logClickButton(tracker, page = page)

    /** The rows' other name for [trackClick]. */
    fun trackItemClick(buttonType: String) = trackClick(buttonType)

    /** The share row's name for [trackClick]. */
    fun logItemClick(buttonType: String) = trackClick(buttonType)

    /**
     * Caller params are merged last, so a params key named button_type or item_type overrides the
     * default. For example, trackLoginEnter("x") sends button_type login and scene x.
     */
    fun trackButtonClick(buttonType: String, params: Map<String, Any?>?, isLongClick: Boolean) {
        CommonEventTracker.logClickButton(
            tracker,
            extra = hashMapOf<String, Any?>("button_type" to buttonType).apply {
                if (isLongClick) {
                    this["item_type"] = "view_more_popup"
                }
                if (!params.isNullOrEmpty()) {
                    this.putAll(params)
                }
            }
        )
    }
}
