/*
 * Decides, for each native request, whether to tag it with a drop header and whether to report it,
 * using the domain state that DomainStateMachine derives from the final URL. A request counts as
 * intercepted only when interception is enabled and the domain is neither a TTP domain nor a boot
 * domain. Reporting does not depend on interception: it follows the state's isReport flag. The
 * returned result pairs the modification, which is null when the request is not intercepted, with
 * that domain state.
 */
package com.bytedance.privacy.dispatch.intercept

import android.text.TextUtils

import app.network.event.NetworkApiEvent

import com.bytedance.frameworks.baselib.network.http.NativeRequestInterceptor
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.api.intercept.IRequestInterceptor
import com.bytedance.privacy.dispatch.api.intercept.InterceptResult
import com.bytedance.privacy.dispatch.api.intercept.NetWorkTypeEnum
import com.bytedance.privacy.dispatch.report.DispatchReportUtils

import java.net.MalformedURLException
import java.net.URL
import java.util.HashMap

/**
 * NativeTTNet拦截器主类
 *
 */
class MelveRenNativeRequestInterceptor : IRequestInterceptor {

    val TAG = "Dispatch_LOG-"

    override fun onRequestIntercept(
        result: InterceptResult?,
        sourceUrl: String,
        finalUrl: String,
        requestHeaders: Map<String, String>?,
        domainList: List<String>?,
        networkType: NetWorkTypeEnum,
        event: NetworkApiEvent?
    ): InterceptResult? {
        // 判断当前经过包调的域名是否经过了拦截器的处理，如果经过了拦截器则认为，域名经过TTNet处理，且需要进行拦截；
        if (TextUtils.isEmpty(finalUrl)) {
            // An empty final URL yields null rather than an InterceptResult, so callers must
            // handle a missing result.
            return null
        }
        val domainState = DomainStateMachine.decideDomainState(finalUrl)
        // For example, with interception enabled but a boot-domain URL this is false, so no header
        // is added, yet the request can still be reported below.
        val isIntercepted = domainState.isInterceptEnable && !domainState.isTTPDomain && !domainState.isBootDomain
        var modification: NativeRequestInterceptor.Modification? = null
        if (isIntercepted) {
            DispatchManager.config?.log?.e(
                TAG,
                "MelveRenNativeRequestInterceptor_result onRequestIntercept, isIntercepted = true, domainState = $domainState")
            // The modification carries only the x-metasec-melveren-native-drop=1 header, tagged
            // BOTH_MODIFIED.
            modification = NativeRequestInterceptor.Modification(NativeRequestInterceptor.RequestModified.BOTH_MODIFIED)
            modification.headers =  HashMap<String, String>().apply {
                put("x-metasec-melveren-native-drop", "1")
            }

            // The reminder dialog is shown only when the config reports that this is not an
            // out-build.
            if (!DispatchManager.config?.isOutBuild!!) {
                DispatchManager.config?.dialog?.showRemindDialog(true, domainState.urlNoQuery)
            }
        }
        if (domainState.isReport) {
            try {
                // The source URL is parsed only for reporting; if it is malformed, the report is
                // skipped and logged, and the result is still returned.
                val sourceUrlObj = URL(sourceUrl)
                DispatchReportUtils.reportMelveRenNativeRequestIntercept(
                    isIntercepted = isIntercepted,
                    sourceHost = sourceUrlObj.host,
                    replaceHost = domainState.urlObj?.host?:"",
                    replacePath = domainState.urlObj?.path?:"",
                    replace = domainState.urlNoQuery,
                    isDynamicUrl = domainState.isDynamic
                )
            } catch (e: MalformedURLException) {
                DispatchManager.config?.log?.e(TAG, "MelveRenNativeRequestInterceptor Report URL format exception："+e.message)
            }
        }

        // Returned on every non-empty URL, with a null modification when the request is not
        // intercepted.
        return InterceptResult(modification, domainState)
    }

}
