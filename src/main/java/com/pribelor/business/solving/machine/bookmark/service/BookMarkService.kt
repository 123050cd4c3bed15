/*
 * Opens the tag choose and tag edit dialogs for a question once the tag list is available. Both
 * methods follow the same path. If TagManager's cache is valid, the dialog is shown at once.
 * Otherwise a global loading indicator covers the activity while TagManager.getAllTag loads the
 * tags, and its callback hides the indicator and then shows either the dialog or a
 * connection-unstable toast.
 */
package com.pribelor.business.solving.machine.bookmark.service

import android.app.Activity
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import app.common.base.param
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.bookmark.dialog.TagChooseDialog
import com.pribelor.business.solving.machine.bookmark.dialog.TagEditDialog
import com.pribelor.business.solving.machine.bookmark.manager.TagManager
import com.ss.android.common.utility.extension.getString
import app.toast.ToastManager
import com.ss.android.service.bookMark.IBookMarkService
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import logging.AppLogger

@Keep
class BookMarkService : IBookMarkService {
    override fun showChooseTagDialog(
        fragmentManager: FragmentManager,
        activity: Activity,
        questionId: Long,
        dismissCallback: () -> Unit
    ) {
        try {
            // With a valid cache no loading indicator is shown, so the dialog appears in the same
            // call.
            if (TagManager.isCacheValid()) {
                TagChooseDialog().apply {
                    param(TagChooseDialog.Param(questionId))
                    // The caller's dismissCallback is not attached to the dialog's dismissal
                    // itself; it is invoked only when the dialog fires tagUpdateCallback.
                    tagUpdateCallback = {
                        dismissCallback?.invoke()
                    }
                }.show(fragmentManager, "tag_choose")
                return
            }
            // The indicator is cancelled in the callback on both success and failure, so it never
            // stays up after the load finishes.
            GlobalLoadingHelper.showLoading(activity)
            // Tags are not cached yet: load them first, then open the dialog
            TagManager.getAllTag { success ->
                GlobalLoadingHelper.cancelLoading()
                if (success) {
                    // Showing a DialogFragment after the fragment manager has saved its state
                    // throws. A load that finishes after the host has stopped therefore drops the
                    // dialog silently instead.
                    if (fragmentManager.isStateSaved) return@getAllTag
                    TagChooseDialog().apply {
                        param(TagChooseDialog.Param(questionId))
                        tagUpdateCallback = { dismissCallback?.invoke() }
                    }.show(fragmentManager, "tag_choose")
                } else {
                    ToastManager.show(
                        ToastManager.Config(activity),
                        getString(R.string.gauth_tutor_connection_unstable)
                    )
                }
            }
        } catch (e : IllegalStateException) {
            // Only an IllegalStateException raised while this method itself runs lands here, and
            // it is logged rather than rethrown.
            AppLogger.d(TAG, "showChooseTagDialog, msg: ${e.message}")
        }
    }

    override fun showEditTagDialog(
        fragmentManager: FragmentManager,
        activity: Activity,
        questionId: Long,
        questionTagId: Long
    ) {
        // Same flow as showChooseTagDialog, but without a surrounding try/catch, so an exception
        // from show reaches the caller.
        if (TagManager.isCacheValid()) {
            TagEditDialog().apply {
                param(TagEditDialog.Param(questionId, questionTagId))
            }.show(fragmentManager, "tag_edit")
            return
        }
        GlobalLoadingHelper.showLoading(activity)
        TagManager.getAllTag { success ->
            GlobalLoadingHelper.cancelLoading()
            if (success) {
                if (fragmentManager.isStateSaved) return@getAllTag
                TagEditDialog().apply {
                    param(TagEditDialog.Param(questionId, questionTagId))
                }.show(fragmentManager, "tag_edit")
            } else {
                ToastManager.show(
                    ToastManager.Config(activity),
                    getString(R.string.gauth_tutor_connection_unstable)
                )
            }
        }
    }

    companion object {
        /**
         * Log tag used by showChooseTagDialog's catch block.
         */
        private const val TAG = "bookmark_service"
    }
}
