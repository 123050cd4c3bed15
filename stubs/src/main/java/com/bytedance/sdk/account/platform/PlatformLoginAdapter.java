// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// signs in with a third-party platform's authorization: it hands the platform's answer to the
// sign-in server. No sign-in server answers, so a granted authorization still ends in
// onLoginError, and a refused one does too.
package com.bytedance.sdk.account.platform;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.account.api.call.UserApiResponse;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;

import java.util.Map;

public abstract class PlatformLoginAdapter implements AuthorizeCallback {
    protected final Context context;
    protected final String platformAppId;
    protected final String platformName;
    protected final Map<String, String> params;

    public PlatformLoginAdapter(Context context, String platformAppId, String platformName, Map<String, String> params) {
        this.context = context;
        this.platformAppId = platformAppId;
        this.platformName = platformName;
        this.params = params;
    }

    public abstract void onLoginSuccess(UserApiResponse response);

    public abstract void onLoginError(UserApiResponse response);

    @Override
    public void onSuccess(Bundle result) {
        onLoginError(failed(-1, "no account server"));
    }

    @Override
    public void onError(AuthorizeErrorResponse error) {
        onLoginError(failed(-1, error != null ? error.errorMessage : null));
    }

    private static UserApiResponse failed(int code, String message) {
        UserApiResponse response = new UserApiResponse();
        response.error = code;
        response.errorMsg = message;
        response.mDetailErrorCode = code;
        response.mDetailErrorMsg = message;
        return response;
    }
}
