package com.ss.android.business.community

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.ss.android.business.community.CommunityServer.Companion.baseResp
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.settings.CommunitySp
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEventHandler
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The feed refresh publishes the top posts and the feed's public posts (a post hidden from all but
 * its author is dropped); a failing feed shows the error state.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityViewModelTest {
    private val tracker = object : TrackEventHandler {
        override fun getNextHandler(): TrackEventHandler? = null
        override fun handleTrackEvent(params: LogParams) {}
    }

    private fun post(id: Long, level: Long) = PB_H_EI_COMMUNITY.PostInfo().apply {
        postID = id; postUserID = 99L; visibilityLevel = level
    }

    @Test
    fun feedRefreshPublishesPublicPosts() = CommunityServer().use { server ->
        var feedCode = 0
        val sizes = mutableListOf<Int>()
        server.on("/ehi/community/post/top", PB_H_EI_COMMUNITY.GetTopPostListReq::class.java) {
            PB_H_EI_COMMUNITY.PostListResp().apply { baseResp = baseResp(); postList = listOf(post(1L, 0L)) }
        }
        server.on("/ehi/community/post/feed", PB_H_EI_COMMUNITY.GetFeedPostListReq::class.java) { req ->
            sizes.add(req.pageSize)
            PB_H_EI_COMMUNITY.PostListResp().apply {
                baseResp = baseResp(feedCode)
                postList = listOf(post(2L, 0L), post(3L, 15L))
                userInfoMap = mapOf(99L to PB_H_EI_COMMUNITY.CommunityUserInfo().apply { userName = "Ann" })
            }
        }
        // the page size the community config stored (kept for the process, as an earlier start's answer left it)
        CommunitySp.feedPostNum = 10
        val store = ViewModelStore()
        val model = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[CommunityViewModel::class.java]
        val posts = model.getPostInfoState(2)
        model.loadCommunityContent(tracker, fullUpdate = true, type = 2)
        idleUntil { posts.value != null }
        assertEquals(listOf(1L), posts.value!!.toplist!!.map { it.postID })
        assertEquals(listOf(2L), posts.value!!.infos.map { it.postID })
        assertEquals(listOf(10), sizes)

        feedCode = 5
        model.loadCommunityContent(tracker, fullUpdate = false, type = 2)
        idleUntil { posts.value!!.isSuccess == false }
        assertEquals(emptyList<Long>(), posts.value!!.infos.map { it.postID })
        store.clear()
    }
}
