package com.pribelor.business.solving.chat.legacy.solution

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.pribelor.business.solving.chat.legacy.ChatAnswerDetailStepView
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment
import com.welsato.h.question.proto.PB_QUESTION.GetQuestionReq
import com.welsato.h.question.proto.PB_QUESTION.GetQuestionResp
import kotlinx.coroutines.launch
import network.rpc.RpcClient

/**
 * A question's solution in a bottom sheet, for an answer that has no detail page: the question is
 * fetched and its AI answer is shown with its steps.
 */
class SolutionPopupFragment : BaseBottomSheetPopupFragment() {

    override fun createContent(parent: FrameLayout) {
        val questionId = arguments?.getLong(KEY_QUESTION_ID) ?: 0L
        val stepView = ChatAnswerDetailStepView(parent.context).apply { orientation = LinearLayout.VERTICAL }
        parent.addView(NestedScrollView(parent.context).apply { addView(stepView) })
        RpcClient.getInstance().getQuestion(GetQuestionReq().apply { questionID = questionId },
            object : RpcCallback<GetQuestionResp?> {
                override fun onFailure(error: RpcException) {
                    dismiss()
                }

                override fun onSuccess(resp: GetQuestionResp?) {
                    val question = resp?.question
                    val result = question?.aIResult ?: return
                    lifecycleScope.launch { stepView.bindView(questionId, result, question) }
                }
            })
    }

    companion object {
        private const val KEY_QUESTION_ID = "question_id"

        /** [answerIndex] "-1" asks for the question's whole answer rather than one of its items. */
        fun newInstance(questionId: Long, answerIndex: String): SolutionPopupFragment =
            SolutionPopupFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_QUESTION_ID, questionId)
                    putString("answer_index", answerIndex)
                }
            }
    }
}
