package app.quiz

import android.app.Activity
import app.servicelocator.ServiceLocator
import com.ss.android.service.quiz.IQuizService

object QuizServiceProxy : IQuizService {
    /**
     * Resolved once, on first use of the object; every override forwards its arguments unchanged
     * to this instance.
     */
    private val service: IQuizService =
        ServiceLocator.loadFirst(IQuizService::class.java, "com/ss/android/service/quiz/IQuizService")

    override fun onQuizListExit(activity: Activity, s: String?) {
        service.onQuizListExit(activity, s)
    }

    override fun showGeneratedPushNotice(title: String, content: String, msgId: Long, onClick: () -> Unit) {
        service.showGeneratedPushNotice(title, content, msgId, onClick)
    }
}
