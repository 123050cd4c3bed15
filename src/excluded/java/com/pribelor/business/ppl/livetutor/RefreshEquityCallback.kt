/*
 * Handles the result of an equity refresh. It always dismisses the global loading indicator first.
 * On success it starts a tutor session if the points cover the cost; on failure it shows an
 * unstable-connection warning.
 */
package com.pribelor.business.ppl.livetutor

import app.common.base.core.res.text.resString
import logging.AppLogger
import app.common.base.ui.toast.ToastHelper
import app.common.pay.equity.points.EquityManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.loading.GlobalLoadingHelper

class RefreshEquityCallback(
    private val fragment: LiveTutorFragment,
    private val questionId: Long?
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        AppLogger.d("LiveTutorFragment", "live tutor refreshEquity success $p1")
        GlobalLoadingHelper.dismiss()
        if (p1) {
            val equityManager = EquityManager
            // A successful refresh with too few points, for example points 2 and cost 3, does
            // nothing further.
            if (equityManager.getPoints() >= equityManager.getCost()) {
                AppLogger.d(
                    "LiveTutorFragment",
                    "live tutor refreshEquity ponts " + equityManager.getPoints() + " cost " + equityManager.getCost()
                )
                // A missing solution id is sent as "0", and the list flag comes from the fragment
                // at the time of the call.
                fragment.viewModel.sessionStarter.start(
                    questionId.toString(),
                    (fragment.pageData?.solutionId ?: 0L).toString(),
                    fragment.hasLiveTutorList()
                )
            }
        } else {
            ToastHelper.create().showWarning(R.string.gauth_tutor_connection_unstable.resString())
        }
    }
}
