/*
 * Describes the user fields the account service exposes, and turns a remote grade number into
 * display text.
 */
package com.ss.android.service.account

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.region.RegionResolver

interface UserInfo {
    val userId: Long
    val isNewUser: Boolean
    fun getDisplayName(): String?
    fun getAvatarUrl(): String

    companion object {
        /**
         * Loaded from the application context on first use, so formatting grade 99 needs the
         * application to be set up already.
         */
        private val GRADE_STRING: String by lazy {
            BaseApplication.getAppContext().getString(R.string.flutter_other)
        }
    }

    object GradeFormatter {
        fun formatGrade(userInfo: RemoteUserInfo): String {
            // Region "us" always gives ""; elsewhere, null or 0 gives "", 99 gives the resource
            // text, and 7 gives "7".
            return if (RegionResolver.getCurrentRegion().code == "us") ""
            else userInfo.grade?.let {
                when (it) {
                    0 -> ""
                    99 -> GRADE_STRING
                    else -> it.toString()
                }
            } ?: ""
        }

    }
}
