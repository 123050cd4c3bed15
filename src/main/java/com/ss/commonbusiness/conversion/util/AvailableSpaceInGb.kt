/*
 * Returns free space on the primary external storage volume, in whole GiB.
 */
package com.ss.commonbusiness.conversion.util

import android.os.Environment
import android.os.StatFs

/**
 * 获取外部存储可用空间（GB）
 */
internal object AvailableSpaceInGb : () -> Int {
    override fun invoke(): Int {
        val path = Environment.getExternalStorageDirectory().path
        val stat = StatFs(path)
        // Long arithmetic avoids Int overflow, and the division truncates, so 1.9 GiB free yields
        // 1.
        return ((stat.blockSizeLong * stat.availableBlocksLong) / (1024 * 1024 * 1024)).toInt()
    }
}
