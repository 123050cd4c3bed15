/*
 * Turns the current teaching state into websocket messages and sends them as JSON. Both send
 * methods take the same steps in order: reset, log, and return early if released. They then read
 * the business state and build a TutorParam header with app id, user id and device id. Next they
 * attach a payload chosen by message type, serialize it with Gson and pass the text to the
 * websocket controller.
 */
package com.pribelor.business.glivetutor.basecore.controller

import com.bytedance.rpc.model.kotlin.ConnectRequest
import com.bytedance.rpc.model.kotlin.ConnectionMsgType
import com.bytedance.rpc.model.kotlin.ContinueControlMsg
import com.bytedance.rpc.model.kotlin.ControlAction
import com.bytedance.rpc.model.kotlin.DataType
import com.bytedance.rpc.model.kotlin.EndCallMsg
import com.bytedance.rpc.model.kotlin.EventReq
import com.bytedance.rpc.model.kotlin.MessageType
import com.bytedance.rpc.model.kotlin.PlaySpeedChangeMsg
import com.bytedance.rpc.model.kotlin.SignalMessage
import com.bytedance.rpc.model.kotlin.SignalType
import com.bytedance.rpc.model.kotlin.StartControlMsg
import com.bytedance.rpc.model.kotlin.SystemMessage
import com.bytedance.rpc.model.kotlin.SystemMessageType
import com.bytedance.rpc.model.kotlin.TutorFrom
import com.bytedance.rpc.model.kotlin.TutorParam
import com.bytedance.rpc.model.kotlin.TutorType
import com.bytedance.rpc.model.kotlin.UploadDataMsg
import com.bytedance.rpc.model.kotlin.UserInterruptMsg
import com.bytedance.rpc.model.kotlin.WebSocketMessage
import com.bytedance.rpc.model.kotlin.WebsocketEventType
import com.pribelor.business.glivetutor.basecore.GWsContext
import com.pribelor.business.glivetutor.bizui.manager.LiveTutorPreferences
import com.pribelor.common.business.utility.UrlParams
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.android.common.utility.GsonUtils
import appinfo.AppInfo
import app.ws.TutorHostContext

// GWs 与后台交互的业务逻辑
class GWsSignalingController(gWsContext: GWsContext) : TutorHostContext by gWsContext {
    /**
     * When true, both send methods return after reset and logging, so nothing reaches the socket.
     */
    var released = false

    /**
     * wsEvent is used only when type is EVENT_REQ and is ignored for every other type.
     */
    fun sendSystemMessage(type: SystemMessageType, wsEvent: WebsocketEventType?) {
        // Runs before the released check, so it happens even when the send is skipped.
        reset()
        LogHelper.logInfo(
            "[GWsSignalingController] sendSystemMsgSignaling type=$type " +
                "eventType=$wsEvent isRelease=$released",
            sendToBiz = true,
        )
        if (released) {
            return
        }
        // Read on every call, so the session, question and sequence ids reflect the state at send
        // time.
        val gWsBizState = signalController.getTeachInfo()
        // The user id falls back to CommonSP.odinId when no account is signed in.
        val sendContent = TutorParam(
            gWsBizState.sessionId,
            MessageType.SYSTEM,
            AppInfo.getAppId().toLong(),
            AccountProvider.getCurrentUser()?.userId ?: CommonSP.odinId,
            AppInfo.getDeviceId().toLong(),
            gWsBizState.solutionId,
            gWsBizState.questionId,
        )

        val systemMessage = SystemMessage(type)
        // isReconnect picks the request kind: true sends RECONNECT_REQ, false sends CONNECT_REQ,
        // and both carry the current seqId.
        if (type == SystemMessageType.CONNECT_REQUEST) {
            val connectionMsgType = if (signalController.isReconnect) {
                ConnectionMsgType.RECONNECT_REQ
            } else {
                ConnectionMsgType.CONNECT_REQ
            }
            systemMessage.connectRequest = ConnectRequest(
                seqId = gWsBizState.seqId,
                type = connectionMsgType
            )
        } else if (type == SystemMessageType.EVENT_REQ && wsEvent != null) {
            // With a null wsEvent no eventReq is attached, and the message goes out with only its
            // type. Here the user id is sent as a string, with the same odinId fallback.
            systemMessage.eventReq = EventReq(
                seqId = gWsBizState.seqId,
                userId = AccountProvider.getCurrentUser()?.userId?.toString()
                    ?: CommonSP.odinId.toString(),
                eventType = wsEvent
            )
        }

        val webMsg = WebSocketMessage(
            tutorParam = sendContent,
            systemMessage = systemMessage,

        )
        // The JSON text is sent without checking any result.
        wsController.sendText(GsonUtils.toJson(webMsg))
    }

    /**
     * Each signal type reads only some of these nullable parameters and ignores the rest; for
     * example, speed matters only for PlaySpeedChange.
     */
    fun sendUserSignal(
        type: SignalType,
        action: ControlAction?,
        tutorId: Long?,
        uploadText: String?,
        isTimeOut: Boolean?,
        tutorType: TutorType?,
        tutorFrom: TutorFrom?,
        exampleId: Long?,
        textbookVersion: String?,
        speed: Float?,
        dataType: DataType?,
        dataList: List<String>?,
    ) {
        reset()
        LogHelper.logInfo(
            "[GWsSignalingController] sendUserMsgSignaling type=$type action=$action " +
                "tutorId=$tutorId uploadText=$uploadText isTimeOut=$isTimeOut isRelease=$released " +
                "tutorType= $tutorType tutorFrom= $tutorFrom exampleId= $exampleId contextId=$textbookVersion",
            sendToBiz = true,
        )
        if (released) {
            return
        }
        val gWsBizState = signalController.getTeachInfo()
        val sendContent = TutorParam(
            gWsBizState.sessionId,
            MessageType.SIGNAL,
            AppInfo.getAppId().toLong(),
            AccountProvider.getCurrentUser()?.userId ?: CommonSP.odinId,
            AppInfo.getDeviceId().toLong(),
            gWsBizState.solutionId,
            gWsBizState.questionId,
        )

        // Every signal carries seqId and ackSeqId from the current state, whatever its type.
        val signalMessage = SignalMessage(
            type = type, seqId = gWsBizState.seqId, ackSeqId = gWsBizState.ackSeqId
        )
        // Types without a branch fall to the empty else and are sent with no payload.
        when (type) {

            SignalType.StartControl -> {
                // Without an action no startControlMsg is attached, but the signal is still sent.
                // A null tutorId becomes 0, and the play speed comes from the saved preference,
                // not the speed parameter. extraParams is a copy of the URL parameter cache taken
                // at send time.
                if (action != null) {
                    signalMessage.startControlMsg = StartControlMsg(
                        tutorId = tutorId ?: 0L,
                        controlAction = action,
                        questionId = gWsBizState.questionId,
                        solutionId = gWsBizState.solutionId,
                        tutorType = tutorType,
                        tutorFrom = tutorFrom,
                        exampleId = exampleId,
                        region = RegionResolver.getCurrentRegion().regionCode,
                        platform = "android",
                        playSpeed = LiveTutorPreferences.lastSelectedSpeed
                            .toBigDecimal().toDouble(),
                        contextId = textbookVersion,
                        extraParams = HashMap(UrlParams.paramCache),
                    )
                }
            }

            SignalType.ContinueControl -> {
                // Uses the tutor id from the state, not the tutorId parameter, and sends a null
                // isTimeOut as false.
                signalMessage.continueControlMsg = ContinueControlMsg(
                    tutorId = gWsBizState.tutorId,
                    questionId = gWsBizState.questionId,
                    solutionId = gWsBizState.solutionId,
                    isTimeout = isTimeOut ?: false,
                )
            }

            SignalType.UploadData -> {
                // A null dataType leaves the upload payload null; otherwise missing text becomes
                // an empty string and a missing list an empty list.
                signalMessage.uploadDataMsg = if (dataType != null) {
                    UploadDataMsg(
                        dataType = dataType,
                        data = uploadText ?: "",
                        picBase64List = dataList ?: emptyList()

                    )
                } else null
            }

            SignalType.PlaySpeedChange -> {
                // Going through the decimal string keeps 1.1f as 1.1, where a plain widening gives
                // 1.100000023841858. A null speed leaves the payload null.
                signalMessage.playSpeedChangeMsg =
                    speed?.let { PlaySpeedChangeMsg(playSpeed = it.toString().toBigDecimal().toDouble()) }
            }

            SignalType.UserInterrupt -> {
                signalMessage.userInterruptMsg = UserInterruptMsg(round = gWsBizState.round)
            }

            SignalType.EndCall -> {
                signalMessage.endCallMsg = EndCallMsg("end call")
            }

            else -> {

            }
        }

        // Only the header and the signal payload are set; no system message is included.
        val webMsg = WebSocketMessage(
            tutorParam = sendContent, signalMessage = signalMessage
        )
        wsController.sendText(GsonUtils.toJson(webMsg))
    }

}
