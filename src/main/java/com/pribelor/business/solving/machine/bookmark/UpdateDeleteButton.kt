/*
 * Drives the btn_delete_tag button through updateEnabledState, passing true, true when the flag is
 * true and false, false otherwise. requireView throws without a view.
 */
package com.pribelor.business.solving.machine.bookmark

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.widgets.TicketsTeamButton

internal suspend fun TagManageFragment.updateDeleteButton(bool: Boolean) {
    if (bool) {
        this.requireView().findViewById<TicketsTeamButton>(R.id.btn_delete_tag)
            .updateEnabledState(true, true)
    } else {
        this.requireView().findViewById<TicketsTeamButton>(R.id.btn_delete_tag)
            .updateEnabledState(false, false)
    }
}
