// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the core account calls. No sign-in server answers, so a logout call gets a failed response.
package com.bytedance.sdk.account.impl;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.LogoutApiResponse;

import java.util.Map;

public final class BDAccountCoreApiImpl {
    private static final BDAccountCoreApiImpl INSTANCE = new BDAccountCoreApiImpl();

    public static BDAccountCoreApiImpl instance() {
        return INSTANCE;
    }

    public void logout(String scene, Map<String, String> extra, AbsApiCall<? super LogoutApiResponse> call) {
        LogoutApiResponse response = new LogoutApiResponse();
        response.success = false;
        response.error = -1;
        response.errorMsg = "no account server";
        call.onResponse(response);
    }
}
