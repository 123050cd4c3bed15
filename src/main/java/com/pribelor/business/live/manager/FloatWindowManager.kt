/*
 * Keeps a single overlay float window in step with the live process state held by
 * ProcessStateManager. show() only checks overlay permission, creates a TutorProBaseHandler and
 * subscribes forever to the process state and the handler's duration data; the window itself is
 * built later by stateObserver. MATCHING shows the search view, while JOINING or LIVING first
 * joins the room and then switches to the room view, binding RTC and starting the handler. END, a
 * failed join handled by ProcessStateManager, or an RTC error all end in dismiss(), which
 * unsubscribes and nulls both the handler and the window.
 */
package com.pribelor.business.live.manager

import android.app.Activity
import android.provider.Settings
import androidx.lifecycle.Observer
import com.pribelor.business.live.base.TutorProBaseHandler
import com.pribelor.business.live.float_.TutorFloatWindow
import com.pribelor.business.live.utils.TutorProLogWrapper
import com.pribelor.commonbusiness.rtc.RTCEngineManager
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.live.LiveProcessState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.ss.android.common.utility.lifecycle.ActivityStack
import shared.tutor.api.live.track.LiveEventTracker
import lib.rtc.engine.live.state.DurationInfo
import app.business.common.rtc.ILiveStateListener

object FloatWindowManager {

    private const val LOG_TAG = "FloatWindowManager"

    /**
     * Stays null after show() until stateObserver reaches MATCHING or a successful join.
     */
    private var floatWindow: TutorFloatWindow? = null
    private var baseHandler: TutorProBaseHandler? = null

    /**
     * One shared instance, so every addLiveStateListener call registers this same object.
     */
    private val rtcStateListener: RtcErrorListener by lazy {
        RtcErrorListener()
    }

    /**
     * Does nothing while the window is null, so ticks arriving before the first MATCHING state are
     * dropped.
     */
    private val durationObserver : Observer<DurationInfo> = Observer<DurationInfo>{
        floatWindow?.contentView?.setDuration(it.duration)
    }

    private val stateObserver = Observer<LiveProcessState> {
        TutorProLogWrapper.log(LOG_TAG, "processStateChange state $it")
        when (it) {
            LiveProcessState.MATCHING -> {
                showInternal(true)
            }
            LiveProcessState.JOINING, LiveProcessState.LIVING -> {
                // joinRoom suspends, so it runs in a fresh main-thread coroutine; on failure the
                // window keeps whatever view it already had.
                MainScope().launch {
                    val result = ProcessStateManager.joinRoom()
                    if (!result) {
                        TutorProLogWrapper.log(LOG_TAG, "join room fail")
                        ProcessStateManager.stopUpdateStatus(false)
                    } else {
                        TutorProLogWrapper.log(LOG_TAG, "join room success")
                        showInternal(false)
                    }
                }
            }
            LiveProcessState.END -> {
                // An enabled window shows the end toast; otherwise the process data is cleared.
                // The window is dismissed in both cases.
                if (floatWindow?.isEnabled() == true) {
                    ProcessStateManager.showEndToast()
                } else {
                    ProcessStateManager.clear()
                }
                dismiss()
            }
            else -> {}
        }
    }

    /**
     * A repeated non-matching state does nothing once the room container exists, so RTC binding
     * and handler start happen only once per window.
     */
    private fun updateState(isMatching: Boolean, floatWindow: TutorFloatWindow?) {
        if (floatWindow != null) {
            if (isMatching) {//匹配时调stop
                floatWindow.contentView.showSearch()
            } else {
                if (!floatWindow.contentView.hasRoomContainer()) {
                    floatWindow.contentView.showRoom()
                    // The texture view is bound only when the content view is already attached;
                    // otherwise just the listener is added.
                    val container = if (floatWindow.contentView.isAttachedToWindow) floatWindow.contentView.roomContainer else null
                    // With no handler from show(), the RTC listener is not registered and nothing
                    // is started.
                    baseHandler?.let {
                        if (container != null) {
                            RTCEngineManager.bindTextureView(container)
                        }
                        RTCEngineManager.addLiveStateListener(rtcStateListener)
                    }
                    baseHandler?.start()
                }
            }
        }
    }

    private class RtcErrorListener : ILiveStateListener {
        override fun onError(error: Int, msg: String) {
            TutorProLogWrapper.log(LOG_TAG, "rtc state err $error, msg $msg")
            // dismiss会清空floatWindow，需先读取配置
            val reportSystemLeave = floatWindow?.config?.enable == true
            dismiss()
            ProcessStateManager.closeRoom(false, null, null)
            if (reportSystemLeave) {
                LiveEventTracker.trackRoomClosed("system")
            }
        }
    }

    /**
     * Stops the handler before dropping its observer; a second call only logs and removes the
     * state observer again.
     */
    fun dismiss() {
        TutorProLogWrapper.log(LOG_TAG, "dismiss")
        baseHandler?.stop()
        baseHandler?.liveData?.removeObserver(durationObserver)
        baseHandler = null
        ProcessStateManager.getLiveStateData().removeObserver(stateObserver)
        floatWindow?.dismiss()
        floatWindow = null
    }

    /**
     * Returns false only when overlay permission is missing; a window that exists but is not shown
     * is discarded first.
     */
    fun show(): Boolean {
        TutorProLogWrapper.log(LOG_TAG, "show")
        if (floatWindow?.shown == true) {
            return true
        }

        if (!Settings.canDrawOverlays(BaseApplication.getApp())) {
            return false
        }
        floatWindow?.dismiss()
        floatWindow = null
        baseHandler = TutorProBaseHandler()
        ProcessStateManager.getLiveStateData().observeForever(stateObserver)
        baseHandler?.liveData?.observeForever(durationObserver)
        return true
    }

    /**
     * The state data is initialized and updating before show() subscribes, because observeForever
     * delivers any current value at once.
     */
    fun startAndShow(scriptID: Long, sessionInfoID: Long, isTimeout: Boolean, initState: Int, solutionID: Long) {
        TutorProLogWrapper.log(LOG_TAG, "startAndShow $scriptID solutionID $sessionInfoID freeTrial $isTimeout initState $initState")
        ProcessStateManager.initData(scriptID, sessionInfoID, isTimeout, initState, solutionID)
        ProcessStateManager.startUpdateStatus(false)
        show()
    }

    /**
     * Does nothing until showInternal has built a window.
     */
    fun attachActivity(activity: Activity) {
        floatWindow?.show(activity)
    }

    fun refresh() {
        floatWindow?.collapse()
    }

    private fun showInternal(isMatching: Boolean) {
        // Only the first call builds and registers the window; later calls just switch its view.
        if (floatWindow == null) {
            TutorProLogWrapper.log(LOG_TAG, "showInternal")
            val floatDialog = TutorFloatWindow()
            //匹配时调stop
            updateState(isMatching, floatDialog)
            // 标记为显示，注册Activity回调后挂到栈顶Activity上
            TutorProLogWrapper.log("TutorFloatWindow", "show")
            floatDialog.shown = true
            ActivityStack.stackChangedListeners.add(floatDialog.refreshRunnable)
            BaseApplication.getApp().registerActivityLifecycleCallbacks(floatDialog.lifecycleCallback)
            floatDialog.show(ActivityStack.getTopActivity())
            floatWindow = floatDialog
        } else {
            updateState(isMatching, floatWindow)
        }
    }

}
