package com.pribelor.business.quiz

import android.app.Activity
import androidx.annotation.Keep
import com.pribelor.business.quiz.push.QuizGeneratedPushPresenter
import com.pribelor.business.quiz.push.QuizPushUtils
import flutter.service.FlutterServiceDelegate
import com.ss.android.service.quiz.IQuizService

/**
 * QuizService 的实现。
 * 跳转行为直接调用 [FlutterServiceDelegate.openMainHomeFromQuizList]。
 */
@Keep
class QuizServiceImpl : IQuizService {

    override fun onQuizListExit(activity: Activity, pageUrl: String?) {
        // A null or blank URL returns early, and only a quiz URL opens the main home.
        if (pageUrl.isNullOrBlank() || !QuizPushUtils.isQuizUrl(pageUrl, 0)) return
        FlutterServiceDelegate.openMainHomeFromQuizList(activity)
    }

    override fun showGeneratedPushNotice(
        title: String,
        content: String,
        ruleId: Long,
        onClick: () -> Unit,
    ) {
        // The click callback is passed through unchanged with the push's rule ID.
        QuizGeneratedPushPresenter.showFromPush(title, content, ruleId, onClick)
    }
}
