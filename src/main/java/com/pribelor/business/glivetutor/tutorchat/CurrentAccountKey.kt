/*
 * Builds a key for the current account: "user:" plus the user id when logged in, otherwise
 * "guest:" plus the odin id. Returns null when the chosen id is missing, not numeric or not
 * positive.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.service.account.AccountExtraSyncer

internal object CurrentAccountKey : () -> String? {
    override fun invoke(): String? {
        val service = AccountExtraSyncer.instance
        if (service.isLogin) {
            val userId = service.userInfo?.userId?.takeIf { it > 0L } ?: return null
            return "user:$userId"
        }

        val odinId = service.odinId.toLongOrNull()?.takeIf { it > 0L } ?: return null
        return "guest:$odinId"
    }
}
