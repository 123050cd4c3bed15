/*
 * Opens a status dialog preset to the view's current option. When a different option is picked,
 * the view's private state flips.
 */
package com.ss.android.business.community.post

import android.view.View
import com.ss.android.business.community.dialog.ModifyPostStatusDialog
import com.ss.android.business.community.widget.PostVisibilityStatusView

class PostVisibilityClickListener(
    private val view: PostVisibilityStatusView,
    private val activity: PostQuestionActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        val optionIndex = view.optionIndex
        val modifyStatusDialog = ModifyPostStatusDialog.newInstance(optionIndex) needToUpdate@{
            // Picking the same index does nothing. Any other index toggles isPrivate rather than
            // applying the chosen index.
            if (it == optionIndex) {
                return@needToUpdate
            }
            view.setPrivate(!view.isPrivate)
        }
        modifyStatusDialog.show(activity.supportFragmentManager, "ModifyPostStatusDialog")
    }

}
