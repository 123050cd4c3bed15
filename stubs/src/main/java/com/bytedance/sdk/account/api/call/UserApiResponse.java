// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// an account API response about a user.
package com.bytedance.sdk.account.api.call;

public class UserApiResponse extends BaseApiResponse {
    public String mCancelToken;
}
