/*
 * Supplies Fresco's bitmap memory-cache limits, sized from the device's per-app memory class.
 * Devices with a small memory class get fixed caps; others get a quarter of the class, never more
 * than 64 MB.
 */
package com.ss.android.common.imageloader.image

import android.app.ActivityManager
import android.content.Context
import com.facebook.common.internal.Supplier
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.bytedance.common.utility.Logger
import com.ss.android.common.utility.context.BaseApplication

class MemoryCacheParamsSupplier(application: BaseApplication) : Supplier<MemoryCacheParams> {

    private val appContext: Context = application
    private var activityManager: ActivityManager? = null

    override fun get(): MemoryCacheParams {
        if (activityManager == null) {
            // The ActivityManager is looked up on the first get and reused on later calls.
            activityManager = appContext.getSystemService("activity") as ActivityManager
        }
        // memoryClass is in megabytes, so this converts it to bytes. For example, 192 becomes 192
        // MB, giving a cap of 48 MB below.
        val max = Math.min(activityManager!!.memoryClass * Companion.MB, Integer.MAX_VALUE)
        Logger.d("TTFrescoInitHelper", "app total Memory = ${max / Companion.KB / Companion.KB}MB")
        var cap = when {
            max < Companion.MB * 32 -> {
                Companion.MB * 4
            }
            max < Companion.MB * 64 -> {
                Companion.MB * 6
            }
            else -> {
                // For example, a memory class of 512 gives 128 MB here, which the check below
                // reduces to 64 MB. A class of 48 falls in the 6 MB branch.
                max / 4
            }
        }
        Logger.d("TTFrescoInitHelper", "maxBitmapCache = ${cap / Companion.KB / Companion.KB}MB")
        if (cap > Companion.MB * 64) {
            Logger.d("TTFrescoInitHelper", "maxBitmapCache restricted to 64MB")
            cap = Companion.MB * 64
        }
        // Allows at most 256 cached entries and an eviction queue of one eighth of the cap. The
        // eviction-queue entry count and the per-entry size are unlimited.
        return MemoryCacheParams(cap, 256, cap / 8, Integer.MAX_VALUE, Integer.MAX_VALUE)
    }

    companion object {
        private const val KB = 1024
        private const val MB = KB * 1024
    }
}
