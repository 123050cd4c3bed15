/*
 * Click listener that asks the solving view to switch to the Gauth tab, passing
 * SolvingEvent.Dismiss with the request.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import com.pribelor.business.concurrent_solving.contract.CyroTorTab
import app.cyrotor.action.SolvingEvent

internal class GauthTabClickListener(
    private val solvingView: CyroTorView,
) : View.OnClickListener {
    override fun onClick(v: View) {
        solvingView.requestTabSwitch(CyroTorTab.GAUTH, SolvingEvent.Dismiss)
    }
}
