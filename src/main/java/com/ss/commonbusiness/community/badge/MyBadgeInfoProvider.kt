/*
 * Holds the current user's info, including badge level, in LiveData and refreshes it from the user
 * repository on a coroutine. When no user is signed in, it publishes null.
 */
package com.ss.commonbusiness.community.badge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.common.utility.extension.setValueSafely
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.common.ehiaccount.provider.UserInfo
import com.ss.common.ehiaccount.provider.relations.UserInfoRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object MyBadgeInfoProvider {
    private val mutableUserInfo = MutableLiveData<UserInfo?>()
    val userInfo: LiveData<UserInfo?> = mutableUserInfo

    fun refreshUserBadge() {
        AccountProvider.getCurrentUser()?.let {
            // GlobalScope ties the fetch to no lifecycle, so it keeps running even if the caller
            // goes away.
            GlobalScope.launch {
                val data = UserInfoRepository.getUserInfo(it.userId, false)
                mutableUserInfo.setValueSafely(data)
            }
        } ?: mutableUserInfo.setValueSafely(null)
    }

    /**
     * Refreshes when no info is cached or the cached badge level differs. For example, a cached
     * level of 2 against 3 triggers a fetch, while 3 against 3 does not. The if has no else
     * branch, so run yields Unit and the elvis branch fires only on a null value.
     */
    fun refreshBadgeIfChanged(badgeLevel: Int) {
        mutableUserInfo.value?.run {
            if (this.badgeLevel != badgeLevel) {
                refreshUserBadge()
            }
        } ?: refreshUserBadge()
    }
}
