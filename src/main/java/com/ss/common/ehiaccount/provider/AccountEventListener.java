/*
 * Reacts to account events. Event types 0, 1 and 2 first ask EquityProvider to refresh equity.
 * Every event, of any type, then builds a UserInfoSnapshot from the current user and the event,
 * logs it, and sets it as the value of AccountProvider's user state flow.
 */
package com.ss.common.ehiaccount.provider;

import com.bytedance.sdk.account.api.BDAccountEvent;
import com.bytedance.sdk.account.api.BDAccountEventListener;
import com.ss.android.service.account.RemoteUserInfo;
import com.ss.android.service.account.UserInfoSnapshot;

import kotlinx.coroutines.flow.MutableStateFlow;

import logging.Logger;

public final class AccountEventListener implements BDAccountEventListener {
    @Override // com.bytedance.sdk.account.api.BDAccountEventListener
    public final void onReceiveAccountEvent(BDAccountEvent event) {
        int type = event.type;
        // Only types 0 to 2 trigger the refresh; any other type just publishes the snapshot.
        if (type == 0 || type == 1 || type == 2) {
            EquityProvider.INSTANCE.refreshEquity(true);
        }
        MutableStateFlow<UserInfoSnapshot> stateFlowImpl = AccountProvider.INSTANCE.getUserFlow();
        RemoteUserInfo currentUser = AccountProvider.INSTANCE.getCurrentUser();
        UserInfoSnapshot snapshot = new UserInfoSnapshot(currentUser, event);
        // The user id is logged as "null" when there is no current user.
        Logger.INSTANCE.info("AccountProvider", "[updateListener] for " + event.type + " user(" + (currentUser != null ? Long.valueOf(currentUser.getUserId()) : null) + ')');
        stateFlowImpl.setValue(snapshot);
    }
}
