package core.ppl.question.page.answer.image

import com.ss.android.ui_standard.textview.TextEditCallback
import logging.Logger

/** Notes when the question's text is expanded or folded again. */
class ExpandListener : TextEditCallback {
    override fun onEditStart() = Logger.d(TAG, "question text expanded")

    override fun onEditEnd() = Logger.d(TAG, "question text folded")

    private companion object {
        const val TAG = "QuestionTextExpand"
    }
}
