// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// told the result of a third-party authorization.
package com.bytedance.sdk.account.platform.base;

import android.os.Bundle;

public interface AuthorizeCallback {
    void onSuccess(Bundle result);

    void onError(AuthorizeErrorResponse error);
}
