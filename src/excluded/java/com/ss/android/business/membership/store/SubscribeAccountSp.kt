package com.ss.android.business.membership.store

import app.servicelocator.ServiceLocator
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.android.common.utility.kv.UserIdSharedPreferences
import com.ss.android.service.account.IAccountService

/**
 * Each account gets its own store, keyed by the numeric odin id; an id that is not numeric falls
 * back to 0.
 */
object SubscribeAccountSp : UserIdSharedPreferences("eh_subscribe_by_account",
    {
        ServiceLocator.getService(
            IAccountService::class.java,
            "com/ss/android/service/account/IAccountService"
        ).odinId.toLongOrNull() ?: 0L
    }) {

    var shouldCheckTransform by SharedPreferenceDelegate(this, "should_check_transform", true)

    fun saveShouldCheckTransformByOid(oid: Long){
        // Writes false under the given oid's store rather than the current account's, using the
        // same file name and key as shouldCheckTransform.
        UserIdSharedPreferences("eh_subscribe_by_account") { oid }.put(
            false,
            "should_check_transform"
        )
    }
}
