/*
 * Starts account logout inside a suspend call, handing the proxy a LogoutCallback that wraps the
 * bridge context.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.service.account.AccountServiceProxy

internal class LogoutTask(private val bridgeContext: IBridgeContext) {

    suspend fun execute() {
        AccountServiceProxy.logout(LogoutCallback(bridgeContext))
    }
}
