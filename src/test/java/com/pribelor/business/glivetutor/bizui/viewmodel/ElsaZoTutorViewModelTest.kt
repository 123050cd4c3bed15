package com.pribelor.business.glivetutor.bizui.viewmodel

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.rpc.model.kotlin.LoadingStartMsg
import com.bytedance.rpc.model.kotlin.MessageType
import com.bytedance.rpc.model.kotlin.SignalMessage
import com.bytedance.rpc.model.kotlin.SignalType
import com.bytedance.rpc.model.kotlin.TutorParam
import com.bytedance.rpc.model.kotlin.WebSocketMessage
import com.pribelor.business.glivetutor.basecore.state.ConnectInfo
import com.pribelor.business.glivetutor.basecore.state.GWsState
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.ss.android.common.applog.AppLog
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.glivetutor.LiveTutorScheme
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The live tutor page's view model: socket states reach it through its socket platform. */
@RunWith(RobolectricTestRunner::class)
class ElsaZoTutorViewModelTest {

    private fun loadingStartFrame() = GsonUtils.toJson(
        WebSocketMessage(TutorParam("s1", MessageType.SIGNAL), signalMessage = SignalMessage(SignalType.LoadingStart).apply {
            loadingStartMsg = LoadingStartMsg(7, 8, 9, "stream")
        })
    )

    @Test
    fun socketMessageMakesThePageReadyAndStartsTheCall() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://live_tutor?entrance=vnHomePage"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[ElsaZoTutorViewModel::class.java]
        viewModel.doInit(activity)
        assertTrue(viewModel.isHomeEntrance())
        assertEquals("vnHomePage", viewModel.getTrackSourceOrDefault())

        val callStarts = mutableListOf<Any>()
        activity.lifecycleScope.launch { viewModel.userActionCallStartFlow.collect { callStarts.add(it) } }
        viewModel.liveTutorStatusResp = PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp().apply { tutorID = 42 }
        viewModel.isBlackboardWebReady = true
        val wsContext = viewModel.wsPlatform.manager.wsContext
        // The page's blackboard flag is the one the audio controller waits on.
        assertTrue(wsContext.dataCenter.blackBoardReady)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(callStarts.isEmpty())

        wsContext.wsController.WsListenerImpl().onTextMessage(loadingStartFrame())
        shadowOf(Looper.getMainLooper()).idle()

        val loading = LiveTutorBizState.Loading("stream", ConnectInfo(7, 8, 9))
        assertEquals(GWsState.ConnectedState(loading), viewModel.wsPlatform.state)
        assertEquals(loading, viewModel.wsPlatform.bizState)
        assertEquals(1, callStarts.size)
    }

    @Test
    fun closedSocketReconnectsAndContinuesTheCall() {
        val intent = Intent().putExtra("startLiveTutorPageData", LiveTutorScheme(solutionId = 2, questionId = 1))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).setup().get()
        // The app registers the device at start; the signal frames carry its id.
        AppLog.init(activity.application)
        val viewModel = ViewModelProvider(activity)[ElsaZoTutorViewModel::class.java]
        viewModel.doInit(activity)
        val lottieEnds = mutableListOf<Any>()
        activity.lifecycleScope.launch { viewModel.lottieEndFlow.collect { lottieEnds.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        val wsContext = viewModel.wsPlatform.manager.wsContext

        // The state machine turns a closed socket with known ids into the idle state.
        viewModel.wsPlatform.onWsStateChanged!!(GWsState.ClosedState, GWsState.IdleState)
        shadowOf(Looper.getMainLooper()).idle()

        // The page reconnects the socket.
        assertTrue(wsContext.dataCenter.isReconnect)
        // The continue call start is sent at once and ends the loading animation.
        assertTrue(viewModel.modelLoadingLottieEnd)
        assertEquals(1, lottieEnds.size)
    }

    @Test
    fun businessStatesOnlyFallBackToIdleOnAReload() {
        val platform = WsPlatform()
        val changes = mutableListOf<Pair<Any, Any>>()
        platform.observerBusinessStatusChangeEvent { old, new -> changes.add(old to new) }
        val speaking = LiveTutorBizState.Speaking(ConnectInfo(1, 2, 3))
        platform.updateBizState(speaking)
        // A plain idle state after a running round is dropped.
        platform.updateBizState(LiveTutorBizState.IDLE(false))
        assertEquals(speaking, platform.bizState)
        // The reconnect idle state is always taken and reported.
        platform.updateBizState(LiveTutorBizState.IDLE(true))
        assertEquals(LiveTutorBizState.IDLE(true), platform.bizState)
        assertEquals(speaking to LiveTutorBizState.IDLE(true), changes.last())
        assertFalse(platform.roundEnded)
        platform.updateBizState(LiveTutorBizState.RoundEnd(ConnectInfo(1, 2, 3)))
        assertTrue(platform.roundEnded)
    }

    /** A round end sent before the student's turn is held and published once the tutor thinks. */
    @Test
    fun anEarlyRoundEndIsPublishedOnceTheTutorThinks() {
        val stateMachine = WsPlatform().manager.wsContext.stateMachine
        stateMachine.updateState(GWsState.ConnectedState(LiveTutorBizState.IDLE(false)))
        stateMachine.updateState(GWsState.ConnectedState(LiveTutorBizState.RoundEnd(ConnectInfo(1, 2, 3))))
        assertEquals(GWsState.ConnectedState(LiveTutorBizState.IDLE(false)), stateMachine.state.value)
        stateMachine.updateState(GWsState.ConnectedState(LiveTutorBizState.Thinking(5, ConnectInfo(1, 2, 3))))
        assertTrue((stateMachine.state.value as GWsState.ConnectedState).gWsBizState is LiveTutorBizState.RoundEnd)
    }
}
