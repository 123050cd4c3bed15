/*
 * Preloads a fixed list of Keva repo names during cold start when the cold-start optimization
 * switch is on. run wraps preloadKevaRepos in cold-start tracking and, outside local test
 * channels, trace markers that are ended in finally. preloadKevaRepos logs either a skip or the
 * repo count, then passes the names to KevaRepoPreloader.preload.
 */
package com.ss.android.business.init

import android.os.Looper
import app.startup.ForegroundInitTask
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.kv.KevaRepoPreloader
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.abtest.getAndroidColdStartOpt
import logging.Logger
import tracing.InitTaskTrace

class InitKevaHotRepoPreloadTask : ForegroundInitTask() {

    override fun run() {
        val isLocalTest = ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())
        if (!isLocalTest) {
            InitTaskTrace.begin("InitTask", "InitKevaHotRepoPreloadTask")
        }

        val startTime = System.currentTimeMillis()
        val task = ColdStartPerformanceTracker.startTask(
            "InitKevaHotRepoPreloadTask",
            Looper.myLooper() == Looper.getMainLooper()
        )
        try {
            preloadKevaRepos()
        } finally {
            ColdStartPerformanceTracker.endTask(task)
            if (!isLocalTest) {
                InitTaskTrace.end("InitTask", "InitKevaHotRepoPreloadTask")
            } else {
                val endTime = System.currentTimeMillis()
            }
        }
    }

    companion object {
        /**
         * Holds eleven names. The repoCount in the log below comes from this list's size, so
         * adding or removing a name updates the logged count.
         */
        private val preloadRepoNames: List<String> = listOf(
            "home_bubble_popup_trigger",
            "home_page_config_sp",
            "user_tools_config_sp",
            "eh_subscribe",
            "query_service",
            "take_photo_sp",
            "AiLessonGuideSp",
            "test_prep_service",
            "concurrent_solving",
            "multi_question",
            "gm_share"
        )

        private fun preloadKevaRepos() {
            // When getAndroidColdStartOpt() returns false, the method logs the skip and returns
            // before anything is preloaded.
            if (!getAndroidColdStartOpt()) {
                Logger.i("InitKevaHotRepoPreload", "coldStartOpt=false, action=skip")
                return
            }

            // maxConcurrency=2 is fixed text in the log message; it is not read from
            // KevaRepoPreloader.
            Logger.i(
                "InitKevaHotRepoPreload",
                "coldStartOpt=true, action=preload, repoCount=${preloadRepoNames.size}, maxConcurrency=2"
            )
            KevaRepoPreloader.preload(preloadRepoNames)
        }
    }
}
