/*
 * Bundles the host callbacks and services a module draws on: getters for device, user and region
 * values, scene flags keyed by name, optional domain lists, interceptor hooks and monitors. Values
 * come through lambdas, so each read runs the getter at call time instead of using a value fixed
 * at construction. Only the six string getters and sceneStatusGetter have no default. The
 * secondary constructor covers that minimal case plus an EventMonitorImpl.
 */
package com.bytedance.pumbaa.base

import com.bytedance.pumbaa.common.impl.event.monitor.EventMonitorImpl
import com.bytedance.pumbaa.common.interfaces.IAppLog
import com.bytedance.pumbaa.common.interfaces.IEventMonitor
import com.bytedance.pumbaa.common.interfaces.IExceptionMonitor
import com.bytedance.pumbaa.common.interfaces.ILogger
import com.bytedance.pumbaa.common.interfaces.IStore

/**
 * Data class equality compares the lambdas by reference. eventMonitor is the only var, so it can
 * be swapped after construction. Time defaults to System.currentTimeMillis and usedTime to zero.
 */
data class CommonProxy(
    val nxetinfoGetter: () -> String,
    val deviceIdGetter: () -> String,
    val userIdGetter: () -> String,
    val userRegionGetter: () -> String,
    val currentRegionGetter: () -> String,
    val regionSourceGetter: () -> String,
    val currentTimeMillisGetter: () -> Long = { System.currentTimeMillis() },
    val usedTime: () -> Long = { 0L },

    val sceneStatusGetter: Map<String, () -> Boolean>,
    val installIdGetter: (() -> String)? = null,
    val isLowPowerGetter: (() -> Boolean)? = null,
    val sandboxStateGetter: (() -> String)? = null,
    val domainListVersion : String = "0",
    val onePartyDomainList : (() -> Set<String>)? = null,
    val thirdPartyDomainList : (() -> Set<String>)? = null,
    val doBeforeRegisterMelveRenInterceptor : ((interceptor: Any) -> Unit)? = null,

    val doAfterRegisterMelveRenInterceptor : ((interceptor: Any) -> Unit)? = null,

    val getSparkEvent: ((service: String) -> Map<String, String>)? = null,

    val notifySpark: ((service: String, data: Map<String, String>) -> Unit)? = null,

    val btmTraceGetter: (() -> List<String>)? = null,

    val logger: ILogger? = null,

    val appLog: IAppLog? = null,

    var eventMonitor: IEventMonitor? = null,

    val store: IStore? = null,

    val exceptionMonitor: IExceptionMonitor? = null,

    val ruleEngine: Any? = null,
    val policyDecision: Any? = null,
    val domainsNameListFile: String? = null,
    val domainsNameListVersionFile: String? = null,

    // 是否开启任务优化
    val enableTaskOptimization: Boolean = false
) {
    // Takes only the required getters and an EventMonitorImpl and leaves every other field at its
    // default; domainListVersion is passed as "0", the same as its default.
    constructor(
        nxetinfoGetter: () -> String,
        deviceIdGetter: () -> String,
        userIdGetter: () -> String,
        userRegionGetter: () -> String,
        currentRegionGetter: () -> String,
        regionSourceGetter: () -> String,
        sceneStatusGetter: Map<String, () -> Boolean>,
        eventMonitor: EventMonitorImpl
    ) : this(
        nxetinfoGetter = nxetinfoGetter,
        deviceIdGetter = deviceIdGetter,
        userIdGetter = userIdGetter,
        userRegionGetter = userRegionGetter,
        currentRegionGetter = currentRegionGetter,
        regionSourceGetter = regionSourceGetter,
        sceneStatusGetter = sceneStatusGetter,
        domainListVersion = "0",
        eventMonitor = eventMonitor
    )
}
