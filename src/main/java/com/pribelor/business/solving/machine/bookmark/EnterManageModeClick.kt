/*
 * On click, vibrates, then passes true to the tag view model's updateManageState to enter manage
 * mode.
 */
package com.pribelor.business.solving.machine.bookmark

import android.view.View
import com.ss.android.common.utility.utils.VibratorUtils

internal class EnterManageModeClick(private val fragment: TagManageFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        VibratorUtils.vibrate()
        fragment.tagViewModel.updateManageState(true)
    }
}
