// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// an account API response carrying the query it answers.
package com.bytedance.sdk.account.api.call;

import com.bytedance.sdk.account.mobile.query.MobileQueryObj;

public class MobileApiResponse<T extends MobileQueryObj> extends BaseApiResponse {
    public T mobileObj;
    public boolean success;
    /** Set when the server asks for a captcha before it answers. */
    public String captcha;

    public MobileApiResponse() {
    }

    public MobileApiResponse(boolean success, T mobileObj) {
        this.success = success;
        this.mobileObj = mobileObj;
    }

    public boolean needCaptcha() {
        return captcha != null && !captcha.isEmpty();
    }
}
