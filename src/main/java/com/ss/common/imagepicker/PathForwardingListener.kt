/*
 * Path listener passing each ready path to delegate.processAndFinish with true.
 */
package com.ss.common.imagepicker

internal class PathForwardingListener(
    private val delegate: ImagePickerDelegate,
) : ImagePickerDelegate.PathResultListener {
    override fun onPathReady(path: String) {
        delegate.processAndFinish(path, true)
    }
}
