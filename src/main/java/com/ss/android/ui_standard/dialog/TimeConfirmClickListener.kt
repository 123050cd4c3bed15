/*
 * On confirm, writes the dialog's hour and minute into the reminder fragment's time field, marks
 * it edited, tracks the time, then dismisses.
 */
package com.ss.android.ui_standard.dialog

import android.view.View
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.VibratorUtils

class TimeConfirmClickListener(
    private val dialog: TimePickerDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        VibratorUtils.vibrateIfPermitted()

        dialog.reminderFragment?.let { fragment ->
            val currentValue = dialog.hour + ":" + dialog.minute
            fragment.view?.findViewById<GTextView>(R.id.tv_ddl_time)?.text = currentValue
            fragment.markEdited()
            fragment.trackReminderStatus(fragment.trackParams.timeParam())
        }

        dialog.dismiss()
    }
}
