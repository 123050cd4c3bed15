// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the captcha (verification) part that the SDK asks when a server wants a check.
package kc0;

public interface IBdTruing {
}
