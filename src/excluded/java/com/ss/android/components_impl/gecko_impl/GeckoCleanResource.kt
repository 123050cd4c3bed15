/*
 * Deletes cached offline channels whose local version is below a configured threshold, and reports
 * one outcome code for each channel, or a single code when the base directory is missing.
 */
package com.ss.android.components_impl.gecko_impl

import com.bytedance.geckox.utils.j_2
import com.ss.android.components_api.gecko_api.GeckoDelegate
import java.io.File
import logging.AppLogger

/**
 * 检查Gecko对应离线包版本号，对存在缓存风险进行删除操作
 */
fun checkCleanVersion(geckoCleanResources: Map<String, Long>) {
    val resourceDir = File(GeckoDelegate.getBaseDir())
    if (resourceDir.exists()) {
        geckoCleanResources.forEach { (channelName, geckoCleanVersion) ->
            val geckoLocalVersion = j_2.d(
                GeckoDelegate.getAccessKey(),
                channelName
            )
            // Only strictly lower versions are cleaned: with threshold 5, local 4 is cleaned and
            // reported as 1 or 0 for the clean result, while local 5 reports 2.
            if (geckoLocalVersion < geckoCleanVersion) {
                AppLogger.d("GeckoCleanResource", "channelName $channelName version ($geckoLocalVersion)")
                val cleanResult =
                    j_2.a(GeckoDelegate.getAccessKey(), channelName)
                GeckoCleanReporter.report(if (cleanResult) 1 else 0, geckoLocalVersion, channelName)
                AppLogger.d("GeckoCleanResource", "clean path result ($cleanResult)")
            } else {
                GeckoCleanReporter.report(2, geckoLocalVersion, channelName)
            }
        }

    } else {
        // Code 3 marks a missing base directory. It is sent with version 0 and the directory path
        // in place of a channel name.
        GeckoCleanReporter.report(3, 0L, resourceDir.path)
    }
}
