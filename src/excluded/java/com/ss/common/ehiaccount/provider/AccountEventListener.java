package com.ss.common.ehiaccount.provider;

import com.bytedance.sdk.account.api.BDAccountEvent;
import com.bytedance.sdk.account.api.BDAccountEventListener;
import com.ss.android.service.account.RemoteUserInfo;
import com.ss.android.service.account.UserInfoSnapshot;

import kotlinx.coroutines.flow.StateFlowImpl;

import logging.Logger2;

public final class AccountEventListener implements BDAccountEventListener {
    @Override // com.bytedance.sdk.account.api.BDAccountEventListener
    public final void onReceiveAccountEvent(BDAccountEvent event) {
        // Event types 0, 1 and 2 force an equity refresh first; any other type only republishes
        // the user snapshot below.
        int type = event.type;
        if (type == 0 || type == 1 || type == 2) {
            EquityProvider.refreshEquity(true, 2);
        }
        StateFlowImpl stateFlowImpl = AccountProvider.userFlow;
        RemoteUserInfo currentUser = AccountProvider.getCurrentUser();
        UserInfoSnapshot snapshot = new UserInfoSnapshot(currentUser, event);
        Logger2.INSTANCE.info("AccountProvider", "[updateListener] for " + event.type + " user(" + (currentUser != null ? Long.valueOf(currentUser.userId) : null) + ')');
        // The snapshot is built and logged before it is published, so collectors see the user read
        // right after this event.
        stateFlowImpl.setValue(snapshot);
    }
}
