/*
 * Keeps the day picker's upper limit in line with the chosen month and year on the
 * AgeGateActivity, and records that the user changed the date. Changing the month sets 31 or 30
 * from the activity's month lists, or 28 or 29 by leap year. Changing the year matters only when
 * month 2 is selected.
 */
package com.ss.android.business.intelligence.agegate

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.DateTimeUtils
import com.ss.android.ui_standard.numberpicker.NumberPicker

class AgeGatePickerListener(
    private val activity: AgeGateActivity
) : NumberPicker.OnValueChangedListener {
    override fun onValueChange(picker: NumberPicker?, newVal: Int) {
        with(activity) {
            dateChanged = true
            // Each picker is looked up through the activity's view cache, so identity comparison
            // against the event's picker works.
            if (picker == findCachedViewById(R.id.pickerMonth) as NumberPicker?) {
                (findCachedViewById(R.id.pickerDay) as NumberPicker).maxValue =
                    if (longMonths.contains(newVal)) {
                        31
                    } else if (shortMonths.contains(newVal)) {
                        30
                    } else if (!(DateTimeUtils.isLeapYear((this.findCachedViewById(R.id.pickerYear) as NumberPicker).value))
                    ) {
                        28
                    } else {
                        29
                    }
            } else if (picker == findCachedViewById(R.id.pickerYear) as NumberPicker?) {
                // Only February's length depends on the year, so other months keep their current
                // day limit.
                if ((findCachedViewById(R.id.pickerMonth) as NumberPicker).value == 2) {
                    (findCachedViewById(R.id.pickerDay) as NumberPicker).maxValue =
                        if ((DateTimeUtils.isLeapYear((this.findCachedViewById(R.id.pickerYear) as NumberPicker).value))
                        ) {
                            29
                        } else {
                            28
                        }
                }
            }
        }
    }
}
