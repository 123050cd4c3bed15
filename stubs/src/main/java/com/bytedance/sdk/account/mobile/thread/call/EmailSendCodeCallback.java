// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the callback of one email call: success or the error with its code.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.EmailSendCodeQueryObj;

public abstract class EmailSendCodeCallback extends AbsApiCall<MobileApiResponse<EmailSendCodeQueryObj>> {
    public abstract void onSuccess(MobileApiResponse<EmailSendCodeQueryObj> response);

    public abstract void onError(MobileApiResponse<EmailSendCodeQueryObj> response, int error);

    @Override
    public void onResponse(MobileApiResponse<EmailSendCodeQueryObj> response) {
        if (response.success) {
            onSuccess(response);
        } else {
            onError(response, response.error);
        }
    }
}
