// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the TTP region context that the sign-in screen opens and closes, and the broadcast of a
// signed-in user's TTP authorization. No region server answers, so nothing leaves the app.
package com.bytedance.sdk.account.region;

public final class TTPManager {
    /** The settings the TTP interceptor constructed last handed in. */
    public static volatile TTPSettingsProvider ttpSettingsProvider;
    private static volatile TTPContext context;

    private TTPManager() {
    }

    public static void startTTPContext(boolean saveToContext) {
        context = new TTPContext();
    }

    public static void endTTPContext() {
        context = null;
    }

    /** The open context, or null. Without a region server it names no domain. */
    public static TTPContext getTTPContext() {
        return context;
    }

    /** The domain of the account the value names; no region server answers, so none. */
    public static String getDomain(String path, int type, String value, String platformAppId, String platform,
                                   String authCodeRegion, boolean noSaveToContext) {
        return null;
    }

    public static final class TTPContext {
        public String domain;
        public String captchaDomain;
        public String deviceRedirectInfo;
    }

    public static void authBroadcast(String secUid, String authInfo) {
    }
}
