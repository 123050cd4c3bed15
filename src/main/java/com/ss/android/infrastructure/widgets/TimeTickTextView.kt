/*
 * Shows a countdown to endTime as formatted text and keeps it updated while the view is attached
 * and visible. refreshText splits the remaining delay from TimeTickHelper into hours, minutes and,
 * in full format, seconds, and reports whether that delay has reached zero. startWatch registers a
 * TimeTickHelper callback that reruns refreshText and notifies timeOverListener once time is over.
 * Attaching or becoming visible refreshes first and starts watching only if time remains;
 * detaching or hiding unregisters and clears watching.
 */
package com.ss.android.infrastructure.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.ss.android.infrastructure.utils.TimeTickHelper
import com.ss.android.ui_standard.textview.CommonTextView

import java.util.concurrent.TimeUnit

class TimeTickTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CommonTextView(context, attrs) {
    /**
     * 0 means unset: refreshText then returns true without touching the text, so no watch starts.
     */
    @JvmField
    var endTime: Long = 0

    /**
     * Guards startWatch against registering a second tick; cleared on detach and when hidden.
     */
    @JvmField
    var watching = false

    @JvmField
    var formatResId = 0

    @JvmField
    var timeOverResId = 0

    /**
     * Adds seconds to the text, turns off the one-minute minimum and chooses the fast tick over
     * the normal one.
     */
    @JvmField
    var showFullFormat = false

    @JvmField
    var timeOverListener: TimeOverListener? = null

    /**
     * Returns true when there is nothing to count or the delay is zero, which callers read as time
     * over.
     */
    private fun refreshText(): Boolean {
        if (endTime == 0L || formatResId == 0) {
            return true
        }
        val remainingDelay = TimeTickHelper.getRemainingDelay(endTime)
        val showFullFormat = showFullFormat

        // 倒计时Text
        var totalSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingDelay)
        // Example: 3,725,000 ms is 3725 s, giving 1 hour, then 2 minutes, then 5 seconds.
        val hours = TimeUnit.SECONDS.toHours(totalSeconds)
        totalSeconds -= TimeUnit.HOURS.toSeconds(hours)
        var minutes: Long = TimeUnit.SECONDS.toMinutes(totalSeconds)
        totalSeconds -= TimeUnit.MINUTES.toSeconds(minutes)
        val seconds: Long = totalSeconds

        // 若倒计时时间没到 最少给他显示1分钟
        if (minutes == 0L && seconds > 0 && !showFullFormat) {
            minutes = 1
        }
        val sb = StringBuilder()

        // >=10小时数字直接拼接 <10的话数字前面拼接0
        if (hours >= 10) {
            sb.append(hours)
        } else {
            sb.append("0").append(hours)
        }
        sb.append(":")
        if (minutes >= 10) {
            sb.append(minutes)
        } else {
            sb.append("0").append(minutes)
        }
        // Seconds are only shown in the full format
        if (showFullFormat) {
            sb.append(":")
            if (seconds >= 10) {
                sb.append(seconds)
            } else {
                sb.append("0").append(seconds)
            }
        }
        val text = sb.toString()
        // formatResId must take one format argument; at zero delay timeOverResId replaces it if
        // set.
        setText(if (remainingDelay == 0L && timeOverResId != 0) context.getString(timeOverResId) else context.getString(formatResId, text))

        return remainingDelay == 0L
    }

    private fun startWatch() {
        if (!watching) {
            watching = true
        } else {
            return
        }
        if (showFullFormat) {
            TimeTickHelper.registerFastTick(this) {
                val isTimeOver = refreshText()
                if (isTimeOver) {
                    timeOverListener?.onTimeOver()
                }
                isTimeOver
            }
        } else {
            TimeTickHelper.registerTick(this) {
                val isTimeOver = refreshText()
                if (isTimeOver) {
                    timeOverListener?.onTimeOver()
                }
                isTimeOver
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!refreshText()) {
            startWatch()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TimeTickHelper.unregister(this)
        watching = false
    }

    /**
     * Only this view's own visibility counts, and both INVISIBLE and GONE stop the tick.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView == this) {
            if (visibility == VISIBLE) {
                if (!refreshText()) {
                    startWatch()
                }
            } else {
                TimeTickHelper.unregister(this)
                watching = false
            }
        }
    }

    @JvmName("setTimeOverListener")
    fun setTimeOverListener(listener: TimeOverListener?) {
        // A listener set after time is over is called at once and not stored, so ticks never call
        // it.
        if (TimeTickHelper.getRemainingDelay(endTime) == 0L) {
            listener?.onTimeOver()
        } else {
            timeOverListener = listener
        }
    }

    interface TimeOverListener {
        fun onTimeOver()
    }
}
