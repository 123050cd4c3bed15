/*
 * Turns a successful Facebook authorization into an account-service login and reports the outcome
 * to the listener given at construction. onSuccess reads the access token and user id from the
 * result bundle and sends them to the platform SSO login. The response callback then routes to the
 * listener's onSuccess or onFailure. onError makes no server call and reports a failure straight
 * away.
 */
package com.ss.common.ehiaccount.business;

import android.os.Bundle;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.sdk.account.api.IBDAccountPlatformAPI;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.impl.BDAccountPlatformImpl;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;
import com.bytedance.sdk.account.user.IBDAccountUserEntity;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * Platform auth callback for Pure Facebook login.
 */
public final class FacebookLoginCallback implements AuthorizeCallback {
    /**
     * Shared by both paths; each server response or auth error ends in exactly one call to this
     * listener.
     */
    public final AccountLoginSession.LoginResultListener callback;

    public FacebookLoginCallback(AccountManager$pureFacebookLogin$1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Bundle result) {
        String accessToken = result != null ? result.getString("access_token") : null;
        String fbId = result != null ? result.getString("user_id") : null;
        IBDAccountPlatformAPI api = BDAccountPlatformImpl.instance();
        // The user id is encoded and sent in the extra map as ttp_platform_uid; a missing id still
        // reaches encode as null.
        String uid = StringUtils.encode(fbId);
        api.ssoWithAccessTokenOnlyLogin("YOUR_FACEBOOK_APP_ID", "facebook", accessToken, 0, MapsKt.mapOf(new Pair<>("ttp_platform_uid", uid)), new AbsApiCall() {
            @Override
            public void onResponse(BaseApiResponse response) {
                UserApiResponse resp = (UserApiResponse) response;
                // A null response counts as failure, so the success branch can read resp.userInfo
                // without a null check.
                boolean isSuccess = (resp != null && resp.success) ? true : false;
                AccountLoginSession.LoginResultListener loginResultListener = callback;
                if (isSuccess) {
                    loginResultListener.onSuccess(resp.userInfo);
                } else {
                    // On failure the user entity is still passed when the response carries one,
                    // and the error is mapped from the response even when it is null.
                    IBDAccountUserEntity it = resp != null ? resp.userInfo : null;
                    loginResultListener.onFailure(it, ApiErrorHelper.ApiErrorMapper.fromResponse(resp));
                }
            }
        });
    }

    @Override
    public void onError(final AuthorizeErrorResponse e) {
        AccountLoginSession.LoginResultListener loginResultListener = callback;
        String errorCode;
        // A missing or non-numeric platform error code becomes -1; for example "190" gives 190,
        // while "abc" or null gives -1.
        Integer num = (e == null || (errorCode = e.platformErrorCode) == null) ? null : StringsKt.toIntOrNull(errorCode);
        int code = num != null ? num.intValue() : -1;
        String str = e != null ? e.platformErrorMsg : null;
        // A null platform message is replaced by the fixed text "Facebook auth fail".
        loginResultListener.onFailure(null, new ApiErrorHelper.ApiError(code, str == null ? "Facebook auth fail" : str, null, 12));
    }
}
