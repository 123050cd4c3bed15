package com.pribelor.business.solving.history

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.welsato.h.model_question.proto.MODEL_QUESTION.Question
import kotlinx.coroutines.launch

/**
 * The detail page's loaded question: it is kept on the page, its rating helper and rating area
 * follow it, its refunds are watched, then the answer layout is chosen and shown. No question
 * leaves the page on its error state.
 */
class ChatStepObserver(private val activity: HistoryDetailActivity) : Observer<Question?> {
    override fun onChanged(value: Question?) {
        if (value == null) {
            activity.showError(null)
            return
        }
        activity.question = value
        activity.initFeedbackHelper(value)
        activity.handleFeedbackStatus(activity.viewModel.feedbackStatus)
        activity.bindRefundFlow(value)
        activity.lifecycleScope.launch { applyModelState(activity, value) }
    }
}
