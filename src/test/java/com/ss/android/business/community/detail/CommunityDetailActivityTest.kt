package com.ss.android.business.community.detail

import android.content.Intent
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import accountsdk.AccountUserEntity
import androidx.lifecycle.ViewModelProvider
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import backend.BackendServer
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.business.community.service.CommunityObserverService
import com.ss.android.business.community.dialog.BottomOptionItems
import com.ss.android.ui_standard.toolbar.CommonToolBar
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.business.community.widget.MarqueeListView
import com.ss.android.business.community.widget.SendMessageBox
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.ticket.withBackend
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.ChoreographerUtils
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/**
 * The post page with its chat: the post's text above a marquee of the group's messages; the send
 * box opens the chat (the chat list with its own send box) and back closes it.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val account = BDAccountDelegateInner.instance(app)
    private val opened = mutableListOf<ActivityController<*>>()

    @Before
    fun signIn() {
        // The marquee asks for a frame on every frame: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        CommunitySp.approveBubbleShowed = true
        account.setLogin(true)
        account.setUserInfo(AccountUserEntity().apply { userId = 5L })
        initJvmFresco(app)
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
    }

    @After
    fun signOut() {
        opened.forEach { it.pause().stop().destroy() }
        // The stopped marquee takes its frame callback off the Choreographer.
        idle()
        assertTrue(ChoreographerUtils.syncs.isEmpty())
        account.setLogin(false)
        account.setUserInfo(null)
        CommunitySp.approveBubbleShowed = false
        ActivityStack.activityStack.clear()
        ActivityStackManager.activityStack.clear()
        ToastManager.currentToastRef = WeakReference(null)
        resetFresco()
    }

    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Adds post 7 of user 6 ([visibility] 2 public, 1 private) with one image and three comments. */
    private fun BackendServer.post(visibility: Int = 2) = addCommunityPost(PB_H_EI_COMMUNITY.PostInfo().apply {
        postID = 7L; postUserID = 6L; isCanComment = true; content = "Why is the sky blue?"
        images = listOf("tos-post-image"); commentCount = 3; postVisibilityStatus = visibility
    })

    private fun open(intent: Intent = Intent(app, CommunityDetailActivity::class.java).putExtra("post_id", 7L)): ActivityController<CommunityDetailActivity> =
        Robolectric.buildActivity(CommunityDetailActivity::class.java, intent).also { opened += it }.setup().visible()

    private val CommunityDetailActivity.marquee get() = findViewById<MarqueeListView>(R.id.marquee_list)

    /** The IM service's answer for the post's group: two messages. */
    private fun CommunityDetailActivity.messagesArrive() {
        ViewModelProvider(this)[CommunityMessageViewModel::class.java].imObserver.onQueryMessage(
            listOf(
                CommunityChatFragmentTest.Message(1, 1, 6, "Rayleigh scattering", 1_000_000),
                CommunityChatFragmentTest.Message(2, 3, 8, "", 1_060_000),
            ), 0, "query"
        )
        idleUntil { chatItemList.size == 2 }
        idle()
    }

    @Test
    fun thePostShowsItsTextAndMessagesAndItsChatOpensAndCloses() = withBackend { backend ->
        backend.post()
        val page = open().get()
        idleUntil { page.isFirstLoadDone && page.postImages.isNotEmpty() }
        assertEquals("Why is the sky blue?", page.findViewById<TextView>(R.id.community_detail_content).text.toString())
        assertEquals("3 comments", page.findViewById<TextView>(R.id.community_detail_comment_count).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.image).visibility)
        // No message yet: the no-message title shows instead of the marquee.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.chat_detail_nomessage_title).visibility)

        page.messagesArrive()
        assertEquals(View.VISIBLE, page.marquee.visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.chat_detail_nomessage_title).visibility)
        idleUntil { page.marquee.childCount >= 2 }
        val rows = (0 until page.marquee.childCount).map { (page.marquee.getChildAt(it) as TextView).text.toString() }
        // The row is a ring of the messages; which one leads depends on how far it has scrolled.
        assertEquals(setOf("Rayleigh scattering", "[Image]"), rows.toSet())

        // The send box opens the chat: the chat list comes up in the container, the marquee stops;
        // the chat's input takes the draft over, and gives it back when the chat closes.
        val pageBox = page.findViewById<SendMessageBox>(R.id.community_detail_send_box)
        pageBox.setText(SpannableStringBuilder("Is it"))
        pageBox.performClick()
        idleUntil { page.findViewById<View>(R.id.detail_root).visibility == View.GONE }
        val chat = page.findChatContainerFragment()!!
        assertTrue(page.isChatMode)
        assertTrue(chat.childFragmentManager.fragments.single() is CommunityChatFragment)
        assertFalse(page.marquee.syncCallback in ChoreographerUtils.syncs)
        // Not joined: the post's part gives way to the join button.
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.community_join_pannel).visibility)
        assertEquals("Is it", chat.inputText().toString())
        chat.requireView().findViewById<SendMessageBox>(R.id.community_chat_send_box).setText(SpannableStringBuilder("Is it blue?"))

        // Back closes the chat, not the page; the chat goes once its closing has run.
        page.onBackPressed()
        assertFalse(page.isFinishing)
        idleUntil { page.findChatContainerFragment() == null }
        assertFalse(page.isChatMode)
        assertTrue(page.findViewById<View>(R.id.detail_dialog_top).isShown)
        assertEquals("Is it blue?", pageBox.getText().toString())
        assertTrue(page.marquee.syncCallback in ChoreographerUtils.syncs)
    }

    @Test
    fun aPageOpenedForAMessageOpensItsChatWhereTheJoinButtonJoins() = withBackend { backend ->
        backend.post()
        val page = open(Intent(app, CommunityDetailActivity::class.java).putExtra("post_id", 7L).putExtra("message_id", 2L)).get()
        idleUntil { page.findViewById<View>(R.id.detail_root).visibility == View.GONE }
        assertTrue(page.isChatMode)
        // In the open chat the join button asks to join at once.
        page.findViewById<View>(R.id.community_chat_join_button).performClick()
        idle()
        assertEquals(JoiningState.joining, page.communityMessageViewModel.joiningState.value)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.lottieAnimationView).visibility)
    }

    @Test
    fun theMarqueeRunsOnlyWhileThePageShowsAndHasMessages() = withBackend { backend ->
        backend.post()
        val controller = open()
        val page = controller.get()
        idleUntil { page.isFirstLoadDone }
        page.messagesArrive()
        assertTrue(page.marquee.syncCallback in ChoreographerUtils.syncs)
        controller.pause().stop()
        idle()
        assertFalse(page.marquee.syncCallback in ChoreographerUtils.syncs)
        controller.start().resume()
        idle()
        assertTrue(page.marquee.syncCallback in ChoreographerUtils.syncs)
        // An empty list stops and hides it.
        page.chatItemList.clear()
        page.updateMarqueeList()
        idle()
        assertFalse(page.marquee.syncCallback in ChoreographerUtils.syncs)
        assertEquals(View.GONE, page.marquee.visibility)
    }

    @Test
    fun theOptionSheetReportsThePostThatThePagesThenDropAndThePageCloses() = withBackend { backend ->
        backend.post()
        backend.addReportReason(PB_H_EI_COMMUNITY.reportReasonItem().apply { code = 3L; option = "Spam" })
        try {
            val page = open().get()
            idleUntil { page.optionItems.contains(BottomOptionItems.reportPostItem) }
            page.findViewById<CommonToolBar>(R.id.toolbar).rightView!!.performClick()
            idle()
            val root = page.optionFragment!!.dialog!!.window!!.decorView
            val rows = ArrayList<View>()
            root.findViewsWithText(rows, app.getString(R.string.community_report_post), View.FIND_VIEWS_WITH_TEXT)
            rows.first().performClick()
            val reasons = root.findViewById<RecyclerView>(R.id.report_list_view)
            idleUntil { reasons.adapter!!.itemCount == 1 }
            val exactly = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
            reasons.measure(exactly, exactly); reasons.layout(0, 0, 800, 800)
            reasons.getChildAt(0).performClick()
            idle()
            root.findViewById<View>(R.id.report_submit).performClick()
            idleUntil { page.isFinishing }
            assertTrue(7L in CommunityObserverService.getJoinedPostIds().value!!)
            assertEquals(7L, (backend.stored("/ehi/community/report/post").single() as PB_H_EI_COMMUNITY.ReportPostReq).postID)
        } finally {
            CommunityObserverService.getJoinedPostIds().value?.clear()
            // The reasons are kept for the process: leave none behind.
            CommunitySettings.ReportReasonCallback(1).onSuccess(PB_H_EI_COMMUNITY.GetReportReasonResp().apply { reason = emptyList() })
        }
    }

    @Test
    fun anotherUsersPrivatePostShowsTheErrorImageThatOpensNothing() = withBackend { backend ->
        backend.post(visibility = 1)
        val page = open().get()
        idleUntil { page.postImages.isNotEmpty() }
        val image = page.findViewById<View>(R.id.image)
        assertFalse(image.hasOnClickListeners())
    }

    @Test
    fun signedOutThePageOpensTheCommunityTabWithThePostAndCloses() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        account.setLogin(false)
        val page = open().get()
        assertTrue(page.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals("com.ss.android.business.main.MainActivity", next.component?.className)
        assertEquals("community_fragment", next.getStringExtra("key_tab_id"))
        assertEquals(7L, next.getBundleExtra("arguments")?.getLong("login_post_id"))
    }
}

