// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the signed-in user: its secure id and the raw answer of the sign-in server.
package com.bytedance.sdk.account.user;

import org.json.JSONObject;

public interface IBDAccountUserEntity {
    String getSecUid();

    JSONObject getRawData();

    String getEmail();
}
