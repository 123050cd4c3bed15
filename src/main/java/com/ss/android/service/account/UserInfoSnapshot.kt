/*
 * Pairs the current user record with the account event that changed it, for use as the value of
 * the account service's state flow.
 */
package com.ss.android.service.account

import com.bytedance.sdk.account.api.BDAccountEvent

class UserInfoSnapshot(
    userInfo: RemoteUserInfo?,
    val changeReason: BDAccountEvent?
) {
    val userInfo: UserInfo? = userInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfoSnapshot) return false

        // RemoteUserInfo keeps identity equality, so snapshots match only when they share one user
        // object and equal reasons; a state flow skips such repeats.
        if (userInfo != other.userInfo) return false
        if (changeReason != other.changeReason) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userInfo?.hashCode() ?: 0
        result = 31 * result + (changeReason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PackUserInfo(userInfo=$userInfo, changeReason=$changeReason)"
    }
}
