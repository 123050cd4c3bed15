/*
 * Path listener that hands each ready path to the delegate's resumeWithResult.
 */
package com.ss.common.imagepicker

internal class PathDelegateListener(
    private val delegate: ImagePickerDelegate,
) : ImagePickerDelegate.PathResultListener {
    override fun onPathReady(path: String) {
        delegate.resumeWithResult(path)
    }
}
