// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the base of the account API's query objects.
package com.bytedance.sdk.account.mobile.query;

public class MobileQueryObj {
    public String mCancelToken;
}
