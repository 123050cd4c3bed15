/*
 * Logs one tutor tab startup report and sends it as a dev_feature_stability event, for running on
 * the executor thread. The guard flag comes in through the constructor, so it is the value the
 * reporter read when it was called, not a fresh read when the task runs. Eligibility values that
 * are null are sent as "unknown", and inserted is sent as a string.
 */
package com.ss.android.business.userconfig

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.EventTracker
import logging.Logger

class TutorTabStartupReportTask(
    private val guardEnabled: Boolean,
    private val report: TutorTabStartupReport
) : Runnable {
    override fun run() {
        // runCatching swallows any exception from logging or tracking, so a failed report never
        // throws out of run on the executor.
        runCatching {
            Logger.i(
                "TutorTabStartup",
                "guard=$guardEnabled, stage=${report.describeStartupState()}, $report"
            )
            EventTracker.logEvent(
                "dev_feature_stability",
                LogParams().apply {
                    put("type", "android_tutor_tab_startup")
                    put("version", "1")
                    put("state", report.state)
                    put("stage", report.describeStartupState())
                    put(
                        "old_status",
                        report.snapshotEligible?.toString() ?: "unknown"
                    )
                    put(
                        "loaded_state",
                        report.responseEligible?.toString() ?: "unknown"
                    )
                    put("success", report.inserted.toString())
                    put("int_1", if (guardEnabled) 1 else 0)
                    put("duration", report.snapshotBeforeHomeMs)
                    put("duration1", report.responseBeforeHomeMs)
                },
                true
            )
        }
    }
}
