package com.ss.android.common.utility.utils

import android.os.Build

/** Facts about the device the app runs on. */
object DeviceUtils {
    /** Whether the device's brand is [brand], in any case. */
    fun isBrand(brand: String): Boolean = Build.BRAND.equals(brand, ignoreCase = true)
}
