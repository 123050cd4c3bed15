// Stand-in for the token SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// polls the token server for the configured hosts; there is no token server, so polling only
// marks itself started.
package com.ss.android.token;

import android.content.Context;

import app.ticket.ntp.TokenConfig;

public final class TokenFactory {
    public static volatile TokenFactory instance;
    /** Whether the factory may poll at all; there is no token server to poll. */
    public static volatile boolean pollingReady;

    public final Context context;
    public final TokenConfig tokenConfig;
    public volatile boolean pollingPaused;
    public volatile boolean polling;

    public TokenFactory(Context context, TokenConfig tokenConfig) {
        this.context = context;
        this.tokenConfig = tokenConfig;
    }

    public void startPolling() {
        polling = true;
    }
}
