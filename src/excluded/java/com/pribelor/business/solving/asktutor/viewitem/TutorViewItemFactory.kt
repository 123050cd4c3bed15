/*
 * Turns a list of process event records into display items for a tutor-process screen, adding one
 * item for each record whose event code matches a branch. genViewItemList walks the records in
 * order and switches on eventHistory.event. It copies titles, texts and other fields into the
 * item, using empty strings, zeros or nulls when a field is missing. Each item gets a ProcessStep
 * from resolveStep, based on the record's position in the input. Some items carry callbacks that
 * reach back into the view model's requester, either restarting its polling loop or asking it to
 * find an expert and posting a status event. The factory holds no state of its own.
 */
package com.pribelor.business.solving.asktutor.viewitem

import androidx.fragment.app.FragmentManager
import com.pribelor.business.solving.asktutor.TutorProcessViewModel
import com.pribelor.business.solving.asktutor.widgets.ProcessStep
import com.pribelor.business.solving.asktutor.widgets.RejectedInfo
import com.pribelor.common.business.utility.tosimage.TosImage
import com.pribelor.common.business.utility.tosimage.TosImageConverter
import com.quadador.i18n.library.eventbus.core.EventBusCore
import com.quadador.i18n.library.eventbus.store.ApplicationScopeViewModelProvider
import com.ss.android.common.utility.extension.runSafely
import com.ss.commonbusiness.looprequest.LSCRequester
import processdata.ProcessEventData
import tutorevent.TutorStatusEvent

object TutorViewItemFactory {

    /**
     * Position that resolveStep treats as the head of the input list; with value 0 it marks the
     * first record.
     */
    const val defaultIndex = 0

    /**
     * Returns items in the same order as dataList. Records whose event code has no branch (for
     * example 0 or 14) add nothing, so the result can be shorter than the input. Steps are still
     * computed from the input index and dataList.size, so a skipped record still counts as a
     * position.
     */
    fun genViewItemList(
        dataList: List<ProcessEventData>,
        viewModel: TutorProcessViewModel,
        fragmentManager: FragmentManager,
    ): List<TutorViewItem> {
        return mutableListOf<TutorViewItem>().apply {
            // The index passed to resolveStep is the record's place in dataList, not its place in
            // the output list.
            dataList.forEachIndexed { index, data ->
                when (data.eventHistory.event) {
                    1 -> {
                        add(
                            CommonTextViewItem(
                                text = data.eventHistory.eventTitle ?: "",
                                step = resolveStep(index, dataList.size),
                                source = "question_submitting"
                            )
                        )
                    }
                    // Same item as code 1 except for an empty source.
                    2 -> {
                        add(
                            CommonTextViewItem(
                                text = data.eventHistory.eventTitle ?: "",
                                step = resolveStep(index, dataList.size),
                                source = ""
                            )
                        )
                    }
                    // Only this running-item branch fills in the three time values and the
                    // speed-up data. The solving and reviewing branches pass zeros and nulls
                    // instead.
                    3 -> {
                        add(
                            StepRunningViewItem(
                                title = data.eventHistory.eventTitle ?: "",
                                message = data.eventHistory.eventText ?: "",
                                progress = RunningStep.INVITING,
                                firstTime = data.firstTime,
                                secondTime = data.secondTime,
                                thirdTime = data.thirdTime,
                                speedUpInfo = data.speedUpInfo,
                                speedUpCallback = {
                                    runSafely({
                                        // Cancel the pending loop and request again right away.
                                        viewModel.requester?.let { requester ->
                                            LSCRequester.log("call requestImmediately")
                                            // The old job is cancelled and its reference cleared
                                            // before startLoop runs, so the requester does not
                                            // keep a handle to the cancelled job. If there is no
                                            // requester, the tap does nothing.
                                            requester.loopJob?.cancel(null)
                                            requester.loopJob = null
                                            requester.startLoop()
                                        }
                                    }, null)
                                },
                                step = resolveStep(index, dataList.size),
                                source = "inviting_tutor",
                                fragmentManager = fragmentManager,
                            )
                        )
                    }
                    // teacherInfo stays null when answerExt is missing; the item receives it
                    // unchanged.
                    5 -> {
                        add(
                            TutorInvitedViewItem(
                                title = data.eventHistory.eventTitle ?: "",
                                teacherInfo = data.answerExt?.teacherInfo,
                                step = resolveStep(index, dataList.size),
                            )
                        )
                    }
                    // A running item in the SOLVING phase. It has no timers and no speed-up
                    // callback, so it shows no speed-up action.
                    6 -> {
                        add(
                            StepRunningViewItem(
                                title = data.eventHistory.eventTitle ?: "",
                                message = data.eventHistory.eventText ?: "",
                                progress = RunningStep.SOLVING,
                                firstTime = 0L,
                                secondTime = 0L,
                                thirdTime = 0L,
                                speedUpInfo = null,
                                speedUpCallback = null,
                                step = resolveStep(index, dataList.size),
                                source = "tutor_solving"
                            )
                        )
                    }
                    // Codes 4 and 7 share one finished-with-error item. refundInfoList and isFinal
                    // are passed through as they are.
                    4,
                    7,
                    -> {
                        add(
                            FinishWithWrongViewItem(
                                title = data.eventHistory.eventTitle ?: "",
                                statusFormat = data.statusFormat,
                                refundInfoList = data.refundInfoList,
                                isFinal = data.isFinal,
                                step = resolveStep(index, dataList.size),
                            )
                        )
                    }
                    8 -> {
                        // The fourth argument is the event code of the first record in dataList,
                        // which is the record shown as the last step. Because this code runs
                        // inside the loop, the list is never empty here, so the -1 fallback is not
                        // reached from this call.
                        add(
                            FinishWithAnswerViewItem(
                                data.eventHistory.eventTitle ?: "",
                                data.answerExt,
                                resolveStep(index, dataList.size),
                                dataList.firstOrNull()?.eventHistory?.event ?: -1,
                                data.answerFlag,
                            )
                        )
                    }
                    // Builds the rejection card. Each example image is converted by
                    // TosImageConverter.fromImage. If that returns null, a TosImage is built
                    // directly from the image's uri, size, url list and templates, with empty
                    // defaults. isShowRefundRule is true only when refundInfoList is non-null and
                    // non-empty. errorReason takes the first error reason, or -1 when there is
                    // none. userOperationGuide takes the first guide, or null.
                    9 -> {
                        add(
                            TutorRejectedViewItem(
                                title = data.eventHistory.eventTitle ?: "",
                                step = resolveStep(index, dataList.size),
                                rejectedInfo = RejectedInfo(
                                    message = data.eventHistory.eventText ?: "",
                                    teacherAvatar = data.answerExt?.teacherInfo?.avatar,
                                    exampleTag = data.statusFormat?.exampleTag
                                        ?: "",
                                    exampleText = data.statusFormat?.text ?: "",
                                    exampleImages = data.statusFormat?.exampleImages?.map { image ->
                                        TosImageConverter.fromImage(image) ?: TosImage(
                                            url = image.uri ?: "",
                                            width = image.width,
                                            height = image.height,
                                            url_list = image.urlList ?: emptyList(),
                                            template = image.templates ?: emptyMap()
                                        )
                                    },
                                    endTime = data.statusFormat?.statusEndTime
                                        ?: 0,
                                    isShowRefundRule = data.refundInfoList?.isNotEmpty()
                                        ?: false,
                                    firstTime = data.firstTime,
                                    secondTime = data.secondTime,
                                    errorReason = data.answerExt?.answer?.errorReasons?.firstOrNull()
                                        ?: -1,
                                    userOperationGuide = data.statusFormat?.userOperationGuideList?.getOrNull(
                                        0
                                    )
                                ),
                                asyncCallback = {
                                    viewModel.requester?.requestFindExpert()
                                    val event = TutorStatusEvent()
                                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel(EventBusCore::class.java)
                                        .postEvent(event, TutorStatusEvent::class.java.name)
                                }
                            )
                        )
                    }
                    // The REVIEWING running item also receives the record's event code as
                    // exampleTag, which in this branch is always 10.
                    10 -> {
                        add(
                            StepRunningViewItem(
                                title = data.eventHistory.eventTitle ?: "",
                                message = data.eventHistory.eventText ?: "",
                                progress = RunningStep.REVIEWING,
                                firstTime = 0L,
                                secondTime = 0L,
                                thirdTime = 0L,
                                speedUpInfo = null,
                                speedUpCallback = null,
                                step = resolveStep(index, dataList.size),
                                source = "review_cards",
                                exampleTag = data.eventHistory.event,
                            )
                        )
                    }
                    // Codes 11, 12 and 13 share one reviewed item. The event code is passed along,
                    // so the item itself can tell the three apart.
                    11,
                    12,
                    13,
                    -> {
                        add(
                            TutorAnswerReviewedViewItem(
                                title = data.eventHistory.eventTitle ?: "",
                                step = resolveStep(index, dataList.size),
                                message = data.eventHistory.eventText ?: "",
                                refundInfoList = data.refundInfoList,
                                isFinal = data.isFinal,
                                event = data.eventHistory.event,
                            )
                        )
                    }
                }
            }
        }
    }

    // The first item in the list is shown as the last step.
    fun resolveStep(index: Int, listSize: Int): ProcessStep {
        // The checks run in order, so the single-element case wins over the index checks. For
        // listSize 3, index 0 gives STEP_LAST, index 1 gives STEP_MIDDLE and index 2 gives
        // STEP_FIRST. For listSize 2 there is no middle: index 0 gives LAST and index 1 gives
        // FIRST.
        return when {
            // A lone record is both head and tail. Without this check, index 0 would match
            // STEP_LAST first.
            listSize == 1 -> {
                ProcessStep.STEP_ONLY
            }
            index == defaultIndex -> {
                ProcessStep.STEP_LAST
            }
            // The tail of the input list is rendered as the first step, mirroring the head-as-last
            // rule.
            index == listSize - 1 -> {
                ProcessStep.STEP_FIRST
            }
            else -> {
                // Any index strictly between the head and the tail. Indexes out of range also land
                // here, because no check rejects them.
                ProcessStep.STEP_MIDDLE
            }
        }
    }
}
