/*
 * Click handler that dismisses the activity's popupBuilder if one exists and ignores the clicked
 * view.
 */
package com.ss.android.business.community.detail

import android.view.View

class CommunityAnswerDetailActivity2InitTipsPopWindowClick(private val activity:CommunityAnswerDetailActivity2) : Function1<View,Unit> {
    override fun invoke(view: View) {
        activity.popupBuilder?.dismiss()
    }
}
