/*
 * Click handler that opens the crowd speed-up dialog, filling it from the item's speed-up info and
 * timing and passing on the item's onSpeedUp callback.
 */
package com.pribelor.business.solving.asktutor.viewitem

import android.view.View
import com.pribelor.business.solving.machine.dialog.CrowdSpeedUpDialog
import com.ss.android.common.utility.extension.setParams

class StepRunningSpeedUpClick(private val model: StepRunningViewItem) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // Without a fragment manager the click does nothing.
        model.fragmentManager?.let { fragmentManager ->
            CrowdSpeedUpDialog().apply {
                // tutorSpeedUpInfo must be non-null here or the !! throws; a null title or button
                // text becomes an empty string.
                setParams(CrowdSpeedUpDialog.Param(
                    model.tutorSpeedUpInfo!!.title ?: "",
                    model.tutorSpeedUpInfo!!.buttonText ?: "",
                    model.startTime,
                    model.endTime,
                    model.tutorSpeedUpInfo!!.price,
                    model.duration
                ))
                onSpeedUp = model.onSpeedUp
            }.show(fragmentManager, "crowd_speed_up")
        }
    }
}
