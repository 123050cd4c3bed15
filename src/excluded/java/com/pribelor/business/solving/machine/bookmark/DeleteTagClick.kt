/*
 * On click, vibrates and shows the delete-tag dialog. Its first callback only dismisses the
 * dialog. The second calls deleteUserTag on the fragment's view model and then dismisses the
 * dialog.
 */
package com.pribelor.business.solving.machine.bookmark

import android.view.View
import com.pribelor.business.solving.machine.bookmark.dialog.BookmarkDialogHelper
import com.ss.android.common.utility.utils.VibratorUtils

internal class DeleteTagClick(private val fragment: TagManageFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        VibratorUtils.vibrate()
        BookmarkDialogHelper.showDeleteTagDialog(fragment.activity, { dialog ->
            dialog.dismissDialog()
        }, { dialog ->
            fragment.tagViewModel.deleteUserTag()
            dialog.dismissDialog()
        })
    }
}
