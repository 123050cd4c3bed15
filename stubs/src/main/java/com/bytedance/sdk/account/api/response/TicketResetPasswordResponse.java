// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the answer to a password reset by ticket; a reset signs the user in.
package com.bytedance.sdk.account.api.response;

import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.user.IBDAccountUserEntity;

public class TicketResetPasswordResponse extends BaseApiResponse {
    public boolean success;
    public IBDAccountUserEntity userInfo;
}
