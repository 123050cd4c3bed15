/*
 * Keeps the latest history-question scan results as process-wide state and polls the server for
 * them through a LoopRequester. On first use, start may send an initial request and add a
 * websocket listener. When polling is already running, start cancels the pending loop job and
 * requests at once. Each successful response goes to scanResult, questionAggregations and
 * solvingCounts, and polling stops once neither the solving count nor the notification count is
 * positive.
 */
package com.pribelor.commonbusiness.history

import androidx.lifecycle.MutableLiveData
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.welsato.h.model_question.proto.MODEL_QUESTION.NewParallelSolveMessage
import com.welsato.h.question.proto.PB_QUESTION.QuestionAggregation
import com.welsato.h.question.proto.PB_QUESTION.ScanQuestionsV3Req
import com.welsato.h.question.proto.PB_QUESTION.ScanQuestionsV3Resp
import com.welsato.h.service.proto.Pb_I_Service
import com.squareup.wire.ProtoAdapter
import com.ss.android.common.utility.extension.updateValue
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.common.wschannel.WsChannelConfig
import com.ss.commonbusiness.looprequest.LoopRequester
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import com.ss.android.service.push.IPushService
import com.bytedance.rpc.callback.RpcCallback
import app.servicelocator.ServiceLocator
import app.settings.SettingsManager
import rpc.wire.AdapterRegistry

object QuestionsStateManager {
    /**
     * Null until the first successful scan, then replaced on each one.
     */
    val questionAggregations: MutableLiveData<List<QuestionAggregation>?> = MutableLiveData()
    val solvingCounts: MutableLiveData<UnreadQuestionNum?> = MutableLiveData()

    /**
     * Private mutable flow, exposed read-only as scanResult.
     */
    private val scanResultState = MutableStateFlow<ScanQuestionsV3Resp?>(null)
    val scanResult: StateFlow<ScanQuestionsV3Resp?> = scanResultState

    fun start() {
        LoopRequester.log("call start")
        if (requester.isStarted) {
            // Already running: drop the pending loop and request right away
            LoopRequester.log("call requestImmediately")
            requester.loopJob?.cancel(null)
            requester.loopJob = null
            requester.request()
        } else {
            // The flag is set before the first request so that any later start takes the
            // immediate-request branch.
            requester.isStarted = true
            if (requester.requestOnStart) {
                requester.request()
            }
            if (requester.listenPush) {
                // The listener is added only on the first start, so repeated calls do not add it
                // twice.
                ServiceLocator.getService(IPushService::class.java, "com/ss/android/service/push/IPushService")
                    .addWsListener(requester.onPersistentConnMsgListener)
            }
        }
    }

    /** Asks for the questions' states now (and keeps polling while any is in progress). */
    fun refresh() = start()

    val requester = object : LoopRequester<ScanQuestionsV3Req, ScanQuestionsV3Resp>() {

        // Resolved once, when the requester object is created.
        private val messageAdapter: ProtoAdapter<NewParallelSolveMessage> =
            @Suppress("UNCHECKED_CAST")
            (AdapterRegistry.adapterFor(null, NewParallelSolveMessage::class.java) as ProtoAdapter<NewParallelSolveMessage>)

        // The setting is read on each access, so a changed interval applies to the next delay; a
        // missing key falls back to 30000 ms.
        override val delayMillis: Long
            get() = SettingsManager.getSettings(IAppSettings::class.java)
                .commonSetting().pullIntervals
                .get("global_pull_interval") ?: 30000L

        override fun buildRequest() = ScanQuestionsV3Req().apply {
            scanScene = 3
        }

        override fun getRequestFunction(): (
            ScanQuestionsV3Req,
            RpcCallback<ScanQuestionsV3Resp>,
        ) -> Unit = Pb_I_Service::scanQuestionV3Async

        override fun onRequestStart() {}

        override val retryCount: Int
            get() = WsChannelConfig.getServiceId()

        override fun onResponse(response: ScanQuestionsV3Resp?) {
            response ?: return

            // A missing baseResp or error makes the code null, which also fails this check, so
            // only an explicit code 0 gets published.
            if (response.baseResp?.error?.code != 0) {
                return
            }

            scanResultState.update {
                response
            }
            questionAggregations.updateValue(response.questionAggregationList)
            solvingCounts.updateValue(
                UnreadQuestionNum(
                    response.totalSolvingQuestion,
                    response.totalNotificationQuestion,
                ),
            )

            // For example, 0 solving and 2 notifications keeps polling, and 0 of both stops it.
            if (response.totalSolvingQuestion <= 0L && response.totalNotificationQuestion <= 0L) {
                stop()
            }
        }

        override fun isMatchPush(wsChannelMsg: WsChannelMsg): Boolean {
            // Only a payload that decodes as NewParallelSolveMessage with msgType 5 matches; any
            // exception counts as no match.
            return try {
                val parallelSolveMessage = messageAdapter.decode(wsChannelMsg.payload)
                parallelSolveMessage.msgType == 5
            } catch (e: Exception) {
                false
            }
        }
    }
}
