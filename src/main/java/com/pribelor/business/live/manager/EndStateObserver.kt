/*
 * Observes ProcessStateManager's live state for every change. On END it reports the class end
 * unless the match failed or timed out, then stops the session and refreshes equity.
 */
package com.pribelor.business.live.manager

import androidx.lifecycle.Observer
import com.ss.android.service.live.LiveProcessState
import com.ss.common.ehiaccount.provider.EquityProvider

object EndStateObserver : Observer<Any?> {
    override fun onChanged(data: Any?) {
        if (data == LiveProcessState.END) {
            if (ProcessStateManager.isMatchNotFailed()) {
                ProcessStateManager.reportClassEnd(ProcessStateManager.getFinishRole())
            }
            ProcessStateManager.stopSession()
            EquityProvider.refreshEquity()
        }
    }
}
