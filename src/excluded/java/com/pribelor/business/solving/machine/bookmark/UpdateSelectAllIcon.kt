/*
 * Sets the select-all image in the fragment's view to the checked checkbox drawable when the flag
 * is true, and to the unchecked-disabled drawable otherwise.
 */
package com.pribelor.business.solving.machine.bookmark

import androidx.appcompat.widget.AppCompatImageView
import com.renvenia.android.h.intelligence.R

internal suspend fun TagManageFragment.updateSelectAllIcon(bool: Boolean) {
    if (bool) {
        // requireView throws if the fragment has no view.
        this.requireView().findViewById<AppCompatImageView>(R.id.tag_select_all)
            .setImageResource(R.drawable.ui_standard_item_checkbox_checked)
    } else {
        this.requireView().findViewById<AppCompatImageView>(R.id.tag_select_all)
            .setImageResource(R.drawable.ui_standard_item_checkbox_uncheck_disable)
    }
}
