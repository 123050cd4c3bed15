/*
 * Declares debug and mock entry points that implementations supply: a mock Interceptor, an init
 * call, several pages opened through a caller's FragmentManager, and two calls that take log
 * content or an upload result map.
 */
package com.ss.android.service.isolate

import androidx.fragment.app.FragmentManager
import network.intercept.Interceptor

interface IIsolateService {

    fun getMockInterceptor(): Interceptor

    fun init()

    fun showCommonWidgetDebugPage(fragmentManager: FragmentManager)

    fun openMockPage(fragmentManager: FragmentManager)

    fun showAdPage(fragmentManager: FragmentManager)

    fun showAppFlayerPage(fragmentManager: FragmentManager)

    fun addAppFlayerLog(
        content: String, pairContent: Pair<String, String>, mapContent: Map<String, Any>
    )

    fun showQuestionDebugPage(fragmentManager: FragmentManager)

    fun addQuestionImageResource(uploadResult: Map<String, Any>)

    fun showMediation(fragmentManager: FragmentManager)


}
