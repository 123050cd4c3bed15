/*
 * A callback that receives either one fetched user or a list of them.
 */
package com.ss.android.business.community.utils

import com.ss.common.ehiaccount.provider.UserInfo

interface UserCallback {
    /**
     * 获取到user信息
     */
    fun onUserGet(user: UserInfo)

    /**
     * 获取到多个user信息
     */
    fun onUsersGet(users: List<UserInfo>)
}
