/*
 * Turns incoming signal and system messages into state-machine transitions and board-message
 * callbacks. parseSingleMsg switches on the signal type and reads the payload for that type. For
 * lesson signals it copies the tutor, round and part ids into the signal controller's teach info
 * and then pushes a ConnectedState wrapping a LiveTutorBizState. Start-failure and error signals
 * become a ConnectErrorState, and board messages go to the event controller's handlers unless
 * isRelease is set. parseSystemMsg moves to ConnectingState(6) on a connect response and only logs
 * other system messages.
 */
package com.pribelor.business.glivetutor.basecore.controller

import com.bytedance.rpc.model.kotlin.SignalMessage
import com.bytedance.rpc.model.kotlin.SignalType
import com.bytedance.rpc.model.kotlin.SystemMessage
import com.bytedance.rpc.model.kotlin.SystemMessageType
import com.bytedance.rpc.model.kotlin.WaitType
import com.pribelor.business.glivetutor.basecore.GWsContext
import com.pribelor.business.glivetutor.basecore.state.ConnectInfo
import com.pribelor.business.glivetutor.basecore.state.GWsState
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState

class GWsMsgParserController(
    val gWsContext: GWsContext
) {
    var ready = false
    /**
     * When true, board messages are still logged but are not passed to any handler. Nothing in
     * this class sets it.
     */
    var isRelease = false
    /**
     * Most branches return without effect when their payload field is null, so a message whose
     * type and payload disagree changes no state.
     */
    fun parseSingleMsg(singleMessage: SignalMessage) {
        gWsContext.reset()
        LogHelper.logInfo("[GWsMsgParserController] parseSingleMsg, type=${singleMessage.type.name}", true)
        when (singleMessage.type) {
            SignalType.LoadingStart -> {
                val m = singleMessage.loadingStartMsg ?: return
                // The three ids are stored before the state update. The later RoundEnd branch
                // reads tutorPartId back from this teach info.
                gWsContext.getSignalController().updateTeachInfo {
                    tutorId = m.tutorId
                    tutorRoundId = m.tutorRoundId
                    tutorPartId = m.tutorPartId
                }
                // Loading is the only business state built here that carries a streamId.
                gWsContext.getStateMachine().updateState(
                    GWsState.ConnectedState(
                        gWsBizState = LiveTutorBizState.Loading(
                            streamId = m.streamId,
                            info = ConnectInfo(m.tutorId, m.tutorRoundId, m.tutorPartId)
                        )
                    )
                )
            }

            SignalType.LiveTutorStart -> {
                val m = singleMessage.liveTutorStartMsg ?: return
                gWsContext.getSignalController().updateTeachInfo {
                    tutorId = m.tutorId
                    tutorRoundId = m.tutorRoundId
                    tutorPartId = m.tutorPartId
                }
                // Like LoadingStart, this stores all three ids before the state change, but the
                // resulting Speaking state carries no streamId.
                gWsContext.getStateMachine().updateState(
                    GWsState.ConnectedState(LiveTutorBizState.Speaking(
                        info = ConnectInfo(m.tutorId, m.tutorRoundId, m.tutorPartId)
                    ))
                )
            }

            SignalType.WaitUserAnswer -> {
                val m = singleMessage.waitUserAnswerMsg ?: return
                gWsContext.reset()
                LogHelper.logInfo("[GWsMsgParserController] WaitUserAnswer, tutorRoundId=${m.tutorRoundId}", false)
                // Only the round id is written to teach info here, so the stored tutor and part
                // ids keep their earlier values. The Waiting state itself still takes all three
                // ids from the message.
                gWsContext.getSignalController().updateTeachInfo {
                    tutorRoundId = m.tutorRoundId
                }
                // A null waitType falls back to WaitType.Default, so a message without one yields
                // Waiting(Default, ...).
                val waitType = m.waitType
                gWsContext.getStateMachine().updateState(
                    GWsState.ConnectedState(
                        LiveTutorBizState.Waiting(
                            waitType = waitType ?: WaitType.Default,
                            info = ConnectInfo(m.tutorId, m.tutorRoundId, m.tutorPartId)
                        )
                    ))
            }

            // An ASR end only logs the recognised text as a warning. Teach info and state are
            // untouched.
            SignalType.UserAsrEnd -> {
                val m = singleMessage.userAsrEndMsg ?: return
                gWsContext.reset()
                LogHelper.logWarning("[GWsMsgParserController] ASR=${m.text}", true)
            }

            SignalType.LiveTutorRoundEnd -> {
                val m = singleMessage.liveTutorRoundEndMsg ?: return
                gWsContext.reset()
                LogHelper.logInfo("[GWsMsgParserController] LiveTutorRoundEnd, tutorRoundId=${m.tutorRoundId}", false)
                gWsContext.getSignalController().updateTeachInfo {
                    tutorRoundId = m.tutorRoundId
                }
                // The part id comes from teach info, not from the message, so it is whatever the
                // latest LoadingStart or LiveTutorStart stored. For example, after LiveTutorStart
                // with part 3, this round end reports part 3.
                gWsContext.getStateMachine().updateState(
                    GWsState.ConnectedState(
                        gWsBizState = LiveTutorBizState.RoundEnd(
                            info = ConnectInfo(
                                m.tutorId,
                                m.tutorRoundId,
                                gWsContext.getSignalController().getTeachInfo().tutorPartId
                            )
                        )
                    )
                )
            }

            SignalType.CallStartFail -> {
                // Only the presence of the payload matters here, since none of its fields are
                // read. The resulting error state always has code 0.
                val m = singleMessage.callStartFailMsg
                if( m!= null ){
                    gWsContext.getStateMachine().updateState(GWsState.ConnectErrorState(
                        innerState = 4,
                        msg = "server_callStartFail",
                        code = 0
                    ))
                }
            }

            SignalType.Error -> {
                val m = singleMessage.errMsg ?: return
                // errNumber 1070002 maps to innerState 5 with "server_unavailableError". Every
                // other number maps to innerState 6 with "server_errorMsg", and both branches keep
                // errNumber as the code.
                if(m.errNumber == 1070002){
                    gWsContext.getStateMachine().updateState(GWsState.ConnectErrorState(
                        innerState = 5,
                        msg = "server_unavailableError",
                        code = m.errNumber
                    ))
                }else{
                    gWsContext.getStateMachine().updateState(GWsState.ConnectErrorState(
                        innerState = 6,
                        msg = "server_errorMsg",
                        code = m.errNumber
                    ))
                }
            }

            SignalType.BoardMessage -> {
                val boardMessage = singleMessage.boardMessageMsg ?: return
                // Record the board message, then forward it to the event listeners unless released
                val boardController = gWsContext.boardController
                gWsContext.reset()
                LogHelper.logInfo("${boardController.tag} addBoardMessage latestBoardPartIdx:${boardMessage.latestBoardPartIdx} isHistory:${boardMessage.isHistory}", false)
                val eventController = gWsContext.eventController
                gWsContext.reset()
                LogHelper.logInfo("${eventController.tag} dispatchBoardMessage msg=${boardMessage} isRelease=${isRelease}", false)
                // This check comes after both log lines, so a released parser still records that
                // the board message arrived.
                if (isRelease) {
                    return
                }
                // Each registered handler receives the same boardMessage object, in the order of
                // messageHandlers.
                for (listener in eventController.messageHandlers) {
                    listener.onBoardMessage(boardMessage)
                }
            }

            // CallStarted produces no state change and no log, unlike the fallback branch below.
            SignalType.CallStarted->{
                return
            }

            else -> {
                // Any signal type not matched above is only logged as a warning.
                gWsContext.reset()
                LogHelper.logWarning("[GWsMsgParserController], parseSingleMsg error, no known single type=${singleMessage.type}", false)
            }
        }
    }

    /**
     * System messages never touch teach info. Only a connect response changes state.
     */
    fun parseSystemMsg(systemMessage: SystemMessage) {
        gWsContext.reset()
        LogHelper.logInfo("[GWsMsgParserController] parseSystemMsg", false)
        when(systemMessage.type){
            SystemMessageType.CONNECT_RESPONSE->{
                val connectResponse = systemMessage.connectResponse ?: return
                // The state moves to connecting step 6 before the response is logged, and the
                // response's contents are not otherwise read.
                gWsContext.getStateMachine().updateState(GWsState.ConnectingState(6))
                gWsContext.reset()
                LogHelper.logInfo("[GWsMsgParserController], parseSystemMsg, connectResponse=${connectResponse}", false)
            }

            SystemMessageType.EVENT_RESP->{
                // An event response is logged and otherwise ignored.
                val eventResponse = systemMessage.eventResp ?: return
                gWsContext.reset()
                LogHelper.logInfo("[GWsMsgParserController], parseSystemMsg, eventResp=${eventResponse}", false)
            }

            else->{
                gWsContext.reset()
                // Unknown system message types are logged at error level rather than as warnings.
                LogHelper.logError("[GWsMsgParserController], parseSystemMsg, error type=${systemMessage.type}")
            }
        }
    }
}
