// Stand-in for the account (sign-in) SDK's event (outside SDK, not served by any registry): what
// happened to the account; the app reads its type (0, 1 and 2 refresh the equity, 1 is a logout).
package com.bytedance.sdk.account.api;

public class BDAccountEvent {
    public int type;

    public BDAccountEvent(int type) {
        this.type = type;
    }
}
