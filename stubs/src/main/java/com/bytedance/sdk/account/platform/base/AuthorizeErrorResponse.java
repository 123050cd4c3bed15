// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// why a third-party authorization failed.
package com.bytedance.sdk.account.platform.base;

public class AuthorizeErrorResponse {
    public final String errorCode;
    public final String errorMessage;

    public AuthorizeErrorResponse(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
