/*
 * Pausable countdown for the input guide that runs only while windowFocus and keyboardHidden are
 * true and outsideInterrupt is false, as merged into resumeState. The observer starts a
 * CountDownTimer from remainingTime on resume and cancels it on pause, so a later resume continues
 * with the time left. onTimeout fires when the countdown reaches zero.
 */
package com.pribelor.business.ppl.copilot.widgets

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import core.android.settings.api.base.SettingsUtils
import core.base.app.debug.settings.LocalSettings
import core.base.app.infra.ui.keyboard.KeyboardListener
import logging.Logger
import core.lang.kit.jvm.ext.updateValue

import com.ss.android.infrastructure.settings.IAppSettings

class InputGuideTimer(val duration: Long) : KeyboardListener {
    companion object {
        /**
         * Computed once and shared by all instances: a positive local override is scaled by 1000
         * (5 gives 5000), else the app settings duration applies.
         */
        val inputGuideTime = LocalSettings.copilotInputGuideTime.takeIf { it > 0 }?.let { it * 1000 }
                ?: SettingsUtils.obtain(IAppSettings::class.java).solvingSettings().inputGuideDuration

        val recentTimes = mutableListOf<Long>()
    }

    val windowFocus = MutableLiveData(true)
    val keyboardHidden = MutableLiveData(true)
    val outsideInterrupt = MutableLiveData(false)
    var running = false
    var countDownTimer: CountDownTimer? = null
    var onTimeout: (() -> Unit)? = null
    var remainingTime = duration
    /**
     * Each source combines its new value with the current values of the other two, reading a
     * missing value as false, so any one flag can pause the timer.
     */
    val resumeState: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(windowFocus) {
            Logger.d("InputGuideTimer", "addSource keyboardHide: $it")
            updateValue(it && (keyboardHidden.value ?: false) && !(outsideInterrupt.value
                    ?: false))
        }

        addSource(keyboardHidden) {
            Logger.d("InputGuideTimer", "addSource windowHasFocus: $it")
            updateValue(it && (windowFocus.value ?: false) && !(outsideInterrupt.value ?: false))
        }

        addSource(outsideInterrupt) {
            Logger.d("InputGuideTimer", "addSource outsideInterrupt: $it")
            updateValue(!it && (windowFocus.value ?: false) && (keyboardHidden.value ?: false))
        }
    }

    val resumeObserver = object : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            if (value) {
                // A timer is built only when none exists, so repeated true values don't restart
                // the countdown.
                if (countDownTimer == null) {
                    countDownTimer = object : CountDownTimer(remainingTime, 100L) {
                        override fun onTick(millisUntilFinished: Long) {
                            remainingTime = millisUntilFinished
                        }

                        override fun onFinish() {
                            remainingTime = 0
                            countDownTimer = null
                            onTimeout?.invoke()
                        }
                    }
                    countDownTimer?.start()
                }
                running = true
            } else {
                // 暂停时保留剩余时间
                countDownTimer?.cancel()
                // The next resume then builds a new timer from the last tick, e.g. pausing at 3200
                // ms left restarts a 3200 ms countdown.
                countDownTimer = null
                running = false
            }
        }
    }

    /**
     * Cancels any countdown and restores the full duration, so the next resume starts over.
     */
    fun reset() {
        countDownTimer?.cancel()
        countDownTimer = null
        remainingTime = duration
        resumeState.k(resumeObserver)
    }

    /**
     * Showing the keyboard clears windowFocus, which pauses the countdown through resumeState.
     */
    override fun onKeyboardShow(keyboardHeight: Int) {
        windowFocus.updateValue(false)
    }

    override fun onKeyboardHide(keyboardHeight: Int) {
        windowFocus.updateValue(true)
    }
}
