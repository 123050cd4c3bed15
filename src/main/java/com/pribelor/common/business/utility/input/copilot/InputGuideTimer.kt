/*
 * Tracks keyboard visibility, window focus and an outside-interrupt flag as three LiveData
 * sources. It merges them into resumeMediator, which is true only when the keyboard is hidden, the
 * window has focus and no interrupt is set. Keyboard callbacks and onWindowFocusChanged write the
 * sources. The mediator recomputes the whole condition whenever any one of them changes.
 */
package com.pribelor.common.business.utility.input.copilot

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.common.utility.extension.setLiveValue
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.android.infrastructure.settings.IAppSettings
import logging.Logger
import app.settings.SettingsManager

class InputGuideTimer(@JvmField val timeoutMillis: Long): KeyboardVisibilityListener {
    internal var callback : InputGuideCountdown? = null
    /**
     * The starting values are hidden, focused and not interrupted, so the first value the mediator
     * computes is true.
     */
    private val keyboardHidden = MutableLiveData(true)
    private val windowHasFocus = MutableLiveData(true)
    private val outsideInterrupt = MutableLiveData(false)
    internal var resumed = false
    @JvmField
    internal val resumeMediator =
        MediatorLiveData<Boolean>().apply {
            // MediatorLiveData only listens to its sources while it has an active observer.
            addSource(
                keyboardHidden,
                FunctionObserver {
                    Logger.d("InputGuideTimer", "addSource keyboardHide: $it")
                    // Each observer uses its own new value plus the other two current values. For
                    // example, keyboard shown gives false whatever focus is.
                    setLiveValue(it == true && windowHasFocus.value == true && outsideInterrupt.value != true)
                }
            )
            addSource(
                windowHasFocus,
                FunctionObserver {
                    Logger.d("InputGuideTimer", "addSource windowHasFocus: $it")
                    setLiveValue(
                        it == true && keyboardHidden.value == true && outsideInterrupt.value != true
                    )
                }
            )
            addSource(
                outsideInterrupt,
                FunctionObserver {
                    Logger.d("InputGuideTimer", "addSource outsideInterrupt: $it")
                    setLiveValue(
                        it != true && keyboardHidden.value == true && windowHasFocus.value == true
                    )
                }
            )
        }

    @JvmField
    internal var remainingMillis = timeoutMillis

    @JvmField
    internal val timerTask =
        ResumeObserver(this)

    override fun onKeyboardShown(height: Int) {
        keyboardHidden.setLiveValue(false)
    }

    override fun onKeyboardHidden(height: Int) {
        keyboardHidden.setLiveValue(true)
    }

    fun onWindowFocusChanged(hasWindowFocus : Boolean) {
        windowHasFocus.setLiveValue(hasWindowFocus)
        Logger.d("InputGuideTimer", "CopilotInputView onWindowFocusChanged, hasFocus: $hasWindowFocus")
    }

    companion object {
        /**
         * Read once, when the companion object is first used.
         */
        private val SOLVING_DELAY = SettingsManager.getSettings(IAppSettings::class.java).solvingSettings().solvingDelay
        private val recordedTimes: MutableList<Long> = mutableListOf()
    }
}
