package com.pribelor.common.business.chatinput.monitor

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Follows the chat input's latest keyboard show or dismiss request until the host reports the
 * keyboard in the asked state or the wait times out, and tracks the outcome.
 */
class ChatInputKeyboardMonitor(private val pageName: () -> String) {
    class PendingKeyboardEvent(val token: Long, val isShow: Boolean, val fromSource: String, val startedAt: Long)

    var pendingEvent: PendingKeyboardEvent? = null
        private set
    private var lastToken = 0L
    private val handler = Handler(Looper.getMainLooper())

    // A newer request replaces the pending one, whose timeout then finds a stale token.
    fun start(isShow: Boolean, fromSource: String) {
        lastToken += 1
        pendingEvent = PendingKeyboardEvent(lastToken, isShow, fromSource, SystemClock.uptimeMillis())
        handler.postDelayed(KeyboardTimeoutTask(this, lastToken), TIMEOUT_MS)
    }

    fun onKeyboardVisibilityChanged(visible: Boolean) {
        pendingEvent?.takeIf { it.isShow == visible }?.let { finish(it, success = true, state = "success") }
    }

    fun finish(event: PendingKeyboardEvent, success: Boolean, state: String) {
        pendingEvent = null
        val track = KeyboardTrackEvent(
            event.isShow, pageName(), event.fromSource, success.toString(), state,
            SystemClock.uptimeMillis() - event.startedAt,
        )
        ChatInputTechTracker.trackKeyboard(
            if (track.isShow) "dev_common_keyboard_show" else "dev_common_keyboard_dismiss",
            track.page, track.fromSource, track.success, track.state, track.duration,
        )
    }

    companion object {
        const val TIMEOUT_MS = 1_000L
    }
}
