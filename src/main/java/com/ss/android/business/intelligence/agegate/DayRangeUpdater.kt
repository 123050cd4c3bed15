/*
 * Listens to the month and year pickers and resets the day picker's maximum so that only valid
 * days can be picked. Every call also marks the activity's dialog as dismissed.
 */
package com.ss.android.business.intelligence.agegate

import com.ss.android.common.utility.utils.DateTimeUtils
import com.ss.android.ui_standard.numberpicker.NumberPicker
import kotlinx.android.synthetic.main.flutter_age_gate_layout.pickerDay
import kotlinx.android.synthetic.main.flutter_age_gate_layout.pickerMonth
import kotlinx.android.synthetic.main.flutter_age_gate_layout.pickerYear

class DayRangeUpdater(private val activity: AgeGateEmptyActivity) :
    NumberPicker.OnValueChangedListener {

    // Keeps the day picker's maximum in step with the selected month and year
    override fun onValueChanged(picker: NumberPicker?, newValue: Int) {
        // This runs before the picker check, so the flag is set whichever picker fired, including
        // pickers not matched below.
        activity.dialogDismissed = true
        when (picker) {
            activity.pickerMonth -> {
                // longMonths is tested before shortMonths, so a month in both gets 31. A month in
                // neither gets 29 or 28, depending on the year picker's current value.
                activity.pickerDay.maxValue = when (newValue) {
                    in activity.longMonths -> 31
                    in activity.shortMonths -> 30
                    else -> if (DateTimeUtils.isLeapYear(activity.pickerYear.value)) 29 else 28
                }
            }
            activity.pickerYear -> {
                // Only month value 2 depends on the year. For any other month, the day maximum set
                // by the month branch stays as it is.
                if (activity.pickerMonth.value != 2) return
                activity.pickerDay.maxValue = if (DateTimeUtils.isLeapYear(activity.pickerYear.value)) 29 else 28
            }
        }
    }

}
