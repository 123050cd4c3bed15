/*
 * Implements IQuizService with empty bodies, so no push notice is shown and its onClick callback
 * is never invoked.
 */
package com.ss.android.service.quiz

import android.app.Activity
import androidx.annotation.Keep

@Keep
class QuizServiceNoop : IQuizService {
    override fun showGeneratedPushNotice(
        title: String,
        content: String,
        ruleId: Long,
        onClick: () -> Unit
    ) {
    }

    override fun onQuizListExit(
        activity: Activity,
        pageUrl: String?
    ) {
    }
}
