// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the Facebook sign-in service; its handler takes the sign-in activity's result.
package com.bytedance.sdk.account.platform.api;

import android.app.Activity;

import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;

import java.util.List;

public interface IFacebookService {
    /** Opens the Facebook sign-in for the permissions; the handler takes its activity result. */
    CallbackHandler loginWithReadPermissions(Activity activity, List<String> permissions, AuthorizeCallback callback);

    interface CallbackHandler extends ActivityResultHandler {
    }
}
