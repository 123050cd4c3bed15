// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the Google sign-in service; its handler takes the sign-in activity's result.
package com.bytedance.sdk.account.platform.api;

import android.app.Activity;

import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;

public interface IGoogleService {
    /** Opens the Google sign-in; the handler takes its activity result. */
    CallbackHandler authorize(Activity activity, int type, AuthorizeCallback callback);

    /** Drops the app's Google authorization. */
    void revokeAccess();

    interface CallbackHandler extends ActivityResultHandler {
    }
}
