package com.ss.android.business.main

import com.ss.android.service.account.AccountServiceProxy
import com.ss.common.ehiaccount.provider.AccountProvider

/**
 * Syncs user extra information unless the account provider says to skip it.
 */
internal suspend fun syncUserExtraInfoIfNeeded() {
    // When the provider asks to skip, this returns without syncing.
    if (!AccountProvider.shouldSkipExtraInfoSync()) {
        AccountServiceProxy.syncUserExtraInfo()
    }
}
