/*
 * Host system hooks: clipboard writes go to BpeaClipboardProxy with the lynxClipboardSetCopyCert
 * certificate and a null third argument, views are drawn into new bitmaps, and getLocale returns
 * SystemInfoHelper's country value.
 */
package com.ss.android.init.tasks

import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert
import device.info.SystemInfoHelper
import hostdepend.HostSystemDepend

class ClipboardBitmapLocaleProvider : HostSystemDepend {
    override fun setPrimaryClip(clip: ClipData) {
        BpeaClipboardProxy.instance.setPrimaryClip(
            FlavorClipboardCert.lynxClipboardSetCopyCert, clip, null
        )
    }

    override fun captureViewBitmap(view: View?, config: Bitmap.Config?): Bitmap? {
        if (view == null) return null
        try {
            // The bitmap takes the view's current width and height, so an unmeasured view (0 by 0)
            // makes createBitmap throw, and the catch returns that as null.
            val bitmap = Bitmap.createBitmap(
                view.width,
                view.height,
                config ?: Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        } catch (e: Exception) {
            return null
        }
    }

    override fun getLocale(): String {
        return SystemInfoHelper.getCountry()
    }
}
