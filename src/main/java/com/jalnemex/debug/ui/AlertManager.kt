/*
 * Shows debug alerts for requests the sandbox blocked, or whose data-flow id is missing from an
 * allowed list. onEvent and onNativeNetworkEvent convert the dfid to hex, then show at most one
 * alert: a blocked response on a channel listed in configMap gets a validation dialog on the
 * remembered activity's UI thread; otherwise the dfid block config may trigger a template dialog
 * carrying a group-creation action. All state lives in this singleton: the two configs, a weak
 * reference to the last activity, and the canShowDialog switch. Until the configs are set, no
 * alert is shown.
 */
package com.jalnemex.debug.ui

import android.app.Activity
import com.bytedance.pumbaa.core.event.ContextType
import com.bytedance.pumbaa.core.event.ContextValue
import com.bytedance.pumbaa.core.event.signal.DirectValue
import com.bytedance.pumbaa.core.event.EventContext as IContextInfo
import com.bytedance.pumbaa.bpea.adapter.BPEAMonitorInfo
import com.bytedance.pumbaa.bpea.adapter.BPEAMonitorTransform
import com.bytedance.pumbaa.offline.base.dialog.PumbaaOfflineDialog2
import com.bytedance.pumbaa.offline.base.dialog.actions.RegisteredDialogActions
import com.bytedance.pumbaa.core.event.PrivacyEvent
import com.google.gson.JsonObject
import com.jalnemex.core.adapter.TTKResponse
import com.jalnemex.core.adapter.getStatusCode
import com.jalnemex.core.adapter.isBlock
import com.jalnemex.core.api.ITTKOrbuRequest
import com.jalnemex.core.api.ITTKOrbuRequestPayload
import com.jalnemex.core.utils.dataFlowId2Hex
import com.jalnemex.debug.DfidBlockConfig
import com.jalnemex.debug.limitTextLength
import com.jalnemex.debug.logE
import com.jalnemex.debug.logW
import ttp.orbu.sdk.Channel
import java.lang.ref.WeakReference

/**
 * 单例类：弹出Alert框
 *
 */
object AlertManager {

    private var dfidBlockConfig: DfidBlockConfig? = null
    /**
     * Channel names cached from the block list, so each event does a plain contains check; only
     * setDfidBlockConfig keeps them in step with dfidBlockConfig.
     */
    private var dfidBlockChannelList: List<String?>? = null

    fun setDfidBlockConfig(config: DfidBlockConfig?) {
        dfidBlockConfig = config
        // A null config clears both fields, which turns the illegal-dfid check off.
        dfidBlockChannelList = config?.blockChannelList?.map { it.channel }
    }

    // 渠道 -> 值班人
    private var configMap: Map<String, String>? = null

    fun setAlertConfig(config: Map<String, String>?) {
        // Read on every event, so a new map takes effect on the next one; null turns validation
        // dialogs off.
        configMap = config
    }

    // 记录最后一个栈顶的activity
    private var currentActivityHolder: WeakReference<Activity>? = null

    // 提供一个外部接口，用于获取当前活动的 Activity 实例
    val currentActivity: Activity?
        get() = currentActivityHolder?.get()

    // 提供一个外部接口，用于设置当前活动的 Activity 实例
    fun setCurrentActivity(activity: Activity) {
        // Held weakly so a finished activity can be collected; once the reference is cleared,
        // validation dialogs are skipped until a new activity is set.
        currentActivityHolder = WeakReference(activity)
    }

    // 是否允许展示弹窗
    var canShowDialog: Boolean = true

    /**
     * dfid是否异常上报报警
     *
     * @param dfid dfid
     *
     * @return dfid是否异常
     */
    private fun isNeedShowIllegalDFIDAlert(dfid: String?, channel: String?): Boolean {
        // An empty allow list turns the check off instead of marking every dfid illegal.
        if (dfidBlockConfig?.allowedDfidList.isNullOrEmpty()) {
            return false
        }
        if (dfidBlockConfig?.blockChannelList.isNullOrEmpty()) {
            return false
        }
        // The cached list holds nullable names, so a null channel matches only if a config entry
        // has a null channel.
        val isBlockChannel = dfidBlockChannelList?.contains(channel) == true
        if (!isBlockChannel) {
            return false
        }
        // Case-insensitive, so an allowed ABC1 matches hex abc1; a null dfid never equals a
        // non-null entry, so it counts as illegal on a blocked channel.
        val isLegalDfid = dfidBlockConfig?.allowedDfidList?.any { it.equals(dfid, ignoreCase = true) } ?: false
        return !isLegalDfid
    }

    /**
     * 是否需要展示数据校验失败Alert
     *
     * @param channel 渠道
     *
     * @return 是否展示
     */
    private fun isNeedShowValidationErrorAlert(channel: String): Boolean {
        // Needs an on-call entry for the channel; canShowDialog gates only this dialog, not the
        // illegal-dfid one.
        return configMap?.containsKey(channel) == true && canShowDialog
    }

    private fun showIllegalDFIDAlert(dfid: String?, channel: String?, payload: String?) {
        try {
            val channelRegexConfig =
                dfidBlockConfig?.blockChannelList?.firstOrNull { it.channel == channel }
            // The caller already matched the channel against the cached list, so this branch only
            // logs and returns.
            if (channelRegexConfig == null) {
                logE("AlertManager", "channel config is null, channel: $channel")
                return
            }

            val bpeaMonitorInfo =
                BPEAMonitorTransform.bpeaMonitorInfoHolder.get() as BPEAMonitorInfo?
            val cert = bpeaMonitorInfo?.certContext?.cert?.certToken()
            // This one Throwable supplies both the frames searched for the call site and the stack
            // text attached to the event.
            val throwable = Throwable()
            // 第一个不匹配忽略前缀的栈帧即为调用方
            val stack = throwable.stackTrace.find { e ->
                dfidBlockConfig?.ignoreStackPrefix?.none {
                    e.className.startsWith(
                        it
                    )
                } == true
            }
            // If ignoreStackPrefix is null, no frame passes the == true test and callSite is
            // Unknown. With an empty list, the first frame (this method in AlertManager) is
            // chosen. With prefix com.jalnemex.debug and frames showIllegalDFIDAlert, onEvent,
            // then a frame from another package, that third frame is reported.
            val callSite = stack?.className ?: "Unknown"
            logW("AlertManager", "showIllegalDFIDAlert callSite:$callSite", throwable)

            // limitTextLength(100) trims the payload for display only; the event context below
            // keeps the full payload.
            val message = """
                 DFID:  $dfid
                 channel:  $channel
                 payload:  ${(payload?.limitTextLength(100))}
                 onCall:  ${channelRegexConfig.owner}
                 doc: https://wiki.example/docx/illegal-dfid
             """.trimIndent()
            val title = channelRegexConfig.dialogTitle ?: "Illegal DFID"
            // Key handed to the create_group action: the same dfid reached from another call site
            // or cert gets a different key, and null parts appear as null.
            val uniqueValue = "${dfid}_${cert}_$callSite"
            val json = JsonObject()
            json.addProperty("unique_value", uniqueValue)
            // If no create_group action is registered, !! throws and the catch below logs it, so
            // no dialog appears.
            val action = RegisteredDialogActions.getAction("create_group", json)!!
            val actions = setOf(action)
            // The event is tagged with a sandbox_ prefixed channel; every detail is stored as a
            // string call-site value, including the full stack text.
            val contextInfo = PrivacyEvent("sandbox_${channel}", "illegal_dfid").apply {
                addCallSiteInfo("dfid", DirectValue(ContextType.String, dfid))
                addCallSiteInfo("channel", DirectValue(ContextType.String, channel))
                addCallSiteInfo("onCall", DirectValue(ContextType.String, channelRegexConfig.owner))
                addCallSiteInfo("payload", DirectValue(ContextType.String, payload))
                addCallSiteInfo("cert", DirectValue(ContextType.String, cert))
                addCallSiteInfo("callSite", DirectValue(ContextType.String, callSite))
                addCallSiteInfo("stack", DirectValue(ContextType.String, throwable.stackTraceToString()))
            }.contextInfo()
            PumbaaOfflineDialog2.showTemplateWithRegisteredActions(
                title,
                message,
                contextInfo,
                mapOf(
                    "topic_id" to channelRegexConfig.dialogTopicId.toString(),
                    "topic_name" to channelRegexConfig.dialogTopicName
                ),
                actions
            )

            logE(
                "AlertManager",
                "illegal dfid: $dfid channel: $channel cert: $cert callSite: $callSite"
            )
        } catch (e: Throwable) {
            // Catching Throwable means any failure while building or showing the alert ends here
            // as a log line and goes no further.
            logE("AlertManager", "showIllegalDFIDAlert failed: ${e.stackTraceToString()}")
        }
    }

    // show Alert for 校验拦截
    private fun showValidationErrorDialog(
        dfid: String?,
        payload: String?,
        errorCode: Int,
        channel: String
    ) {
        // Does nothing if no activity was set or it has been collected; runOnUiThread runs the
        // block at once when already on the UI thread and posts it otherwise.
        currentActivityHolder?.get()?.let {
            it.runOnUiThread {
                try {
                    // The caller needed this channel key to get here, so the fallback is reached
                    // only if the map was replaced in between.
                    val onCaller = configMap?.get(channel) ?: ("oncall@corp.example")
                    val sandboxAlertDialog = SandboxAlertDialog(
                        it, SandboxAlertDialog.AlertInfo(
                            dfid,
                            channel,
                            payload,
                            errorCode,
                            onCaller
                        )
                    )
                    sandboxAlertDialog.show()
                } catch (e: Throwable) {
                    logE("AlertManager", "showValidationErrorDialog failed: ${e.stackTraceToString()}")
                }
            }
        }
    }

    /**
     * Reads the data-flow id from the x-tt-dataflow-id metadata. A blocked response on a
     * configured channel wins and returns early. Otherwise the allow-list check runs, even when
     * the response was not blocked.
     */
    fun <T : ITTKOrbuRequestPayload> onEvent(
        request: ITTKOrbuRequest<out T>,
        response: TTKResponse?
    ) {
        val dataFlowId = request.metadata()["x-tt-dataflow-id"]
        val dfidInHex = dataFlowId2Hex(dataFlowId)
        // The channel name must equal a configMap key or a blockChannelList channel for an alert
        // to fire.
        val channelName = request.channel().name

        if (response.isBlock() &&
            isNeedShowValidationErrorAlert(request.channel().name)
        ) {
            showValidationErrorDialog(
                dfidInHex,
                request.payload().toString(),
                response.getStatusCode(),
                channelName
            )
            return
        }

        // dfid异常场景未配置校验错误的字段 仅弹出权限管控
        if (isNeedShowIllegalDFIDAlert(dfidInHex, channelName)
        ) {
            showIllegalDFIDAlert(dfidInHex, channelName, request.payload().toString())
        }
    }

    /**
     * Same two-step decision as onEvent for native network traffic: the channel is always NETWORK,
     * the URL stands in for the payload, and status serves as the error code.
     */
    fun onNativeNetworkEvent(
        method: String?,
        url: String?,
        dfid: String?,
        status: Int,
        isHardBlockMode: Boolean,
        isBlocked: Boolean,
    ) {
        val dataFlowId = dfid
        val dfidInHex = dataFlowId2Hex(dataFlowId)
        val channelName = Channel.NETWORK.name
        if (isBlocked &&
            isNeedShowValidationErrorAlert(channelName)
        ) {
            showValidationErrorDialog(
                dfidInHex,
                url,
                status,
                channelName
            )
            return
        }

        // dfid异常场景未配置校验错误的字段 仅弹出权限管控
        if (isNeedShowIllegalDFIDAlert(dfidInHex, channelName)
        ) {
            showIllegalDFIDAlert(dfidInHex, channelName, url)
        }
    }

    /**
     * Map-backed context info: add stores each value as a string DirectValue, replacing any
     * earlier value for the key, and query returns null for unknown keys.
     */
    class AlertChatGroupInfo : IContextInfo {

        val infoMap = mutableMapOf<String, ContextValue>()
        fun add(key: String, value: String) {
            infoMap[key] = DirectValue(ContextType.String, value)
        }

        fun keys(): Set<String> {
            // Returns the map's own key view, so later adds show up in it.
            return infoMap.keys
        }

        override fun query(key: String): ContextValue? {
            return infoMap[key]
        }
    }
}
