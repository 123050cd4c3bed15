/*
 * Implements IsolateService with no debug tooling: page, log and init calls do nothing and no mock
 * interceptor exists.
 */
package com.ss.android.service.isolate

import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import app.isolate.IsolateService
import network.intercept.Interceptor

@Keep
class IsolateServiceNoop : IsolateService {
    override fun openMockPage(fragmentManager: FragmentManager) {

    }

    override fun showAppFlayerPage(fragmentManager: FragmentManager) {

    }

    override fun showCommonWidgetDebugPage(fragmentManager: FragmentManager) {

    }

    override fun initComplianceDebugTool() {

    }

    /**
     * Still runs the callback at once, if one is given, so flows waiting on auth go on.
     */
    override fun auth(callback: (() -> Unit)?) {
        callback?.invoke()
    }

    override fun addAppFlayerLog(
        content: String,
        pairContent: Pair<String, String>?,
        mapContent: Map<String, Any?>?
    ) {

    }

    override val mockInterceptor: Interceptor?
        get() = null
}
