/*
 * Opens the repeat-day picker dialog on a click, passing the fragment's repeatDays as the starting
 * selection.
 */
package com.ss.android.business.reminder

import android.view.View
import com.ss.android.common.utility.extension.putParcelableArg
import com.ss.android.ui_standard.dialog.RepeatPickerDialog

/**
 * 打开重复周期选择
 */
class RepeatPickerClickHandler(private val mThis: DDLReminderFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val repeatPickerDialog = RepeatPickerDialog();
        repeatPickerDialog.putParcelableArg(RepeatPickerDialog.Param(mThis.repeatDays))
        repeatPickerDialog.callback = RepeatPickerListener(mThis);
        // Shown through childFragmentManager under the tag repeat_picker, so the dialog belongs to
        // this fragment.
        repeatPickerDialog.show(mThis.childFragmentManager, "repeat_picker")
    }
}
