/*
 * Logs the user out through the account service and reports the outcome to the web page as a
 * success or error bridge result.
 */
package com.ss.android.business.web.bridge

import app.core.base.service.account.AccountService
import app.core.base.service.account.LogoutCallback
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext

internal suspend fun logout(bridgeContext: IBridgeContext) {
    AccountService.logout(object : LogoutCallback {
        override fun onSuccess() {
            bridgeContext.callback(
                BridgeResult.createSuccessResult()
            )
        }

        // The error message is not forwarded, so the page only receives a generic error result.
        override fun onError(errorMsg: String) {
            bridgeContext.callback(
                BridgeResult.createErrorResult()
            )
        }
    })
}
