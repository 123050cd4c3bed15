package com.ss.common.ehiphoto

import android.graphics.Bitmap
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The photo plugin's image limits and JPEG save, the members the share page calls. The rest of the
 * plugin (its on-device detection) is not in the build.
 */
object EhiphotoPlugin {

    /** Images are decoded no larger than the screen, read once per process. */
    val maxImageWidth: Int = ScreenUtils.getScreenWidth(BaseApplication.appContext)

    val maxImageHeight: Int = ScreenUtils.getScreenHeight(BaseApplication.appContext)

    /** Writes the bitmap as a full-quality JPEG over [saveFile]; false when writing fails. */
    fun saveBitmapToFile(bitmap: Bitmap, saveFile: File): Boolean = try {
        FileOutputStream(saveFile).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            it.flush()
        }
        true
    } catch (e: IOException) {
        false
    }
}
