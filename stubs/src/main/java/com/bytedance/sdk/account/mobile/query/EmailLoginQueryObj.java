// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// an email sign-in; the answer carries the signed-in user.
package com.bytedance.sdk.account.mobile.query;

import com.bytedance.sdk.account.user.IBDAccountUserEntity;

public class EmailLoginQueryObj extends MobileQueryObj {
    public final String email;
    public IBDAccountUserEntity userInfo;

    public EmailLoginQueryObj(String email) {
        this.email = email;
    }
}
