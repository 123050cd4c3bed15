/*
 * Returns the bundle's orientation times 90: a stored 3 gives 270, a missing key gives 0.
 */
package com.ss.android.business.takephoto.multi.uilayer.viewmodel

import android.os.Bundle

internal class PhotoBundleOrientation(private val bundle: Bundle) : () -> Int {
    override fun invoke(): Int {
        return bundle.getInt("orientation").times(other = 90)
    }
}
