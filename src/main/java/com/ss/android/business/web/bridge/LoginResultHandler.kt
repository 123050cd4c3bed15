/*
 * Runs the login flow for a bridge call and reports how it ended. It builds an intent that returns
 * to the current activity, then waits on goLoginAndResult through the suspend launcher. It answers
 * the page with the user id on success or with a failure message otherwise.
 */
package com.ss.android.business.web.bridge

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.common.utility.context.SuspendActivityLauncher
import com.ss.android.service.account.goLoginAndResult
import org.json.JSONObject

internal class LoginResultHandler(
    private val currentActivity: FragmentActivity,
    private val launcher: SuspendActivityLauncher,
    private val scene: String,
    private val signInUp: Int,
    private val backFromSignUp: Boolean,
    private val showSwitchAccountAlert: Boolean,
    private val bridgeContext: IBridgeContext
) {

    suspend fun execute() {
        // Intent that brings the current activity back to the front after login
        val intent = Intent(currentActivity, currentActivity.javaClass)
        // With CLEAR_TOP and SINGLE_TOP together, an existing instance in the task is reused and
        // the activities above it are removed, so no second copy is stacked.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        val (loginSuccess, userId) = goLoginAndResult(
            launcher,
            currentActivity,
            scene,
            signInUp,
            backFromSignUp,
            showSwitchAccountAlert,
            intent
        )

        // On success the page receives {"userInfo": {"userId": ...}}. On failure it gets only the
        // error text and no user data.
        val result = if (loginSuccess) {
            val data = JSONObject()
            val userInfo = JSONObject().apply {
                put("userId", userId)
            }
            data.put("userInfo", userInfo)
            BridgeResult.createSuccessResult(data)
        } else {
            BridgeResult.createErrorResult("login failed")
        }
        bridgeContext.callback(result)
    }
}
