// Stand-in for the account (sign-in) SDK (outside SDK, not served by any registry; sign-in is not rebuilt):
// the Google sign-in service; its handler takes the sign-in activity's result.
package com.bytedance.sdk.account.platform.api;

import com.bytedance.sdk.account.platform.base.ActivityResultHandler;

public interface IGoogleService {
    interface CallbackHandler extends ActivityResultHandler {
    }
}
