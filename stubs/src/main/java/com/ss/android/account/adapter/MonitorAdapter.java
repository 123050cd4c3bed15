// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the monitor the SDK tells of sign-ins; the base one records the signed-in user for AppLog's
// events.
package com.ss.android.account.adapter;

public class MonitorAdapter {
    private volatile long loginType;
    private volatile String userId;

    /** Told after a sign-in with its type and the user id (null when signed out). */
    public void setAppLogInfo(long type, String uid) {
        loginType = type;
        userId = uid;
    }
}
