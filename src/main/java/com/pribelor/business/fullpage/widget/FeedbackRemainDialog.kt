/*
 * Bottom sheet that asks whether an answer helped, using two Lottie faces and a close icon.
 * Question, solution and answer ids arrive in a parcelable Param argument, and every read of param
 * goes back to the fragment arguments. Showing the sheet sends a question event RPC and an
 * exposure log. The face listeners send a quick rate, log the choice and dismiss the sheet, while
 * closing or cancelling logs a close action.
 */
package com.pribelor.business.fullpage.widget

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.FragmentParcelable
import com.ss.android.common.utility.extension.argsKeyFor
import com.ss.android.common.utility.extension.putParcelableArg
import com.ss.android.common.utility.extension.inflateView
import com.ss.android.common.utility.extension.loadDrawable
import com.ss.android.ui_standard.actionsheet.BottomSheetParamFactory
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.bounceOnClick
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper
import kotlinx.parcelize.Parcelize

class FeedbackRemainDialog : DefaultGActionSheet(true) {
    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * The sheet keeps its default params; the navigation bar's right icon below closes it.
     */
    init {
        // Stores the default sheet params as a fragment argument at construction.
        putParcelableArg(BottomSheetParamFactory.createDefaultParam())
    }


    /**
     * submitFeedback and showIfNotSaved turn a null id into 0, while reportAction and the exposure
     * log pass the values as they are, nulls included.
     */
    @Parcelize
    class Param(
        val questionID: Long? = 0L,
        val solutionID: Long? = 0L,
        val answerID: Long? = 0L,
        val solutionType: String? = null,
        val ocrSubject: String? = null
    ) : FragmentParcelable<FeedbackRemainDialog>

    // Falls back to a Param built from its default constructor values when no argument was set
    private val param: Param
        get() = (arguments?.getParcelable<FragmentParcelable<*>>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())) as Param

    /**
     * Builds the one content view: the close icon dismisses and then logs close, and each face
     * gets a bounce click listener that submits its rating.
     */
    override fun generalChildViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        val view = inflateView(R.layout.fullpage_dialog_ramain_feedback, context)?.apply {
            findViewById<GNavigation>(R.id.navigation).setRightIcon(
                context.loadDrawable(R.drawable.ic_action_sheet_close)
            ) {
                dismissSheet()
                reportAction("close")
            }

            findViewById<SafeLottieView>(R.id.lvAwesome).bounceOnClick(
                HelpfulClickListener(this@FeedbackRemainDialog)
            )
            findViewById<SafeLottieView>(R.id.lvTerrible).bounceOnClick(
                UnhelpfulClickListener(this@FeedbackRemainDialog)
            )
        }
        return listOf(Pair(view!!, null))
    }

    /**
     * Null ids become 0, so a Param whose answerID is null sends answerID 0.
     */
    fun submitFeedback(helpful: Boolean) {
        FeedbackHelper.RateQuestionSender.sendQuickRate(
            questionID = param.questionID ?: DEFAULT_FLAG.toLong(),
            solutionID = param.solutionID ?: DEFAULT_FLAG.toLong(),
            answerID = param.answerID ?: DEFAULT_FLAG.toLong(),
            isGood = helpful
        )
    }

    /**
     * A cancel logs the same close action as the close icon but does not call dismissSheet here.
     */
    override fun onCancel(dialog: DialogInterface) {
        reportAction(funnelEventId = "close")
    }

    fun reportAction(funnelEventId: String) {
        // Reads param once, because each access re-reads the arguments and may build a new default
        // Param.
        val param = param
        CommonEventTracker.logClickButton(
            eventName = "question_rating_popup",
            action = funnelEventId,
            extra = mapOf(
                "question_id" to param.questionID,
                "solution_id" to param.solutionID,
                "answer_id" to param.answerID,
                "solution_type" to param.solutionType,
                "ocr_subject" to param.ocrSubject
            )
        )
    }

    override fun showIfNotSaved(manager: FragmentManager, tag: String): Boolean {
        // When super returns false, neither the RPC nor the exposure log is sent.
        if (!super.showIfNotSaved(manager, tag)) return false
        // 打开页面触发曝光上报
        val req = PB_QUESTION.ReportQuestionEventReq().also {
            it.questionID = param.questionID ?: DEFAULT_FLAG.toLong()
            it.solutionID = param.solutionID ?: DEFAULT_FLAG.toLong()
            it.answerID = param.answerID ?: DEFAULT_FLAG.toLong()
            it.eventType = 9
        }
        // The call is async and its callback only logs, so a failed report does not stop the sheet
        // from showing.
        Pb_I_Service.reportQuestionEventAsync(req, ReportDialogCallback())

        val param = param
        CommonEventTracker.logCustomEvent(
            eventName = "question_rating_popup",
            extra = mapOf(
                "question_id" to param.questionID,
                "solution_id" to param.solutionID,
                "answer_id" to param.answerID,
                "solution_type" to param.solutionType,
                "ocr_subject" to param.ocrSubject
            )
        )
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the dialog bar after the base view setup; the inflated GNavigation holds the close
        // control instead.
        setDialogBarVisible(visible = false, needChangeContainerPadding = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
