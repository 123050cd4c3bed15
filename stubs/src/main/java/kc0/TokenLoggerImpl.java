// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the token logger; with no token server it has nothing to log.
package kc0;

public final class TokenLoggerImpl {
}
