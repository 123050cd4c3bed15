/*
 * Pauses and resumes an InputGuideTimer from a Boolean signal. On true, it marks the timer resumed
 * and starts a new InputGuideCountdown for timer.remainingMillis. On false, it cancels the current
 * countdown. The resumed flag makes a repeated signal of the same value do nothing.
 */
package com.pribelor.common.business.utility.input.copilot

import androidx.lifecycle.Observer
import logging.Logger

class ResumeObserver(val timer: InputGuideTimer) : Observer<Any?> {
    override fun onChanged(resume: Any?) {
        // A value that is not a Boolean, including null, throws ClassCastException here.
        resume as Boolean
        Logger.instance.debug("InputGuideTimer", "inputGuideTimerResume: $resume")
        if (resume) {
            if (!timer.resumed) {
                Logger.instance.debug("InputGuideTimer", "resume timer")
                timer.resumed = true
                val remainedDurationMillis: Long = timer.remainingMillis
                timer.callback = InputGuideCountdown(timer, remainedDurationMillis)
                timer.callback?.start()
            }
        } else {
            if (timer.resumed) {
                Logger.instance.debug("InputGuideTimer", "pause timer")
                timer.resumed = false
                timer.callback?.cancel()
            }
        }
    }
}
