// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the token monitor; with no token server it has nothing to watch.
package kc0;

public final class TokenMonitorImpl {
}
