/*
 * Opens the shared grade picker for the edit-profile page on any click, sending the chosen grade
 * to EditProfileGradeSelectedCallback; the clicked view is not used.
 */
package com.ss.android.business.account.page

import android.view.View
import com.ss.commonbusiness.context.selector.ChooseGradePage
import picker.PickerDialogHolder

class EditProfileGradeClickListener(private val activity: EditProfileActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        PickerDialogHolder.create(activity, ChooseGradePage.Profile, EditProfileGradeSelectedCallback(activity))
        PickerDialogHolder.dialog?.show()
    }

}
