package com.ss.android.business.pop

import com.fenrozo.common.simple.dialogmanager.DialogCounter
import com.fenrozo.common.simple.dialogmanager.EhiSimplePopManager
import com.ss.android.infrastructure.settings.HomePopItemConfig
import com.ss.android.infrastructure.storage.CommonSP
import app.debug2.DebugServiceProxy

/**
 * Both thresholds must be reached before any per-launch limit is checked. timesLimitInOnceLaunch
 * of -1 means no limit within a launch. 0 always fails, because a count of 0 is already >= 0.
 */
fun HomePopItemConfig.shouldShow(pageTag: String): Boolean {
    if (CommonSP.launchCount < activeLaunchTimes ||
        CommonSP.solveCount < activeSolveTimes
    ) {
        return false
    }

    if (timesLimitInOnceLaunch == -1) {
        return true
    }

    // 本次启动中该页面下此类型已展示的次数
    val counter: DialogCounter? = EhiSimplePopManager.pageCounters[pageTag]
    // No counter for the page, or no entry for the type, counts as 0 shown.
    val countInLaunch = counter?.counts?.get(type) ?: 0
    if (countInLaunch >= timesLimitInOnceLaunch) {
        return false
    }
    return true
}

fun HomePopItemConfig.logCheckResult(check: Boolean) {
    DebugServiceProxy.instance.logDebugLog("HomePop.Run check", "$type $check ${null}", false)
}

fun HomePopItemConfig.logRunning() {
    DebugServiceProxy.instance.logDebugLog("HomePop.Running....", "$type", false)
}
