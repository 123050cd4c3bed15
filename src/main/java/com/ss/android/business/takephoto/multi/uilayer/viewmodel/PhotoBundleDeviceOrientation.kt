/*
 * Reads the device_orientation integer from the bundle, 0 when the key is absent.
 */
package com.ss.android.business.takephoto.multi.uilayer.viewmodel

import android.os.Bundle

internal class PhotoBundleDeviceOrientation(private val bundle: Bundle) : () -> Int {
    override fun invoke(): Int {
        return bundle.getInt("device_orientation")
    }
}
