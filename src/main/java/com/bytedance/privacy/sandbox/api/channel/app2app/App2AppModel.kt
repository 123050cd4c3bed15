package com.bytedance.privacy.sandbox.api.channel.app2app

import app.binding3.NameAlias

/**
 * Config of app2app monitor or interceptor
 */
data class App2AppModel(
    @NameAlias("enable_monitor")
    var enableMonitor: Boolean = false,
    @NameAlias("enable_intercept")
    var enableInterceptor: Boolean = false,
    @NameAlias("monitor_skip_list")
    var monitorSkipList: MonitorSkipList = MonitorSkipList(),
    @NameAlias("intercept_skip_list")
    var interceptSkipList: MutableList<String> = mutableListOf()
)
