/*
 * Initializes the fragment's spark view the first time the main thread goes idle; returning false
 * removes the handler after that single run.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.os.MessageQueue

class TutorChatIdleHandler(
    private val fragment: TutorChatFragment,
) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        fragment.initSparkView("main_thread_idle")
        return false
    }
}
