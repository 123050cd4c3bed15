// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// starts Google sign-in for the app's server client id. Play services are not here, so no Google
// service is registered and the app takes its "no Google service" path.
package com.bytedance.sdk.account.platform.google;

import android.content.Context;

import com.bytedance.sdk.account.platform.base.AuthorizeFramework;

public final class GoogleServiceIniter implements AuthorizeFramework.ServiceIniter {
    public final String serverClientId;

    public GoogleServiceIniter(String serverClientId) {
        this.serverClientId = serverClientId;
    }

    @Override
    public void init(Context context) {
    }
}
