/*
 * Polls the server for one tutor solution and turns its event history into list updates for the
 * UI. An anonymous LSCRequester builds a GetSolutionReq from solutionId. On each successful
 * response onSuccess rebuilds processItems in reversed order, picks an UpdateType by comparing new
 * and old item counts, and hands a TutorState and the loaded, shareable and speed-up flags to its
 * LiveData fields. The refund check drives both the stop decision and getDelayTime. stage, taken
 * from the server's last event, drives getStatuesText, and onCleared stops and drops the
 * requester.
 */
package com.pribelor.business.solving.asktutor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.utils.ReportDispatcher
import com.pribelor.business.solving.machine.viewmodel.SolutionTextHelper
import com.welsato.h.comm_base.proto.PB_Base.BaseResp
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.question.proto.PB_QUESTION.GetSolutionReq
import com.welsato.h.question.proto.PB_QUESTION.GetSolutionResp
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.utils.TrackDurationUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.common.wschannel.WsChannelConfig
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackStatus
import com.ss.commonbusiness.looprequest.LSCRequester
import logging.AppLogger
import network.ResponseUtils
import process.TutorProcessItem
import rpc.ResponseCallback
import service.ServiceManager

class TutorProcessViewModel : ViewModel() {
    var questionId: Long = 0
    var solutionId: Long = 0
    /**
     * Item built from the server's last history entry on the latest successful response.
     */
    private var firstEvent: TutorProcessItem? = null
    var feedbackHelper: FeedbackHelper? = null
    private var isRefundNeeded: Boolean = false
    /**
     * Event code of the server's last history entry, read by getStatuesText; starts at 1 to match
     * the placeholder item.
     */
    var stage: Int = 1
    /**
     * Starts with one placeholder item. A first real response with several events therefore yields
     * ADD, and one with exactly one event yields CHANGE, or FULL when that event is 12.
     */
    var processItems: List<TutorProcessItem> = listOf(
        TutorProcessItem(
            eventHistory = PB_QUESTION.EventHistory().apply {
                this.event = 1
                this.eventTitle = ViewExtensions.getString(R.string.gauth_solving_progress_example_description_2)
                this.eventText = ""
            }
        )
    )

    /**
     * Each successful response with at least one event emits a TutorState holding the whole new
     * list, how it differs from the previous list, and the difference in item count.
     */
    private val mutableUpdates = MutableLiveData<TutorState>()
    val updates: LiveData<TutorState> = mutableUpdates

    private val mutableRetakeVisible = MutableLiveData<Boolean>()
    val retakeVisible: LiveData<Boolean> = mutableRetakeVisible

    private val mutableShareable = MutableLiveData<Boolean>()
    val shareable: LiveData<Boolean> = mutableShareable

    private val mutableSpeedUpShown = MutableLiveData<Boolean>()
    val speedUpShown: LiveData<Boolean> = mutableSpeedUpShown

    private val mutableLoaded = MutableLiveData<Boolean>()
    val loaded: LiveData<Boolean> = mutableLoaded

    /**
     * onRequestStart starts the getTutorProcess timer. onSuccess and onFailure stop it and report
     * the duration with a final flag of 0 for success, or 1 for an error response or RPC failure.
     */
    private var requester: LSCRequester? = object : LSCRequester(
        needMonitor = true,
        isSingleRequest = true
    ) {
        /**
         * 创建请求获取solution的lambda表达式
         */
        override fun createRequestCaller(): (GetSolutionReq, ResponseCallback<GetSolutionResp>) -> Unit {
            // Uses Pb_I_Service::getSolutionAsync as the call that takes the built request and a
            // response callback.
            return Pb_I_Service::getSolutionAsync
        }

        override fun prepare() {

        }

        override fun getRequestType(): Int {
            return WsChannelConfig.getRequestType()
        }

        override fun onRequestStart() {
            TrackDurationUtils.startTrack("getTutorProcess")
        }

        // A null response returns without changing any state. A response whose baseResp is not a
        // success only reports the metric.
        override fun onSuccess(response: GetSolutionResp?) {
            if (response == null) return
            val baseResp: BaseResp? = response.baseResp
            if (ResponseUtils.isSuccess(baseResp)) {
                val solution = response.solution
                val solutionStatus = solution?.solutionStatus
                val lastHistory = solution?.eventHistoryList?.lastOrNull()?.eventTitle
                AppLogger.d(
                    "TutorProcessViewModel",
                    "get Solution, solutionStatus: ${solutionStatus}, lastEvent: ${
                        lastHistory
                    }"
                )

                ImageLoaderListener.reportMetric(
                    TrackDurationUtils.stopTrack("getTutorProcess").toInt(),
                    null,
                    null,
                    0
                )
                mutableLoaded.i(true)
                // Shareable comes only from the first answer extension; a missing list or entry
                // gives false.
                mutableShareable.i(solution?.answerExts?.getOrNull(0)?.shareable == true)
                val newItems = ArrayList<TutorProcessItem>()
                // Reverses the server's history, so index 0 is the server's last entry. Every item
                // carries the same solution-wide fields and differs only in its event.
                solution?.eventHistoryList?.reversed()?.forEachIndexed { index, eventHistory ->
                    val item = TutorProcessItem(
                        eventHistory = eventHistory,
                        questionId = solution.questionID,
                        solutionId = solution.solutionID,
                        startTime = solution.createTime,
                        answerExt = solution.answerExts?.getOrNull(0),
                        statusFormat = solution.statusFormat,
                        speedUpInfo = solution.tutorSpeedUpInfo,
                        refundInfo = solution.refundInfo,
                        isFreeTrialSolution = solution.trialInfo?.freeTrialSolution
                            ?: false
                    )
                    // The server's last entry sets stage and firstEvent. An event code above 3
                    // sets the speed-up flag, which nothing here resets.
                    if (index == 0) {
                        stage = eventHistory.event
                        firstEvent = item
                        if (eventHistory.event > 3) {
                            mutableSpeedUpShown.i(true)
                        }
                    }
                    newItems.add(item)
                }
                if (newItems.size > 0) {
                    // This can be negative when the server returns fewer events; for example, 2
                    // new items against 3 old gives -1 with a FULL update.
                    val addItemCount = newItems.size - processItems.size
                    // Example: 1 old item and 4 new gives ADD with addedCount 3. Equal counts of 4
                    // give CHANGE, or FULL when the last event is 12. 3 new against 4 old, or no
                    // old items, gives FULL.
                    val updateType = if (processItems.isNotEmpty() && newItems.size > processItems.size) {
                        UpdateType.ADD
                    } else {
                        if (processItems.isNotEmpty() && newItems.size == processItems.size) {
                            // Checks the same entry that became newItems[0], so a last event of 12
                            // forces a full refresh even when the count is unchanged.
                            val isNeedRefund = solution?.eventHistoryList?.lastOrNull()?.event == 12
                            if (isNeedRefund) {
                                UpdateType.FULL
                            } else {
                                UpdateType.CHANGE
                            }
                        } else {
                            UpdateType.FULL
                        }
                    }
                    mutableUpdates.i(
                        TutorState(
                            items = newItems,
                            type = updateType,
                            addedCount = addItemCount
                        )
                    )
                    // Replaced after emitting, so the next response is compared with this list. An
                    // empty history keeps the previous list and emits nothing.
                    processItems = newItems
                }
                val currentStatus = solution?.solutionStatus
                // Stays false when solution is null. The value also chooses the polling delay in
                // getDelayTime.
                isRefundNeeded = solution?.let {
                    SolutionTextHelper.isRefundNeeded(it)
                } ?: false

                if (solution?.statusFormat?.isUpdated == true) {
                    ReportDispatcher.report(solution.solutionID)
                }

                AppLogger.d(
                    "TutorProcessViewModel",
                    "solutionStatus: ${currentStatus}, isTutorAnswerNeedRefund:${isRefundNeeded}"
                )
                // stop is called only for status 10000, 600 or 610 with no refund needed. Any
                // other status, including null, only logs that polling continues.
                val isMachineSolutionFailOrFinish =
                    (currentStatus == 10000 ||
                            currentStatus == 600 ||
                            currentStatus == 610)

                if (isMachineSolutionFailOrFinish && !isRefundNeeded) {
                    AppLogger.d("TutorProcessViewModel", "end polling")
                    stop()
                } else {
                    AppLogger.d("TutorProcessViewModel", "continue polling...")
                }
            } else {
                ImageLoaderListener.reportMetric(
                    TrackDurationUtils.stopTrack("getTutorProcess").toInt(),
                    baseResp?.error?.code,
                    response.baseResp?.error?.eMessage,
                    1
                )
            }
        }

        override fun onFailure(error: RpcException) {
            ImageLoaderListener.reportMetric(
                TrackDurationUtils.stopTrack("getTutorProcess").toInt(),
                error.code,
                error.message,
                1
            )
        }

        // While a refund is needed, reads tutor_retake_pull_interval from long configs, falling
        // back to 3000. Otherwise it reads tutor_pull_interval, falling back to 30000.
        override fun getDelayTime(): Long {
            return if (isRefundNeeded) {
                ServiceManager.getService(IAppSettings::class.java)
                    .commonSetting().longConfigs.get("tutor_retake_pull_interval") ?: 3000
            } else {
                ServiceManager.getService(IAppSettings::class.java)
                    .commonSetting().longConfigs.get("tutor_pull_interval") ?: 30000
            }
        }

        // Each request carries only solutionId, so it should be set before requests begin;
        // otherwise 0 is sent.
        override fun buildRequest(): Any? {
            return GetSolutionReq().also {
                it.solutionID = solutionId
            }
        }
    }

    /**
     * Stops the requester and nulls it, so the negative-feedback listener's null-checked start
     * call no longer reaches it.
     */
    override fun onCleared() {
        requester?.stop()
        requester = null
    }

    /**
     * Stage codes with no branch, such as 2, 5 or 12, give an empty string.
     */
    fun getStatuesText(): String {
        return when (stage) {
            1 -> {
                "uploading"
            }
            3 -> {
                "matching"
            }
            4, 7 -> {
                "reject"
            }
            6 -> {
                "solving"
            }
            8 -> {
                "finish"
            }
            else -> {
                ""
            }
        }

    }

    /**
     * Restarts the ViewModel's requester when feedback is Negative and ignores every other status.
     */
    private class NegativeFeedbackListener(private val model: TutorProcessViewModel) :
        (FeedbackStatus) -> Unit {
        override fun invoke(status: FeedbackStatus) {
            if (status == FeedbackStatus.Negative) {
                model.requester?.start()
            }
        }
    }

    class ProcessUpdate
}
