/*
 * Sends an Activity result to the session's Google handler for request code 2300 and to its
 * Facebook handler for every other code. The handler that was used is then cleared so it is not
 * called twice.
 */
package com.ss.common.ehiaccount.business;

import android.content.Intent;

import com.bytedance.sdk.account.platform.base.ActivityResultHandler;

import hybrid2.ActivityResultListener;

/**
 * Hands an activity result to the pending Google (request code 2300) or Facebook handler
 * of the session, then clears that handler.
 */
public final class SignInActivityResultRouter implements ActivityResultListener {
    public final AccountLoginSession session;

    public SignInActivityResultRouter(AccountLoginSession session) {
        this.session = session;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2300) {
            ActivityResultHandler handler = session.googleHandler;
            if (handler != null) {
                handler.onActivityResult(requestCode, resultCode, data);
            }
            // Clearing happens unconditionally, so the session has no Google handler after any
            // 2300 result, including one that arrives when no handler was set.
            session.googleHandler = null;
        } else {
            ActivityResultHandler handler = session.facebookHandler;
            if (handler != null) {
                handler.onActivityResult(requestCode, resultCode, data);
            }
            session.facebookHandler = null;
        }
    }
}
