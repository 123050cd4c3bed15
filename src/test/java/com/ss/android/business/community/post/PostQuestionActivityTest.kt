package com.ss.android.business.community.post

import android.view.View
import android.widget.EditText
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.draft.PostDraft
import com.ss.android.business.community.service.CommunityObserverService
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.business.init.InitMvRxTask
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.ticket.withBackend
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.Router

/**
 * The ask-the-community route opens the post page for a solved question; a blank question cannot be
 * posted, a typed one is sent with the question id and announced to the post-list listeners.
 */
@RunWith(RobolectricTestRunner::class)
class PostQuestionActivityTest {
    @Test
    fun typedQuestionIsPostedAndAnnounced() = withBackend { backend ->
        backend.addPoints(50)
        val app = RuntimeEnvironment.getApplication()
        initJvmFresco(app)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        InitMvRxTask().run()
        Router.buildRoute(app, "pribelor://pugc_launcher_page").apply { intent.putExtra("question_id", "9") }.open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PostQuestionActivity::class.java.name, started.component?.className)
        val page = Robolectric.buildActivity(PostQuestionActivity::class.java, started).setup().get()
        val announced = mutableListOf<Long>()
        CommunityObserverService.observerPostCreateEvent(page.lifecycle) { post, _ -> announced += post.postID }

        val post = page.findViewById<View>(R.id.post_view)
        page.findViewById<EditText>(R.id.post_message_view).setText("   ")
        assertFalse(post.isEnabled)
        page.findViewById<EditText>(R.id.post_message_view).setText("Why is the sky blue?")
        assertTrue(post.isEnabled)
        post.performClick()
        idleUntil { page.isFinishing && announced.isNotEmpty() }
        val posted = backend.stored("/ehi/community/post/create").map { it as PB_H_EI_COMMUNITY.CreatePostReq }
        assertEquals("Why is the sky blue?", posted.single().content)
        assertEquals(9L, posted.single().questionID)
        assertEquals(1, posted.single().postVisibilityStatus)
        assertEquals(listOf(1L), announced)
        resetFresco()
    }

    @Test
    fun draftTextIsRestoredAndTypingIsKeptInTheDraft() = withBackend { _ ->
        initJvmFresco(RuntimeEnvironment.getApplication())
        InitMvRxTask().run()
        CommunitySp.postDraft = PostDraft("Why is the sky blue?", "", "")
        try {
            val message = Robolectric.buildActivity(PostQuestionActivity::class.java).setup().get()
                .findViewById<EditText>(R.id.post_message_view)
            assertEquals("Why is the sky blue?", message.text.toString())
            message.setText("Why is the sea blue?")
            assertEquals("Why is the sea blue?", CommunitySp.postDraft?.content)
        } finally {
            CommunitySp.postDraft = null
            resetFresco()
        }
    }
}
