// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the SDK's global context: the host whose cookies carry the session, which is the host the app's
// config names.
package accountsdk;

import kc0.AccountInitializer;

public final class AccountGlobalContext {
    private static final AccountGlobalContext INSTANCE = new AccountGlobalContext();

    public static AccountGlobalContext getInstance() {
        return INSTANCE;
    }

    public String getCookieHost() {
        return AccountInitializer.config != null ? AccountInitializer.config.getSessionKey() : "";
    }
}
