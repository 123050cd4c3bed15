/*
 * On click, reads the tag state once. When userDefineTagSize is above zero, it vibrates and passes
 * the negation of selectAll to selectAllTag.
 */
package com.pribelor.business.solving.machine.bookmark

import android.view.View
import com.airbnb.mvrx.withState
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState
import com.ss.android.common.utility.utils.VibratorUtils

internal class ToggleSelectAllClick(private val fragment: TagManageFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        withState(fragment.tagViewModel) { state: BookMarkTagState ->
            if (state.userDefineTagSize > 0) {
                VibratorUtils.vibrate()
                fragment.tagViewModel.selectAllTag(!state.selectAll)
            }
        }
    }
}
