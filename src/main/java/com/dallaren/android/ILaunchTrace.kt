/*
 * Service contract for a launch trace made of named spans; LaunchTraceDelegator forwards every
 * call to an implementation of it.
 */
package com.dallaren.android

import com.bytedance.news.common.service.manager.IService

interface ILaunchTrace : IService {

    fun startTrace()

    fun startSpan(moduleInit: String, name: String)

    fun endSpan(moduleInit: String, name: String)

    fun endTrace(launchMode: Int, activityFullClassName: String, time: Long)

    fun cancelTrace()
}
