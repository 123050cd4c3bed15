/*
 * Singleton factory function whose every call returns a newly constructed QuestionInputDialog.
 */
package com.ss.android.business.takephoto

import com.ss.android.business.input.QuestionInputDialog

object CreateQuestionInputDialog : () -> QuestionInputDialog {
    override fun invoke(): QuestionInputDialog {
        return QuestionInputDialog()
    }
}
