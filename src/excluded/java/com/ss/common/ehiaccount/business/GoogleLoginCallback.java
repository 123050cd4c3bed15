/*
 * Turns a successful Google authorization into an account-service login and reports the outcome to
 * the listener given at construction. onSuccess takes the id token and user id from the result
 * bundle and passes the access-token argument as null. Both values travel only in the extra map.
 * The response callback routes to the listener's onSuccess or onFailure. onError first revokes
 * access through the held Google service and then reports a failure without any server call.
 */
package com.ss.common.ehiaccount.business;

import android.os.Bundle;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.sdk.account.api.IBDAccountPlatformAPI;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.impl.BDAccountPlatformImpl;
import com.bytedance.sdk.account.platform.api.IGoogleService;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;
import com.bytedance.sdk.account.user.IBDAccountUserEntity;

import kotlin.Pair;
import kotlin.collections.q0_2;
import kotlin.text.StringsKt;

/**
 * Platform auth callback for Pure Google login.
 */
public final class GoogleLoginCallback implements AuthorizeCallback {
    public final AccountLoginSession.LoginResultListener callback;
    public final IGoogleService googleService;

    public GoogleLoginCallback(AccountManager$pureGoogleLogin$1 callback, IGoogleService googleService) {
        this.callback = callback;
        this.googleService = googleService;
    }

    @Override
    public void onSuccess(Bundle result) {
        String idToken = result != null ? result.getString("idToken") : null;
        String googleId = result != null ? result.getString("id") : null;
        IBDAccountPlatformAPI api = BDAccountPlatformImpl.instance();
        // The encoded id goes in as ttp_platform_uid, and the id token goes in alongside it under
        // access_token_secret.
        String uid = StringUtils.encode(googleId);
        api.ssoWithAccessTokenOnlyLogin("YOUR_GOOGLE_PLATFORM_APP_ID", "google", null, 0, q0_2.i(new Pair<>("access_token_secret", idToken), new Pair<>("ttp_platform_uid", uid)), new AbsApiCall() {
            @Override
            public void onResponse(BaseApiResponse response) {
                UserApiResponse resp = (UserApiResponse) response;
                // Only a non-null response with success set counts as success, so the success
                // branch can read resp.userInfo directly.
                boolean isSuccess = (resp == null || !resp.success) ? false : true;
                AccountLoginSession.LoginResultListener loginResultListener = callback;
                if (isSuccess) {
                    loginResultListener.onSuccess(resp.userInfo);
                } else {
                    // A failed response may still carry a user entity; it is passed along with the
                    // error that is mapped from the response, which may be null.
                    IBDAccountUserEntity it = resp != null ? resp.userInfo : null;
                    loginResultListener.onFailure(it, ApiErrorHelper.ApiErrorMapper.fromResponse(resp));
                }
            }
        });
    }

    @Override
    public void onError(final AuthorizeErrorResponse e) {
        // Revocation runs on every auth error, whatever its code, and always before the listener
        // is told of the failure.
        this.googleService.revokeAccess();
        AccountLoginSession.LoginResultListener loginResultListener = callback;
        String errorCode;
        // A missing or non-numeric platform error code becomes -1; for example "7" gives 7, while
        // null or "x" gives -1. A null message is replaced by the fixed Google text.
        Integer num = (e == null || (errorCode = e.platformErrorCode) == null) ? null : StringsKt.toIntOrNull(errorCode);
        int code = num != null ? num.intValue() : -1;
        String str = e != null ? e.platformErrorMsg : null;
        loginResultListener.onFailure(null, new ApiErrorHelper.ApiError(code, str == null ? "Google auth fail" : str, null, 12));
    }
}
