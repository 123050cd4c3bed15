// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the email sign-in call. No sign-in server answers, so it fails and signs no one in.
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.EmailLoginQueryObj;
import com.bytedance.sdk.account.mobile.thread.call.EmailLoginQueryCallback;

public final class BDAccountAPIV3Impl {
    private static final BDAccountAPIV3Impl INSTANCE = new BDAccountAPIV3Impl();

    public static BDAccountAPIV3Impl instance() {
        return INSTANCE;
    }

    public void loginWithEmail(String email, String password, String captcha, EmailLoginQueryCallback callback) {
        MobileApiResponse<EmailLoginQueryObj> response = new MobileApiResponse<>(false, new EmailLoginQueryObj(email));
        response.error = -1;
        response.errorMsg = "no account server";
        callback.onResponse(response);
    }
}
