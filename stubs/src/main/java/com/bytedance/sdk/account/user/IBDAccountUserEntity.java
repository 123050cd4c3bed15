// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the signed-in user.
package com.bytedance.sdk.account.user;

public interface IBDAccountUserEntity {
}
