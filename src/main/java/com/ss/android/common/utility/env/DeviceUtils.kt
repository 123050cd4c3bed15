/*
 * Reads the system memory page size once, on first use, and tells whether it is 16 KB.
 */
package com.ss.android.common.utility.env

import android.system.Os
import android.system.OsConstants
import monitor.ErrorReporter

object DeviceUtils {
    val pageSize by lazy {
        // Any failure is reported and yields -1, so is16kbPageSize is then false.
        try {
            Os.sysconf(OsConstants._SC_PAGESIZE)
        } catch (e: Throwable) {
            ErrorReporter.report(e, "DeviceUtils - pageSize")
            -1L
        }
    }
    val is16kbPageSize by lazy {
        // 0x4000 is 16384 bytes.
        pageSize == 0x4000L
    }
}
