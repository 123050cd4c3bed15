/*
 * Decides whether a request is blocked by asking the monitor service about the request's API id
 * and returning true to intercept. Requests from the "guard" source, and those whose id is in a
 * fixed set, are let through without a lookup.
 */
package ixnevik.decision

import app.services2.ServiceLocator
import com.bytedance.ixnevik.monitor.adapter.api.IMonitorService
import pdp.request.Interceptor
import pdp.request.RequestInfo

object MonitorInterceptor : Interceptor {
    /**
     * Resolved once, when the object is first used.
     */
    private val monitorService: IMonitorService = ServiceLocator.Default.getService(IMonitorService::class.java)

    private val ignoredCodes = setOf(100922,100919,100917,100918,103000)

    override fun intercept(requestInfo: RequestInfo): Boolean {
        if (requestInfo.source == "guard") {
            return false
        }
        val code = requestInfo.apiId
        // 忽略指定错误码
        if ((ignoredCodes.contains(code))) {
            return false
        }
        val result = monitorService.getApiMonitorResult(
            requestInfo.apiId
        )
        return result.shouldIntercept
    }

    override fun name(): String {
        return "monitorInterceptor"
    }
}
