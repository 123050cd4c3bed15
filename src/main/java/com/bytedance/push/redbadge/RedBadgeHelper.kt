/*
 * Sets or clears the app icon badge count through BadgeManager on the IO dispatcher and logs each
 * result; both calls return false when the badge call throws an Exception.
 */
package com.bytedance.push.redbadge

import badge.BadgeManager
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

object RedBadgeHelper {

    /**
     * Count written by removeCount to clear the badge.
     */
    const val defaultCount = 0

    suspend fun applyCount(badgeCount: Int): Boolean =
        withContext(Dispatchers.IO) {
            try {
                return@withContext BadgeManager.getInstance().applyCount(
                    BaseApplication.getAppContext(),
                    badgeCount
                ).apply {
                    Logger.d("RedBadgeHelper", "applyCount result: $this")
                }
            } catch (e: Exception) {
                Logger.d("RedBadgeHelper", "applyCount failed, e: $e")
            }
            // Reached only after a caught exception, since the try block returns directly.
            return@withContext false
        }


    /**
     * Behaves like applyCount(defaultCount) except for the log message text.
     */
    suspend fun removeCount(): Boolean =
        withContext(Dispatchers.IO) {
            try {
                return@withContext BadgeManager.getInstance().applyCount(
                    BaseApplication.getAppContext(),
                    defaultCount
                ).apply {
                    Logger.d("RedBadgeHelper", "removeCount result: $this")
                }
            } catch (e: Exception) {
                Logger.d("RedBadgeHelper", "removeCount failed, e: $e")
            }
            return@withContext false
        }
}
