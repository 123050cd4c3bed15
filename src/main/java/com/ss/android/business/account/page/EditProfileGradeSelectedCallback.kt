/*
 * Applies a grade chosen in the edit-profile picker. It logs grade_confirm when a tracker exists,
 * stores the grade in the activity's profile state and updates the grade label. It then rechecks
 * the save button and closes the picker.
 */
package com.ss.android.business.account.page

import androidx.core.content.ContextCompat
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.track.trackEvent
import picker.PickerDialogHolder
import picker.PickerSelectionCallback

class EditProfileGradeSelectedCallback(private val activity: EditProfileActivity) :
    PickerSelectionCallback {

    override fun onSelected(currentValue: String) {
        activity.tracker?.let {
            trackEvent("grade_confirm", it.pageInfo, arrayOf("grade" to currentValue), false)
        }
        // Unparsable grades are stored as 99, the "other" grade
        activity.profileState.grade = currentValue.toIntOrNull() ?: 99
        activity.gradeView()
            ?.also {
                it.text = if (currentValue == "99") {
                    activity.getString(R.string.flutter_other)
                } else {
                    currentValue
                }
            }

        // This runs after profileState.grade is updated, so the save-button check sees the new
        // grade.
        activity.refreshSaveButton(false)

        activity.gradeView()
            ?.setTextColor(ContextCompat.getColor(activity, R.color.ui_standard_color_grey_text1))

        // The dialog is dismissed and then the shared reference is cleared, so no finished dialog
        // is left for a later show call.
        PickerDialogHolder.dialog?.dismiss()
        PickerDialogHolder.dialog = null
    }
}
