/*
 * Logs each reported crash under a tag picked by its crash type, then saves a short text record of
 * it through the debug service. The record holds the time, message and thread name. Types with no
 * branch are not logged but are still saved.
 */
package com.ss.android.business.sdk.npth

import com.bytedance.crash.CrashType
import com.bytedance.crash.ICrashCallback
import app.debug2.DebugServiceProxy
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CrashLogCallback : ICrashCallback {

    override fun onCrash(type: CrashType, message: String?, thread: Thread?) {
        when (type) {
            // Message and thread name are joined with no separator, and a null thread prints as
            // "null".
            CrashType.LAUNCH -> Logger.e("launch_crash", "$message${thread?.name}")
            CrashType.ANR -> Logger.e("anr_crash", "$message${thread?.name}")
            CrashType.DART -> Logger.e("dart_crash", "$message${thread?.name}")
            CrashType.NATIVE -> Logger.e("native_crash", "$message${thread?.name}")
            CrashType.JAVA -> Logger.e("java_crash", "$message${thread?.name}")
            else -> {}
        }
        DebugServiceProxy.instance.saveLastCrash(
            "time: ${SimpleDateFormat(
                "MM/dd hh:mm aa",
                Locale.getDefault().let { if (it == Locale.CHINA) Locale.US else it }
            ).format(Date(System.currentTimeMillis()))}" +
                    "\ncrash: ${message}" +
                    "\nthread: ${thread?.name}"
        )
    }

}
