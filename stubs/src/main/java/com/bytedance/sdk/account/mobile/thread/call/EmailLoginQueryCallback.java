// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the callback of one email call: success or the error with its code.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.EmailLoginQueryObj;

public abstract class EmailLoginQueryCallback extends AbsApiCall<MobileApiResponse<EmailLoginQueryObj>> {
    public abstract void onSuccess(MobileApiResponse<EmailLoginQueryObj> response);

    public abstract void onError(MobileApiResponse<EmailLoginQueryObj> response, int error);

    @Override
    public void onResponse(MobileApiResponse<EmailLoginQueryObj> response) {
        if (response.success) {
            onSuccess(response);
        } else {
            onError(response, response.error);
        }
    }
}
