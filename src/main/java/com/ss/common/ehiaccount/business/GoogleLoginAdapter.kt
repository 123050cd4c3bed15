/*
 * Handles Google login the same way as the Facebook adapter. It hashes the Google account id into
 * the platform params before delegating to the base adapter, and turns login results into
 * LoginResultListener calls. When login fails, it also asks the injected IGoogleService to revoke
 * access before reporting the failure.
 */
package com.ss.common.ehiaccount.business

import android.content.Context
import android.os.Bundle
import com.bytedance.common.utility.StringUtils
import com.bytedance.sdk.account.api.call.UserApiResponse
import com.bytedance.sdk.account.platform.PlatformLoginAdapter
import com.bytedance.sdk.account.platform.api.IGoogleService
import logging.Logger

class GoogleLoginAdapter(
    mApp: Context,
    private val platformParams: MutableMap<String, String>,
    private val googleService: IGoogleService,
    private val callback: AccountLoginSession.LoginResultListener
) : PlatformLoginAdapter(mApp, "1200", "google", platformParams) {

    override fun onSuccess(bundle: Bundle?) {
        // This adapter reads the key id rather than user_id. A missing id leaves ttp_platform_uid
        // unset, but the call still goes on to the base onSuccess.
        bundle?.getString("id")?.let {
            val encrypt = StringUtils.md5Hex(it)
            platformParams["ttp_platform_uid"] = encrypt
        }
        super.onSuccess(bundle)
    }

    override fun onLoginSuccess(userApiResponse: UserApiResponse?) {
        callback.onSuccess(userApiResponse?.userInfo)

        Logger.instance.i("LoginSdk", "googleLogin, onLoginSuccess: ${userApiResponse?.userInfo?.email}")
    }

    override fun onLoginError(userApiResponse: UserApiResponse?) {
        Logger.instance.i("LoginSdk", "googleLogin onError: ${userApiResponse?.mDetailErrorMsg} code ${userApiResponse?.mDetailErrorCode}")
        // Revocation is requested before onFailure, so it has already been issued by the time the
        // listener reacts to the failure.
        googleService.revokeAccess()
        callback.onFailure(userApiResponse?.userInfo, ApiErrorHelper.ApiErrorMapper.fromResponse(userApiResponse))
    }
}
