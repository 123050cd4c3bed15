/*
 * Adapts a platform authorization to a single-argument callback. onSuccess forwards the bundle's
 * idToken value, and onError forwards null, so the caller cannot tell an auth error from a result
 * with no token.
 */
package com.ss.common.ehiaccount.business;

import android.os.Bundle;

import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the id token of a platform auth on, or null on error.
 */
public final class IdTokenCallback implements AuthorizeCallback {
    public final Function1<String, Unit> callback;

    public IdTokenCallback(Function1<? super String, Unit> callback) {
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public void onSuccess(Bundle result) {
        // This reads the same idToken key that the Google login callback reads.
        String token = result != null ? result.getString("idToken") : null;
        this.callback.invoke(token);
    }

    @Override
    public void onError(AuthorizeErrorResponse e) {
        this.callback.invoke(null);
    }
}
