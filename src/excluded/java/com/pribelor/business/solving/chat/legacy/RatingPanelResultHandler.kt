/*
 * Handles a rating panel submission result: failure shows a network-exception toast and leaves the
 * sheet open, success hides it, and the global loading indicator is hidden either way.
 */
package com.pribelor.business.solving.chat.legacy

import app.business.solving.res.R
import app.common.base.ui.toast.DialogHelper
import com.ss.android.ui_standard.loading.GlobalLoadingHelper

class RatingPanelResultHandler(private val activity: ChatActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (!success) {
            DialogHelper.createToast(activity)
                .show(activity.getString(R.string.ui_standard_network_exception))
        } else {
            activity.hideBottomSheet()
        }
        GlobalLoadingHelper.hide()
    }
}
