package com.pribelor.business.glivetutor.basecore.controller

import app.ws.TutorEventFlows
import com.bytedance.rpc.model.kotlin.ErrorMsg
import com.bytedance.rpc.model.kotlin.LoadingStartMsg
import com.bytedance.rpc.model.kotlin.MessageType
import com.bytedance.rpc.model.kotlin.SignalMessage
import com.bytedance.rpc.model.kotlin.SignalType
import com.bytedance.rpc.model.kotlin.TutorParam
import com.bytedance.rpc.model.kotlin.WebSocketMessage
import com.pribelor.business.glivetutor.basecore.GWsContext
import com.pribelor.business.glivetutor.basecore.state.ConnectInfo
import com.pribelor.business.glivetutor.basecore.state.GWsState
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.ss.android.common.utility.GsonUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Text frames of the live tutor socket become teach info and states of the state machine. */
@RunWith(RobolectricTestRunner::class)
class GWsControllerTest {
    @After
    fun clearLogFlow() = TutorEventFlows.events.resetReplayCache()

    private fun frame(signal: SignalMessage) =
        GsonUtils.toJson(WebSocketMessage(TutorParam("s1", MessageType.SIGNAL), signalMessage = signal))

    @Test
    fun loadingStartFrameStoresTheIdsAndPublishesLoading() {
        val context = GWsContext()
        val listener = context.wsController.WsListenerImpl()

        listener.onTextMessage(frame(SignalMessage(SignalType.LoadingStart).apply {
            loadingStartMsg = LoadingStartMsg(7, 8, 9, "stream")
        }))

        assertEquals(
            GWsState.ConnectedState(LiveTutorBizState.Loading("stream", ConnectInfo(7, 8, 9))),
            context.stateMachine.state.value
        )
        assertEquals(8L, context.dataCenter.getTeachInfo().tutorRoundId)
    }

    @Test
    fun serverErrorFrameBecomesTheErrorState() {
        val context = GWsContext()
        val listener = context.wsController.WsListenerImpl()

        listener.onTextMessage(frame(SignalMessage(SignalType.Error).apply {
            errMsg = ErrorMsg(1070002, "busy")
        }))
        assertEquals(GWsState.ConnectErrorState(5, "server_unavailableError", 1070002), context.stateMachine.state.value)

        // A frame that is not JSON is dropped and leaves the state as it was.
        listener.onTextMessage("not json")
        assertEquals(GWsState.ConnectErrorState(5, "server_unavailableError", 1070002), context.stateMachine.state.value)
    }
}
