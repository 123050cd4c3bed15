/*
 * Media-scan completion callback that forwards only the scanned path to a path listener and drops
 * the uri.
 */
package com.ss.common.imagepicker

import android.media.MediaScannerConnection
import android.net.Uri

internal class ScanCompletedForwarder(
    private val listener: ImagePickerDelegate.PathResultListener,
) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String, uri: Uri?) {
        listener.onPathReady(path)
    }
}
