package com.pribelor.business.quiz.detail

import android.view.View

internal class QuizTutorClickListener(private val controller: QuizTutorInputController) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any click clears the text and also drops attachments: no draft is kept. The clicked view is not used.
        controller.resetInput(saveDraft = false)
    }
}
