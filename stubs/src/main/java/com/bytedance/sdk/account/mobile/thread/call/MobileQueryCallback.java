// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the callback of one account call with a query object: success or the error with its code.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.MobileApiResponse;
import com.bytedance.sdk.account.mobile.query.MobileQueryObj;

public abstract class MobileQueryCallback<T extends MobileQueryObj> extends AbsApiCall<MobileApiResponse<T>> {
    public abstract void onSuccess(MobileApiResponse<T> response);

    public abstract void onError(MobileApiResponse<T> response, int error);

    @Override
    public void onResponse(MobileApiResponse<T> response) {
        if (response.success) {
            onSuccess(response);
        } else {
            onError(response, response.error);
        }
    }
}
