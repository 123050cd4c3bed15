/*
 * Implements the community service entry points by delegating to CommunitySettings, and opens the
 * badge page through the router with the user id attached.
 */
package com.ss.android.business.community.service

import android.content.Context
import androidx.annotation.Keep
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostListTab
import com.ss.android.business.community.detail.PostDetailViewModel
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.service.community.ICommunityService
import router.RouteBuilder

@Keep
class CommunityServiceImpl : ICommunityService {
    /**
     * Availability follows the cached login state, not a fresh check.
     */
    override fun enable(): Boolean {
        return CommunitySettings.isLoggedInCached()
    }

    override fun init() {
        CommunitySettings.requestCommunityConfig()
    }

    override fun enableRecommendTab(): Boolean {
        return CommunitySettings.isRecommendTabEnabled()
    }

    override fun testJoinGroup(number: Int) {
        // Resets the shared detail view model if one exists. When getInstance returns null,
        // nothing happens.
        PostDetailViewModel.getInstance()?.reset()
    }

    override fun postListTabs(): List<PostListTab> {
        return CommunitySettings.getPostListTabs()
    }

    override fun jumpBadgePage(context: Context, userId: Long) {
        val route = RouteBuilder.buildRoute(context, "pribelor://community_badge")
        // The id travels as a Long extra under key_user_id, so the badge page must read it with
        // the same key and type.
        route.intent.putExtra("key_user_id", userId)
        route.open()
    }
}
