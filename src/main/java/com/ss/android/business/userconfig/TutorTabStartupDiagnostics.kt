/*
 * Holds the mutable tutor tab startup diagnostics, shared through one instance, and a reporter
 * that by default reads the guard setting when called and runs a TutorTabStartupReportTask on the
 * thread executor.
 */
package com.ss.android.business.userconfig

import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.infrastructure.settings.SettingManagerDelegator

class TutorTabStartupDiagnostics(
    val nanoTime: () -> Long = { System.nanoTime() },
    val reporter: (TutorTabStartupReport) -> Unit = { report ->
        val capturedGuard = SettingManagerDelegator.getLessonRouteConfigReadGuardEnabled()
        ThreadManager.getExecutor().execute(TutorTabStartupReportTask(capturedGuard, report))
    },
) {
    // Once true, getSnapshotHolder in the snapshot service stops overwriting stage, guardEnabled
    // and stageNanos.
    var read = false

    var stage = "NOT_READ"

    var guardEnabled: Boolean? = null

    var stageNanos: Long? = null

    var responseEligible: Boolean? = null

    var responseNanos: Long? = null

    companion object {
        @JvmField
        val instance = TutorTabStartupDiagnostics()
    }
}
