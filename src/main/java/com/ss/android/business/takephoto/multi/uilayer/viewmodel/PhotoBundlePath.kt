/*
 * Supplies the bundle's image_url string on each call, or null when the key is absent.
 */
package com.ss.android.business.takephoto.multi.uilayer.viewmodel

import android.os.Bundle

internal class PhotoBundlePath(private val bundle: Bundle) : () -> String? {
    override fun invoke(): String? {
        return bundle.getString("image_url")
    }
}
