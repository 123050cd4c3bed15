/*
 * Opens the shared grade picker for the create-profile page on any tap, sending the chosen grade
 * to CreateProfileGradeSelectedCallback; the tapped view is not used.
 */
package com.ss.android.business.account.page

import android.view.View
import com.ss.commonbusiness.context.selector.ChooseGradePage
import picker.PickerDialogHolder

class CreateProfileGradeTapListener(private val activity: CreateProfileActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        PickerDialogHolder.create(activity, ChooseGradePage.Profile, CreateProfileGradeSelectedCallback(activity))
        PickerDialogHolder.dialog?.show()
    }
}
