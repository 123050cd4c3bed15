/*
 * Logs a "store_region" stability event comparing two region strings after trimming and
 * lowercasing, with status 1 on mismatch, otherwise DEFAULT_VALUE (0).
 */
package com.ss.common.interpay.service.tracker

import com.ss.commonbusiness.context.track.DevFeatureTracker

object PayDevTracker {

    const val DEFAULT_VALUE = 0

    fun trackStoreRegion(
        storeRegion: String,
        localRegion: String
    ) {
        // lowercase() is locale-invariant, so " US " and "us" both become "us" and give status 0.
        val normalizedStoreRegion = storeRegion.trim().lowercase()
        val normalizedLocalRegion = localRegion.trim().lowercase()

        DevFeatureTracker.logDevFeatureStability("store_region") {
            put("status", if (normalizedStoreRegion != normalizedLocalRegion) 1 else DEFAULT_VALUE)
            put("new_region", normalizedStoreRegion)
            put("old_region", normalizedLocalRegion)
        }
    }
}
