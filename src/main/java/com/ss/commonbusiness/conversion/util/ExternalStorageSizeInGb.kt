/*
 * Returns the total size of the primary external storage volume, in whole GiB.
 */
package com.ss.commonbusiness.conversion.util

import android.os.Environment
import android.os.StatFs

/**
 * 获取外部存储总空间（GB）
 */
internal object ExternalStorageSizeInGb : () -> Int {
    override fun invoke(): Int {
        val path = Environment.getExternalStorageDirectory().path
        val stat = StatFs(path)
        // Long arithmetic avoids Int overflow, and 63.9 GiB truncates to 63.
        return ((stat.blockSizeLong * stat.blockCountLong) / (1024 * 1024 * 1024)).toInt()
    }
}
