/*
 * On click, vibrates, then calls scrollPage with 1 on the fragment's tag view model.
 */
package com.pribelor.business.solving.machine.bookmark

import android.view.View
import com.ss.android.common.utility.utils.VibratorUtils

internal class ScrollPageClick(private val fragment: TagManageFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        VibratorUtils.vibrate()
        fragment.tagViewModel.scrollPage(1)
    }
}
