/*
 * Runs a focus countdown that follows music playback, and announces the end of each session. A
 * permanent observer on the shared play state starts the countdown when playback moves to PLAY and
 * cancels it for any other state. Each one-second tick posts the remaining milliseconds to
 * focusTime, so a later start resumes from the time that was left. When the countdown finishes,
 * the model logs the elapsed session, pauses playback and fires a one-shot kudos signal. If the
 * screen is in the background, it shows feedback instead and saves the signal until
 * setForeground(true).
 */
package com.pribelor.business.music

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.music.state.FocusState
import com.ss.android.service.music.PlayState
import app.feature.music.focus.FocusRecord
import app.feature.music.focus.kudos.KudosFeedback
import app.feature.music.focus.settings.FocusSettings
import app.common.base.ui.toast.ToastHelper
import com.ss.android.common.utility.extension.ViewExtensions as ViewUtils
import app.common.base.infra.arch.livedata.postToDownstream
import app.common.base.infra.arch.settings.KudosSettings
import logging.Logger as MusicTabLogger
import app.common.base.music.debug.MusicDebugConfig
import app.common.base.music.player.MusicStateHolder
import app.tracking.event.report.AnalyticsLogger

class MusicViewModel : ViewModel() {
    /**
     * Remaining focus time in milliseconds, starting at the configured default duration.
     */
    val focusTime = MutableLiveData<Long>(getDefaultFocusDuration())
    val focusTimeData = focusTime as LiveData<Long>

    val focusState = MutableLiveData<FocusState>()
    val distinctFocusState = focusState.distinctUntilChanged().postToDownstream()

    private var focusTimer: CountDownTimer? = null
    private var isForeground: Boolean = false
    /**
     * Set when a countdown ends off-screen, and cleared when the signal is delivered.
     */
    private var kudosPending: Boolean = false
    val kudosTrigger = MutableLiveData<Boolean>()
    val distinctKudosTrigger = kudosTrigger.distinctUntilChanged()

    fun setForeground(foreground: Boolean) {
        isForeground = foreground
        if (foreground && kudosPending) {
            kudosPending = false
            // Setting true and then false sends a one-shot pulse, so the stored value rests at
            // false and does not replay to new observers.
            kudosTrigger.setValue(true)
            kudosTrigger.setValue(false)
        }
    }

    private val musicStateObserver = Observer<Pair<PlayState, PlayState>> {
        // The second element of the pair is taken as the new state.
        if (it.second == PlayState.PLAY) {
            startFocusTimer()
        } else {
            cancelFocusTimer()
        }
    }

    init {
        // observeForever has no lifecycle owner, so onCleared must remove this observer or it
        // keeps the ViewModel reachable.
        MusicStateHolder.getMusicStateLiveData().observeForever(musicStateObserver)
    }

    override fun onCleared() {
        cancelFocusTimer()
        MusicStateHolder.getMusicStateLiveData().removeObserver(musicStateObserver)
    }

    fun cancelFocusTimer() {
        focusTimer?.cancel()
        focusTimer = null
    }

    fun endFocusManually() {
        //手动暂停
        MusicStateHolder.setUserStart(false)
        //放弃倒计时逻辑
        cancelFocusTimer()
        focusState.setValue(FocusState.ManualEnd)
        focusTime.postValue(getDefaultFocusDuration())
        //停止播放
        MusicStateHolder.getSupportMediaController()?.pause()
    }

    fun getFocusState(): FocusState = focusState.value ?: FocusState.Init

    fun getDefaultFocusDuration() = FocusSettings.getDuration()

    fun onFocusTimerCountdownEnd() {
        //倒计时结束
        MusicStateHolder.setUserStart(false)
        //重置为0
        focusTime.postValue(0L)
        // setValue takes effect at once, while the postValue of 0 above lands later on the main
        // thread.
        focusState.setValue(FocusState.CountdownEnd)

        fun reportRecord(duration: Long) {
            AnalyticsLogger.onEvent(
                "music_pause_reason",
                null,
                params = mapOf(
                    "pause_reason" to "focus_end",
                    "duration" to duration,
                    "is_widget" to false
                )
            )
        }

        // A positive startTime marks a recorded session start. For example, 125,400 ms elapsed is
        // reported as 125 seconds, and the reset to 0 stops a second report.
        if (FocusRecord.startTime > 0) {
            MusicTabLogger.d("MusicRecord", "call validToRecordDuration, reason: 倒计时正常结束" + "， 计时有效，触发上报")
            reportRecord(duration = (System.currentTimeMillis() - FocusRecord.startTime).div(1000))
            FocusRecord.startTime = 0L
        } else {
            MusicTabLogger.d("MusicRecord", "call validToRecordDuration, reason: 倒计时正常结束" + ", 计时无效，无需上报")
        }

        //停止播放
        MusicStateHolder.getSupportMediaController()?.pause()
        //给予反馈，根据当前是否在前台展示
        if (isForeground) {
            kudosTrigger.setValue(true)
            kudosTrigger.setValue(false)
            kudosPending = false
        } else {
            // The saved flag lets setForeground replay the kudos pulse once the screen returns.
            kudosPending = true
            if (KudosSettings.isEnabled) {
                KudosFeedback.show()
            } else {
                ToastHelper.create().show(ViewUtils.getString(R.string.gauth_music_session_kudos))
            }
        }
    }

    fun ensureFocusTime() {
        // A running countdown owns focusTime, so its ticks are not overwritten.
        if (focusTimer != null) {
            return
        }
        focusTime.postValue(getDefaultFocusDuration())
    }

    fun startFocusTimer() {
        val isDebugMode = MusicDebugConfig.getDebugMusicFocusTimer()
        val state = getFocusState()
        if (focusTimer != null) {
            // Normally a running timer is kept as it is. In debug mode it is restarted unless the
            // state is already Focusing.
            if (isDebugMode.not() || state == FocusState.Focusing) {
                return
            }
        }
        focusState.setValue(FocusState.Focusing)
        // In debug mode, 25 minutes (1,500,000 ms) is clamped to 30,000 ms. Outside debug mode, a
        // 0 left by a finished countdown falls back to the default duration.
        var countTime = (focusTimeData.value ?: 0L).coerceAtLeast(0)
        if (isDebugMode) {
            countTime = countTime.coerceIn(5000L, 30000L)
        } else if (countTime == 0L) {
            countTime = getDefaultFocusDuration()
        }
        val timer = object : CountDownTimer(countTime, 1000L) {
            override fun onFinish() {
                // Cleared before the end handler runs, so that ensureFocusTime and startFocusTimer
                // see no running timer.
                focusTimer = null
                onFocusTimerCountdownEnd()
            }

            override fun onTick(millisUntilFinished: Long) {
                focusTime.postValue(millisUntilFinished)
            }

        }
        // Only reached with an existing timer on the debug restart path, which stops two
        // countdowns from posting ticks at once.
        focusTimer?.cancel()
        focusTimer = timer
        timer.start()
    }

    fun setFocusDuration(duration: Long) {
        // The input is in minutes, so 25 becomes 1,500,000 ms.
        val duration = duration * 60 * 1000
        focusTime.setValue(duration)
        FocusSettings.setDuration(duration)

        // The new value was set synchronously above, so the restart counts down from the new
        // duration.
        if (focusTimer != null) {
            cancelFocusTimer()
            startFocusTimer()
        }
    }

}
