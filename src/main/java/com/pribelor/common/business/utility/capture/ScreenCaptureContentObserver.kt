package com.pribelor.common.business.utility.capture

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import com.ss.android.common.utility.context.BaseApplication

/**
 * Watches the MediaStore images below API 34, where activities cannot report captures: the newest
 * image of a changed URI whose path names it a screenshot goes to [ScreenCaptureMonitor]'s
 * listeners with that path. An image that cannot be read (no permission) is passed over.
 */
class ScreenCaptureContentObserver(handler: Handler) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        val changed = uri ?: return
        val path = runCatching {
            BaseApplication.getInstance().contentResolver.query(
                changed, arrayOf(MediaStore.Images.Media.DATA), null, null,
                "${MediaStore.Images.Media.DATE_ADDED} DESC",
            )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        }.getOrNull() ?: return
        if (ScreenCaptureMonitor.isScreenshot(path)) {
            ScreenCaptureMonitor.captureCallback(path)
        }
    }
}
