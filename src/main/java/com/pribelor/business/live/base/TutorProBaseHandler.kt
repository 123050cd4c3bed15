package com.pribelor.business.live.base

import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.business.common.rtc.ILiveStateListener
import app.core.main.common.util.time.ServerTime
import com.pribelor.business.live.manager.ProcessStateManager
import com.pribelor.commonbusiness.rtc.RTCEngineManager
import com.pribelor.commonbusiness.rtc.RTCRoomState
import lib.rtc.engine.live.state.DurationInfo
import shared.tutor.rtc.callback.RtcStateListener

/**
 * Runs one view of the live class: the class timer (a DurationInfo each second since the class
 * started, while someone reads it) and, when given a container and listener, the RTC room's
 * picture and events. While paused the timer holds and RTC events are not handed on.
 */
class TutorProBaseHandler {
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private var paused = false
    private var stateListener: RtcStateListener? = null

    private val _liveData = MutableLiveData<DurationInfo>()
    val liveData: LiveData<DurationInfo> get() = _liveData

    val rtcState = MutableLiveData(RTCRoomState.IDLE)

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            // Nobody reads the timer (the live room only uses the RTC part): it stops.
            if (!_liveData.hasObservers()) {
                running = false
                return
            }
            if (!paused) _liveData.value = DurationInfo(format(ServerTime.now() - ProcessStateManager.getClassStartTime()))
            handler.postDelayed(this, 1000L)
        }
    }

    /** Kept here: the RTC manager holds its listeners weakly. */
    private val rtcListener = object : ILiveStateListener {
        override fun onNetResume() {
            rtcState.postValue(RTCRoomState.IN_ROOM_PLAYING)
            forward { onNetworkRecovered() }
        }

        override fun onLeaved(reason: Int?) {
            rtcState.postValue(RTCRoomState.IN_ROOM_WAITING)
        }

        override fun onNetGood() = forward { onNetworkRecovered() }

        override fun onNetBad() = forward { onNetworkUnstable() }

        override fun onMsgReceived(uid: String?, text: String) = forward { onReceiveMessage(uid, text) }

        override fun onSendMsg(success: Boolean, text: String) = forward { onMessageSent(success, text) }

        override fun onVolume(volume: Float) = forward { onLocalVolume(volume) }

        override fun onVolumeLow() = forward { onLocalLowVolume() }

        override fun onError(code: Int, msg: String) {
            rtcState.postValue(RTCRoomState.IDLE)
            forward { onError(code, msg) }
        }
    }

    private fun forward(event: RtcStateListener.() -> Unit) {
        if (!paused) stateListener?.event()
    }

    fun start() {
        if (running) return
        running = true
        handler.post(tick)
    }

    fun start(layout: FrameLayout?, stateListener: RtcStateListener) {
        this.stateListener = stateListener
        layout?.let { RTCEngineManager.bindTextureView(it) }
        RTCEngineManager.addLiveStateListener(rtcListener)
        start()
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    private fun format(elapsedMillis: Long): String {
        val seconds = (elapsedMillis / 1000).coerceAtLeast(0)
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
    }
}
