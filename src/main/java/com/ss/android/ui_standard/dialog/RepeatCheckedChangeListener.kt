/*
 * Rebuilds the dialog's selected days whenever any day box is toggled, by scanning every checkbox
 * instead of applying the single change.
 */
package com.ss.android.ui_standard.dialog

import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.VibratorUtils

class RepeatCheckedChangeListener(
    private val dialog: RepeatPickerDialog
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        VibratorUtils.vibrateIfPermitted()
        // Cleared first so unchecked days drop out; if the view or layout is missing, the set
        // stays empty.
        dialog.selectedDays.clear()
        dialog.view?.findViewById<LinearLayout>(R.id.dateLayout)?.apply {
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                // Every child of dateLayout must be a CheckBox, or this cast throws, and child
                // order must match WEEK_DAYS.
                val checkBox = child as CheckBox
                if (checkBox.isChecked) {
                    dialog.selectedDays.add(RepeatPickerDialog.WEEK_DAYS[index])
                }
            }
        }
    }
}
