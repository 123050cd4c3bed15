/*
 * Reports the account deletion click from the about page as a tracking event. If building the
 * event throws a JSONException, it is logged rather than rethrown.
 */
package com.ss.android.eventgenerator.monitor

import com.welsato.common.track.EventConstants
import com.ss.android.business.aboutus.AboutUsActivity
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * 注销账号相关埋点
 */
object AccountCancelTrackHelper {
    private val TAG = AccountCancelTrackHelper::class.java.simpleName

    /**
     * 注销账号点击
     */
    fun logAccountDeleteClick(activity: AboutUsActivity) {
        try {
            // All three JSON payloads are empty, so the event carries only its name and the
            // activity passed in.
            EventConstants.teaTrackEvent(
                    activity,
                    "account_delete_click",
                    JSONObject(),
                    JSONObject(),
                    JSONObject())
        } catch (e: JSONException) {
            Logger.e(TAG, "error in $TAG logAccountDeleteClick ${e.localizedMessage}")
        }
    }
}
