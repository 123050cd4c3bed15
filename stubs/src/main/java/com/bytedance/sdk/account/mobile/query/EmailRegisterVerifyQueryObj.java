// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// an email sign-up code check; a passing check signs the new user in.
package com.bytedance.sdk.account.mobile.query;

import com.bytedance.sdk.account.user.IBDAccountUserEntity;

public class EmailRegisterVerifyQueryObj extends MobileQueryObj {
    public final String email;
    public IBDAccountUserEntity userInfo;

    public EmailRegisterVerifyQueryObj(String email) {
        this.email = email;
    }
}
