/*
 * Writes the edit text's content as entered, even when empty, into the debug service's questionId
 * and logs the new value.
 */
package com.ss.android.business.debug

import androidx.appcompat.widget.AppCompatEditText
import logging.Logger

class EditQuestionIdEnvAction(private val fragment: DebugFragment) : (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        val questionIdEnv = editText.text.toString()
        fragment.debugService.questionId = questionIdEnv
        Logger.log("QuestionId 修改: $questionIdEnv")
    }
}
