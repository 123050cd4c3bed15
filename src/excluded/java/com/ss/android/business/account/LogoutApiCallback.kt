/*
 * Resumes logoutFromServer with the passport logout's success flag as the ApiResult data.
 */
package com.ss.android.business.account

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.sdk.account.api.call.AbsApiCall
import com.bytedance.sdk.account.api.call.LogoutApiResponse
import com.ss.android.service.push.IPushService
import app.common.base.data.result.ApiResult
import kotlin.coroutines.resume
import kotlin.coroutines.Continuation

class LogoutApiCallback(val continuation: Continuation<ApiResult<Boolean>>): AbsApiCall<LogoutApiResponse>() {
    override fun onResponse(response: LogoutApiResponse) {
        // The push session key is cleared before success is checked, so it is gone even when
        // logout fails and logout() leaves the rest of local state alone.
        ClaymoreServiceLoader.loadFirst(IPushService::class.java).clearSessionKey()
        if (response.success) {
            continuation.resume(ApiResult(response.success))
        } else {
            continuation.resume(ApiResult(response.success))
        }
    }
}
