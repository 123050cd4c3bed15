/*
 * Opens the time picker bottom sheet on a click.
 */
package com.ss.android.business.reminder

import android.view.View
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.putParcelableArg
import com.ss.android.ui_standard.dialog.TimePickerDialog

/**
 * 打开 时间 选择 bottomSheet
 */
class TimePickerClickHandler(private val mThis: DDLReminderFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val timePickerDialog = TimePickerDialog();
        // Seeds the dialog with tv_ddl_time's current text, or null if it has none; requireView
        // throws when the fragment has no view.
        putParcelableArg(timePickerDialog, TimePickerDialog.Param(mThis.requireView().findViewById<GTextView>(R.id.tv_ddl_time).text?.toString()))
        timePickerDialog.reminderFragment = TimePickerListener(mThis)
        timePickerDialog.show(mThis.childFragmentManager, "time_picker")
    }
}
