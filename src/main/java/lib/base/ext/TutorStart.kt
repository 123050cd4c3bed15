package lib.base.ext

import android.content.Context
import app.core.base.tutor.process.TutorRouter
import app.servicelocator.ServiceLocator
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.service.account.AccountServiceProxy
import lib.base.ext.route.tutor.TutorEntry
import solveapi.AskTutorService

/**
 * Asks a tutor about question [questionId] through the solving service, from [entry];
 * [hideConsumePopup] skips the ticket-consume popup. The question's subject is not known here (0).
 */
fun TutorRouter.startTutor(
    context: Context,
    questionId: String,
    entry: TutorEntry,
    hideConsumePopup: Boolean,
    askTutorMap: String,
    fromPage: String?,
    source: String?
) {
    val service = ServiceLocator.loadFirst(AskTutorService::class.java, "com/ss/android/service/solve/ISolvingService")
    when (entry) {
        TutorEntry.Question -> service.askTutor(
            context, questionId, 0, 0, askTutorMap, fromPage, hideConsumePopup, source, null
        )
    }
}

/** Runs [block] now when the user is logged in; otherwise opens sign-in and runs it once the user has logged in. */
fun doWithLogin(block: () -> Unit) {
    if (AccountServiceProxy.isLogin) {
        block()
        return
    }
    lateinit var listener: (Boolean) -> Unit
    listener = { isLogin ->
        if (isLogin) {
            // Removed after the notification loop that calls it, which must not see its list change.
            MainThreadHandler.post { AccountServiceProxy.registerLoginStateChangeListener(listener, false) }
            block()
        }
    }
    AccountServiceProxy.registerLoginStateChangeListener(listener, true)
    AccountServiceProxy.checkLogin("", "")
}
