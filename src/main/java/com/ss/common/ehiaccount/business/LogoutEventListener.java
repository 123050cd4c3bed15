/*
 * Listens for account events. On a logout event it logs the event and launches AccountManager's
 * logout in a new main-thread coroutine scope. Events of every other type are ignored.
 */
package com.ss.common.ehiaccount.business;

import com.bytedance.sdk.account.api.BDAccountEvent;
import com.bytedance.sdk.account.api.BDAccountEventListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import logging.Logger;

/**
 * BDAccountEventListener that reacts to a logout by the passport SDK.
 */
public final class LogoutEventListener implements BDAccountEventListener {
    @Override
    public void onReceiveAccountEvent(BDAccountEvent event) {
        // Event type 1 is a logout
        if (event.type == 1) {
            Logger.INSTANCE.d("AccountManager", "logout by passport sdk");
            // logout is a suspend call, so it runs inside a fresh MainScope coroutine. The
            // arguments true and null are passed as they stand, and the scope is not kept for
            // later cancellation.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> AccountManager.INSTANCE.logout(true, null, continuation));
        }
    }
}
