/*
 * On confirm, stores the chosen days on the callback's fragment, marks it edited, shows the
 * formatted summary in its repeat field and tracks it, then dismisses; without a callback it only
 * dismisses.
 */
package com.ss.android.ui_standard.dialog

import android.view.View
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.utils.VibratorUtils

class RepeatConfirmClickListener(
    private val dialog: RepeatPickerDialog,
    private val view: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        VibratorUtils.vibrateIfPermitted()

        dialog.callback?.let { callback ->
            callback.fragment.repeatDays = dialog.selectedDays.toIntArray()
        }

        // Formatted before the fragment update so the label reflects the dialog's current
        // selection.
        val summary = RepeatPickerDialog.formatSummary(view.context, dialog.selectedDays.toIntArray())

        dialog.callback?.let { callback ->
            callback.fragment.markEdited()

            callback.fragment.view?.findViewById<GTextView>(R.id.tv_ddl_repeat)?.let { textView ->
                val fragment = callback.fragment
                textView.text = summary
                // The tracked value is built from the days stored on the fragment.
                val repeatDays = fragment.repeatDays
                // A null repeatDays on the fragment is tracked as an empty array.
                val repeatText = RepeatPickerDialog.formatSummary(textView.context, repeatDays ?: IntArray(0))
                fragment.trackReminderStatus(Pair("repeat", repeatText))
            }
        }

        dialog.dismiss()
    }
}
