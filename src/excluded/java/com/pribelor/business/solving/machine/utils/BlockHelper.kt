/*
 * Configures an answer block's tag and its unlock button. initBlockTag picks either an AI-ready
 * tag or a rating tag, then shows or hides the plus-exclusive group and wires its popup click.
 * setupUnlockButtonTag observes the plus trial live data and works out, from block type and
 * solution type, whether a free trial applies. It reports that to a listener and switches the
 * button text to match. The two functions share no state and can be called in either order.
 */
package com.pribelor.business.solving.machine.utils

import android.annotation.SuppressLint
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.common.utility.DimenUtils
import com.pribelor.business.solving.machine.answers.blockFragment.AnswerBlockType
import com.pribelor.business.solving.machine.answers.blockFragment.PlusQuestionPopupManager
import com.pribelor.business.solving.machine.widgets.BlockTagView
import com.welsato.h.question.proto.PB_QUESTION.AnswerExt
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.resString
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.show
import com.ss.android.ui_standard.imageview.AutoSizeDraweeView
import com.ss.common.ehiaccount.provider.AccountProvider
import numberutil.NumberUtils
import plus.PlusSubscriptionManager
import plus.PlusTrialUtils
import viewclick.ViewClickHelper

object BlockHelper {
    @SuppressLint("SetTextI18n")
    @JvmStatic
    fun initBlockTag(
        blockTag: BlockTagView?,
        blockType: AnswerBlockType,
        status: Int?,
        answerExt: AnswerExt?,
        lifecycle: Lifecycle?,
        cardParent: View?,
        plusExclusiveQuestionTips: View?
    ) {
        // With no tag view there is nothing to configure, so the call returns silently.
        if (blockTag == null) return
        // Status 1 or 6 shows the AI-ready tag and returns early, leaving the rating text and the
        // plus group exactly as they were.
        if (status == 1 || status == 6) {
            blockTag.show()
            blockTag.setIcon(R.drawable.ic_block_tag_ai)
            blockTag.setTagText(R.string.GPT_answer_is_ready.resString())
            return
        }
        blockTag.show()
        blockTag.setIcon(R.drawable.solving_ad_card_rate_icon)

        val text = answerExt?.overallRateInfo?.goodRatePct
        // The rate is scaled by 10, rounded and scaled back, and a trailing ".0" is dropped by
        // converting to Int, so 92.0 shows as "92%" and 87.5 as "87.5%".
        val showText = if (blockType != AnswerBlockType.EMPTY_NO_PLUS && text != null) {
            "${(NumberUtils.round(text * 10.0) / 10.0).run {
                if (toString().endsWith(".0")) {
                    toInt()
                } else {
                    this
                }
            }}% ${R.string.GPT_answer_page_matching.resString()}"
        } else {
            // Used for EMPTY_NO_PLUS or when no good-rate value exists.
            R.string.gauth_solving_no_answer_score_rated.resString()
        }

        blockTag.setTagText(showText)

        if (blockType == AnswerBlockType.PLUS_EXCLUSIVE_QUESTION) {
            blockTag.setPlusQuestionText(R.string.PLUS_exclusive_answers.resString())

            // The layout must contain plusQuestionGroup, because the non-null cast fails
            // otherwise.
            val group: Group = blockTag.findCachedView(R.id.plusQuestionGroup) as Group
            group.setVisible(true)
            // Without a lifecycle or card parent the group stays visible but gets no click
            // handler.
            if (lifecycle == null) return
            if (cardParent == null) return

            val plusQuestionPopupManager = PlusQuestionPopupManager(lifecycle)

            val plusQuestionDescription = blockTag.findCachedView(R.id.plusQuestionDescription)!!
            ViewClickHelper.setOnClick(plusQuestionDescription) {
                // The offset is measured from the parent's right edge and computed at click time:
                // parent 1080px, tag right 1000, 8dp as 24px at 3x density and description width
                // 60 gives 80 + 24 + 30 = 134.
                plusQuestionPopupManager.show(
                    plusExclusiveQuestionTips,
                    cardParent.width - blockTag.right +
                            DimenUtils.dpToPx(BaseApplication.getApp(), 8).toInt() +
                            blockTag.findCachedView(R.id.plusQuestionDescription)!!.width / 2
                )
            }
        } else {
            val group: Group = blockTag.findCachedView(R.id.plusQuestionGroup) as Group
            group.setVisible(false)
        }
    }

    @JvmStatic
    fun setupUnlockButtonTag(
        viewLifecycleOwner: LifecycleOwner,
        blockType: AnswerBlockType,
        imgMask: AutoSizeDraweeView?,
        checkAnswerNowBtn: GButton?,
        solutionType: Int?,
        freeTrailListener: FreeTrialListener?
    ) {
        // The mask is hidden up front, whatever the trial result is.
        imgMask?.setVisible(false)
        // The block runs on every emission while the owner is active, so the listener and button
        // text follow each trial update.
        PlusSubscriptionManager.plusTrialLiveData.observe(viewLifecycleOwner) {
            val show = when (blockType) {
                AnswerBlockType.PLUS_EXCLUSIVE_QUESTION -> {
                    // A null live-data value passes null as the trial info to checkPlusTrial.
                    PlusTrialUtils.checkPlusTrial(it?.second, 4)
                }
                AnswerBlockType.PLUS_AD, AnswerBlockType.ONLY_PLUS -> {
                    // Solution type maps to a trial code: 2 to 3, 7 to 8, and 6 or 1 to 7; any
                    // other type gets no trial.
                    when (solutionType) {
                        2 -> PlusTrialUtils.checkPlusTrial(it?.second, 3)
                        7 -> PlusTrialUtils.checkPlusTrial(it?.second, 8)
                        6, 1 -> PlusTrialUtils.checkPlusTrial(it?.second, 7)
                        else -> false
                    }
                }
                AnswerBlockType.EMPTY_NO_PLUS -> {
                    // A free trial is shown here only if the account is not already plus.
                    PlusTrialUtils.checkPlusTrial(it?.second, 1) && !AccountProvider.isPlus(null)
                }
                else -> false
            }
            freeTrailListener?.onResult(show)

            checkAnswerNowBtn?.text = if (show) {
                R.string.Gauth_pts_plustutor_answers_button_for_free.resString()
            } else {
                R.string.plustutor_answers_button.resString()
            }
        }
    }

    /**
     * As a fun interface it can be passed as a lambda from Kotlin.
     */
    fun interface FreeTrialListener {
        fun onResult(show: Boolean)
    }
}
