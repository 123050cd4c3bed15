/*
 * Binds the tutor start-up screen to two view model streams and handles each with its own
 * collector. The fragment manager passed in is what those collectors use to show their dialogs.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import android.content.Context
import androidx.fragment.app.FragmentManager

class ElsaZoTutorStartUpModule(
    context: Context,
    val fragmentManager: FragmentManager
) : ElsaZoTutorBaseModule(context) {

    override fun onBind() {
        // Each collect is launched on its own, since a collect call suspends until its flow ends
        // and would otherwise hold back the second collector.
        launchOnBind {
            viewModel().continueOrRestartEvent.collect(
                ContinueOrRestartEventCollector(
                    this
                )
            )
        }
        launchOnBind {
            viewModel().updateRequiredEvent.collect(
                UpdateRequiredEventCollector(
                    this
                )
            )
        }
    }
}
