package com.pribelor.business.reading

import app.servicelocator.ServiceLocator
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.android.common.utility.kv.UserIdSharedPreferences
import com.ss.android.service.account.IAccountService

object ReadingSp :
    UserIdSharedPreferences(
        "reading_sp", {
            /**
             * Storage is scoped by the account's odinId; a non-numeric id falls back to 0, so all
             * such users share one store.
             */
            ServiceLocator.loadFirst(
                IAccountService::class.java,
                "com/ss/android/service/account/IAccountService"
            ).odinId.toLongOrNull() ?: 0L
        }
    ) {

    private val readHistoryListDelegate = SharedPreferenceDelegate(this, "reading_history_list", "")
    var readHistoryList by readHistoryListDelegate

    private val searchHistoryListDelegate = SharedPreferenceDelegate(this, "reading_search_history_list", "")
    var searchHistoryList by searchHistoryListDelegate

    private val hasReportReadingEnterDelegate = SharedPreferenceDelegate(this, "has_report_reading_enter", false)
    var hasReportReadingEnter by hasReportReadingEnterDelegate
}
