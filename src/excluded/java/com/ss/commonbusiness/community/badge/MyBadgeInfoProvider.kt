package com.ss.commonbusiness.community.badge

import androidx.lifecycle.LiveData
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.common.ehiaccount.provider.UserInfo
import com.ss.common.ehiaccount.provider.relations.UserInfoRepository
import f.p.q_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object MyBadgeInfoProvider {
    private val mutableUserInfo = q_2<UserInfo?>()
    val userInfo: LiveData<UserInfo?> = mutableUserInfo

    /**
     * launch returns a Job, so the elvis branch runs only with no current user; the fetch is tied
     * to no lifecycle.
     */
    fun refreshUserBadge() {
        AccountProvider.instance.currentUser()?.let {
            GlobalScope.launch {
                val data = UserInfoRepository.instance.getUserInfo(it.userId, false)
                mutableUserInfo.a(data)
            }
        } ?: mutableUserInfo.a(null)
    }

    fun refreshBadgeIfChanged(badgeLevel: Int) {
        // Fetches when nothing is cached or the cached badgeLevel differs; an equal level skips
        // the fetch.
        mutableUserInfo.a()?.run {
            if (this.badgeLevel != badgeLevel) {
                refreshUserBadge()
            }
        } ?: refreshUserBadge()
    }
}
