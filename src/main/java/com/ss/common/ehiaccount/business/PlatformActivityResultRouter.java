/*
 * Routes a returning Activity result to the matching pending handler in the login session: code
 * 2300 means Google, and any other code means Facebook. After the call the slot is nulled, so the
 * session holds each handler only until its first result.
 */
package com.ss.common.ehiaccount.business;

import android.content.Intent;

import com.bytedance.sdk.account.platform.base.ActivityResultHandler;

import hybrid2.ActivityResultListener;

/**
 * Hands an activity result to the pending Google (request code 2300) or Facebook handler
 * of the session, then clears that handler.
 */
public final class PlatformActivityResultRouter implements ActivityResultListener {
    public final AccountLoginSession session;

    public PlatformActivityResultRouter(AccountLoginSession session) {
        this.session = session;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2300) {
            ActivityResultHandler handler = session.googleHandler;
            if (handler != null) {
                // A null handler is skipped, but its slot is still cleared below.
                handler.onActivityResult(requestCode, resultCode, data);
            }
            session.googleHandler = null;
        } else {
            ActivityResultHandler handler = session.facebookHandler;
            if (handler != null) {
                handler.onActivityResult(requestCode, resultCode, data);
            }
            // Only one slot changes per call, so a pending Google handler survives any non-2300
            // result.
            session.facebookHandler = null;
        }
    }
}
