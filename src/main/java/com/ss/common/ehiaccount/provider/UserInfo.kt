/*
 * Declares user profile, VIP and badge fields for implementers to supply; the companion serves one
 * cached string resource.
 */
package com.ss.common.ehiaccount.provider

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication

interface UserInfo {

    fun gradeString(): String

    val avatar: String
    val nickName: String
    val vipType: Int
    val stuGrade: Int?
    val mobile: String
    val userId: Long
    val email: String
    val isHasBadge: Boolean
    val badgeIcon: String
    val badgeLevel: Int

    val isVip: Boolean

    val isNewUser: Boolean

    companion object {
        /**
         * Resolved once on first access through the application context, which must already exist;
         * later calls reuse that same string.
         */
        private val gradeStringLazy = lazy {
            BaseApplication.getApp().getString(R.string.flutter_other)
        }

        fun getGradeString(): String {
            return gradeStringLazy.value
        }
    }
}
