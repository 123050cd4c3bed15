/*
 * Drives the teaching page. setup() starts a collector that asks the socket manager to reconnect
 * on each command event, builds a Lynx view inside the teach layout, and sends socket JSON to that
 * view through dispatchLynxEvent. Until LynxLifecycleCallback sets lynxReady, events wait in
 * pendingLynxEvents, and the same callback flushes them and runs the once-per-day mute reminder.
 * Bridge calls from the page switch back-gesture interception through onBackInterceptChanged, and
 * they forward local events to DrabeTiaTeachJsbHandler. release() cancels the collector, clears
 * readiness and the queue, and tears the view down.
 */
package com.pribelor.business.drabetia.module

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.drabetia.DrabeTiaPreferences
import com.pribelor.business.drabetia.debug.DrabeTiaDebugPrefs
import com.pribelor.business.drabetia.jsb.DrabeTiaChatInputManager
import com.ss.android.business.web.bridge.single.AsyncSendLocalEventExecutor
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.str
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.common.utility.utils.DateUtils2
import com.ss.android.common.utility.utils.SystemUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.lynx.LynxPageView
import com.ss.android.service.lynx.LynxWidgetDelegate
import app.settings.SettingsManager
import spark.bridge.LynxCallback
import spark.bridge.SparkServiceDelegate
import app.toast.ToastManager
import logging.Logger
import java.util.ArrayDeque
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.json.JSONObject
import databinding.FragmentDrabeTiaDetailBinding

/**
 * 教学页Module
 */
class DrabeTiaTeachModule(
    context: Context,
    val binding: FragmentDrabeTiaDetailBinding,
    owner: FragmentActivity,
    private val lynxInitData: String,
    private val onBackInterceptChanged: (Boolean) -> Unit,
) : DrabeTiaBaseModule(context, owner) {

    var lynxKitView: LynxPageView? = null
    /**
     * Keeping the collector's Job lets a repeated setup() skip starting a second collector, and
     * lets release() cancel it.
     */
    private var retryJob: Job? = null

    /**
     * Stays false until Lynx reports ready. While it is false, dispatchLynxEvent queues events
     * instead of pushing them.
     */
    var lynxReady: Boolean = false
    /**
     * Events are kept in arrival order, and LynxLifecycleCallback drains them oldest first. The
     * deque has no locking.
     */
    val pendingLynxEvents = ArrayDeque<JSONObject>()

    /**
     * This is set before the day and volume checks, so each module instance runs the reminder
     * logic at most once, even when it shows nothing.
     */
    private var muteReminderShown = false

    /**
     * It is built on first access. Its responses go through dispatchLynxEvent, so they follow the
     * same readiness queue as socket events.
     */
    internal val chatInputManager: DrabeTiaChatInputManager by lazy {
        DrabeTiaChatInputManager(binding.chatInputContainer) { responseJson -> dispatchLynxEvent(responseJson) }
    }

    override fun setup() {
        // The condition is true when no collector exists or the last one has finished or been
        // cancelled.
        if (retryJob?.isActive != true) {
            retryJob = subscribeEvent(Dispatchers.Main) {
                viewModel.commandEvents.collect {
                    // Every emitted command triggers a reconnect, whatever the command's value.
                    viewModel.wsManager.reconnect(true)
                }
            }
        }
        initDrabeTiaLynxView(binding.drabeTiaTeachLayout.binding.teachDetailView)
        // 注册 Lynx 事件回调
        viewModel.wsManager.context.lynxEventCallback = { responseJson: JSONObject ->
            dispatchLynxEvent(responseJson)
        }
        Logger.instance.i("DrabeTiaWsContext", "setSendLynxEventCallback registered")
    }

    override fun release() {
        retryJob?.cancel()
        retryJob = null
        // Resetting readiness makes events after a later setup() queue until the new view reports
        // ready again.
        lynxReady = false
        pendingLynxEvents.clear()
        releaseDrabeTiaLynxView()
    }

    private fun initDrabeTiaLynxView(container: ViewGroup) {
        val owner = context
        // The context itself must be a LifecycleOwner. Otherwise no Lynx view is built and
        // lynxKitView stays null.
        if (owner !is LifecycleOwner) return
        val lynxUrl = LynxWidgetDelegate.getLynxUrl(
            SettingsManager.getSettings(IAppSettings::class.java).lynxSettings().drabeTiaTeachUrl
        )
        val isDebugEnv =
            ChannelUtils.isLocalTestOrUpdate(BaseApplication.getInstance())
        val debugDetailPageLynxUrlEnable = DrabeTiaDebugPrefs.useDebugDetailPageLynxUrl
        val debugDetailPageLynxUrl = DrabeTiaDebugPrefs.debugDetailPageLynxUrl.trim()
        // The debug URL wins only when all three checks hold. For example, a build that is not
        // local test or update, with the pref on, still uses the settings URL.
        val url =
            if (isDebugEnv && debugDetailPageLynxUrlEnable && debugDetailPageLynxUrl.isNotBlank()) {
                debugDetailPageLynxUrl
            } else lynxUrl
        Logger.instance.i(
            "DrabeTiaTeachModule",
            "initDrabeTiaLynxView url=$url"
        )
        SparkServiceDelegate.getLynxKitView(
            url,
            owner.lifecycle,
            context,
            lynxInitData,
            DrabeTiaJsbBridge(
                DrabeTiaTeachJsbHandler(this), owner.lifecycleScope, onBackInterceptChanged
            ),
            null,
            LynxLifecycleCallback(this),
        ).apply {
            // On LynxPageView (EhiHybridCard) release() starts the load and onResume() destroys.
            release()
            // The view is stored before it is attached, so dispatchLynxEvent can reach it as soon
            // as Lynx reports ready.
            lynxKitView = this
            view?.let { containerView ->
                (containerView.parent as? ViewGroup)?.removeView(containerView)
                container.addView(containerView, 0, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
            }
        }
    }

    private fun releaseDrabeTiaLynxView() {
        lynxKitView?.onResume()
        // Clearing the reference makes any later updateData call in dispatchLynxEvent a no-op.
        lynxKitView = null
    }

    fun dispatchLynxEvent(json: JSONObject) {
        Logger.instance.d(
            "DrabeTiaTeachModule",
            "dispatchLynxEvent isLynxReady=$lynxReady, responseJson=$json"
        )
        // For example, two events that arrive before the ready callback sit in the deque. A third
        // event after readiness goes straight to updateData.
        if (!lynxReady) {
            pendingLynxEvents.addLast(json)
            return
        }
        lynxKitView?.updateData(json)
    }

    class DrabeTiaJsbBridge(
        private val asyncLocalEventHandler: DrabeTiaTeachJsbHandler,
        private val scope: LifecycleCoroutineScope,
        private val onBackInterceptChanged: (Boolean) -> Unit,
    ) : LynxCallback {

        @BridgeMethod(value = "core.disableGestureBack", sync = "SYNC")
        fun disableGestureBack(@BridgeContext bridgeContext: IBridgeContext): BridgeResult {
            Logger.instance.d("DrabeTiaTeachModule", "jsb call disableGestureBack")
            // Passing true asks the host to intercept the back gesture, and enableGestureBack
            // passes false to release it.
            onBackInterceptChanged(true)
            return BridgeResult.createSuccessResult()
        }

        @BridgeMethod(value = "core.enableGestureBack", sync = "SYNC")
        fun enableGestureBack(@BridgeContext bridgeContext: IBridgeContext): BridgeResult {
            Logger.instance.d("DrabeTiaTeachModule", "jsb call enableGestureBack")
            onBackInterceptChanged(false)
            return BridgeResult.createSuccessResult()
        }

        @BridgeMethod(value = "app.sendLocalEvent", sync = "ASYNC")
        fun sendLocalEvent(
            @BridgeParam(value = "type", required = true) type: String,
            @BridgeParam(value = "data", required = true) data: String,
            @BridgeContext bridgeContext: IBridgeContext,
        ) {
            // The work runs in the host's lifecycle scope, so it is tied to that lifecycle and not
            // to the ViewModel.
            AsyncSendLocalEventExecutor.execute(
                scope = scope,
                jsbHandler = asyncLocalEventHandler,
                bridgeContext = bridgeContext,
                type = type,
                data = data,
                logTag = "DrabeTiaTeachModule"
            )
        }
    }

    fun checkAndShowMuteReminder() {
        if (muteReminderShown) {
            Logger.instance.i("DrabeTiaTeachModule", "checkAndShowMuteReminder already checked, skip")
            return
        }
        muteReminderShown = true
        val now = System.currentTimeMillis()
        // If the reminder was recorded earlier today, nothing is shown until the next calendar
        // day.
        if (DateUtils2.isSameDay(now, DrabeTiaPreferences.lastVoiceReminderTimeMs)) {
            Logger.instance.i("DrabeTiaTeachModule", "checkAndShowMuteReminder same day already shown, skip")
            return
        }
        val systemVoice = SystemUtils.volumeRatio
        // A volume ratio at or below 0.1 counts as muted. For example, 0.05 shows the toast and
        // 0.2 skips it.
        if (systemVoice > 0.1) {
            Logger.instance.i("DrabeTiaTeachModule", "checkAndShowMuteReminder systemVoice=$systemVoice, skip")
            return
        }
        Logger.instance.i("DrabeTiaTeachModule", "checkAndShowMuteReminder system muted, show reminder")
        ToastManager.show(ToastManager.Config.create(), str(R.string.g_live_tutor_turn_voice_up))
        // The time is saved only after the toast is shown, so skipped checks do not block a
        // reminder later that day.
        DrabeTiaPreferences.lastVoiceReminderTimeMs = System.currentTimeMillis()
    }

}
