/*
 * Runnable that marks the monitor's pending keyboard event as a "timeout" failure, but only while
 * that event's token still matches this task's token.
 */
package com.pribelor.common.business.chatinput.monitor

class KeyboardTimeoutTask(
    private val monitor: ChatInputKeyboardMonitor,
    private val timeoutToken: Long
) : Runnable {
  override fun run() {
    monitor.pendingEvent?.takeIf { it.token == timeoutToken }?.let {
      monitor.finish(it, success = false, state = "timeout")
    }
  }
}
