package com.ss.android.service.quiz

import android.app.Activity

/**
 * The quiz module's service, looked up as "com/ss/android/service/quiz/IQuizService".
 */
interface IQuizService {
    fun showGeneratedPushNotice(title: String, content: String, ruleId: Long, onClick: () -> Unit)

    fun onQuizListExit(activity: Activity, pageUrl: String?)
}
