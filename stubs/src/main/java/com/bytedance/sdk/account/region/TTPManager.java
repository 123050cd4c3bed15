// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the TTP region context that the sign-in screen opens and closes, and the broadcast of a
// signed-in user's TTP authorization. No region server answers, so nothing leaves the app.
package com.bytedance.sdk.account.region;

public final class TTPManager {
    private TTPManager() {
    }

    public static void startTTPContext(boolean saveToContext) {
    }

    public static void endTTPContext() {
    }

    public static void authBroadcast(String secUid, String authInfo) {
    }
}
