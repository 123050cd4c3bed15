// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// a listener of the account's events.
package com.bytedance.sdk.account.api;

public interface BDAccountEventListener {
    void onReceiveAccountEvent(BDAccountEvent event);
}
