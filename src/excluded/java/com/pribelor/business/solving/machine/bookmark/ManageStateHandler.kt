/*
 * Switches the tag screen between manage mode and normal mode by showing or hiding views in the
 * fragment's root view. Manage mode shows the manage group and the done button, and hides the
 * mark-question button and the new-tag and manage icons. Normal mode reverses each of these.
 */
package com.pribelor.business.solving.machine.bookmark

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.widgets.TicketsTeamButton
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show

internal suspend fun TagManageFragment.onManageStateChanged(manage: Boolean) {
    // requireView throws if the fragment has no view, so this must run only while the view exists.
    val view = requireView()
    if (manage) {
        view.findViewById<TicketsTeamButton>(R.id.btn_mark_question).hide()
        view.findViewById<Group>(R.id.manage_group).show()
        view.findViewById<GTextView>(R.id.btn_done).show()
        view.findViewById<AppCompatImageView>(R.id.btn_new_tag_icon).hide()
        view.findViewById<AppCompatImageView>(R.id.btn_manage_icon).hide()
    } else {
        view.findViewById<TicketsTeamButton>(R.id.btn_mark_question).show()
        view.findViewById<Group>(R.id.manage_group).hide()
        view.findViewById<GTextView>(R.id.btn_done).hide()
        view.findViewById<AppCompatImageView>(R.id.btn_new_tag_icon).show()
        view.findViewById<AppCompatImageView>(R.id.btn_manage_icon).show()
    }
}
