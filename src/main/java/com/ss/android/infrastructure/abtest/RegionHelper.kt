/*
 * Checks a region code against a fixed set, ignoring case; null gives false.
 */
package com.ss.android.infrastructure.abtest

object RegionHelper {
    private val targetRegions = setOf("br", "id", "ph", "vn", "za", "mx", "my")

    fun isTargetRegion(region: String?): Boolean {
        return region?.lowercase() in targetRegions
    }
}
