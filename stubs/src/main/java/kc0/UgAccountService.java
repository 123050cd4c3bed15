// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the account service that the UG service bus hands out.
package kc0;

import app.trade.callback.IAccountService;

public final class UgAccountService implements IAccountService {
    public static volatile UgAccountService instance;
}
