package com.ss.android.business.account.service

import com.bytedance.sdk.account.api.call.AbsApiCall
import com.bytedance.sdk.account.api.call.BaseApiResponse
import com.bytedance.sdk.account.api.call.LogoutApiResponse
import app.servicelocator.ServiceLocator
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.ss.android.service.push.IPushService

class LogoutCallback(private val continuation: Continuation<Unit>) : AbsApiCall<BaseApiResponse>() {

    override fun onResponse(response: BaseApiResponse) {
        // Any response type other than LogoutApiResponse throws ClassCastException.
        response as LogoutApiResponse

        // The push session key is cleared only on success.
        if (response.success) {
            ServiceLocator.getService(
                IPushService::class.java,
                "com/ss/android/service/push/IPushService"
            ).clearSessionKey()
        }

        // Resumes on failure too, so logOut() returns normally even when logout did not succeed.
        continuation.resume(Unit)
    }
}
