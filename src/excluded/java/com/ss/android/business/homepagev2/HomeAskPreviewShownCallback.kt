/*
 * Dismiss handler for an image preview that resumes chat input only while the captured view is
 * still the fragment's grid view.
 */
package com.ss.android.business.homepagev2

import com.ss.android.business.homepagev2.mvi.HomeGridMVIView

internal class HomeAskPreviewShownCallback(
    private val fragment: HomeGridFragment,
    private val homeGridView: HomeGridMVIView
) : () -> Unit {
    override fun invoke() {
        if (fragment.gridView == homeGridView) {
            homeGridView.binding.chatInput.resumeInput()
        }
    }
}
