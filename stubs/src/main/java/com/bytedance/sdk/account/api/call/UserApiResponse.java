// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// an account API response about a user.
package com.bytedance.sdk.account.api.call;

import com.bytedance.sdk.account.user.IBDAccountUserEntity;

public class UserApiResponse extends BaseApiResponse {
    public String mCancelToken;
    /** The signed-in user; null when the sign-in failed. */
    public IBDAccountUserEntity userInfo;
    public int mDetailErrorCode;
    public String mDetailErrorMsg;
}
