/*
 * Waits until a device id is available, then requests the AB groups, the language tools config,
 * ZenraVio data and the feedback options. After that first round, it registers a login-state
 * listener that requests everything again except the AB groups. run only registers the device id
 * listener. The tracker token and trace section therefore time that registration, not the
 * requests, which the request methods pass on to async services. requestAbGroup merges the fixed
 * scene list with scenes from the web view settings before sending.
 */
package com.ss.android.business.init

import android.os.Looper
import com.welsato.common.track.ColdStartPerformanceTracker
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.ss.android.business.language.ToolsConfigCallback
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.android.service.account.AccountServiceProxy
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackOptionsHelper
import logging.Logger
import app.startup.ForegroundInitTask
import trace.SectionTracer
import zenravio.ZenraVioServiceProxy

internal class InitConfigRequestTask : ForegroundInitTask() {
    override fun run() {
        val isInternalBuild = ChannelUtils.isLocalTestOrUpdate(BaseApplication.instance)
        if (!isInternalBuild) {
            SectionTracer.begin("InitTask", "InitConfigRequestTask")
        }
        System.currentTimeMillis()
        val token = ColdStartPerformanceTracker.startTask(
            "InitConfigRequestTask",
            Looper.myLooper() == Looper.getMainLooper(),
        )
        try {
            AppLogDeviceInfoHelper.addListener(
                object : AppLogDeviceInfoHelper.DeviceIdListener {
                    override fun onDeviceIdAvailable(deviceId: String) {
                        Logger.d("InitConfigRequestTask", "cold start, request config")
                        // AB groups are requested only here, when the device id arrives; login
                        // changes do not re-request them.
                        requestAbGroup()
                        requestLanguageToolsConfig()
                        requestZenraVio()
                        requestFeedbackOptions()

                        // The login listener is registered inside the device id callback, so this
                        // listener does not see login changes that happen before a device id
                        // exists.
                        AccountServiceProxy.registerLoginStateChangeListener(
                            {
                                // Login status changes
                                Logger.d("InitConfigRequestTask", "login status changes, re-request config")
                                requestLanguageToolsConfig()
                                requestZenraVio()
                                requestFeedbackOptions()
                            },
                            true,
                        )
                    }
                },
            )
        } finally {
            // This runs as soon as addListener returns, usually before any request is sent.
            ColdStartPerformanceTracker.endTask(token)
            if (!isInternalBuild) {
                SectionTracer.end("InitTask", "InitConfigRequestTask")
            } else {
                System.currentTimeMillis()
            }
        }
    }

    private fun requestAbGroup() {
        // The HashSet drops duplicates. For example, if abFeRequestSettings also contains
        // "chat_style_abtest", that scene is sent once.
        val sceneNames = HashSet<String>().apply {
            addAll(defaultAbTestScenes)
            addAll(SettingManagerDelegator.webViewSetting().abFeRequestSettings)
        }
        val req = PB_IUserSettings.GetUserAbGroupReq()
        // The list order follows HashSet iteration, not the order in which the scenes were added.
        req.sceneNames = sceneNames.toList()
        // The response goes to AbGroupCallback, which is given this task.
        Pb_I_Service.getUserAbGroupAsync(req, AbGroupCallback(this))
    }

    private fun requestLanguageToolsConfig() {
        Pb_I_Service.getToolsConfigAsync(
            PB_EI_H_TOOLS.GetToolsConfigReq(),
            ToolsConfigCallback(null, null),
        )
    }

    private fun requestZenraVio() {
        ZenraVioServiceProxy.INSTANCE.getZenraVio()
    }

    private fun requestFeedbackOptions() {
        FeedbackOptionsHelper.fetchItems()
    }

    companion object {
        // AB test scenes always requested on cold start.
        @JvmField
        val defaultAbTestScenes = hashSetOf(
            "normal_model_loading_abtest",
            "home_real_tutor_abtest",
            "pro_deepthinking_abtest",
            "thinking_reflecting",
            "rate_share_new_ui",
            "question_crop_abtest",
            "chat_select_abtest",
            "chat_style_abtest",
            "chat_study_mode_abtest",
            "gauthai_pro_pack_abtest",
            "ai_tutor_agent_upgrade",
        )
    }
}
