package shared.tutor.api.live.rtc

import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import shared.tutor.rtc.callback.RtcStateListener

/** A page's control of the live RTC room: start it into a container, pause and resume it, its state. */
interface LiveRtcDelegate {
    fun getRtcState(): LiveData<LiveRtcState>

    fun startRtc(layout: FrameLayout?, stateListener: RtcStateListener)

    fun pauseRtc()

    fun resumeRtc()
}
