/*
 * Runs logout with no expiry report and no callback.
 */
package com.ss.common.ehiaccount.business

// 账号事件监听触发的登出流程
internal suspend fun bDAccountEventListenerTask() {
    AccountManager.logout(false, null)
}
