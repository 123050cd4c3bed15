package app.infra.base.android.capture

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches an activity's window for the soft keyboard: the part of the window that the visible
 * frame leaves uncovered at the bottom, when it is more than a quarter of the window, is the
 * keyboard. [callback] hears each change; with [notifyInitialState] it also hears the first state.
 */
class CaptureRecorder private constructor(
    private val rootView: View,
    private val notifyInitialState: Boolean
) : ViewTreeObserver.OnGlobalLayoutListener {

    interface Callback {
        fun onKeyboardChanged(visible: Boolean, height: Int)
    }

    var callback: Callback? = null
    private var visible: Boolean? = null
    private val frame = Rect()

    override fun onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(frame)
        val covered = (rootView.height - frame.bottom).coerceAtLeast(0)
        val nowVisible = covered > rootView.height / 4
        val before = visible
        visible = nowVisible
        if (before == nowVisible || (before == null && !notifyInitialState)) return
        callback?.onKeyboardChanged(nowVisible, if (nowVisible) covered else 0)
    }

    fun release() {
        callback = null
        if (rootView.viewTreeObserver.isAlive) rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    companion object {
        fun create(activity: Activity, notifyInitialState: Boolean): CaptureRecorder {
            val recorder = CaptureRecorder(activity.window.decorView, notifyInitialState)
            recorder.rootView.viewTreeObserver.addOnGlobalLayoutListener(recorder)
            return recorder
        }
    }
}
