/*
 * Supplies the base directory path as a function: the app's external cache directory plus
 * "/gecko", or the internal cache directory plus "/gecko" when the external one is null.
 */
package com.ss.android.business.web.gecko

import com.ss.android.common.utility.context.BaseApplication

object GeckoBaseDir: () -> String {
    override operator fun invoke(): String {
         val pawdir = StringBuilder().run {
             val cdir = BaseApplication.instance.externalCacheDir?.absolutePath
            val dir = if (cdir != null) cdir else BaseApplication.instance.cacheDir.absolutePath
             append(dir).append("/gecko").toString()
        }
        return pawdir
    }
}
