/*
 * Decides how a post's visibilityLevel applies to the signed-in user by comparing the post's
 * poster ID with the current user, whom it reads from an account service that is loaded once.
 * Level zero is visible to all. Any other level below 15, and level 15 itself, hides the post from
 * everyone but its author. isRestricted and isPublic combine the two checks and always give
 * opposite results.
 */
package com.ss.android.business.community.utils

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.ss.android.service.account.IAccountService

object PostInfoUtils {
    private val accountServiceLazy: IAccountService by lazy {
        ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
    }

    /**
     * 此帖子不可见（非本人不可见）
     */
    fun isHiddenFromUser(postInfo: PostInfo) : Boolean {
        val visibilityLevel = postInfo.visibilityLevel
        if (visibilityLevel == 0L) {
            return false
        }

        // This branch also catches negative levels, and a missing user counts as not the poster.
        if (visibilityLevel < 15) {
            val userInfo = getAccountService().userInfo
            return if (userInfo == null
                || postInfo.postUserID != userInfo.userId) {
                true
            } else {
                false
            }
        }

        // 非本人不可见
        if (visibilityLevel == 15L) {
            val userInfo = getAccountService().userInfo
            return if (userInfo == null
                || postInfo.postUserID != userInfo.userId) {
                true
            } else {
                false
            }
        }

        return false
    }

    /**
     * 本人发的帖子且可见等级小于15
     */
    fun isRestrictedOwnPost(postInfo: PostInfo) : Boolean {
        // For example, level 5 viewed by its poster gives true here, so isPublic is false, while
        // level 15 viewed by its poster is false in both checks and stays public.
        val visibilityLevel = postInfo.visibilityLevel

        if (visibilityLevel == 0L) {
            return false
        }

        if (visibilityLevel < 15) {
            val userInfo = getAccountService().userInfo
            return if (userInfo == null ||
                postInfo.postUserID != userInfo.userId) {
                false
            } else {
                true
            }
        }

        return false
    }

    /**
     * For any nonzero level below 15, one of the two checks is true, so the result is true for
     * every viewer.
     */
    fun isRestricted(postInfo: PostInfo): Boolean {
        return isHiddenFromUser(postInfo) || isRestrictedOwnPost(postInfo)
    }

    fun isPublic(postInfo: PostInfo): Boolean {
        return !isHiddenFromUser(postInfo) && !isRestrictedOwnPost(postInfo)
    }

    fun getAccountService(): IAccountService {
        return accountServiceLazy
    }
}
