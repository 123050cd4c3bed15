package com.ss.android.business.web.page

import android.net.Uri
import com.ss.android.common.utility.context.AppInfo
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.debug.IDebugService
import config.ConfigManager
import app.servicelocator.ServiceLocator

object WebRequestHeaders {

    var aisolveEnvTag = "ppe_aisolve_stable"

    /**
     * 构建环境变量设置等在内的请求头
     */
    fun buildRequestHeaders(targetUrl: String): Map<String, String> {
        val headerMap = HashMap<String, String>()
        //构造环境变量等请求头
        val debugService = ServiceLocator.loadFirst(
            IDebugService::class.java,
            "com/ss/android/service/debug/IDebugService"
        )
        val isBoeEnabled = debugService.isBoeEnabled()
        val isPpeEnabled = debugService.isPpeEnabled()
        val envHeader = debugService.envHeader
        // PPE takes priority over BOE; both send X-TT-ENV, only PPE adds x-use-ppe.
        if (isPpeEnabled) {
            headerMap["X-TT-ENV"] = envHeader
            headerMap["x-use-ppe"] = "1"
        } else if (isBoeEnabled) {
            headerMap["X-TT-ENV"] = envHeader
        }

        val uri = Uri.parse(targetUrl)
        var isGauth = uri.host == "h5.web.example"
        //如果是boe环境，gauth-web部分页面会是ConfigManager.galois
        if (!isGauth && isBoeEnabled && uri.host == ConfigManager.galoisHost) {
            isGauth = true
        }

        //构造前端AI解题相关的请求参数和环境变量
        if (isGauth) {
            val path = uri.path
            // Only paths under /alg/ get the AI-solve headers; a null path gets none.
            if (path != null && path.startsWith("/alg/")) {
                headerMap["X-AISOLVE-BIZ-ID"] = "YOUR_BIZ_ID"
                BaseApplication.getInstance().getAppInfo()
                headerMap["X-AISOLVE-DEVICE-ID"] = AppInfo.getDeviceId()
                // In BOE the AI-solve tag replaces the env header set above, unless the tag is
                // empty.
                if (isBoeEnabled) {
                    if (aisolveEnvTag.isNotEmpty()) {
                        headerMap["X-TT-ENV"] = aisolveEnvTag
                    }
                    headerMap["x-use-ppe"] = "1"
                }
            }
        }
        // Empty when no environment is enabled and the host does not match.
        return headerMap
    }
}
