/*
 * Answers a click on the edit-profile action by having the activity show its reviewing toast.
 */
package com.ss.android.business.account.page

import android.view.View

class EditProfileActionClickListener(private val activity: EditProfileActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        activity.showCommitReviewingToast()
    }
}
