// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the callback of a password reset by ticket: success or the error with its code.
package com.bytedance.sdk.account.api.callback;

import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.response.TicketResetPasswordResponse;

public abstract class TicketResetPasswordCallback extends AbsApiCall<TicketResetPasswordResponse> {
    public abstract void onSuccess(TicketResetPasswordResponse response);

    public abstract void onError(TicketResetPasswordResponse response, int error);

    @Override
    public void onResponse(TicketResetPasswordResponse response) {
        if (response.success) {
            onSuccess(response);
        } else {
            onError(response, response.error);
        }
    }
}
