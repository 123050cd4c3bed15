package app.isolate

import androidx.fragment.app.FragmentManager
import network.intercept.Interceptor

/**
 * The isolated debug module's service, looked up as "com/ss/android/service/isolate/IIsolateService":
 * the mock interceptor, the debug pages and the compliance check that guards them.
 */
interface IsolateService {
    val mockInterceptor: Interceptor?

    fun initComplianceDebugTool()

    fun addAppFlayerLog(content: String, pairContent: Pair<String, String>?, mapContent: Map<String, Any?>?)

    fun auth(callback: (() -> Unit)?)

    fun openMockPage(fragmentManager: FragmentManager)

    fun showAppFlayerPage(fragmentManager: FragmentManager)

    fun showCommonWidgetDebugPage(fragmentManager: FragmentManager)
}
