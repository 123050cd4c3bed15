/*
 * Downscales an image file to the plugin's maximum width and height, overwrites the same file, and
 * reports the scaled size through the caller's IntRef holders.
 */
package com.ss.android.business.takephoto

import android.content.Context
import android.net.Uri
import com.ss.android.common.utility.utils.BitmapLoadUtils
import com.ss.common.ehiphoto.EhiphotoPlugin
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 按屏幕尺寸压缩图片并覆盖保存, 同时记录压缩后的宽高.
 */
private class OnlyCompressAction(
    private val imagePath: String?,
    private val activity: Context,
    private val imageWidth: Ref.IntRef,
    private val imageHeight: Ref.IntRef
) : Function0<Boolean?> {
    override fun invoke(): Boolean? {
        // Stays null when the path is null or no bitmap loads; otherwise it holds the save call's
        // result.
        var result: Boolean? = null
        imagePath?.let { nonNullImagePath ->
            val bitmap = BitmapLoadUtils.loadScaledBitmap(
                activity,
                Uri.fromFile(File(nonNullImagePath)),
                EhiphotoPlugin.maxImageWidth, EhiphotoPlugin.maxImageHeight)?.bitmap
            bitmap?.let { scaled ->
                imageWidth.element = scaled.width
                imageHeight.element = scaled.height
                result = EhiphotoPlugin.saveBitmapToFile(scaled, File(nonNullImagePath))
            }
        }
        return result
    }
}
