/*
 * Acts as a Boolean callback that decides whether a free-trial request goes ahead. On true it
 * launches the request with an ErrorHandlerLambda for server errors. On false it hides loading,
 * cancels the handler's pending timeout and shows a connection-unstable toast.
 */
package com.pribelor.business.ppl.livetutor.viewmodel.handler

import android.os.Handler
import android.os.Looper
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.resource.ResourceUtils
import ui.toast.ToastHelper

class HandleBusinessLogicLambda(
    private val handler: LiveTutorEquityHandler,
    private val questionId: String,
    private val solutionId: String,
    private val hasLiveTutorHistory: Boolean,
    private val fromSource: String
) : (Boolean) -> Unit {
    override fun invoke(power: Boolean) {
        if (power) {
            val errorHandler = ErrorHandlerLambda(
                handler = handler,
                questionId = questionId,
                solutionId = solutionId,
                hasLiveTutorHistory = hasLiveTutorHistory
            )
            // The coroutine is tied to no lifecycle scope. Dispatchers.Main keeps the result
            // handling, which hides loading and drives the UI, on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                handleFreeTrialResult(
                    handler = handler,
                    questionId = questionId,
                    solutionId = solutionId,
                    hasLiveTutorHistory = hasLiveTutorHistory,
                    fromSource = fromSource,
                    errorHandler = errorHandler
                )
            }
        } else {
            GlobalLoadingHelper.hideLoading()
            handler.cancelTimeout()
            // Posting to the main looper lets the toast appear even when invoke runs on a
            // background thread.
            Handler(Looper.getMainLooper()).post {
                ToastHelper.create().show(
                    ResourceUtils.getString(R.string.gauth_tutor_connection_unstable)
                )
            }
        }
    }
}
