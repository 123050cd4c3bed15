package com.pribelor.business.solving.chat.asktutor

import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import router.SchemeRouter
import com.bytedance.rpc.RpcClient
import com.pribelor.business.solving.chat.legacy.event.MessageListEvent
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.pribelor.business.solving.chat.team.TeamMemberIconListView
import com.renvenia.android.h.intelligence.R
import com.squareup.wire.ProtoAdapter
import com.ss.android.business.init.InitMvRxTask
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS
import java.time.Duration
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.android.controller.ActivityController
import rpc.wire.AdapterRegistry

/** The ask-tutor chat page, opened by its route: the chat's messages become its rows, a team control message its team panel. */
@RunWith(RobolectricTestRunner::class)
class AskTutorActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0)
    private var controller: ActivityController<AskTutorActivity>? = null

    @Before
    fun setUp() {
        initJvmFresco(app)
        withoutTheAccessCheck { InitSmartRouterTask().run() }
    }

    @After
    fun tearDown() {
        controller?.let {
            EventBus.getDefault().unregister(ViewModelProvider(it.get())[AskTutorViewModel::class.java])
            it.pause().stop().destroy()
        }
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    @Suppress("UNCHECKED_CAST")
    private fun bytes(message: Any) = (AdapterRegistry.adapterFor(null, message.javaClass) as ProtoAdapter<Any>).encode(message)

    private fun message(id: String, type: Int, userType: String, body: Any) = ChatMode("poll", MODEL_IMESSAGE.IMessage().apply {
        msgType = type; idempotentId = id; msgId = id; serverMessageId = id.length.toLong()
        ext = mapOf("user_type" to userType)
        content = Base64.encodeToString(bytes(body), Base64.NO_WRAP)
    })

    /** The questions the team reads asked for. */
    private fun teamAsks() = backend.stored("/ehi/team/get/question").map { (it as PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDReq).questionID }

    /** A team (JSON) grouping until [endTime], the server's seconds. */
    private fun team(token: String, status: Int, endTime: Long = System.currentTimeMillis() / 1000 + 3600) =
        """{"group_token":"$token","team_status":$status,"end_time":$endTime,"team_tickets":3,"members":[{"icon_url":"http://127.0.0.1/a.png","is_self":true}]}"""

    private fun open(): AskTutorActivity {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        val route = SchemeRouter.buildRoute(app, "pribelor://tutor_solving_page")
        route.intent.putExtra("question_id", "7").putExtra("chat_id", "chat-7").putExtra("solution_id", "70")
        route.open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AskTutorActivity::class.java.name, started.component?.className)
        controller = Robolectric.buildActivity(AskTutorActivity::class.java, started).setup()
        return controller!!.get()
    }

    /** What the chat's message service posts reaches the page. */
    private fun deliver(vararg messages: ChatMode) {
        EventBus.getDefault().post(MessageListEvent(messages.toList()))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private val question = MODEL_IMESSAGE.TextMessage().apply {
        spans = listOf(MODEL_IMESSAGE.Span().apply { spanType = 1; content = "What is 2+2?" })
    }

    @Test
    fun theQuestionAndItsAnswerBecomeRowsAndTheAnswerCanBeShared() {
        val page = open()
        val share = page.findViewById<CommonToolBar>(R.id.toolbar).rightIcon!!
        deliver(message("q", 10001, "UserType_STUDENT", question))
        assertEquals(false, share.isEnabled)

        deliver(
            message("q", 10001, "UserType_STUDENT", question),
            message("a", 10016, "UserType_TUTOR", MODEL_IMESSAGE.AnswerMessage().apply { text = "4" }),
        )
        assertEquals(2, page.findViewById<RecyclerView>(R.id.rv_chat).adapter!!.itemCount)
        assertTrue(share.isEnabled)
    }

    @Test
    fun aGroupingMessageShowsTheQuestionsTeamWithASlotPerTicket() {
        backend.addTeam(7, team("g1", 1))
        val page = open()
        deliver(message("c", 10013, "UserType_SYSTEM", MODEL_IMESSAGE.CtrlMessage().apply { nextPhase = 13 }))
        val invite = page.findViewById<View>(R.id.team_invite_regroup_friend_button)
        idleUntil { invite?.visibility == View.VISIBLE }

        assertEquals(listOf(7L), teamAsks())
        assertEquals(View.VISIBLE, invite.visibility)
        val icons = page.findViewById<TeamMemberIconListView>(R.id.team_invite_regroup_member_icon_view)
        assertEquals(3, icons.childCount)
        assertEquals(View.VISIBLE, icons.selfMemberIcon!!.selfTag.visibility)
    }

    @Test
    fun whenTheGroupingTimeRunsOutThePageAsksOnceWhetherTheTeamTimedOut() {
        val end = System.currentTimeMillis() / 1000 + 3
        backend.addTeam(7, team("g1", 1, end))
        val page = open()
        deliver(message("c", 10013, "UserType_SYSTEM", MODEL_IMESSAGE.CtrlMessage().apply { nextPhase = 13 }))
        val invite = page.findViewById<View>(R.id.team_invite_regroup_friend_button)
        idleUntil { invite?.visibility == View.VISIBLE }

        // The seconds left run out, on the server too: one check at the end, whose answer shows the team timed out.
        while (System.currentTimeMillis() / 1000 <= end) Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val title = page.findViewById<TextView>(R.id.team_status_title)
        idleUntil { title.text == page.getString(R.string.flutter_tickets_group_time_out) }
        assertEquals(page.getString(R.string.flutter_tickets_group_time_out), title.text)
        assertEquals(listOf(7L, 7L), teamAsks())
    }

    @Test
    fun aQuestionWithoutATeamOffersARefreshThatAsksAgainUntilTheTeamFinishes() {
        val page = open()
        deliver(message("c", 10013, "UserType_SYSTEM", MODEL_IMESSAGE.CtrlMessage().apply { nextPhase = 13 }))
        val refresh = page.findViewById<View>(R.id.refresh_container)
        idleUntil { refresh?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, refresh.visibility)

        page.findViewById<View>(R.id.refresh_btn).performClick()
        idleUntil { teamAsks().size == 2 }
        assertEquals(2, teamAsks().size)

        // The team question finished: the success page shows even without team data, and refreshing asks no more.
        deliver(message("d", 10013, "UserType_SYSTEM", MODEL_IMESSAGE.CtrlMessage().apply { nextPhase = 14 }))
        val success = page.findViewById<View>(R.id.success_container)
        idleUntil { success?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, success.visibility)
        page.findViewById<View>(R.id.refresh_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, teamAsks().size)
    }

    @Test
    fun aTimedOutTeamOffersARegroupThatShowsTheNewTeam() {
        backend.addTeam(7, team("g1", 2))
        val page = open()
        deliver(message("c", 10013, "UserType_SYSTEM", MODEL_IMESSAGE.CtrlMessage().apply { nextPhase = 13 }))
        val title = page.findViewById<TextView>(R.id.team_status_title)
        idleUntil { title?.text == page.getString(R.string.flutter_tickets_group_time_out) }
        assertEquals(page.getString(R.string.flutter_tickets_group_time_out), title.text)

        page.findViewById<View>(R.id.team_invite_regroup_friend_button).performClick()
        idleUntil { title.text == page.getString(R.string.flutter_grouping) }
        assertEquals(listOf(7L), backend.stored("/ehi/team/create").map { (it as PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamReq).questionID })
        assertEquals(page.getString(R.string.flutter_grouping), title.text)
    }

    @Test
    fun theBookmarkIconBookmarksTheQuestionOnTheServer() {
        InitMvRxTask().run() // the tag dialog that follows the bookmark is a Mavericks page, as the app's start sets up
        val page = open()
        val bookmark = page.findViewById<CommonToolBar>(R.id.toolbar).rightSecondIcon!!
        idleUntil { bookmark.isEnabled }
        assertEquals(false, bookmark.isSelected)

        page.findViewById<View>(R.id.right_icon_second).performClick()
        idleUntil { bookmark.isSelected }
        assertEquals(listOf(7L), backend.stored("/ehi/bookmark/question/edit_tag").map { (it as PB_EI_Bookmark.UpdateBookmarkQuestionReq).questionID })
        assertTrue(bookmark.isSelected)
    }
}
