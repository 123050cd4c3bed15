/*
 * Orientation observer that passes each reported rotation degree to the fragment's rotateIcon
 * method.
 */
package com.ss.android.business.takephoto

import com.ss.android.common.utility.ui.ScreenOrientationObserver

internal class RotateIconListener(
    private val fragment: BaseTakePhotoFragment,
) : ScreenOrientationObserver() {
    override fun onOrientationChanged(degree: Int) {
        fragment.rotateIcon(degree)
    }
}
