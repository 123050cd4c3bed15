package com.ss.android.service.account

/** The account service under the name that the account-key readers use. */
typealias AccountExtraSyncer = AccountServiceProxy
