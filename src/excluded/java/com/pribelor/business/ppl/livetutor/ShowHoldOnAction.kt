/*
 * Dialog callback that asks the view model to hold on and ignores the dialog it receives.
 */
package com.pribelor.business.ppl.livetutor

import com.bytedance.android.ehi.ui.view.dialog.GDialog

class ShowHoldOnAction(private val fragment: LiveTutorFragment) : (GDialog) -> Unit {
    override fun invoke(p1: GDialog) {
        fragment.viewModel.holdOn()
    }
}
