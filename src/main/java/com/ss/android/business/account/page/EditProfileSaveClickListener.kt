/*
 * Sends the edited profile to the view model when save is tapped. Only fields that differ from
 * their original values are passed, and null is passed for the rest. It then shows a loading
 * indicator and disables the save button.
 */
package com.ss.android.business.account.page

import android.view.View
import logging.Logger

class EditProfileSaveClickListener(private val activity: EditProfileActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        try {
            activity.viewModel().saveProfile(
                appellation = if (activity.profileState.appellation.isEmpty()) {
                    null
                } else if (activity.profileState.appellation == activity.profileState.originalAppellation) {
                    null
                } else {
                    activity.profileState.appellation
                },
                grade = if (activity.profileState.grade == activity.profileState.originalGrade) {
                    null
                } else {
                    activity.profileState.grade
                },
                avatar = if (activity.profileState.avatar == activity.profileState.originalAvatar) {
                    null
                } else {
                    activity.profileState.avatar
                },

                refer = activity.referPageInfo?.pageName ?: "",
                referAction = activity.pageInfo?.pageName ?: ""
            )
            // Loading and disabling happen only after saveProfile returns without throwing; an
            // exception is logged and leaves the button and loading state as they were.
            activity.showGlobalLoading(true)
            activity.saveButtonLazy.value.isEnabled = false
        } catch (e: Exception) {
            Logger.e("EditProfileActivity", "save fail")
        }
    }

}
