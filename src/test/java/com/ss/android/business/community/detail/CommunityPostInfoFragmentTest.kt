package com.ss.android.business.community.detail

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.business.community.viewmodel.CommunityDetailViewModel
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.ticket.withBackend
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouteBuilder

/**
 * The post page's post part (CommunityPostInfoFragment above the comments): the loaded post's text,
 * and a video post that plays once the server gave its play token.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityPostInfoFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The community is open (the page closes otherwise).
        CommunitySp.approveBubbleShowed = true
        initJvmFresco(app)
    }

    @After
    fun stop() {
        CommunitySp.approveBubbleShowed = false
        resetFresco()
    }

    private fun open(backend: BackendServer, post: PB_H_EI_COMMUNITY.PostInfo): CommunitySpecialDetailActivity {
        backend.addCommunityPost(post.apply { postID = 7L })
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        RouteBuilder.buildRoute(app, "pribelor://community_detail").apply { intent.putExtra("post_id", 7L) }.open()
        return Robolectric.buildActivity(CommunitySpecialDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun theLoadedPostsTextShowsAboveItsComments() = withBackend { backend ->
        val page = open(backend, PB_H_EI_COMMUNITY.PostInfo().apply { content = "Why is the sky blue?" })
        val content = page.findViewById<TextView>(R.id.content)
        idleUntil { content.text.toString() == "Why is the sky blue?" }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.community_content_more_layout).visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.ll_private_tips_view).visibility)
    }

    @Test
    fun aVideoPostPlaysOnceTheServerGaveItsPlayToken() = withBackend { backend ->
        val page = open(backend, PB_H_EI_COMMUNITY.PostInfo().apply {
            content = "Watch"
            postVideo = PB_H_EI_COMMUNITY.PostVideo().apply { vid = "v1"; coverURL = "cover" }
        })
        val model = ViewModelProvider(page)[CommunityDetailViewModel::class.java]
        idleUntil { model.postInfoLiveData.value != null }
        // The page's width arrives from its layout; the video waits for it.
        model.commentCount = 1080
        val media = page.findViewById<SimpleMediaView>(R.id.media_view)
        idleUntil { media.visibility == View.VISIBLE }
        // Each bind of the post (its width may arrive more than once) asks for the video's token.
        assertEquals(setOf("v1"), backend.stored("/ehi/video/token").map { (it as PB_H_EI_COMMUNITY.GetCommonPlayTokenReq).vid }.toSet())
        assertTrue(media.videoStateInquirer!!.isPlaying)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
