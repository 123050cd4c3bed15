/*
 * Writes tagged messages to the app logger. Only when the debug service reports BOE enabled does
 * it also append each message to a timestamped text file under the app cache directory.
 * createLogFile stores that file in logFile, so it must run before log can write there. Each write
 * runs as its own IO coroutine, so entries are not ordered with each other.
 */
package com.pribelor.business.live.utils

import logging.AppLogger
import base.common.utils.runCatchingIgnoreCancellation
import app.debug2.DebugServiceProxy
import com.ss.android.common.utility.context.BaseApplication
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object TutorProLogWrapper {

    /**
     * Stays null until createLogFile succeeds.
     */
    private var logFile: File? = null

    // Writing logs to a file is only done when BOE is enabled.
    private val boeEnabled = DebugServiceProxy.instance.isBoeEnabled()

    fun log(tag: String, msg: String, isJustLogIt: Boolean = true) {
        // By default the caller's tag is folded into the text under the shared tutor_pro_log tag;
        // passing false keeps the caller's tag.
        if (isJustLogIt) {
            AppLogger.logger.i("tutor_pro_log", "$tag: $msg")
        } else {
            AppLogger.logger.i(tag, msg)
        }
        if (boeEnabled) {
            GlobalScope.launch(Dispatchers.IO) {
                runCatchingIgnoreCancellation(onFailure = {
                    AppLogger.logger.d("tutor_pro_log", "write log failed, cause: ${it.cause}, msg: ${it.message}")
                }) {
                    // Opened in append mode, so each entry is added after the earlier ones.
                    val fw = FileWriter(logFile, true)
                    val bufferedWriter = BufferedWriter(fw)
                    bufferedWriter.write("${formatTimestamp()}--$tag:\n$msg\n\n")
                    bufferedWriter.close()
                    AppLogger.logger.d("tutor_pro_log", "write log succeed")
                }
            }
        }
    }

    private fun formatTimestamp(): String {
        // Locale.ROOT keeps the output the same on every device, and the format is also used for
        // file names.
        val formatter = SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.ROOT)
        val date = Date(System.currentTimeMillis())
        return formatter.format(date).toString()
    }

    fun createLogFile() {
        if (!boeEnabled) return
        runCatchingIgnoreCancellation(onFailure = {
            AppLogger.logger.d("tutor_pro_log", "create log file failed, cause: ${it.cause}, msg: ${it.message}")
        }) {
            // Falls back to the internal cache when there is no external cache directory.
            val fileDir = BaseApplication.instance.externalCacheDir?.toString()
            ?: BaseApplication.instance.cacheDir.toString()
            val baseDir = File(fileDir, "tutor_pro_log")
            if (baseDir.exists().not()) {
                baseDir.mkdir()
            }
            // Names have one-second resolution, so two calls within the same second reuse the same
            // file.
            val file = File(baseDir, "${formatTimestamp()}.txt")
            if (!file.exists()) {
                file.createNewFile()
            }
            logFile = file
            AppLogger.logger.d("tutor_pro_log", "create log file succeed ${logFile?.absoluteFile}")
        }
    }
}
