package com.pribelor.business.quiz.detail

import android.view.View

internal class QuizTutorClickListener(private val controller: QuizTutorInputController) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any tap outside closes the input, saving its draft first. The clicked view is not used.
        controller.resetInput(saveDraft = true)
    }
}
