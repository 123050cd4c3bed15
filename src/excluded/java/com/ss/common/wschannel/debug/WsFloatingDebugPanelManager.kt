/*
 * Keeps a draggable debug bubble on an activity's window, plus a dialog sheet that shows
 * connection info and recent logs. attach holds the activity weakly, observes its lifecycle and
 * adds the lazily built bubble to the decor view. Tapping the bubble calls showDebugSheet, which
 * reuses or creates the tagged sheet and wires its copy and report buttons. submitWsInfo,
 * submitExtraFields and appendLog update shared state on the main thread and push it to any open
 * sheet, and onDestroy tears this down. attach must run before floatingView is first read, because
 * building the bubble requires a live host activity.
 */
package com.ss.common.wschannel.debug

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.common.utility.UIUtils
import com.dallaren.android.SlardarMonitorDelegator
import com.ss.android.common.utility.context.BaseApplication
import com.ss.common.wschannel.ws_cronet.client.WsInfo
import app.debug2.DebugServiceProxy
import app.toast.ToastManager
import java.lang.ref.WeakReference

class WsFloatingDebugPanelManager : DefaultLifecycleObserver {

    constructor(config: WsDebugPanelConfig) {
        this.config = config
    }

    constructor() : this(WsDebugPanelConfig())

    private val config: WsDebugPanelConfig

    /**
     * Built on first access. A non-null view from the config factory wins; otherwise a
     * FloatingDebugView is sized from the configured dp values, and its label background is the
     * configured drawable or a filled oval. requireNotNull throws if no host activity is held at
     * that moment.
     */
    val floatingView: View by lazy {
        // Layer 1: Custom factory + onClick — developer provides view + click handler
        val custom = config.floatingViewFactory?.invoke(
            requireNotNull(hostActivity?.get()),
            { showDebugSheet() }
        )
        if (custom != null) custom
        else FloatingDebugView(requireNotNull(hostActivity?.get())).apply {
            // Layer 2: Drawable res (only if set) — overrides default circle background
            bubbleDrawable = config.floatingDrawableRes?.let { context.getDrawable(it) }
            bubbleWidth = UIUtils.dip2Px(com.ss.android.common.utility.context.BaseApplication.appContext, config.floatingWidthDp).toInt()
            bubbleHeight = UIUtils.dip2Px(com.ss.android.common.utility.context.BaseApplication.appContext, config.floatingHeightDp).toInt()

            (bubbleDrawable
                ?: GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(Color.parseColor("#FF2F54"))
                    setSize(bubbleWidth, bubbleHeight)
                }).let { label.background = it }

            label.layoutParams = FrameLayout.LayoutParams(bubbleWidth, bubbleHeight, Gravity.CENTER)

            // Default click action — opens debug sheet
            onClickAction = { showDebugSheet() }
        }
    }

    /**
     * Held weakly so the manager does not keep the decor view alive; it is set only after the
     * bubble is added.
     */
    internal var hostParent: WeakReference<ViewGroup>? = null

    private var hostActivity: WeakReference<AppCompatActivity>? = null
    internal var dialogSheet: WsDebugDialogSheet? = null
    private var wsInfo: WsInfo? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Shared with ClearLogsAction; appendLog trims it from the oldest end to config.maxLogSize.
     */
    internal val logs = mutableListOf<String>()
    private var extraFields: List<WsDebugField> = emptyList()

    fun attach(activity: AppCompatActivity) {
        hostActivity = WeakReference(activity)
        activity.lifecycle.addObserver(this)
        val hostView = try {
            activity.window?.decorView as? FrameLayout
        } catch (e: Exception) {
            null
        }

        // Skips re-adding when the bubble already sits in this decor view; a bubble still in
        // another parent is detached first.
        if (hostView != null && floatingView.parent != hostView) {
            activity.runOnUiThread {
                // Ensure view has no existing parent
                (floatingView.parent as? ViewGroup)?.removeView(floatingView)
                // Capture touches so clicks on the bubble are not forwarded to underlying views
                floatingView.isClickable = true
                floatingView.isFocusable = true
                hostView.addView(
                    floatingView,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.END or Gravity.BOTTOM
                        // These margins are raw pixels, not dp.
                        rightMargin = 32
                        bottomMargin = 32
                    }
                )
                hostParent = WeakReference(hostView)
            }
        }
    }

    /**
     * Replaces the info and rewrites an open sheet's text; with no sheet, the value is used by the
     * next showDebugSheet.
     */
    fun submitWsInfo(wsInfo: WsInfo?) {
        runOnMainThread {
            this.wsInfo = wsInfo
            dialogSheet?.apply {
                val info = buildInfoText()
                logText = info
                logTextView?.text = info
            }
        }
    }

    fun submitExtraFields(fields: List<WsDebugField>) {
        runOnMainThread {
            extraFields = fields
            dialogSheet?.apply {
                val info = buildInfoText()
                logText = info
                logTextView?.text = info
            }
        }
    }

    fun showDebugSheet() {
        val activity = hostActivity?.get() ?: return
        val fm = activity.supportFragmentManager
        // Reuses a sheet that is already added under the tag, so repeated taps do not stack
        // sheets. Otherwise a new one is created and passed to m0 with the tag, and either path
        // gets fresh handlers and text.
        val sheet = (fm.findFragmentByTag("ws-debug-panel") as? WsDebugDialogSheet)
            ?.takeIf { it.isAdded }
            ?: WsDebugDialogSheet().also { it.m0(fm, "ws-debug-panel") }
        dialogSheet = sheet
        sheet.apply {
            onCopyClick = {
                DebugServiceProxy.instance.debugCopy(buildInfoText())
                ToastManager.showPositive(
                    ToastManager.Options.create(),
                    config.copySuccessText
                )
            }
            onReportClick = {
                Toast.makeText(activity, config.reportLoadingText, Toast.LENGTH_LONG).show()
                (config.onReportAction ?: {
                    SlardarMonitorDelegator.uploadRecentAlog(
                        config.reportRecentHours, config.reportScene, 0
                    )
                })()
            }
            copyButtonText = config.copyActionText
            reportButtonText = config.reportActionText
            logText = buildInfoText()
            logTextView?.text = logText
            setLogs(logs)
        }
    }

    /**
     * Keeps at most config.maxLogSize entries: with a limit of 3 and logs [a, b, c], appending d
     * leaves [b, c, d].
     */
    fun appendLog(log: String) {
        runOnMainThread {
            logs.add(log)
            if (logs.size > config.maxLogSize) {
                logs.removeAt(0)
            }
            dialogSheet?.setLogs(logs)
        }
    }

    private fun buildInfoText(): String {
        // Extra fields come first, then the WsInfo fields when info is present; null values print
        // empty, so a missing ConnTime renders as "ConnTime: ".
        val info = wsInfo
        return buildList {
            addAll(extraFields)
            if (info != null) {
                add(WsDebugField("LogId", info.logId))
                add(WsDebugField("TraceId", info.traceId))
                add(WsDebugField("Code", info.code))
                add(WsDebugField("ConnTime", info.connTime?.toString()))
                add(WsDebugField("IsBackground", info.isBackground?.toString()))
                add(WsDebugField("ErrorCodeMessage", info.errorCodeMessage))
            }
        }.joinToString("\n") { "${it.label}: ${it.value.orEmpty()}" }
    }

    /**
     * Runs inline on the main thread and otherwise posts to it, so these updates touch state and
     * views from the main looper.
     */
    private fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post(block)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        dialogSheet?.g0()
        dialogSheet = null

        // Remove floating view from parent
        floatingView.takeIf { ViewCompat.isAttachedToWindow(it) }?.let { view ->
            hostParent?.get()?.removeView(view)
            hostParent = null
        }
        hostActivity = null
    }
}
