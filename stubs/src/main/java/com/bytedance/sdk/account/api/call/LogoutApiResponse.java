// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the outcome of a logout call.
package com.bytedance.sdk.account.api.call;

public class LogoutApiResponse extends BaseApiResponse {
    public boolean success;
}
