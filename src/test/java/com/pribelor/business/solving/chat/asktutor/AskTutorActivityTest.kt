package com.pribelor.business.solving.chat.asktutor

import android.os.Looper
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import router.SchemeRouter
import com.bytedance.rpc.RpcClient
import com.pribelor.business.solving.chat.legacy.event.MessageListEvent
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.pribelor.business.solving.chat.team.TeamMemberIconListView
import com.renvenia.android.h.intelligence.R
import com.squareup.wire.ProtoAdapter
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.sun.net.httpserver.HttpServer
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE
import com.welsato.h.team.tickets.needless.proto.PB_TEAM_TICKETS_NEEDLESS
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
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
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val teamAsks = CopyOnWriteArrayList<Long>()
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
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    @Suppress("UNCHECKED_CAST")
    private fun bytes(message: Any) = (AdapterRegistry.adapterFor(null, message.javaClass) as ProtoAdapter<Any>).encode(message)

    private fun message(id: String, type: Int, userType: String, body: Any) = ChatMode("poll", MODEL_IMESSAGE.IMessage().apply {
        msgType = type; idempotentId = id; msgId = id; serverMessageId = id.length.toLong()
        ext = mapOf("user_type" to userType)
        content = Base64.encodeToString(bytes(body), Base64.NO_WRAP)
    })

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> decode(type: Class<T>, body: ByteArray) = (AdapterRegistry.adapterFor(null, type) as ProtoAdapter<T>).decode(body)

    /** [path] answers its n-th request with the n-th of [answers] (the last one once they run out). */
    private fun serve(path: String, status: Int, vararg answers: Any, asked: (ByteArray) -> Unit) {
        val count = AtomicInteger()
        server.createContext(path) { exchange ->
            asked(exchange.requestBody.readBytes())
            val bytes = bytes(answers[minOf(count.getAndIncrement(), answers.size - 1)])
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
    }

    private fun team(token: String, status: Int, endTime: Long = 4600) =
        """{"group_token":"$token","team_status":$status,"end_time":$endTime,"team_tickets":3,"members":[{"icon_url":"http://127.0.0.1/a.png","is_self":true}]}"""

    /** The team RPC answers [status] with [teams] (JSON), one a request, and notes the question asked for. */
    private fun serveTeam(status: Int, vararg teams: String?) = serve("/ehi/team/get/question", status, *teams.map { team ->
        PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDResp().apply {
            baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError() }
            teamInfo = team
            nowTime = 1000
        }
    }.toTypedArray()) { teamAsks.add(decode(PB_TEAM_TICKETS_NEEDLESS.GetTeamInfoByQuestionIDReq::class.java, it).questionID) }

    private fun open(): AskTutorActivity {
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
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
        serveTeam(200, team("g1", 1))
        val page = open()
        deliver(message("c", 10013, "UserType_SYSTEM", MODEL_IMESSAGE.CtrlMessage().apply { nextPhase = 13 }))
        val invite = page.findViewById<View>(R.id.team_invite_regroup_friend_button)
        idleUntil { invite?.visibility == View.VISIBLE }

        assertEquals(listOf(7L), teamAsks)
        assertEquals(View.VISIBLE, invite.visibility)
        val icons = page.findViewById<TeamMemberIconListView>(R.id.team_invite_regroup_member_icon_view)
        assertEquals(3, icons.childCount)
        assertEquals(View.VISIBLE, icons.selfMemberIcon!!.selfTag.visibility)
    }

    @Test
    fun whenTheGroupingTimeRunsOutThePageAsksOnceWhetherTheTeamTimedOut() {
        serveTeam(200, team("g1", 1, endTime = 1003), team("g1", 2))
        val page = open()
        deliver(message("c", 10013, "UserType_SYSTEM", MODEL_IMESSAGE.CtrlMessage().apply { nextPhase = 13 }))
        val invite = page.findViewById<View>(R.id.team_invite_regroup_friend_button)
        idleUntil { invite?.visibility == View.VISIBLE }

        // The three seconds left run out: one check at the end, whose answer shows the team timed out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val title = page.findViewById<TextView>(R.id.team_status_title)
        idleUntil { title.text == page.getString(R.string.flutter_tickets_group_time_out) }
        assertEquals(page.getString(R.string.flutter_tickets_group_time_out), title.text)
        assertEquals(listOf(7L, 7L), teamAsks)
    }

    @Test
    fun aFailedTeamReadOffersARefreshThatAsksAgainUntilTheTeamFinishes() {
        serveTeam(500, null)
        val page = open()
        deliver(message("c", 10013, "UserType_SYSTEM", MODEL_IMESSAGE.CtrlMessage().apply { nextPhase = 13 }))
        val refresh = page.findViewById<View>(R.id.refresh_container)
        idleUntil { refresh?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, refresh.visibility)

        page.findViewById<View>(R.id.refresh_btn).performClick()
        idleUntil { teamAsks.size == 2 }
        assertEquals(2, teamAsks.size)

        // The team question finished: the success page shows even without team data, and refreshing asks no more.
        deliver(message("d", 10013, "UserType_SYSTEM", MODEL_IMESSAGE.CtrlMessage().apply { nextPhase = 14 }))
        val success = page.findViewById<View>(R.id.success_container)
        idleUntil { success?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, success.visibility)
        page.findViewById<View>(R.id.refresh_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, teamAsks.size)
    }

    @Test
    fun aTimedOutTeamOffersARegroupThatShowsTheNewTeam() {
        serveTeam(200, team("g1", 2))
        val created = CopyOnWriteArrayList<Long>()
        serve("/ehi/team/create", 200, PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamResp().apply {
            baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError() }
            teamInfo = team("g2", 1)
            nowTime = 1000
        }) { created.add(decode(PB_TEAM_TICKETS_NEEDLESS.UserCreateTeamReq::class.java, it).questionID) }
        val page = open()
        deliver(message("c", 10013, "UserType_SYSTEM", MODEL_IMESSAGE.CtrlMessage().apply { nextPhase = 13 }))
        val title = page.findViewById<TextView>(R.id.team_status_title)
        idleUntil { title?.text == page.getString(R.string.flutter_tickets_group_time_out) }
        assertEquals(page.getString(R.string.flutter_tickets_group_time_out), title.text)

        page.findViewById<View>(R.id.team_invite_regroup_friend_button).performClick()
        idleUntil { title.text == page.getString(R.string.flutter_grouping) }
        assertEquals(listOf(7L), created)
        assertEquals(page.getString(R.string.flutter_grouping), title.text)
    }

    @Test
    fun theBookmarkIconBookmarksTheQuestionOnTheServer() {
        val ok = PB_Base.BaseResp().apply { error = PB_Base.BaseError() }
        serve("/ehi/bookmark/question/get_bookmark", 200, PB_EI_Bookmark.GetQuestionBookmarkRelResp().apply { baseResp = ok; inBookmark = false }) {}
        val stored = CopyOnWriteArrayList<Long>()
        serve("/ehi/bookmark/question/edit_tag", 200, PB_EI_Bookmark.UpdateBookmarkQuestionResp().apply { baseResp = ok }) {
            stored.add(decode(PB_EI_Bookmark.UpdateBookmarkQuestionReq::class.java, it).questionID)
        }
        val page = open()
        val bookmark = page.findViewById<CommonToolBar>(R.id.toolbar).rightSecondIcon!!
        idleUntil { bookmark.isEnabled }
        assertEquals(false, bookmark.isSelected)

        page.findViewById<View>(R.id.right_icon_second).performClick()
        idleUntil { bookmark.isSelected }
        assertEquals(listOf(7L), stored)
        assertTrue(bookmark.isSelected)
    }
}
