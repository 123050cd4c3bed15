/*
 * Lays out the detail card for a loaded question. It picks either the chat step view or the normal
 * answer layout and loads what that layout needs. It then re-enables the three image views and
 * calls showContent.
 */
package com.pribelor.business.solving.history

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.solving.chat.legacy.ChatAnswerDetailStepView
import com.welsato.h.model_question.proto.MODEL_QUESTION.Question

suspend fun applyModelState(activity: HistoryDetailActivity, model: Question) {
    // isShowChatStep also binds the step view, so this check fills it before it is shown.
    // Visibility 0 is View.VISIBLE and 8 is View.GONE.
    if (activity.isShowChatStep(model)) {
        (activity.findViewById<View>(R.id.ll_chat_answer_step_root) as ChatAnswerDetailStepView).visibility =
            0
        (activity.findViewById<View>(R.id.cl_anwer_detail_nomal_root) as ConstraintLayout).visibility = 8
        val findViewById: View? =
            (activity.findViewById<View>(R.id.ll_chat_answer_step_root) as ChatAnswerDetailStepView).findViewById<SimpleDraweeView>(
                R.id.chat_answer_marked_img
            )
        // When the step view contains a marked image view, the standalone question image is
        // hidden, which also keeps it out of initPreImageList because that list takes only visible
        // images.
        if (findViewById != null) {
            (activity.findViewById<View>(R.id.img_question) as SimpleDraweeView).visibility = View.GONE
        }
    } else {
        (activity.findViewById<View>(R.id.cl_anwer_detail_nomal_root) as ConstraintLayout).visibility = 0
        (activity.findViewById<View>(R.id.ll_chat_answer_step_root) as ChatAnswerDetailStepView).visibility =
            8
        activity.loadImages()
    }
    // loadQuestionArgs disabled the images; enabling them only here keeps previews closed until a
    // layout has been chosen.
    activity.loadVideoDetail()
    (activity.findViewById<View>(R.id.img_question) as SimpleDraweeView?)?.setEnabled(true)
    (activity.findViewById<View>(R.id.img_answer) as SimpleDraweeView?)?.setEnabled(true)
    (activity.findViewById<View>(R.id.img_explanation) as SimpleDraweeView?)?.setEnabled(true)
    activity.showContent()
}
