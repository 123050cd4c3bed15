/*
 * Dispatches an Activity result by request code: 2300 goes to the session's Google handler, and
 * anything else goes to its Facebook handler. The handler is invoked only when it is present, and
 * its slot is then reset to null, so a stale handler never sees a later result.
 */
package com.ss.common.ehiaccount.business;

import android.content.Intent;

import com.bytedance.sdk.account.platform.base.ActivityResultHandler;

import hybrid2.ActivityResultListener;

/**
 * Hands an activity result to the pending Google (request code 2300) or Facebook handler
 * of the session, then clears that handler.
 */
public final class OAuthActivityResultRouter implements ActivityResultListener {
    public final AccountLoginSession session;

    public OAuthActivityResultRouter(AccountLoginSession session) {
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
            // Every code other than 2300 lands here, so even an unrelated result clears a pending
            // Facebook handler.
            session.facebookHandler = null;
        }
    }
}
