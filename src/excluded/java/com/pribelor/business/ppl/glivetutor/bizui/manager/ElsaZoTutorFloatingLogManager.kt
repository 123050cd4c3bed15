/*
 * Shows a floating debug button over an activity and, when tapped, opens a dialog sheet with
 * device and connection details plus collected log lines. attachToActivity registers this object
 * as a lifecycle observer and starts three collectors in the activity's lifecycleScope. The first
 * collector appends log lines to logLines. The second stores each websocket status in logInfo and
 * rebuilds debugInfo. The third rebuilds debugInfo from the last stored logInfo. The click handler
 * reads debugInfo and logLines at tap time, and onDestroy detaches the button.
 */
package com.pribelor.business.ppl.glivetutor.bizui.manager

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.pribelor.business.ppl.glivetutor.bizui.view.FloatingLogView
import com.pribelor.business.ppl.glivetutor.bizui.viewmodel.ElsaZoTutorViewModel
import com.ss.android.common.utility.context.BaseApplication
import connection.ConnectionLog
import device.DebugInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logstream.LogEvents
import tracker.ActivityTracker
import java.lang.ref.WeakReference

/**
 * 浮动日志视图管理类
 */
class ElsaZoTutorFloatingLogManager : DefaultLifecycleObserver {
    /**
     * Created once per manager with the application context, not an activity; this same instance
     * is compared against the decor view's children in attachToActivity and removed in onDestroy.
     */
    private val floatingView: FloatingLogView =
        FloatingLogView(BaseApplication.getInstance())
    private var hostRef: WeakReference<ViewGroup>? = null
    private val logLines = mutableListOf<String>()
    /**
     * Holds only the device id until statusFlow or infoFlow emits.
     */
    private var debugInfo = "Did: ${DebugInfo.getDeviceId()}"
    /**
     * Refers to the sheet from the most recent tap; collectors refresh it only while isShowing()
     * returns true.
     */
    private var dialogSheet: DebugDialogSheet? = null
    /**
     * Most recent statusFlow value, possibly null; the infoFlow collector rebuilds text from it.
     */
    private var logInfo: ConnectionLog? = null

    init {
        floatingView.onClickListener = {
            val currentActivity = (ActivityTracker.topActivity() as? AppCompatActivity)
            if (currentActivity != null) {
                // Each tap builds a new sheet and replaces the previous reference; text and log
                // list are assigned after show is called.
                dialogSheet = DebugDialogSheet().apply {
                    show(currentActivity.supportFragmentManager, "debug-log")
                    this.debugText = debugInfo
                    this.logView?.text = this.debugText
                    this.setLogList(logLines)
                }
            }
        }
        floatingView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removal happens only while the button is still attached, and hostRef is cleared
        // afterwards so no stale host is kept.
        if (ViewCompat.isAttachedToWindow(floatingView)) {
            hostRef?.get()?.removeView(floatingView)
            hostRef = null
        }
    }

    fun attachToActivity(activity: AppCompatActivity) {
        activity.lifecycle.addObserver(this)
        // A decor view that is not a FrameLayout throws ClassCastException here; it is caught and
        // yields null, so the button is not added.
        val contentView = try {
            activity.window.decorView as FrameLayout
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Skips re-adding when the button is already a child of this decor view.
        if (contentView != null && floatingView.parent != contentView) {
            activity.runOnUiThread(SseReporter(this, contentView))
        }
        // 收集日志流
        activity.lifecycleScope.launch(Dispatchers.Main) {
            LogEvents.logFlow.asSharedFlow().collect { line ->
                logLines.add(line)
                o0(500, logLines)
                // The collector runs on Dispatchers.Main, so the list and the dialog are only
                // touched on the main thread.
                withContext(Dispatchers.Main) {
                    // Passes the same logLines list again so an open sheet shows the new line.
                    dialogSheet?.apply {
                        if (isShowing()) {
                            setLogList(logLines)
                        }
                    }
                }
            }
        }
        val tutorViewModel = ViewModelProvider(activity).get(ElsaZoTutorViewModel::class.java)
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // The emitted value may be null, in which case each field renders as text, for example
            // "LogId: null".
            tutorViewModel.wsPlatform.statusFlow().collect { log->
                //记录详细的websocket连接日志
                logInfo = log
                debugInfo =
                    "Did: ${DebugInfo.getDeviceId()}" +
                            "\nTutorID:${tutorViewModel.connectInfo.tutorId}" +
                            "\nLogId: ${log?.logId}" +
                            "\nTraceId: ${log?.traceId}" +
                            "\nCode: ${log?.code}" +
                            "\nConnTime: ${log?.connTime}" +
                            "\nIsBackground: ${log?.isBackground}" +
                            "\nErrorCodeMessage: ${log?.errorCodeMessage}"
                withContext(Dispatchers.Main){
                    dialogSheet?.apply {
                        if (isShowing()) {
                            //实时刷新内容
                            this.debugText = debugInfo
                            this.logView?.text = this.debugText
                        }
                    }
                }
            }
        }
        activity.lifecycleScope.launch(Dispatchers.Main) {
            tutorViewModel.infoFlow
                .collect {
                    // Uses the stored logInfo rather than a new status, so a tutorId change is
                    // picked up; this collector does not refresh an open sheet, which shows the
                    // new text on the next status emission or tap.
                    debugInfo =
                        "Did: ${DebugInfo.getDeviceId()}" +
                                "\nTutorID:${tutorViewModel.connectInfo.tutorId}" +
                                "\nLogId: ${logInfo?.logId}" +
                                "\nTraceId: ${logInfo?.traceId}" +
                                "\nCode: ${logInfo?.code}" +
                                "\nConnTime: ${logInfo?.connTime}" +
                                "\nIsBackground: ${logInfo?.isBackground}" +
                                "\nErrorCodeMessage: ${logInfo?.errorCodeMessage}"
                }
        }
    }

}
