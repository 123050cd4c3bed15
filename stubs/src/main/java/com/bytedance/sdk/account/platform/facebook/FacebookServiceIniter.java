// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// starts Facebook sign-in. The Facebook SDK is not here, so no Facebook service is registered and
// the app takes its "no Facebook service" path.
package com.bytedance.sdk.account.platform.facebook;

import android.content.Context;

import com.bytedance.sdk.account.platform.base.AuthorizeFramework;

public final class FacebookServiceIniter implements AuthorizeFramework.ServiceIniter {
    @Override
    public void init(Context context) {
    }
}
