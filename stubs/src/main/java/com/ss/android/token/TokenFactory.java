// Stand-in for the token SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// polls the token server for the configured hosts; there is no token server, so polling only
// marks itself started.
package com.ss.android.token;

import android.content.Context;

import android.content.SharedPreferences;

import app.ticket.ntp.TokenConfig;
import app.ticket.ntp.TokenState;

import org.json.JSONObject;

public final class TokenFactory {
    public static volatile TokenFactory instance;
    /** Whether the factory may poll at all; there is no token server to poll. */
    public static volatile boolean pollingReady;

    public final Context context;
    public final TokenConfig tokenConfig;
    public volatile boolean pollingPaused;
    public volatile boolean polling;
    /** Whether responses are checked for new tokens. */
    public static volatile boolean enableScheduler;

    public final Object ticketInitLock = new Object();
    public volatile boolean isTicketInited;
    public volatile boolean tokenLostReported;
    public volatile boolean tokenLostDisabled;
    public volatile boolean passportChecked;
    public volatile boolean nonPassportChecked;
    public final NtpTimeCache ntpTimeCache = new NtpTimeCache();
    /** Where tokens are kept; none without a token server, so no token is stored. */
    public volatile Object tokenStore;
    public final Config config = new Config();
    public volatile TokenState localTokenState = new TokenState(null, null, null);
    public volatile TokenState currentTokenState = localTokenState;

    public TokenFactory(Context context, TokenConfig tokenConfig) {
        this.context = context;
        this.tokenConfig = tokenConfig;
    }

    public void startPolling() {
        polling = true;
    }

    /** Whether requests to this host carry the token: the hosts in force of the token config. */
    public boolean matchHost(String host) {
        return host != null && tokenConfig.getActiveHosts().contains(host);
    }

    public void updateTokenState(TokenState state) {
        localTokenState = state;
        currentTokenState = state;
    }

    public static String mask(String value) {
        return value == null || value.length() <= 4 ? "****" : value.substring(0, 4) + "****";
    }

    public static void reportSyviRiaFailure(String type, String path, String info) {
        try {
            TTTokenMonitor.sendEvent("tt_ticket_guard_failure",
                    new JSONObject().put("type", type).put("path", path).put("info", info));
        } catch (org.json.JSONException ignored) {
        }
    }

    /** The server time last seen, with the local time it came at. */
    public static final class NtpTimeCache {
        public long ntpTimeMs;
        public long ntpSavedMs;
        public SharedPreferences preferences;
    }

    public static final class Config {
        /** The app id responses are checked against; 0 when not given. */
        public int clientAid;
    }
}
