// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the account security part, started once at init.
package kc0;

public interface IAccountSec {
    void init();
}
