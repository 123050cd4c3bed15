/*
 * On click, vibrates, then passes false to the tag view model's updateManageState, mirroring
 * EnterManageModeClick.
 */
package com.pribelor.business.solving.machine.bookmark

import android.view.View
import com.ss.android.common.utility.utils.VibratorUtils

internal class ExitManageModeClick(private val fragment: TagManageFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        VibratorUtils.vibrate()
        fragment.tagViewModel.updateManageState(false)
    }
}
