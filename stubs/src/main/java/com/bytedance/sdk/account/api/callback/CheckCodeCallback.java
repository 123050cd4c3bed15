// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the callback of an email code check: an answer (error 0, whose success flag tells whether the code
// passed) or the error with its code.
package com.bytedance.sdk.account.api.callback;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.response.CheckCodeResponse;

public abstract class CheckCodeCallback extends AbsApiCall<CheckCodeResponse> {
    public abstract void onSuccess(BaseApiResponse response);

    public abstract void onError(BaseApiResponse response, int error);

    @Override
    public void onResponse(CheckCodeResponse response) {
        if (response.error == 0) {
            onSuccess(response);
        } else {
            onError(response, response.error);
        }
    }
}
