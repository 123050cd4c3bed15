/*
 * Finds the newest MediaStore image added since a given number of seconds ago whose path
 * ScreenCaptureMonitor.isScreenshot accepts, and retries the lookup with a short pause.
 * screenshotListener stores the time of the latest in-app capture in lastScreenshotTime. The
 * lookup reads that value and rejects a screenshot added within two seconds of it. The result
 * comes back paired with the number of attempts made.
 */
package com.pribelor.common.business.utility.capture

import android.database.Cursor
import android.provider.MediaStore
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.model.GMResult as Result
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import logging.Logger

object ScreenshotUtil {

    /**
     * Epoch milliseconds, written by screenshotListener and read by the lookup; it stays 0 until
     * the first in-app capture.
     */
    var lastScreenshotTime: Long = 0L

    /**
     * Records the time of the latest screen capture taken inside the app.
     */
    val screenshotListener: (String) -> Unit = { message: String ->
        lastScreenshotTime = System.currentTimeMillis()
        Logger.d("ScreenshotUtil", "onScreenCaptureListener, lastTimeScreenShotInApp: $lastScreenshotTime")
    }

    /**
     * If maxRetryCount is 0 or less the loop never runs, and the result is the fallback error with
     * a count of 0.
     */
    suspend fun getFirstRecentScreenshotWithRetry(xSecondsAgo: Long, maxRetryCount: Int): Pair<Result<ScreenshotInfo, String>, Int> {
        // DATE_ADDED is stored in epoch seconds, so the bound is in seconds too: now 1,000,000 s
        // with xSecondsAgo 5 gives 999,995.
        val startTime = System.currentTimeMillis() / 1000 - xSecondsAgo
        var currentRetry = 0
        var result: Result<ScreenshotInfo, String>? = null
        // Stops at the first Ok, or after maxRetryCount attempts when every attempt fails.
        while (result !is Result.Ok && currentRetry < maxRetryCount) {
            Logger.i("ScreenshotUtil", "#getFirstRecentScreenshotWithRetry# xSecondsAgo: $xSecondsAgo startTime: ${
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                    startTime * 1000,
                )
            } count: $currentRetry")
            // The 200 ms wait comes only between attempts, never before the first one.
            if (currentRetry > 0) delay(200)
            result = try {
                var screenshotInfo: ScreenshotInfo? = null
                // Rows are sorted newest first, so the first row that passes the screenshot path
                // check is the most recent screenshot.
                val cursor: Cursor? = BaseApplication.getApp().contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    null,
                    "${MediaStore.Images.Media.DATE_ADDED} >= $startTime",
                    null,
                    "${MediaStore.Images.Media.DATE_ADDED} DESC",
                )

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        // If the DATA column is not found, column 0 is read instead.
                        val path: String? = cursor.getString(if (columnIndex < 0) 0 else columnIndex)
                        val dateAddInSecond: Long? = ExtensionUtils.runOrDefault({
                            val indexColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                            cursor.getLong(if (indexColumn < 0) 0 else indexColumn)
                        }, null)
                        if (path != null && ScreenCaptureMonitor.isScreenshot(path)) {
                            screenshotInfo = ScreenshotInfo(path, dateAddInSecond, System.currentTimeMillis() / 1000)
                            break
                        }
                    }
                    cursor.close()
                }

                // Milliseconds are converted to seconds before comparing: last capture
                // 1,000,000,500 ms gives 1,000,000 s, and a screenshot added at 1,000,001 s gives
                // a diff of 1, so it is rejected. A null date counts as 0.
                val diff = Math.abs(lastScreenshotTime / 1000 - (screenshotInfo?.dateAddedInSecond ?: 0L))
                Logger.d("ScreenshotUtil", "screenshotInfo?.dateAddedInSecond: ${screenshotInfo?.dateAddedInSecond}, " +
                    "time diff: $diff",
                    )

                // A screenshot added within 2 seconds of an in-app capture is skipped
                if (screenshotInfo != null && diff > 2) {
                    Result.Ok(screenshotInfo)
                } else {
                    Result.Err("image is empty")
                }
            } catch (e: Exception) {
                // An exception during the query becomes an error, and the loop goes on to the next
                // attempt.
                Result.Err("Exception: ${e.message}")
            }
            currentRetry++
        }

        // The count returned equals the number of attempts made.
        return (result ?: Result.Err("#getFirstRecentScreenshotWithRetry# failed")) to currentRetry
    }

    /**
     * currentTimeInSecond is the time the screenshot was found; dateAddedInSecond is null if its
     * column could not be read.
     */
    data class ScreenshotInfo(
        val path: String,
        val dateAddedInSecond: Long?,
        val currentTimeInSecond: Long,
    )
}
