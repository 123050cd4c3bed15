/*
 * Attaches a floating debug panel to an activity and feeds it three live sources: entries from
 * LogHelper's event flow, WebSocket connection info from the activity's ElsaZoTutorViewModel, and
 * identity fields built from the app id and tutor id. The identity fields are sent once on attach
 * and sent again each time the view model's error flow emits. All three collectors are launched
 * from the activity's lifecycleScope, and all of them write into the one panel manager held by
 * this class.
 */
package com.pribelor.business.glivetutor.bizui.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.debug3.DebugSettings
import com.pribelor.business.glivetutor.basecore.controller.LogHelper
import com.pribelor.business.glivetutor.bizui.viewmodel.ElsaZoTutorViewModel
import com.ss.android.common.utility.extension.launchSafely
import com.ss.common.wschannel.debug.DebugField
import com.ss.common.wschannel.debug.WsDebugPanelConfig
import com.ss.common.wschannel.debug.WsFloatingDebugPanelManager
import com.ss.common.wschannel.ws_cronet.client.WsInfo
import kotlinx.coroutines.Dispatchers

class ElsaZoTutorFloatingLogManager {

    /**
     * Single panel instance, built with a config of null, that all collectors below write into.
     */
    private val debugPanelManager = WsFloatingDebugPanelManager(
        WsDebugPanelConfig(null)
    )

    fun attachToActivity(activity: AppCompatActivity) {

        debugPanelManager.attach(activity)

        // ViewModelProvider(activity) returns the activity-scoped instance, the same one other
        // callers get from this activity.
        val vm : ElsaZoTutorViewModel = ViewModelProvider(activity).get(ElsaZoTutorViewModel::class.java)

        logTutorInfo(vm)

        // 日志监听
        activity.lifecycleScope.launchSafely(Dispatchers.Default) {
            // Runs on Dispatchers.Default, so appendLog is called off the main thread.
            LogHelper.events.collect { logEntry ->
                debugPanelManager.appendLog(logEntry)
            }
        }

        // WebSocket状态监听
        activity.lifecycleScope.launchSafely(Dispatchers.Main) {
            vm.wsPlatform.wsInfoFlow().collect { wsInfo ->
                debugPanelManager.submitWsInfo(
                    wsInfo?.let {
                        // Copies the fields into a new WsInfo; a null wsInfo is submitted as null.
                        WsInfo(
                            it.connTime,
                            it.isBackground,
                            it.traceId,
                            it.logId,
                            it.code,
                            it.errorCodeMessage
                        )
                    }
                )
            }
        }

        // 出错时刷新 tutor 信息
        activity.lifecycleScope.launchSafely(Dispatchers.Main) {
            vm.errorFlow.collect {
                // The tutor id is read again from connectInfo on each error.
                logTutorInfo(vm)
            }
        }

    }

    private fun logTutorInfo(vm :ElsaZoTutorViewModel){

        val did = DebugSettings.getAppId()
        val tutorId = vm.connectInfo.tutorId.toString()

        // Each call sends both fields together as one list.
        debugPanelManager.submitExtraFields(
            listOf(DebugField("Did",did), DebugField("TutorID",tutorId))
        )
    }

}
