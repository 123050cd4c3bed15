/*
 * Inert ICommunityService: enable and enableRecommendTab return false, postListTabs returns an
 * empty list, and the other methods do nothing. @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.ss.android.service.community

import android.content.Context

import androidx.annotation.Keep

import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY

@Keep
class CommunityServiceNoop : ICommunityService {
    override fun init() {
    }

    override fun enable(): Boolean = false

    override fun enableRecommendTab(): Boolean = false

    override fun postListTabs(): List<PB_H_EI_COMMUNITY.PostListTab> = emptyList()

    override fun jumpBadgePage(context: Context, userId: Long) {
    }

    override fun testJoinGroup(number:Int) {
    }

}
