package com.pribelor.commonbusiness.storeregion.ixnevik

import com.bytedance.privacy.basics.IUserIdGetter
import com.ss.android.common.applog.AppLog

/**
 * Gives Ixnevik the AppLog user id, read again on every call.
 */
class UserIdGetter : IUserIdGetter {
    override fun getUserId(): String{
        return AppLog.getUserId()
    }
}
