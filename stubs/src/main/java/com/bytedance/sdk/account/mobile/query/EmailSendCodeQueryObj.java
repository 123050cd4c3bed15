// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the request of a verification code sent to an email, of a given type.
package com.bytedance.sdk.account.mobile.query;

public class EmailSendCodeQueryObj extends MobileQueryObj {
    public final String email;
    public final int type;

    public EmailSendCodeQueryObj(String email, int type) {
        this.email = email;
        this.type = type;
    }
}
