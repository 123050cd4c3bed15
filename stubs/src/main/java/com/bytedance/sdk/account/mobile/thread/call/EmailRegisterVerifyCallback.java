// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the callback of one email call.
package com.bytedance.sdk.account.mobile.thread.call;

import com.bytedance.sdk.account.mobile.query.EmailRegisterVerifyQueryObj;

public abstract class EmailRegisterVerifyCallback extends MobileQueryCallback<EmailRegisterVerifyQueryObj> {
}
