/*
 * Collects elapsed-time samples per name in microseconds and reports them periodically, but only
 * if debug profiling was on when the singleton was created. startTimer pairs with recordTiming to
 * store samples. prepare launches a loop that calls report every 20 seconds. report merges local
 * samples with native metrics and skips when the total count has not grown; otherwise it writes
 * summary and detail CSVs to Downloads and logs the summary. File writes use the context most
 * recently passed to prepare.
 */
package cyvidor

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.format.DateUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import ttp.orbu.sdk.netnative.TTPOrbuNetworkCaller

@SuppressLint("StaticFieldLeak")
class ProfilingPerfUtils private constructor(private val enabled: Boolean) {
    val tag = ProfilingPerfUtils::class.simpleName
    /**
     * Each per-name list is synchronized, so concurrent adds and the snapshot taken in report do
     * not interleave.
     */
    private val timings = ConcurrentHashMap<String, MutableList<Long>>()

    private val reportIntervalSeconds: Long = 20
    private val summaryFilePrefix = "orbuSdkPerfReportSummary"
    private val detailsFilePrefix = "orbuSdkPerfReportDetails"

    /**
     * Guards against launching more than one report loop.
     */
    private var prepared = false
    private var context: Context? = null
    /**
     * Largest combined sample count reported so far; report compares the current count against it.
     */
    private var maxSampleCount = 0

    companion object {
        /**
         * Profiling is on only if SdkLogger.isDebug was set when this instance was created.
         */
        private var instance = ProfilingPerfUtils(SdkLogger.isDebug)
        @JvmStatic
        fun getInstance(): ProfilingPerfUtils {
            return instance
        }
    }

    // Record start time in nanoseconds
    fun startTimer(): Long? {
        // Returns null when disabled, and recordTiming ignores a null start, so callers need no
        // enabled check of their own.
        return if (enabled) System.nanoTime() else null
    }

    // Calculate elapsed time and store it
    fun recordTiming(name: String, startTime: Long?, logToLogger: Boolean = false, label: String? = null) {
        if (!enabled || startTime == null) return
        // An absent list is created once and shared by every caller before the sample is added.
        val samples = timings.getOrPut(name) { Collections.synchronizedList(mutableListOf()) }

        val elapsedTime = System.nanoTime() - startTime
        // Nanoseconds are divided by 1000, so 2,500,000 ns is stored as 2500 microseconds.
        samples.add((elapsedTime / 1_000.0).toLong())
        if (logToLogger) {
            SdkLogger.logPerf(startTime, name, label)
        }
    }

    fun prepare(
        context: Context?,
        coroutineScope: CoroutineScope = GlobalScope,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        // The context is stored even when disabled or already prepared, so a later call replaces
        // the one used for file writes.
        this.context = context
        if (!enabled || prepared) return
        coroutineScope.launch(dispatcher) {
            scheduleReport()
        }
        prepared = true
    }

    /**
     * An exception from report is logged and the loop continues. A cancellation during delay is
     * also caught, but the following yield throws it again outside the try, which ends the loop.
     */
    private suspend fun scheduleReport() {
        while (true) {
            try {
                delay(reportIntervalSeconds * DateUtils.SECOND_IN_MILLIS)
                report()
            } catch (e: Exception) {
                SdkLogger.loge(tag, "Error in scheduleReport: ${e.message}")
            }
            yield()
        }
    }

    fun report(toFiles: Boolean = true) {
        // A failed or null native call falls back to an empty map. In the merge, native entries
        // replace local ones with the same name.
        val fInput = runCatching { TTPOrbuNetworkCaller.profilingPerfUtilsGetMetrics() }.getOrNull() ?: emptyMap()
        val combined = timings.mapValues { (_, samples) -> synchronized(samples) { samples.toList() } } + fInput
        val sampleCount = combined.values.sumOf { it.size }
        // Reports only when the combined count has grown; with 40 samples last time and 40 now,
        // nothing is written or logged.
        if (sampleCount <= maxSampleCount) return
        maxSampleCount = sampleCount
        if (toFiles) {
            // Both files share one nanoTime suffix, so a summary and its details can be paired.
            val timestamp = System.nanoTime()
            val summaryCsv = buildSummaryCsv(combined)
            writeToDownloads(context, "${summaryFilePrefix}_${timestamp}", summaryCsv)
            val detailsCsv = buildDetailCsv(combined)
            writeToDownloads(context, "${detailsFilePrefix}_${timestamp}", detailsCsv)
        }
        SdkLogger.logd(tag, buildSummaryCsv(combined))
    }

    private fun writeToDownloads(context: Context?, fileName: String, content: String): Boolean {
        if (context == null) return false

        // Define the Download directory
        val downloadsDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        } else {
            Environment.getExternalStorageDirectory()
        }
        SdkLogger.logd("downloadsDir: $downloadsDir", tag)
        if (!downloadsDir.exists() && !downloadsDir.mkdirs()) {
            SdkLogger.loge("Failed to create Downloads directory", tag)
            return false
        }

        val file = File(downloadsDir, fileName)
        var outputStream: OutputStream? = null
        return try {
            // On Q and later the bytes go through MediaStore into Downloads, and file serves only
            // for the log line. Before Q the file is written directly under the external storage
            // root.
            outputStream = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.Downloads.DISPLAY_NAME, fileName)
                    put(MediaStore.Downloads.MIME_TYPE, "text/csv")
                    put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/")
                }
                val uri = context.contentResolver.insert(
                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                // If insert returns null, no stream is opened and nothing is written, yet the
                // method still logs a save and returns true.
                uri?.let { context.contentResolver.openOutputStream(it) }
            } else {
                @Suppress("DEPRECATION")
                FileOutputStream(file)
            }

            outputStream?.use {
                it.write(content.toByteArray())  // Write content to file
            }

            SdkLogger.logd("File saved to: ${file.absolutePath}", tag)
            true

        } catch (e: IOException) {
            SdkLogger.loge("Error writing file: ${e.message}", tag)
            false
        } finally {
            outputStream?.close()
        }
    }

    // Generate CSV report
    fun buildDetailCsv(combined: Map<String, List<Long>>): String {
        val sb = StringBuilder()
        for ((name, elapsedTimes) in combined) {
            // Each line is the name followed by the list's toString form, e.g. "parse, [12, 30,
            // 7]", so the values are bracketed rather than split into separate columns.
            sb.append("$name, $elapsedTimes\n")
        }
        return sb.toString()
    }

    // Generate CSV report
    fun buildSummaryCsv(combined: Map<String, List<Long>>): String {
        val sb = StringBuilder()
        sb.append("name, count, total_time (microseconds),average (microseconds),min (microseconds),max (microseconds),10pc (microseconds),20pc (microseconds),30pc (microseconds),50pc (microseconds),70pc (microseconds),90pc (microseconds),95pc (microseconds),99pc (microseconds)\n") // CSV Header

        for ((name, elapsedTimes) in combined) {
            val count = elapsedTimes.count().toLong()
            val total = elapsedTimes.sum()
            val average = elapsedTimes.average().toLong()
            // min and max throw on an empty list, whereas safePercentile returns 0 for one.
            val min = elapsedTimes.min()
            val max = elapsedTimes.max()
            // Despite their names, these values are the 10th to 99th percentiles in header order;
            // each call sorts the list anew.
            val median = safePercentile(elapsedTimes, 10)
            val median2 = safePercentile(elapsedTimes, 20)
            val median3 = safePercentile(elapsedTimes, 30)
            val median5 = safePercentile(elapsedTimes, 50)
            val median7 = safePercentile(elapsedTimes, 70)
            val median9 = safePercentile(elapsedTimes, 90)
            val median95 = safePercentile(elapsedTimes, 95)
            val median99 = safePercentile(elapsedTimes, 99)

            sb.append("$name,$count,$total,$average,$min,$max,$median,$median2,$median3,$median5,$median7,$median9,$median95,$median99\n")
        }
        return sb.toString()
    }
}

/**
 * Example: 5 samples at 50 percent give index 5*50/100 = 2, the middle of the sorted list; the
 * integer division rounds the index down.
 */
private fun safePercentile(elapsedTimes: List<Long>, pct: Int): Long {
    if (elapsedTimes.isEmpty()) {
        return 0
    }
    // The index is size*pct/100, capped at lastIndex. With 10 samples, both 90 and 99 pick the
    // largest value.
    return (elapsedTimes.sorted().getOrNull((elapsedTimes.size * pct / 100).coerceAtMost(elapsedTimes.lastIndex))) ?: 0
}
