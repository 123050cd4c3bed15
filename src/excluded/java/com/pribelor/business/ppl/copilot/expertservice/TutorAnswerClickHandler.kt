/*
 * Handles a tap on a tutor answer card by logging an "enter" event with the card's question and
 * solving state, then opening AnswersDetailDialog with the tutor list shown for this answer. It is
 * passed around as a (View) -> Unit, so the tapped view is ignored and the activity comes from the
 * holder's root view.
 */
package com.pribelor.business.ppl.copilot.expertservice

import android.view.View
import com.common.ext.getActivity
import com.common.ext.intToString
import com.common.ext.putParam
import com.common.tracker.EventTracker
import com.pribelor.business.ppl.answer.AnswerWrapper
import com.pribelor.business.ppl.detail.AnswersDetailDialog
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.commonbusiness.context.BaseActivity

class TutorAnswerClickHandler(
    private val holder: TutorAnswerViewHolder,
    private val model: TutorAnswerViewItem,
    private val answerExt: PB_QUESTION.AnswerExt?,
    private val answerWrapper: AnswerWrapper,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // The safe cast gives null instead of throwing when the activity is not a BaseActivity,
        // and that null is passed on to the tracker.
        val activity = holder.rootView.getActivity() as? BaseActivity

        // Null until the answer list LiveData holds a value, so tutor_num is then logged as null.
        val tutorNum = model.solvingViewModel.answerList.value?.size

        // solving_finish is the string form of whether obleLiaEnabled is exactly false, so a null
        // flag counts as not finished.
        EventTracker.logEvent(
            activity = activity,
            eventName = "enter",
            categoryName = "copilot_modules",
            params = mapOf(
                "sub_item_type" to "tutor_solving_card",
                "ocr_subject" to model.solvingViewModel.ocrSubject,
                "question_id" to model.solvingViewModel.getQuestionId(),
                "solving_finish" to (model.solvingViewModel.obleLiaEnabled.value == false).intToString(),
                "tutor_num" to tutorNum,
                "solution_id" to model.answerWrapper.solution.solutionID
            )
        )

        val dialog = AnswersDetailDialog().apply {
            // A missing answerExt sends answer id 0 to the dialog.
            putParam(
                AnswersDetailDialog.Param(
                    showTutorsList = true,
                    answerId = answerExt?.answerID ?: 0L,
                    contentSolutionId = answerWrapper.solution.solutionID
                )
            )
        }

        dialog.show(model.fragmentManager, "answers_detail_dialog")
    }
}
