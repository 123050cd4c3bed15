package com.ss.android.init.tasks

import java.util.concurrent.TimeUnit
import log.LogPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start-up report of recent logs; with no log server here every upload fails. */
@RunWith(RobolectricTestRunner::class)
class ALogReportTaskTest {

    @Test
    fun aFailedUploadRetriesItsWindowOnlyWhileItIsWithinSixHours() {
        val hourAgo = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1)
        LogPrefs.lastUploadTs = hourAgo
        ALogReportTask.reportRecentAlog()
        assertEquals(hourAgo, LogPrefs.lastUploadTs)

        val before = System.currentTimeMillis()
        LogPrefs.lastUploadTs = before - TimeUnit.HOURS.toMillis(7)
        ALogReportTask.reportRecentAlog()
        assertTrue(LogPrefs.lastUploadTs >= before)
    }
}
