/*
 * Picks the session's pending handler by request code, Google for 2300 and Facebook otherwise. It
 * passes the result to that handler if one is set, then clears the slot. The other platform's
 * handler stays pending.
 */
package com.ss.common.ehiaccount.business;

import android.content.Intent;

import com.bytedance.sdk.account.platform.base.ActivityResultHandler;

import hybrid2.ActivityResultListener;

/**
 * Hands an activity result to the pending Google (request code 2300) or Facebook handler
 * of the session, then clears that handler.
 */
public final class SsoActivityResultRouter implements ActivityResultListener {
    public final AccountLoginSession session;

    public SsoActivityResultRouter(AccountLoginSession session) {
        this.session = session;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2300) {
            ActivityResultHandler handler = session.googleHandler;
            if (handler != null) {
                handler.onActivityResult(requestCode, resultCode, data);
            }
            session.googleHandler = null;
        } else {
            ActivityResultHandler handler = session.facebookHandler;
            if (handler != null) {
                handler.onActivityResult(requestCode, resultCode, data);
            }
            // A code other than 2300 always clears the Facebook slot and leaves any pending Google
            // handler untouched.
            session.facebookHandler = null;
        }
    }
}
