package com.pribelor.business.concurrent_solving.interaction

import com.ss.android.infrastructure.settings.SettingManagerDelegator

/**
 * The feature gates of the Pro snapshot report; a gate is on when the app settings turn its
 * feature on.
 */
internal class BaseFeatureGK private constructor() {
    @Suppress("PropertyName")
    val concurrent_solving_pro_snapshot_report = Gate { SettingManagerDelegator.solvingSettings().proSnapshotReportEnabled }

    class Gate(private val read: () -> Boolean) {
        val isValueEnable: Boolean
            get() = read()
    }

    companion object {
        val inst = BaseFeatureGK()
    }
}
