/*
 * Suspending lookup of the best answer author's profile by user ID in the user info repository,
 * which may give null.
 */
package com.ss.android.business.community.detail

import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.BestAnswer
import com.ss.common.ehiaccount.provider.UserInfo
import com.ss.common.ehiaccount.provider.relations.UserInfoRepository

suspend fun loadBestUser(bestAnswer: BestAnswer): UserInfo? {
    return UserInfoRepository.getUserInfo(bestAnswer.userID)
}
