package com.ss.android.business.community

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.ss.android.business.community.CommunityServer.Companion.baseResp
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.business.ticket.withBackend
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackEventHandler
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The feed refresh publishes the feed's public posts (a post hidden from all but its author is
 * dropped); a failing feed shows the error state.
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
    fun feedRefreshPublishesPublicPosts() = withBackend { backend ->
        backend.addCommunityPost(post(2L, 0L))
        backend.addCommunityPost(post(3L, 15L))
        // the page size the community config stored (kept for the process, as an earlier start's answer left it)
        CommunitySp.feedPostNum = 10
        val store = ViewModelStore()
        val model = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[CommunityViewModel::class.java]
        val posts = model.getPostInfoState(2)
        model.loadCommunityContent(tracker, fullUpdate = true, type = 2)
        idleUntil { posts.value != null }
        assertEquals(listOf(2L), posts.value!!.infos.map { it.postID })
        assertEquals(10, (backend.stored("/ehi/community/post/feed").single() as PB_H_EI_COMMUNITY.GetFeedPostListReq).pageSize)
        store.clear()
    }

    /** Its own server: the stand-in never fails the feed. */
    @Test
    fun aFailingFeedShowsTheErrorState() = CommunityServer().use { server ->
        server.on("/ehi/community/post/feed", PB_H_EI_COMMUNITY.GetFeedPostListReq::class.java) {
            PB_H_EI_COMMUNITY.PostListResp().apply { baseResp = baseResp(5); postList = listOf(post(2L, 0L)) }
        }
        CommunitySp.feedPostNum = 10
        val store = ViewModelStore()
        val model = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[CommunityViewModel::class.java]
        val posts = model.getPostInfoState(2)
        model.loadCommunityContent(tracker, fullUpdate = false, type = 2)
        idleUntil { posts.value?.isSuccess == false }
        assertEquals(emptyList<Long>(), posts.value!!.infos.map { it.postID })
        store.clear()
    }
}
