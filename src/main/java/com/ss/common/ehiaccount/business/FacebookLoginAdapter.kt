/*
 * Bridges a Facebook authorization result into the account platform login and reports the outcome
 * to a LoginResultListener. onSuccess adds a hashed platform uid to the params map and then hands
 * off to the base adapter. onLoginSuccess and onLoginError pass the response's user info to the
 * listener and log it.
 */
package com.ss.common.ehiaccount.business

import android.app.Activity
import android.os.Bundle
import com.bytedance.common.utility.StringUtils
import com.bytedance.sdk.account.api.call.UserApiResponse
import com.bytedance.sdk.account.platform.PlatformLoginAdapter
import logging.Logger

class FacebookLoginAdapter( 
    activity: Activity,
    private val platformParams: MutableMap<String, String>,
    private val callback: AccountLoginSession.LoginResultListener
) : PlatformLoginAdapter(activity, "1198", "facebook", platformParams) {

    override fun onSuccess(bundle: Bundle?) {
        // When the bundle has a user_id, its StringUtils.md5Hex value is stored under
        // ttp_platform_uid in the map that was also given to the base constructor. With no bundle
        // or no user_id, the map is left unchanged.
        bundle?.getString("user_id")?.let {
            val encrypt = StringUtils.md5Hex(it)
            platformParams["ttp_platform_uid"] = encrypt
        }
        // This call comes after the map update, so the entry is already present when the base
        // onSuccess runs.
        super.onSuccess(bundle)
    }

    override fun onLoginSuccess(userApiResponse: UserApiResponse?) {
        callback.onSuccess(userApiResponse?.userInfo)
        Logger.instance.i("LoginSdk", "facebookLogin, onLoginSuccess: " + userApiResponse?.userInfo?.email)
    }

    override fun onLoginError(userApiResponse: UserApiResponse?) {
        callback.onFailure(userApiResponse?.userInfo, ApiErrorHelper.ApiErrorMapper.fromResponse(userApiResponse))

        Logger.instance.i("LoginSdk", "facebookLogin onError: " + userApiResponse?.mDetailErrorMsg + " code: " + userApiResponse?.mDetailErrorCode)
    }
}
