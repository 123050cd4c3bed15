// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// told when a token changes; no token server, so never.
package kc0;

import app.support.AccountHost;

public final class AccountTokenCallback {
    public final AccountHost config;

    public AccountTokenCallback(AccountHost config) {
        this.config = config;
    }
}
