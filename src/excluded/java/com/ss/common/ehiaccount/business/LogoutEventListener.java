package com.ss.common.ehiaccount.business;

import com.bytedance.sdk.account.api.BDAccountEvent;
import com.bytedance.sdk.account.api.BDAccountEventListener;
import com.ss.android.common.utility.extension.CoroutineExtensions;

import kotlinx.coroutines.h0_2;

import logging.Logger2;

/**
 * BDAccountEventListener that reacts to a logout by the passport SDK.
 */
public final class LogoutEventListener implements BDAccountEventListener {
    /**
     * Every event type other than 1 is ignored. The logout follow-up runs in a launched coroutine,
     * not inside this callback.
     */
    @Override
    public void onReceiveAccountEvent(BDAccountEvent event) {
        // Event type 1 is a logout
        if (event.type == 1) {
            Logger2.INSTANCE.d("AccountManager", "logout by passport sdk");
            CoroutineExtensions.launch(h0_2.b(), null, null,
                    new AccountManager$bDAccountEventListener$1$1(null), 3);
        }
    }
}
