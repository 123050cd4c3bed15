/*
 * Defines the entries offered in a long-press action sheet. The sealed base holds a click action
 * and an id. SaveImage adds an icon, a title, save callbacks, a click handler and a factory that
 * turns a FragmentActivity into a SuspendActivityLauncher. The companion builds a SaveImage with
 * the standard download icon and strings, and its callbacks report the result through a toast and
 * PhotoSaveTracker on the main thread.
 */
package com.ss.android.ui_standard.preview.longpressaction

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.SuspendActivityLauncher
import com.ss.android.common.utility.extension.getDrawableById
import com.ss.android.common.utility.extension.getStringById
import app.photo.PhotoSaveTracker
import app.toast.ToastManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

sealed class LongPressActionData(
    var action: () -> Unit
) {
    companion object {
        const val TYPE_DEFAULT = 0

        /**
         * pageName may be null, and it is passed to the tracker on both the success path and the
         * failure path.
         */
        fun buildCommonSaveImage(
            pageName: String?,
            getIExtensionHandler: (FragmentActivity) -> SuspendActivityLauncher,
            onClick: () -> Unit
        ): SaveImage {
            return SaveImage(
                leadingIcon = getDrawableById(null, R.drawable.ui_standard_download),
                title = getStringById(R.string.ui_standard_save_photo),
                onSaveSuc = {
                    GlobalScope.launch(Dispatchers.Main) {
                        // This runs in a coroutine on Dispatchers.Main, so the toast and tracking
                        // happen on the UI thread whichever thread invokes onSaveSuc. Success is
                        // tracked with a null error message.
                        ToastManager.builder().showPositive(getStringById(R.string.ui_standard_saved))
                        PhotoSaveTracker.trackSavePhoto(pageName, null, true)
                    }
                },
                onSaveFailed = { errMsg ->
                    GlobalScope.launch(Dispatchers.Main) {
                        // On failure, errMsg is forwarded to the tracker together with false.
                        ToastManager.builder().showUnlessShowing(getStringById(R.string.ui_standard_save_photo_failed))
                        PhotoSaveTracker.trackSavePhoto(pageName, errMsg, false)
                    }
                },
                onClick = onClick,
                getIExtensionHandler = getIExtensionHandler
            )
        }
    }

    /**
     * The adapter's diff callback uses id to decide whether two rows are the same item. Two
     * SaveImage entries that keep the default id therefore count as one item.
     */
    open val id: String = "save_image"

    data class SaveImage(
        /**
         * 动作名称
         */
        override val id: String = "save_image",
        /**
         * 前置icon
         */
        val leadingIcon: Drawable?,
        /**
         * 动作标题
         */
        val title: String,
        /**
         * 保存成功回调
         */
        val onSaveSuc: () -> Unit,
        /**
         * 保存失败回调
         */
        val onSaveFailed: (errorMsg: String) -> Unit,

        val onClick: () -> Unit,

        val getIExtensionHandler: (FragmentActivity) -> SuspendActivityLauncher

    ) : LongPressActionData({})

    /**
     * Every subtype maps to TYPE_DEFAULT through the else branch, and getItemViewType returns this
     * value.
     */
    val viewType
        get() = when (this) {
            else -> TYPE_DEFAULT
        }
}
