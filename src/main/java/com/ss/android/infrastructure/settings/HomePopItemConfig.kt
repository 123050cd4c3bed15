/*
 * Holds one home popup item's type and its solve, launch and per-launch count limits; @Keep stops
 * shrinkers from removing or renaming it.
 */
package com.ss.android.infrastructure.settings

import androidx.annotation.Keep

@Keep
data class HomePopItemConfig(
    val type: String,
    val activeSolveTimes: Int,
    val activeLaunchTimes: Int,
    val timesLimitInOnceLaunch: Int
)
