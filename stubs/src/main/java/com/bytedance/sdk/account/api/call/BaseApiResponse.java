// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the outcome of an account API call (error 0 is success).
package com.bytedance.sdk.account.api.call;

public class BaseApiResponse {
    public int error;
    public String errorMsg;
    public String logId;
}
