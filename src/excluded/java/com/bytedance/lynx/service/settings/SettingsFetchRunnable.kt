/*
 * Runs one settings fetch through the downloader's shared adapter and handles its callback. The
 * callback reports the outcome with the stored timestamps, applies any returned settings, and
 * reschedules the next fetch through scheduleFetch, driven by the shared retryCount.
 */
package com.bytedance.lynx.service.settings

import com.zenlafen.base.log.LynxLog
import com.zenlafen.tasm.base.TraceEvent
import com.zenlafen.tasm.eventreport.LynxEventReporter
import kotlin.random.Random

class SettingsFetchRunnable: Runnable {
    override fun run() {
        val settingsSource = LynxSettingsDownloader.LynxSettingsSource.TIMER
        TraceEvent.k(1, "LynxSettingsDownloader.fetchSettings.enter")
        LynxSettingsDownloader.adapter.fetchSettings { success, message, httpCode, settingsVersion, extra, fetchTimestamp ->
            TraceEvent.k(1, "LynxSettingsDownloader.fetchSettings.finish")
            // A stored value of another type makes getLong throw ClassCastException, which is
            // caught and reported as an empty string. A missing key is reported as "0".
            var lastSyncTime = try { LynxSettingsDownloader.mSharedPreferences.getLong("lynx_settings_last_sync_time", 0L).toString() } catch (e: ClassCastException) { "" }
            var lastFetchExperimentTimestamp = try { LynxSettingsDownloader.mSharedPreferences.getLong("lynx_settings_experiment_update_timestamp", 0L).toString() } catch (e: ClassCastException) { "" }
            LynxEventReporter.onEvent("lynxsdk_settings_fetch_event", -1, SettingsFetchEvent(
                settingsSource,
                lastSyncTime,
                lastFetchExperimentTimestamp,
                message, success, httpCode, settingsVersion,
                extra
            ))
            if (success) {
                TraceEvent.k(1, "LynxSettingsDownloader.updateSettingsData")
                // A successful fetch with null extra skips both the store update and the sync-time
                // write, but still resets the retries and schedules the regular sync.
                if (extra != null) {
                    LynxLog.c(2, "LynxSettingsDownloader", "Will update settings: $extra")
                    SettingsStore.getInstance().update(extra, fetchTimestamp)
                    // The local clock is recorded here, not fetchTimestamp, and later reports read
                    // it as lastSyncTime.
                    LynxSettingsDownloader.mSharedPreferences.edit().putLong("lynx_settings_last_sync_time", System.currentTimeMillis()).apply()
                }
                LynxSettingsDownloader.retryCount = 3
                // Next regular sync in one to three days.
                LynxSettingsDownloader.scheduleFetch(Random.nextLong(86400000L, 259200000L))
            } else {
                LynxLog.c(4, "LynxSettingsDownloader", "Download settings failed")
                // Retry shortly while retries remain, otherwise fall back to the regular interval.
                if (LynxSettingsDownloader.retryCount > 0) {
                    // Starting from 3, consecutive failures step the count 3→2→1→0, giving three
                    // 30-second retries. The fourth failure finds 0, resets the count to 3 and
                    // waits one to three days.
                    LynxSettingsDownloader.retryCount--
                    LynxSettingsDownloader.scheduleFetch(30000)
                } else {
                    LynxSettingsDownloader.retryCount = 3
                    LynxSettingsDownloader.scheduleFetch(Random.nextLong(86400000L, 259200000L))
                }
            }
        }
    }
}
