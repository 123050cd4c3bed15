/*
 * Starts the login flow for a web bridge call, suspends until it finishes, and answers the page
 * with the user id or a failure.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.service.account.goLoginAndResult
import com.ss.commonbusiness.context.BaseActivity
import org.json.JSONObject

internal suspend fun openLogin(
    activity: BaseActivity,
    scene: String?,
    signInUp: Int?,
    backFromSignUp: Boolean,
    bridgeContext: IBridgeContext
) {
    // Suspends until login returns a success flag and a user id; scene, signInUp and
    // backFromSignUp are passed through unchanged.
    val (success, userId) = goLoginAndResult(activity, scene, signInUp, backFromSignUp)
    if (success) {
        val data = JSONObject()
        val userInfo = JSONObject()
        // The id is converted with toLong, so the page gets a number, as in
        // {"userInfo":{"userId":123}}.
        userInfo.put("userId", userId.toLong())
        data.put("userInfo", userInfo)
        bridgeContext.callback(BridgeResult.createSuccessResult(data))
    } else {
        bridgeContext.callback(BridgeResult.createErrorResult("login failed"))
    }
}
