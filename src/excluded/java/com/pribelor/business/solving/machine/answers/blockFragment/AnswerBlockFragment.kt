/*
 * Renders the locked-answer block for one solution and runs its unlock flow. performBindAnswer
 * stores the question, solution and answer ids and derives the block type from the answer. It then
 * picks a layout: solution type 7 is handled first, and every other type goes by block type. Most
 * branches send the unlock button to onUnlockClick, which reports the tap and hands off to
 * PointHelper. The ONLY_POINTS branch instead sends an UnlockQuestionAnswerReq and handles the
 * numeric result itself. The stored ids and flags are shared by the click handlers, both event
 * reporters and pageVisibleState, so anything reported before binding carries the zero defaults.
 */
package com.pribelor.business.solving.machine.answers.blockFragment

import android.annotation.SuppressLint
import androidx.lifecycle.lifecycleScope
import ui.click.setOnClickBlock
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.data.getMockAgentSolution
import com.pribelor.business.solving.machine.utils.BlockHelper
import com.pribelor.business.solving.machine.viewmodel.SolutionTextHelper
import com.pribelor.business.solving.machine.viewmodel.UnlockAnswerCallback
import com.pribelor.business.solving.point.PointHelper
import com.welsato.common.track.TrackUtils
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.question.proto.PB_QUESTION.UnlockQuestionAnswerReq
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.getAppString
import com.ss.android.common.utility.extension.getPluralString
import com.ss.android.common.utility.extension.getStringWithArgs
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.utils.CurrentTimeProvider
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.BaseActivity
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.common.ehiaccount.provider.EquityUtils
import kotlinx.android.synthetic.main.solving_block_layout.*
import logging.AppLogger
import report.ReportHelper
import toast.ToastUtils

/**
 * Setting blockViewModel.unlockLiveData to true is how this block signals a successful unlock,
 * both from the equity observer and from the points callback.
 */
class AnswerBlockFragment : BaseBlockFragment() {
    companion object {
    }

    /**
     * Read only by getPurchaseEventName, where it switches between trial and buy event names.
     */
    private var isTrial = false
    /**
     * Stays UNKNOWN until binding, and UNKNOWN falls into the empty else branch of
     * performBindAnswer.
     */
    private var blockType = AnswerBlockType.UNKNOWN
    /**
     * True only for PLUS_EXCLUSIVE_QUESTION; the event-name helpers receive it as isPlusBlock, and
     * it changes their result only for solution type 2.
     */
    private var isPlusExclusive = false
    /**
     * Copied from the bound solution and answer, and read later by the click handlers and both
     * reporters.
     */
    private var questionId = 0L
    private var solutionId: Long = 0L
    private var solutionType = 0
    private var answerId = 0L

    /**
     * The report and the enter event are sent before the activity check, so they still go out when
     * the fragment has no activity; only the points unlock is skipped then. The unlock is keyed by
     * solutionId as a string.
     */
    private val onUnlockClick: () -> Unit = {
        val reportName = getUnlockActionName(isPlusExclusive)
        ReportHelper.report(activity, reportName)
        reportEnterEvent(getPurchaseEventName(isPlusExclusive))
        activity?.also { activity ->
            PointHelper.unlockWithPoints(
                activity,
                lifecycleScope,
                reportName,
                solutionId.toString(),
                (getActivity() as? BaseActivity)?.getFromPageInfo(),
                (getActivity() as? BaseActivity)?.getCurrentPageInfo()
            )
        }
    }

    override fun fragmentLayoutId(): Int = R.layout.solving_block_layout

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop with the view. The first redraws
     * the block whenever the plus-unlock state changes. The second marks the block unlocked as
     * soon as the account's equity summary shows Plus. Solution type 7 is checked before the
     * block-type switch and returns early. blockType still feeds its tag setup.
     */
    @SuppressLint("SetTextI18n")
    override fun performBindAnswer(solution: Solution, answer: AnswerExt) {
        AppLogger.d("AdCardBlockFragment", "call performBindAnswer")
        this.questionId = solution.questionID
        this.solutionId = solution.solutionID
        this.solutionType = solution.solutionType
        this.answerId = answer.answerID
        // Derived before the branches below, because both the layout switch and isPlusExclusive
        // depend on it.
        blockType = SolutionTextHelper.getBlockType(answer)
        isPlusExclusive = blockType == AnswerBlockType.PLUS_EXCLUSIVE_QUESTION
        solvingViewModel.plusUnlockLiveData.observe(viewLifecycleOwner) {
            updateBlock()
        }
        AccountProvider.equitySummaryLiveData.observe(viewLifecycleOwner) {
            if (EquityUtils.hasPlus(it)) {
                blockViewModel.unlockLiveData.value = true
            }
        }
        // Type 7 hides the top icon but shows the description and the tag, and its title is built
        // from the user's nickname.
        if (solution.solutionType == 7) {
            viewTopIcon.hide()
            tvBlockDes.show()
            tvBlockTitle.text = getStringWithArgs(R.string.gauth_ai_pro_block_pro, AccountProvider.getUserNickname())
            tvBlockDes.text = getAppString(R.string.gauth_ai_pro_block_des)
            answerPlusUnlockButton.setOnClickBlock {
                onUnlockClick()
            }
            blockTag.show()
            BlockHelper.initBlockTag(
                blockTag,
                blockType,
                solution.solutionType,
                answer,
                lifecycle,
                cardParent,
                plusExclusiveQuestionTips
            )
            // updateBlock is passed as a refresh callback and also called directly once below, so
            // the block is drawn right away.
            BlockHelper.setupUnlockButtonTag(
                viewLifecycleOwner,
                blockType,
                tagInterceptActive,
                answerPlusUnlockButton,
                solution.solutionType,
            ) {
                updateBlock()
            }
            updateBlock()
            return
        }
        when (blockType) {
            // These three types share one layout with the tag hidden; the blockType passed to
            // setupUnlockButtonTag is the only thing that differs.
            AnswerBlockType.PLUS_AD, AnswerBlockType.ONLY_AD, AnswerBlockType.ONLY_PLUS -> {
                viewTopIcon.show()
                tvBlockDes.show()
                tvBlockTitle.text = getAppString(R.string.gauth_tutor_todays_answer_used_up)
                tvBlockDes.text = getAppString(R.string.plus_block_des)
                answerPlusUnlockButton.setOnClickBlock {
                    onUnlockClick()
                }
                blockTag.hide()
                BlockHelper.setupUnlockButtonTag(
                    viewLifecycleOwner,
                    blockType,
                    tagInterceptActive,
                    answerPlusUnlockButton,
                    solution.solutionType,
                ) {
                    updateBlock()
                }
                updateBlock()
            }
            // The description is hidden and the tag is shown, built by initBlockTag with the
            // exclusive-question tips view.
            AnswerBlockType.PLUS_EXCLUSIVE_QUESTION -> {
                viewTopIcon.show()
                tvBlockDes.hide()
                tvBlockTitle.text = getAppString(R.string.gauth_tutor_unlock_gauth_PLUS)
                answerPlusUnlockButton.setOnClickBlock {
                    onUnlockClick()
                }
                blockTag.show()
                BlockHelper.initBlockTag(
                    blockTag,
                    blockType,
                    solution.solutionType,
                    answer,
                    lifecycle,
                    cardParent,
                    plusExclusiveQuestionTips
                )
                BlockHelper.setupUnlockButtonTag(
                    viewLifecycleOwner,
                    blockType,
                    tagInterceptActive,
                    answerPlusUnlockButton,
                    solution.solutionType,
                ) {
                    updateBlock()
                }
                updateBlock()
            }
            // Unlocks directly with points instead of going through onUnlockClick. The button
            // label is the plural string chosen by AccountProvider.pointCost. Unlike the other
            // branches, this one calls neither setupUnlockButtonTag nor updateBlock.
            AnswerBlockType.ONLY_POINTS -> {
                viewTopIcon.show()
                tvBlockDes.show()
                tvBlockTitle.text = getStringWithArgs(R.string.gauth_tutor_todays_answer_used_up, AccountProvider.getUserNickname())
                tvBlockDes.text = ""
                answerPlusUnlockButton.text = getPluralString(
                    R.plurals.Gauth_pts_unlock_answer_points,
                    AccountProvider.pointCost
                )
                answerPlusUnlockButton.setOnClickBlock {
                    val reportName = getUnlockActionName(isPlusExclusive)
                    ReportHelper.report(activity, reportName)
                    reportEnterEvent(getPurchaseEventName(isPlusExclusive))
                    // A result of 1 shows a success toast and marks the block unlocked. A result
                    // of -1 changes nothing visible. Any other value, null included, shows a
                    // connection error and reloads the question. Equity is refreshed in every
                    // case.
                    val callback: (Int?) -> Unit = {
                        when (it) {
                            1 -> {
                                ToastUtils.Toaster.success(ToastUtils.ToastConfig.create(), getAppString(R.string.gauth_solve_afterunlocked_1))
                                blockViewModel.unlockLiveData.value = true
                            }
                            -1 -> {

                            }
                            else -> {
                                ToastUtils.Toaster.error(ToastUtils.ToastConfig.create(), getAppString(R.string.gauth_tutor_connection_unstable))
                                solvingViewModel.reloadQuestion()
                            }
                        }
                        AccountProvider.refreshEquity()
                    }
                    AppLogger.d(
                        "AnswerBlockViewModel",
                        "call unlockByAdCard, questionId: $questionId, solutionId: $solutionId, answerId: $answerId"
                    )
                    GlobalLoadingHelper.showLoading()
                    // ids of the mock agent solution are sent with the lowest bit flipped
                    val requestSolutionId = if (solutionType == getMockAgentSolution().solutionType) solutionId xor 1L else solutionId
                    val requestAnswerId = if (solutionType == getMockAgentSolution().solutionType) answerId xor 1L else answerId
                    val req = UnlockQuestionAnswerReq()
                    req.questionId = questionId
                    req.answerId = requestAnswerId
                    req.solutionId = requestSolutionId
                    req.timestamp = CurrentTimeProvider.currentTimeMillis()
                    Pb_I_Service.unlockQuestionAnswerAsync(req, UnlockAnswerCallback(callback))
                }
                blockTag.hide()
            }
            else -> {
            }
        }
    }

    /**
     * Reads the solution type from answerViewModel rather than the stored solutionType, so it
     * follows whatever solution the view model holds at call time. Types 1 and 6 share names, and
     * type 2 also depends on isPlusBlock. For example, type 2 with isTrial false and isPlusBlock
     * true gives gauth_plus_buy. A missing solution counts as 0 and, like any unlisted type,
     * yields an empty string.
     */
    private fun getPurchaseEventName(isPlusBlock: Boolean) : String {
        return when(answerViewModel.solutionLiveData.value?.solutionType ?: 0) {
            1, 6 -> {
                if (isTrial) {
                    "gauthai_get_trial"
                } else {
                    "gauthai_plus_buy"
                }
            }
            2 -> {
                if (isTrial) {
                    if (isPlusBlock) "gauth_get_trial" else "cache_get_trial"
                } else {
                    if (isPlusBlock) "gauth_plus_buy" else "cache_plus_buy"
                }
            }
            7 -> "gauthgenius_get_answer"
            else -> ""
        }
    }

    /**
     * Does the same lookup for the report action name. The mock agent type is tested after 1, 6
     * and 2, so if it equals one of those values the earlier branch wins.
     */
    private fun getUnlockActionName(isPlusBlock: Boolean) : String {
        return when(answerViewModel.solutionLiveData.value?.solutionType ?: 0) {
            1 -> {
                "calculator"
            }
            6 -> {
                "gauthAI"
            }
            2 -> {
                if (isPlusBlock) "plus_nb" else "cache"
            }
            getMockAgentSolution().solutionType -> {
                "loadAnswer"
            }
            7 -> {
                "gauthgenius_buy"
            }
            else -> ""
        }
    }

    /**
     * Sends an enter event whose item_type is chosen by the caller. is_recommend is 1 only when
     * this block's solution is the view model's current one. answer_type and ocr_subject are null
     * while the view models hold no value. Page names fall back to empty strings when the activity
     * is not a BaseActivity.
     */
    private fun reportEnterEvent(itemType: String) {
        val event_params = mapOf(
            "item_type" to itemType,
            "question_id" to questionId.toString(),
            "point_num" to AccountProvider.getPointNum(),
            "button_type" to "enter",
            "trace_id" to solvingViewModel.getTracker().traceId,
            "solution_id" to solutionId.toString(),
            "answer_type" to answerViewModel.solutionLiveData.value?.let { SolutionTextHelper.getAnswerTypeName(it, false) },
            "is_recommend" to if (solutionId == solvingViewModel.currentSolutionId) 1 else 0,
            "ocr_subject" to solvingViewModel.questionLiveData.value?.stemDesc?.subject
        )

        TrackUtils.event(
            fromPageName = (activity as? BaseActivity)?.getFromPageInfo()?.getPageName() ?: "",
            currentPageName = (activity as? BaseActivity)?.getCurrentPageInfo()?.getPageName() ?: "",
            params = event_params
        )
    }

    /**
     * Reports an item-show event on every call that makes the page visible while the answer is
     * still locked.
     */
    override fun pageVisibleState(isVisible: Boolean) {
        super.pageVisibleState(isVisible)
        AppLogger.d(
            "AdCardBlockFragment",
            "pageVisibleState isVisible: $isVisible, solutionType: ${answerViewModel.solutionLiveData.value?.solutionType}," +
                    " answer is unlock : ${answerViewModel.answerLiveData.value?.let { SolutionTextHelper.isUnlocked(it) }}" +
                    ", blockViewModel.isUnLocked: ${blockViewModel.isUnlockedLiveData.value}"
        )

        // The answer counts as unlocked if either the answer itself or blockViewModel says so;
        // null from both reads as locked, so the show event is sent.
        var isUnlocked = (answerViewModel.answerLiveData.value?.let { SolutionTextHelper.isUnlocked(it) } ?: false) || (blockViewModel.isUnlockedLiveData.value ?: false)
        if (isVisible && !isUnlocked) {
            // report event item_show
            val itemType = getPurchaseEventName(isPlusExclusive)
            AppLogger.d("AdCardBlockFragment", "call reportItemShow, itemType: $itemType")
            // Carries the same keys as reportEnterEvent except button_type.
            val params = mapOf(
                "item_type" to itemType,
                "question_id" to questionId.toString(),
                "solution_id" to solutionId.toString(),
                "point_num" to AccountProvider.getPointNum(),
                "answer_type" to answerViewModel.solutionLiveData.value?.let { SolutionTextHelper.getAnswerTypeName(it, false) },
                "is_recommend" to if (solutionId == solvingViewModel.currentSolutionId) 1 else 0,
                "ocr_subject" to solvingViewModel.questionLiveData.value?.stemDesc?.subject,
                "trace_id" to solvingViewModel.getTracker().traceId
            )
            TrackUtils.reportItemShow(
                fromPageName = (activity as? BaseActivity)?.getFromPageInfo()?.getPageName() ?: "",
                currentPageName = (activity as? BaseActivity)?.getCurrentPageInfo()?.getPageName() ?: "",
                params = params
            )
        }
    }
}
