package com.pribelor.business.live

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.common.core.service.live.TutorLiveService
import app.servicelocator.ServiceLocator
import app.lifecycle3.ActivityStackManager
import app.toast.ToastManager
import backend.BackendServer
import com.bytedance.android.ehi.ui.view.button.medium.GMediumButton
import com.bytedance.rpc.RpcClient
import com.pribelor.business.live.fragment.LiveRoomFragment
import com.pribelor.business.live.fragment.MatchTutorFragment
import com.pribelor.business.live.manager.FloatWindowManager
import com.pribelor.business.live.manager.ProcessStateManager
import com.pribelor.business.live.view.LiveRenewalBanner
import com.pribelor.commonbusiness.rtc.RTCEngineManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.service.live.LiveProcessState
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import router.SchemeRouter

/** The tutor-pro session page, opened by its route; the session's state comes from the classroom RPC. */
@RunWith(RobolectricTestRunner::class)
class TutorLiveActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0)
    private var controller: ActivityController<TutorLiveActivity>? = null
    // The app's toasts go to the page in front, which the start-up task's callbacks keep.
    private val stack = ActivityStackManager.StackLifecycleCallbacks()

    @Before
    fun keepThePageStack() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        app.registerActivityLifecycleCallbacks(stack)
        ToastManager.currentToastRef = WeakReference(null)
    }

    @After
    fun stop() {
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        FloatWindowManager.dismiss()
        ProcessStateManager.stopSession(true)
        shadowOf(Looper.getMainLooper()).idle()
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        ToastManager.currentToastRef = WeakReference(null)
        app.unregisterActivityLifecycleCallbacks(stack)
        ActivityStackManager.activityStack.clear()
    }

    /** The session of the solution the page opens on (22). */
    private fun answerClassroom(session: PB_TUTORPRO.GetTutorProClassroomResp) {
        backend.addTutorProSession(session.apply { solutionID = 22 })
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
    }

    private fun open(initState: Int): TutorLiveActivity {
        SchemeRouter.buildRoute(app, "pribelor://tutor_pro_page").apply {
            intent.putExtra("questionID", 11L)
            intent.putExtra("solutionID", 22L)
            intent.putExtra("initState", initState)
        }.open()
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(TutorLiveActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(TutorLiveActivity::class.java, started).also { controller = it }.setup().get()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun TutorLiveActivity.page() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    @Test
    fun whileATutorIsSoughtTheMatchPageShowsTheExpectedWait() {
        answerClassroom(PB_TUTORPRO.GetTutorProClassroomResp().apply { status = 1; estimateMatchTime = 45 })
        val page = open(1)
        waitFor { page.page() is MatchTutorFragment && ProcessStateManager.getEstimatedMatchTime() == 45L }
        // The server's estimate arrives after the page showed the default; it reads it when shown again.
        assertEquals(11L, ProcessStateManager.getQuestionId())
        assertTrue(page.findViewById<TextView>(R.id.tvMatchEstimate).text.isNotEmpty())
    }

    @Test
    fun aLiveClassJoinsTheRoomAndShowsTheTutor() {
        answerClassroom(PB_TUTORPRO.GetTutorProClassroomResp().apply {
            status = 3
            classroom = PB_TUTORPRO.TutorProClassroom().apply {
                classroomID = 7; rtcToken = "token"; rtcUID = "student"; tutorName = "maria"
            }
        })
        // The page opens on the match step; the classroom's answer moves it to the live room.
        val page = open(1)
        waitFor { page.page() is LiveRoomFragment && page.findViewById<TextView?>(R.id.tvTutorName) != null }
        assertEquals("maria", page.findViewById<TextView>(R.id.tvTutorName).text.toString())
        assertEquals("M", page.findViewById<TextView>(R.id.tvTutorIcon).text.toString())
        assertEquals(LiveProcessState.LIVING, ProcessStateManager.getLiveStateData().value)
        assertTrue(RTCEngineManager.isInRoom())
        // The buy-now tip shows the banner with its label on the medium button.
        val banner = page.findViewById<LiveRenewalBanner>(R.id.renewalBanner).apply { showBuyNowBanner {} }
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals(page.getString(R.string.tutor_pro_class_toast_button_buynow),
            page.findViewById<GMediumButton>(R.id.btnAction).getGButton().text.toString())
    }

    @Test
    fun leavingALiveClassWhoseCloseFailsTellsOfTheFailure() {
        answerClassroom(PB_TUTORPRO.GetTutorProClassroomResp().apply {
            status = 3
            classroom = PB_TUTORPRO.TutorProClassroom().apply { classroomID = 7; rtcToken = "token"; rtcUID = "student" }
        })
        val page = open(1)
        waitFor { page.page() is LiveRoomFragment && ProcessStateManager.getLiveStateData().value == LiveProcessState.LIVING }
        // The backend is out of reach, so the close request fails while the class is live.
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:1")
        (page.page() as LiveRoomFragment).viewModel.leaveRoom(true)
        waitFor { ToastManager.currentToastRef.get()?.message == app.getString(R.string.ui_standard_network_exception) }
    }

    @Test
    fun anEndedClassTellsTheEndAndClosesThePage() {
        answerClassroom(PB_TUTORPRO.GetTutorProClassroomResp().apply {
            status = 4
            classroom = PB_TUTORPRO.TutorProClassroom().apply { endType = 5 }
        })
        val page = open(1)
        waitFor { page.isFinishing }
        assertEquals(app.getString(R.string.tutor_pro_class_toast_reachtimelimit), ToastManager.currentToastRef.get()?.message)
        assertTrue(ProcessStateManager.isIdle())
    }

    @Test
    fun onlyOneSessionAtATime() {
        answerClassroom(PB_TUTORPRO.GetTutorProClassroomResp().apply { status = 1; estimateMatchTime = 30 })
        val page = open(1)
        waitFor { page.page() is MatchTutorFragment && ProcessStateManager.getEstimatedMatchTime() == 30L }
        var asked = false
        ServiceLocator.loadFirst(TutorLiveService::class.java, "app/common/core/service/live/TutorLiveService")
            .askLiveTutor(page, true, 1L, 0, 0, true) { asked = true }
        assertFalse(asked)
        assertEquals(app.getString(R.string.tutor_pro_entrance_toast_onlyone), ToastManager.currentToastRef.get()?.message)
    }

    @Test
    fun theClassroomsEndTypeNamesWhoEndedItAndWhy() {
        val cases = mapOf(1 to ("teacher" to "too_hard"), 4 to ("student" to "solve_question"), 5 to ("system" to "not_sufficient_funds"))
        for ((endType, expected) in cases) {
            ProcessStateManager.updateClassroomInfo(PB_TUTORPRO.TutorProClassroom().apply { this.endType = endType })
            val role = ProcessStateManager.getFinishRole()
            assertEquals(expected.first, role)
            assertEquals(expected.second, ProcessStateManager.getFinishReason(role))
        }
        // A student's own finish is always a solved question.
        assertEquals("solve_question", ProcessStateManager.getFinishReason("student"))
        ProcessStateManager.updateClassroomInfo(null)
    }
}
