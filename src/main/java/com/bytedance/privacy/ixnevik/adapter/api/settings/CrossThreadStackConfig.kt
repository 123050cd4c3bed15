/*
 * Holds the switches and numbers for cross-thread stack settings: one on/off flag per async route
 * (threads, handler threads, AsyncTask, thread pools, coroutines, timers, intent services,
 * WorkManager and more), plus stack count, mode and sampling rate. Every flag defaults to false,
 * handlerOptimizeMode to 2, stackMaxCount to 10, stackCollectMode to 1 and stackSamplingRate to
 * 0.0.
 */
package com.bytedance.privacy.ixnevik.adapter.api.settings

import app.binding3.NameAlias

/**
 * Since every parameter has a default, Kotlin also emits a no-argument JVM constructor. The var
 * properties can be set after construction. Each alias is placed on the backing field and matches
 * its property name.
 */
data class CrossThreadStackConfig(@field:NameAlias(value = "enable")
    var enable: Boolean = false,
    @field:NameAlias(value = "enableThreadHook")
    var enableThreadHook: Boolean = false,
    @field:NameAlias(value = "enableHandlerThreadHook")
    var enableHandlerThreadHook: Boolean = false,
    @field:NameAlias(value = "enableAsyncTaskHook")
    var enableAsyncTaskHook: Boolean = false,
    @field:NameAlias(value = "enableAldeRen")
    var enableAldeRen: Boolean = false,
    @field:NameAlias(value = "enableThreadPoolHook")
    var enableThreadPoolHook: Boolean = false,
    @field:NameAlias(value = "enableCoroutineHook")
    var enableCoroutineHook: Boolean = false,
    @field:NameAlias(value = "enableTimerHook")
    var enableTimerHook: Boolean = false,
    @field:NameAlias(value = "enableIntentServiceHook")
    var enableIntentServiceHook: Boolean = false,
    @field:NameAlias(value = "enableJobIntentServiceHook")
    var enableJobIntentServiceHook: Boolean = false,
    @field:NameAlias(value = "enableWorkManagerHook")
    var enableWorkManagerHook: Boolean = false,
    @field:NameAlias(value = "enableHandlerReflectHook")
    var enableHandlerReflectHook: Boolean = false,
    @field:NameAlias(value = "handlerOptimizeMode")
    var handlerOptimizeMode: Int = 2,
    @field:NameAlias(value = "enableCollectStack")
    var enableCollectStack: Boolean = false,
    @field:NameAlias(value = "stackMaxCount")
    var stackMaxCount: Int = 10,
    @field:NameAlias(value = "stackCollectMode")
    var stackCollectMode: Int = 1,
    @field:NameAlias(value = "stackSamplingRate")
    var stackSamplingRate: Double = 0.0)
