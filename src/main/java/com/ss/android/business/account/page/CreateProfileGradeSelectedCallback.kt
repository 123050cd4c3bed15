/*
 * Handles a grade chosen in the create-profile picker. It logs a grade_confirm event when the
 * activity has a tracker, marks the grade as chosen and enables the Next button. It then shows the
 * grade in tv_grade with the standard text colour and closes the picker.
 */
package com.ss.android.business.account.page

import androidx.core.content.ContextCompat
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.commonbusiness.context.track.trackEvent
import picker.PickerDialogHolder
import picker.PickerSelectionCallback

class CreateProfileGradeSelectedCallback(private val activity: CreateProfileActivity) :
    PickerSelectionCallback {

    override fun onSelected(currentValue: String) {
        activity.tracker?.let {
            trackEvent("grade_confirm", it.pageInfo, arrayOf("grade" to currentValue), false)
        }
        activity.gradeSelected = true
        (activity.findCachedViewById(R.id.btn_next) as FlatButton?)?.also {
            activity.viewModelLazy.value
            it.isEnabled = true
        }

        (activity.findCachedViewById(R.id.tv_grade) as GTextView?)?.also {
            // "99" stands for the "other" grade
            it.text = if (currentValue == "99") {
                // For example, a pick of "99" shows the localized other label, while "10" is shown
                // as it is.
                activity.getString(R.string.flutter_other)
            } else {
                currentValue
            }
        }

        (activity.findCachedViewById(R.id.tv_grade) as GTextView?)?.also {
            it.setTextColor(ContextCompat.getColor(activity, R.color.ui_standard_color_grey_text1))
        }

        // Dismissing and then clearing the shared reference leaves no finished dialog for a later
        // dialog?.show() to reopen.
        PickerDialogHolder.dialog?.dismiss()
        PickerDialogHolder.dialog = null
    }

}
