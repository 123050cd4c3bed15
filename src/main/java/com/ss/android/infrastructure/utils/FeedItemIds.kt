package com.ss.android.infrastructure.utils

/**
 * Server device ids that must still see the age page although it is skipped for the others
 * (SplashSPUtil.skipAgePageIfDidList, AgeGateServiceImpl). No such device is listed.
 */
object FeedItemIds {
    @JvmField
    val itemIds: Set<String> = emptySet()
}
