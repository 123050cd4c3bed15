package com.bytedance.privacy.sandbox.channel.app2app

import android.content.Intent
import com.bytedance.privacy.sandbox.SandboxManager
import com.bytedance.privacy.sandbox.api.channel.app2app.App2AppModel

import appdata.AppData
import intercept.InterceptorRegistry

/**
 *  desc: App2App通道监测器
 */
class App2AppMonitor {

    private val TAG = "Sandbox_LOG-App2AppMonitor"

    private val TTP_APP2APP_MONITOR = "TTP_APP2APP_MONITOR"

    private val pkgNameSkipList: MutableList<String> = mutableListOf()

    private val schemaSkipList: MutableList<String> = mutableListOf()

    private val actionSkipList: MutableList<String> = mutableListOf()

    /**
     * Skip entries match by substring, so one entry also skips every longer value that contains
     * it.
     */
    fun isNeedSkip(targetPkg: String, scheme: String, action: String): Boolean {
        //标准浏览器打开进行跳过
        if (action == Intent.ACTION_VIEW && setOf("http","https","intent").contains(scheme)){
            return true
        }
        // Branch order only decides which reason is logged; any match skips.
        if ( pkgNameSkipList.any { targetPkg.contains(it) } ){
            SandboxManager.config?.log?.d(TAG,"App2AppMonitor skip report app2app: targetPkg:$targetPkg")
            return true
        }else if ( schemaSkipList.any { scheme.contains(it) }){
            SandboxManager.config?.log?.d(TAG,"App2AppMonitor skip report app2app: schema:$scheme")
            return true
        }else if(actionSkipList.any { action.contains(it) }){
            SandboxManager.config?.log?.d(TAG,"App2AppMonitor skip report app2app: innerAction:$action")
            return true
        }
        return false
    }

    fun init(config: App2AppModel?) {
        SandboxManager.config?.log?.d(TAG, "App2AppMonitor has initialized")
        // Skip lists only grow, so a second init appends duplicates instead of replacing them.
        config?.run {
            monitorSkipList?.let {
                pkgNameSkipList.addAll(it.pkgNameSkipList)
                schemaSkipList.addAll(it.schemaSkipList)
                actionSkipList.addAll(it.actionSkipList)
            }
        }
        // 注册拦截器，只上报，不拦截
        InterceptorRegistry.interceptors.add(object : InterceptorRegistry.Interceptor {
            override fun intercept(apiId: Int, appData: AppData): Boolean {
                shouldReportApp2AppEvent(appData)
                return false
            }
        })
    }

    fun shouldReportApp2AppEvent(appData: AppData) {
        if (appData.apiName != "startActivity") {
            return
        }
        // A missing package or scheme becomes empty, so substring checks and the message never see
        // null.
        val targetPkg = appData.targetPackage ?: ""
        val targetActivity = appData.targetActivity
        val schema = appData.data?.scheme ?: ""
        // The reported action becomes ACTION_CHOOSER for chooser launches, but skip checks use the
        // inner action. A chooser wrapping a browser VIEW is therefore still skipped.
        val adaptedAction = if (appData.isChooser == true) Intent.ACTION_CHOOSER else appData.action ?: ""
        val innerAction = appData.action ?: ""
        if (isNeedSkip(targetPkg, schema, innerAction)) {
            return
        }
        val message = "targetPkg=$targetPkg" +
                ";targetActivity=$targetActivity" +
                ";action=$adaptedAction"
        // The exception is never thrown; it only carries the fixed tag, and the details go in the
        // message and the extra map.
        SandboxManager.config?.slardar?.reportException(
            RuntimeException(TTP_APP2APP_MONITOR),
            message,
            true,
            mapOf(
                "scheme" to schema,
                "innerAction" to innerAction,
                "type" to appData.type,
            ),
            TTP_APP2APP_MONITOR
        )

        SandboxManager.config?.log?.d(
            TAG,
            "App2AppMonitor report app2app:" +
                    "targetPkg:$targetPkg,action:$adaptedAction,targetActivity:$targetActivity,schema:$schema,isChooser:${appData.isChooser}"
        )
    }

}
