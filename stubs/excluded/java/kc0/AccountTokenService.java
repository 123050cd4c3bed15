// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the token service built from the host config; there is no token server, so it holds no token.
package kc0;

import app.support.AccountHost;

public final class AccountTokenService {
    public final AccountHost config;

    public AccountTokenService(AccountHost config) {
        this.config = config;
    }
}
