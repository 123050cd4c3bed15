package com.ss.common.ehiaccount.business;

import android.content.Intent;

import com.bytedance.sdk.account.platform.base.ActivityResultHandler;

import hybrid2.ActivityResultListener;

/**
 * Hands an activity result to the pending Google (request code 2300) or Facebook handler
 * of the session, then clears that handler.
 */
public final class LoginActivityResultRouter implements ActivityResultListener {
    public final AccountLoginSession session;

    public LoginActivityResultRouter(AccountLoginSession session) {
        this.session = session;
    }

    /**
     * Code 2300 goes to the Google handler. Every other request code goes to the Facebook handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2300) {
            ActivityResultHandler handler = session.googleHandler;
            if (handler != null) {
                handler.onActivityResult(requestCode, resultCode, data);
            }
            // Cleared even when it was null, so no handler is called twice for later results.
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
