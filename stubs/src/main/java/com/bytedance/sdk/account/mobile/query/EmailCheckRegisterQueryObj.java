// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the query whether an email is registered; the answer says so in is_registered (1: registered).
package com.bytedance.sdk.account.mobile.query;

public class EmailCheckRegisterQueryObj extends MobileQueryObj {
    public final String email;
    public int is_registered;

    public EmailCheckRegisterQueryObj(String email) {
        this.email = email;
    }
}
