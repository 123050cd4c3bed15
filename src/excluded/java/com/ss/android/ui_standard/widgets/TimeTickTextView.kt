/*
 * Shows a countdown to endTime as hours and minutes, filled into the textResId string, and
 * switches to overTextResId when it reaches zero. When attached, it refreshes once; if the
 * countdown is still running, it subscribes to TimeTickHelper ticks and refreshes on each one,
 * calling the listener whenever a tick finds the countdown over. Detaching unsubscribes and clears
 * isWatching, so the next attach can subscribe again.
 */
package com.ss.android.ui_standard.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import com.bytedance.android.ehi.ui.view.GTextView
import com.ss.android.common.utility.utils.TimeTickHelper
import java.util.concurrent.TimeUnit

class TimeTickTextView : GTextView {

    /** 结束时间 */
    private var endTime: Long = 0L

    /** 时间结束资源id */
    @StringRes
    private var overTextResId: Int = 0

    @StringRes
    private var textResId: Int = 0

    /**
     * Guards against adding a second tick listener while one is already registered.
     */
    private var isWatching: Boolean = false

    private var onTimeOverListener: TimeOverListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Example: 3,725,000 ms gives 3725 s, so 1 h, 2 min and 5 s, shown as "01:02:05" with seconds
     * or "01:02" without. Without seconds, any remainder under a minute shows as one minute, so
     * 45,000 ms gives "00:01" instead of "00:00".
     */
    fun formatTime(time: Long, isSecond: Boolean): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time)
        val hours = TimeUnit.SECONDS.toHours(seconds)
        val minutes = TimeUnit.SECONDS.toMinutes(seconds - TimeUnit.HOURS.toSeconds(hours))
        val sec =
            (seconds - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes))
        val shownMinutes = if (minutes == 0L && sec > 0 && !isSecond) 1L else minutes
        val h = if (hours >= 10) "$hours" else "0$hours"
        val m = if (shownMinutes >= 10) "$shownMinutes" else "0$shownMinutes"
        val s = if (sec >= 10) "$sec" else "0$sec"

        return if (isSecond) "${h}:${m}:${s}" else "$h:$m"
    }


    // return 当前倒计时是否结束
    fun updateCountdown(): Boolean {
        // With no end time or no text resource, the text is left unchanged and the countdown
        // counts as over.
        if (endTime == 0L ||textResId == 0) {
            return true
        }
        var diff = endTime - TimeTickHelper.currentTime()
        diff = if (diff > 0) diff else 0
        val timerString = formatTime(diff, false)
        // When overTextResId is 0, the normal text is used even at zero and shows "00:00".
        text = if (diff == 0L&&overTextResId != 0) {
            context?.getString(overTextResId)
        } else {
            context?.getString(textResId,timerString)
        }
        return diff == 0L
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes only if the first refresh finds time still left, so a view attached after the
        // end never calls the listener from here.
        if (!updateCountdown()&&!isWatching) {
            isWatching = true
            // The subscription is kept after zero, so every tick that finds the countdown over
            // calls onTimeOver.
            TimeTickHelper.addTickListener(this) {
                 updateCountdown().also {
                     if (it){
                         onTimeOverListener?.onTimeOver()
                     }
                 }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TimeTickHelper.removeTickListener(this)
        isWatching = false
    }

    // 设置 listener 时若时间已经结束，直接回调
    fun setTimeOverListener(listener: TimeOverListener){
        // An endTime of 0 gives a negative difference that is clamped to 0, which also triggers
        // the immediate callback.
        onTimeOverListener = listener
        var diff = endTime - TimeTickHelper.currentTime()
        diff = if (diff > 0) diff else 0
        if (diff == 0L){
            listener.onTimeOver()
        }
    }

    interface TimeOverListener {
        fun onTimeOver()
    }
}
