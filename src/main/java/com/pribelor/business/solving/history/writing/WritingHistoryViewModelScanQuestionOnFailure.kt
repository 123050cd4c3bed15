/*
 * Shows the connection-unstable toast with default toast settings when invoked, as a no-argument
 * callback.
 */
package com.pribelor.business.solving.history.writing

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getResString
import app.toast.ToastManager

object WritingHistoryViewModelScanQuestionOnFailure : Function0<Unit> {
    override fun invoke() {
        ToastManager.show(ToastManager.Config.create(), getResString(R.string.gauth_tutor_connection_unstable))
    }
}
