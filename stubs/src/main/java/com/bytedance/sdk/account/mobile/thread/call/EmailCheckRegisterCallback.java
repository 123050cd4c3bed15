// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the callback of one email call: success or the error with its code.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.EmailCheckRegisterQueryObj;

public abstract class EmailCheckRegisterCallback extends AbsApiCall<MobileApiResponse<EmailCheckRegisterQueryObj>> {
    public abstract void onSuccess(MobileApiResponse<EmailCheckRegisterQueryObj> response);

    public abstract void onError(MobileApiResponse<EmailCheckRegisterQueryObj> response, int error);

    @Override
    public void onResponse(MobileApiResponse<EmailCheckRegisterQueryObj> response) {
        if (response.success) {
            onSuccess(response);
        } else {
            onError(response, response.error);
        }
    }
}
