package com.pribelor.business.glivetutor.bizui.viewmodel

import biz.BizState
import biz.BizStates
import logging.AppLogger
import app.ws.AnswerStartListener
import app.ws.BoardMessageListener
import app.ws.Startable
import app.ws.TextListener
import com.bytedance.rpc.model.kotlin.BoardMessageMsg
import com.pribelor.business.glivetutor.basecore.controller.LogHelper
import com.pribelor.business.glivetutor.basecore.state.GWsState
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.bizcore.GWsLiveTutorContext
import com.ss.android.common.utility.extension.describe
import com.ss.android.common.utility.utils.ChannelUtils
import java.util.UUID

/**
 * Bridges one websocket session to the UI: listener callbacks become CommonDownwardData, and
 * socket state updates drive wsState and bizState.
 */
class WsPlatform : Startable, BoardMessageListener, TextListener, AnswerStartListener {

    val sessionId = UUID.randomUUID().toString()

    /**
     * Each instance makes a fresh random sessionId and fetches its manager by that id.
     */
    val manager = GWsLiveTutorContext.getGWsManager(sessionId)

    var bizState: BizState = LiveTutorBizState.BusinessGuide(init = true)
    var wsState: GWsState = GWsState.ClosedState

    var onBizStateChanged: ((BizState, BizState) -> Unit)? = null

    var onWsStateChanged: ((GWsState, GWsState) -> Unit)? = null

    var roundEnded = false

    var onDownwardData: ((data: CommonDownwardData) -> Unit)? = null

    override fun start() {
        onDownwardData?.invoke(CommonDownwardData(WebsocketAction.AI_ANSWER_END))
    }

    override fun onAiAnswerStart() {
        onDownwardData?.invoke(CommonDownwardData(WebsocketAction.AI_ANSWER_START))
    }

    override fun onText(msg: String) {
        onDownwardData?.invoke(CommonDownwardData(WebsocketAction.SUBTITLE, msg))
    }

    override fun onBoardMessage(msg: BoardMessageMsg) {
        onDownwardData?.invoke(CommonDownwardData(WebsocketAction.BLACKBOARD, msg))
    }

    /**
     * A rejected update changes neither bizState nor roundEnded and fires no callback.
     */
    fun updateBizState(newBizState: BizState) {
        // invalid status: new is not final, and either old is transient while new is not, or new falls back to IDLE
        if (!BizStates.isFinal(newBizState) && (!BizStates.isTransient(newBizState) && BizStates.isTransient(bizState)
                    || bizState !is LiveTutorBizState.IDLE && newBizState is LiveTutorBizState.IDLE)
        ) {
            AppLogger.log("received invalid business status:${newBizState}_${newBizState.describe()}, old status:${bizState}_${bizState.describe()}")
            return
        }

        val oldBizState = bizState
        this.bizState = newBizState

        if (newBizState is LiveTutorBizState.RoundEnd) {
            // roundEnded is only ever set to true here, never cleared.
            roundEnded = true
        }

        // The callback fires for any final state, even a repeated one, or when the state class
        // changes; a same-class update is still stored, but only logged.
        if (BizStates.isFinal(newBizState) || BizStates.isFinal(bizState) || oldBizState::class != bizState::class) {
            onBizStateChanged?.invoke(oldBizState, bizState)
        } else {
            AppLogger.log("business status not change, old:${oldBizState}_${oldBizState.describe()}, new:${bizState}_${bizState.describe()}")
        }
    }

    fun disconnect() {
        // An uninitialized manager throws in debug builds and returns without disconnecting
        // otherwise.
        if (!manager.initialized) {
            if (ChannelUtils.isDebug()) {
                throw IllegalStateException("Please initialize first.")
            }
            return
        }
        LogHelper.logForDebug("${manager.logTag} disConnectWs", false)
        manager.wsContext.connection.disconnect(immediate = true)
    }

    fun getStateFlow() = manager.wsContext.sessionState.stateFlow

}
