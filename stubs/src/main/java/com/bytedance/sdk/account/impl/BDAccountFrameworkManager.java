// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the SDK's framework, started once at init.
package com.bytedance.sdk.account.impl;

public final class BDAccountFrameworkManager {
    private static final BDAccountFrameworkManager INSTANCE = new BDAccountFrameworkManager();

    private volatile boolean initialized;

    public static BDAccountFrameworkManager instance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }
}
