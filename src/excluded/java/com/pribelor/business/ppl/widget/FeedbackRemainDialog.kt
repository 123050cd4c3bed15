/*
 * Shows an action sheet asking whether an answer helped, built from one inflated layout with a
 * close icon and two Lottie rating views. Identifiers come from a Param in the fragment arguments;
 * each method that needs them reads it again and uses an all-defaults Param when it is absent.
 * When m0 runs, it reports a server event and logs an impression; closing, cancelling or rating
 * logs a click, and rating also sends a quick rate through FeedbackHelper. The rating listeners
 * call back into submitFeedback and trackAction and defer n0 to their animation's end.
 */
package com.pribelor.business.ppl.widget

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
import com.ss.android.common.utility.extension.getDrawableCompat
import com.ss.android.common.utility.extension.inflateView
import com.ss.android.common.utility.extension.putParcelableArg
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.actionsheet.createDefaultParam
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.setClickListener
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper
import kotlinx.parcelize.Parcelize

class FeedbackRemainDialog : DefaultGActionSheet(true, 2) {

    /**
     * Ids default to 0 but may also be null; the sending paths map null ids to 0, while tracking
     * passes every field through as is.
     */
    @Parcelize
    class Param(
        val questionID: Long? = 0,
        val solutionID: Long? = 0,
        val answerID: Long? = 0,
        val solutionType: String? = null,
        val ocrSubject: String? = null,
    ) : FragmentParcelable<FeedbackRemainDialog>

    /**
     * Puts a copy of the default sheet parameters, with dragging turned off, into this fragment's
     * arguments at construction time.
     */
    init {
        putParcelableArg(
            this,
            createDefaultParam().copy(
                draggable = false,
            )
        )
    }

    /**
     * Logs a click on the question_rating_popup event with the given action label and all five
     * Param fields, nulls included.
     */
    fun trackAction(action: String) {
        // Falls back to a default Param when none was passed in the arguments
        val param = arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())
        CommonEventTracker.logClickButton(
            click = action,
            eventName = "question_rating_popup",
            eventParams = mapOf(
                "question_id" to param.questionID,
                "solution_id" to param.solutionID,
                "answer_id" to param.answerID,
                "solution_type" to param.solutionType,
                "ocr_subject" to param.ocrSubject
            )
        )
    }

    /**
     * Builds the sheet's only child, the inflated layout paired with null layout params; the !!
     * makes a failed inflation throw here.
     */
    override fun generalChildViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        val view = inflateView(R.layout.dialog_ramain_feedback, context)!!
        view.findViewById<GNavigation>(R.id.navigation).setRightIcon(
            getDrawableCompat(context, R.drawable.ic_action_sheet_close)
        ) {
            n0()
            trackAction("close")
        }
        // Helpful and unhelpful listeners differ only in the boolean sent and the action label
        // logged.
        setClickListener(view.findViewById<SafeLottieView>(R.id.lvAwesome), HelpfulClickListener(this))
        setClickListener(view.findViewById<SafeLottieView>(R.id.lvTerrible), UnhelpfulClickListener(this))
        return listOf(
            Pair(view, null)
        )
    }

    /**
     * With no Param in the arguments, all three ids are sent as 0.
     */
    fun submitFeedback(helpful: Boolean) {
        val param = arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())
        FeedbackHelper.sendQuickRate(
            param.questionID ?: 0,
            param.solutionID ?: 0,
            param.answerID ?: 0,
            helpful
        )
    }

    /**
     * Runs the superclass m0 first, then reports the event asynchronously; the response only
     * reaches ReportEventCallback for logging, so its outcome does not change the sheet.
     */
    override fun m0(manager: FragmentManager, tag: String?) {
        super.m0(manager, tag)
        val req = PB_QUESTION.ReportQuestionEventReq()
        val param = arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())
        req.questionID = param.questionID ?: 0
        req.solutionID = param.solutionID ?: 0
        req.answerID = param.answerID ?: 0
        req.eventType = 9
        Pb_I_Service.reportQuestionEventAsync(req, ReportEventCallback())
        // Same lookup as above, repeated for the impression log.
        val showParam = arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())
        CommonEventTracker.logItemShow(
            eventName = "question_rating_popup",
            eventParams = mapOf(
                "question_id" to showParam.questionID,
                "solution_id" to showParam.solutionID,
                "answer_id" to showParam.answerID,
                "solution_type" to showParam.solutionType,
                "ocr_subject" to showParam.ocrSubject
            )
        )
    }

    /**
     * Cancelling logs the same "close" action as the close icon but, unlike that icon, makes no n0
     * call.
     */
    override fun onCancel(dialog: DialogInterface) {
        trackAction("close")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBehavior(false, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
