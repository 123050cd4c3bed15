/*
 * Runs one focus countdown tied to music playback. The player's state stream starts the timer on
 * PLAY and cancels it on any other state, and the timer writes the remaining milliseconds into
 * focusTimeLiveData every second. Focus state moves through Focusing, ManualEnd and CountdownEnd,
 * and each distinct change is mirrored into MusicStateManager. At the end of a countdown it
 * reports the listened time, pauses playback and raises a kudos signal, which stays pending until
 * setFocusing(true) if the user is not focusing at that moment.
 */
package com.pribelor.business.music

import base.platform.service.widget.toast.ToastManager
import base.platform.service.infra.util.livedata.MediatorObserver
import base.platform.service.infra.util.env.AppFlags
import logging.Logger
import base.platform.service.api.debug.DebugConfig
import base.platform.service.api.music.MusicStateManager
import base.feature.gauth.music.RecordTimer
import base.feature.gauth.music.kudos.dialog.KudosHelper
import base.feature.gauth.music.prefs.MusicPrefs
import base.infra.applog.event.EventTracker
import base.common.ext.ViewUtils
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.music.state.FocusState
import com.ss.android.service.music.PlayState

object FocusStateManager {

    private const val DEBUG_MIN_COUNT_DOWN_TIME = 5 * 1000L
    private const val DEBUG_MAX_COUNT_DOWN_TIME = 30 * 1000L

    /**
     * 更新倒计时剩余时间
     */
    private val _focusTime = MutableLiveData<Long>(MusicPrefs.instance.focusDuration())
    val focusTimeLiveData: LiveData<Long> = _focusTime

    /**
     * 专注态数据，供外部观察者使用
     * 带过滤操作，不重复发射相同值
     */
    private val focusStateSource = MutableLiveData<FocusState>()
    val focusStateLiveData: LiveData<FocusState> = MediatorLiveData<FocusState>().apply {
        // 经 MediatorLiveData 转发给下游
        addSource(focusStateSource.distinctUntilChanged(), MediatorObserver(this))
    }

    /**
     * 倒计时计时器，可以取消
     */
    private var focusTimer: CountDownTimer? = null

    private fun startFocusTimer() {
        val isDebug = DebugConfig.instance.debugMusicFocusTimer
        // 当前专注态
        val focusState = this.focusState

        // 如果存在计时器直接返回
        if (focusTimer != null) {
            // 非debug下防止计时器被重复开启
            if (!isDebug) {
                // Outside debug an existing timer always wins. In debug a second start goes ahead
                // unless the state is already Focusing, and the old timer is cancelled below.
                return
            }
            // debug下专注中时不重复开启
            if (focusState == FocusState.Focusing) return
        }

        // 开始倒计时, 修改当前专注态
        focusStateSource.postValue(FocusState.Focusing)

        // Resumes from what is left: if the user pauses with 600,000 ms remaining and plays again,
        // the countdown runs 600,000 ms, because cancelFocusTimer leaves _focusTime untouched.
        var timer = (_focusTime.value ?: 0L).coerceAtLeast(0L)

        // Debug clamps the time to between 5 and 30 seconds, so a 1,500,000 ms session runs 30,000
        // ms. Otherwise a zero, as left by a finished countdown, restarts with the saved full
        // duration.
        timer = if (isDebug) {
            timer.coerceIn(
                DEBUG_MIN_COUNT_DOWN_TIME,
                DEBUG_MAX_COUNT_DOWN_TIME
            )
        } else {
            if (timer == 0L) {
                MusicPrefs.instance.focusDuration()
            } else {
                timer
            }
        }

        // Ticks every 1000 ms. Any older timer is cancelled before this one replaces it, so only
        // one timer writes _focusTime.
        FocusCountDownTimer(timer, timer, 1000).apply {
            focusTimer?.cancel()
            focusTimer = this
        }.start()
    }

    /**
     * 设置专注时长
     */
    fun setFocusDuration(duration: Long) {
        // Takes minutes and stores milliseconds, so 25 becomes 1,500,000.
        val realFocusDuration = duration * 60 * 1000

        _focusTime.postValue(realFocusDuration)

        // 保存专注时间
        MusicPrefs.instance.saveFocusDuration(realFocusDuration)

        // 计时中则重新开启计时器
        if (focusTimer != null) {
            // Clearing focusTimer first keeps the existing-timer guard in startFocusTimer from
            // returning early.
            cancelFocusTimer()

            startFocusTimer()
        }
    }

    fun cancelFocusTimer() {
        focusTimer?.cancel()
        focusTimer = null
    }

    private class FocusCountDownTimer(
        maxTime: Long,
        time: Long, interval: Long
    ) : CountDownTimer(time, interval) {

        override fun onFinish() {
            // Cleared before the end handling so that the next PLAY can start a fresh timer.
            focusTimer = null

            onFocusTimerCountdownEnd()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Uses setValue, so the ticks must arrive on the main thread.
            _focusTime.value = millisUntilFinished
        }
    }

    var focusing = false
    private set

    fun setFocusing(isFocusing: Boolean) {
        this.focusing = isFocusing
        // A kudos held back while the user was not focusing is sent now as true and then false.
        // The flag is cleared so it is sent only once.
        if (isFocusing && kudosPending) {
            kudosPending = false
            kudosTrigger.postValue(true)
            kudosTrigger.postValue(false)
        }
    }

    /**
     * 手动停止时重置计时剩余时间
     */
    fun stopFocusManually() {

        // 手动停止重置用户主动开始标记
        MusicStateManager.musicPlayer.setUserStart(false)

        // 取消计时
        cancelFocusTimer()
        // 通知用户主动暂停
        focusStateSource.postValue(FocusState.ManualEnd)

        // Resets the remaining time to the full saved duration, so the next play starts a whole
        // session instead of resuming.
        _focusTime.value = MusicPrefs.instance.focusDuration()

        // 暂停播放
        MusicStateManager.supportMediaController?.pause()

    }

    /**
     * Reads the unfiltered source. It stays Init until a posted value has been dispatched.
     */
    val focusState
        get() = focusStateSource.value ?: FocusState.Init

    val currentTime
        get() = MusicPrefs.instance.focusDuration()

    /**
     * Any state other than PLAY cancels the timer without resetting the remaining time.
     */
    private val playStateObserver = Observer<Pair<PlayState, PlayState>> {
        if (it.second == PlayState.PLAY) {
            startFocusTimer()
        } else {
            cancelFocusTimer()
        }
    }

    private val focusStateObserver = Observer<FocusState> {
        MusicStateManager.setInFocusing(it == FocusState.Focusing)
    }

    private var kudosPending = false
    private val kudosTrigger = MutableLiveData<Boolean>()
    val kudosTriggerLiveData = kudosTrigger.distinctUntilChanged()

    /**
     * Neither observer is ever removed here, so both live as long as this object.
     */
    init {
        // 可播放时按需开启计时器，需要常驻内存
        MusicStateManager.musicStateLiveData.observeForever(playStateObserver)

        focusStateLiveData.observeForever(focusStateObserver)
    }

    // 倒计时结束
    private fun onFocusTimerCountdownEnd() {

        // 重置用户主动开始标记
        MusicStateManager.musicPlayer.setUserStart(false)

        // 0表示倒计时全部结束
        _focusTime.value = 0L

        focusStateSource.postValue(FocusState.CountdownEnd)

        // 仅在当本地计数时时长有效的情况下汇报
        val onValid: (Long) -> Unit = {
            EventTracker.reportEvent("music_pause_reason", null,
                extras = mapOf("pause_reason" to "focus_end",
                    "duration" to it,
                    "is_widget" to false))
        }
        val reason = "倒计时正常结束"
        // Reports whole seconds since RecordTimer.startTime, so 1,500,000 ms elapsed gives 1500.
        // It then zeroes the start time so the same session is not reported twice.
        if (RecordTimer.startTime > 0L) {
            Logger.d("MusicRecord", "call validToRecordDuration, reason: ${reason}， 计时有效，触发上报")
            onValid((System.currentTimeMillis() - RecordTimer.startTime) / 1000)
            RecordTimer.startTime = 0L
        } else {
            Logger.d("MusicRecord", "call validToRecordDuration, reason: ${reason}, 计时无效，无需上报")
        }

        // 暂停播放
        MusicStateManager.supportMediaController?.pause()

        // If the user is focusing, the kudos signal fires at once. Otherwise it waits as pending,
        // and meanwhile a kudos dialog is shown in the foreground or a toast in the background.
        if (focusing) {
            kudosTrigger.postValue(true)
            kudosTrigger.postValue(false)
            kudosPending = false
        } else {
            kudosPending = true
            if (AppFlags.isAppForeground) {
                KudosHelper.show()
            } else {
                ToastManager.instance.show(ToastManager.Builder.create(), ViewUtils.getString(
                    R.string.gauth_music_session_kudos))
            }
        }
    }

    fun initFocusTime() {
        // Skipped while a timer is counting, so it does not overwrite the values the ticks write.
        if (focusTimer != null) return

        _focusTime.value = MusicPrefs.instance.focusDuration()
    }
}
