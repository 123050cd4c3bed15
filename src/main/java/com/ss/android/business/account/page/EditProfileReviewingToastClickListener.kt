/*
 * Shows a positive toast with the profile-under-review message on any click; it reads nothing from
 * the clicked view or the profile state.
 */
package com.ss.android.business.account.page

import android.view.View
import com.renvenia.android.h.intelligence.R
import app.toast.ToastManager

class EditProfileReviewingToastClickListener(private val activity: EditProfileActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        ToastManager.ToastBuilderFactory.create(activity)
            .showPositive(activity.getString(R.string.profile_edit_status_reviewing))
    }
}
