/*
 * Wires a floating WebSocket debug panel into an activity. attachToActivity attaches the panel and
 * submits the app id as an extra field. It then starts two collectors that push connection info
 * and log lines into the panel for as long as the activity's lifecycle scope lives.
 */
package com.pribelor.business.drabetia.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.debug3.DebugSettings
import com.pribelor.business.drabetia.viewmodel.DrabeTiaViewModel
import com.ss.android.common.utility.extension.launchSafely
import com.ss.common.wschannel.debug.DebugField
import com.ss.common.wschannel.debug.WsFloatingDebugPanelManager
import com.ss.common.wschannel.debug.WsDebugPanelConfig
import kotlinx.coroutines.Dispatchers
import wsclient.LanguageStudyWsClient

class DrabeTiaFloatingLogManager {

    val debugPanelManager = WsFloatingDebugPanelManager(
        WsDebugPanelConfig(null)
    )

    fun attachToActivity(activity: AppCompatActivity) {
        debugPanelManager.attach(activity)

        // ViewModelProvider(activity) returns the activity-scoped instance, so the panel follows
        // the same wsManager the screen uses.
        val viewModel = ViewModelProvider(activity)[DrabeTiaViewModel::class.java]

        // 提交自定义字段
        debugPanelManager.submitExtraFields(
            listOf(
                DebugField("Did", DebugSettings.getAppId())
            )
        )

        // 将 WebSocket 连接信息同步到调试面板
        activity.lifecycleScope.launchSafely(Dispatchers.Main) {
            viewModel.wsManager.wsClient.wsInfoFlow.collect { wsInfo ->
                debugPanelManager.updateWsInfo(wsInfo)
            }
        }

        // 将日志同步到调试面板
        activity.lifecycleScope.launchSafely(Dispatchers.Default) {
            // Log collection runs on Dispatchers.Default, off the main thread, unlike the
            // connection-info collector above.
            LanguageStudyWsClient.logFlow.collect { log ->
                debugPanelManager.appendLog(log)
            }
        }
    }
}
