// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// holds the account security part in force; the host creates the shared instance.
package kc0;

public final class AccountSecManager {
    public static volatile AccountSecManager instance;

    private volatile IAccountSec accountSec;

    public IAccountSec getAccountSec() {
        return accountSec;
    }

    public void setAccountSec(IAccountSec accountSec) {
        this.accountSec = accountSec;
    }
}
