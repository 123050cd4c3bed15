/*
 * Two confirmation dialogs for bookmarks. Each is a two-button GDialog with texts from string
 * resources, shown on the given activity's fragment manager. Both functions return at once when
 * the activity is null. The removal dialog dismisses itself from its left button and passes only
 * the right-button click to the caller. The tag-deletion dialog passes the clicked dialog to the
 * caller's callbacks for both buttons.
 */
package com.pribelor.business.solving.machine.bookmark.dialog

import androidx.fragment.app.FragmentActivity
import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.bytedance.android.ehi.ui.view.dialog.GDialogCreator
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.UiExtensions

object BookmarkDialogHelper {

    /**
     * rightBtnClick takes no argument, so the right-button lambda's dialog is not handed to the
     * caller.
     */
    fun showRemoveBookmarkDialog(activity: FragmentActivity?, rightBtnClick: (() -> Unit)? = null) {
        activity ?: return
        GDialogCreator.create(GDialogCreator.DialogConfig.TwoButtonConfig(
                title = UiExtensions.getString(R.string.questionbank_delete_dialog_title),
                desc = UiExtensions.getString(R.string.questionbank_delete_dialog_description),
                leftBtnLabel = UiExtensions.getString(R.string.questionbank_delete_dialog_button_later),
                leftBtnClick = {
                    it.dismiss()
                },
                rightBtnLabel = UiExtensions.getString(R.string.questionbank_delete_dialog_button_remove),
                rightBtnClick = {
                    rightBtnClick?.invoke()
                }
        )).show(activity.supportFragmentManager, "")
    }

    /**
     * Either callback can be left null. A null callback makes its button's click do nothing in
     * this code.
     */
    fun showDeleteConfirmDialog(context: FragmentActivity?,
                            leftBtnClick: (Function1<GDialog, Unit>?)? = null,
                            rightBtnClick: (Function1<GDialog, Unit>?)? = null) {
        context?: return
        val dialog = GDialogCreator.DialogConfig.TwoButtonConfig(
                title = UiExtensions.getString(R.string.questionbank_deletetag_dialog_title),
                desc = UiExtensions.getString(R.string.questionbank_deletetag_dialog_description),
                leftBtnLabel = UiExtensions.getString(R.string.questionbank_deletetag_dialog_button_later),
                leftBtnClick = {
                    leftBtnClick?.invoke(it)
                },
                rightBtnLabel = UiExtensions.getString(R.string.questionbank_deletetag_dialog_button_delete),
                rightBtnClick = {
                    rightBtnClick?.invoke(it)
                }
        )

        // The dialog is shown with an empty tag, as the removal dialog is.
        GDialogCreator.create(dialog)
                .show(context.supportFragmentManager, "")
    }

}
