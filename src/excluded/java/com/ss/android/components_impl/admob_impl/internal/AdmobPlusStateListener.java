/*
 * Forwards each membership plus-state change to GoogleAdProvider by wrapping the new flag in a
 * PlusStateChangeCallback and dispatching it.
 */
package com.ss.android.components_impl.admob_impl.internal;

import app.membership.PlusStateListener;

public final class AdmobPlusStateListener implements PlusStateListener {
    @Override // app.membership.PlusStateListener
    public final void onPlusStateChanged(boolean isPlus) {
        PlusStateChangeCallback callback = new PlusStateChangeCallback(isPlus);
        GoogleAdProvider googleAdProvider = GoogleAdProvider.INSTANCE;
        GoogleAdProvider.dispatch(callback);
    }
}
