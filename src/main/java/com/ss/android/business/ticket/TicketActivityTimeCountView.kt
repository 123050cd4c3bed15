/*
 * Shows how long a ticket offer has left, in one of two modes picked by initTimeCountView. When
 * more than a day remains, it shows a static count of days in layoutOne. Otherwise it shows a live
 * hours, minutes and seconds countdown in layoutTwo. The countdown is driven by a CountDownTimer
 * kept in countDownTimer, and each tick's remaining time is turned into digit pairs by
 * splitTimeDigits. Calling initTimeCountView again replaces the running timer, and detaching the
 * view stops it.
 */
package com.ss.android.business.ticket

import com.renvenia.android.h.intelligence.R
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.business.base.utils.gone
import com.ss.android.business.base.utils.runOnMain
import com.ss.android.business.base.utils.visible
import com.ss.android.ui_standard.dynamicview.DynamicLinearLayout
import com.ss.android.ui_standard.textview.FlatButton

class TicketActivityTimeCountView : DynamicLinearLayout{
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ){
        orientation = HORIZONTAL
        View.inflate(context, R.layout.flutter_ticket_activity_timecount_view, this)
    }

    /**
     * Only one timer is kept; it is replaced on each countdown init and cancelled on detach so
     * ticks stop writing to a view that is off screen.
     */
    var countDownTimer: CountDownTimer? = null
    override fun onDetachedFromWindow() {
        countDownTimer?.cancel()
        super.onDetachedFromWindow()
    }

    fun initTimeCountView(timeLeftInMS:Long,interval:Long){
        // Exactly DAY_MILLIS counts as under a day and goes to the live countdown, so that path
        // never has to show more than 24 hours.
        if(DAY_MILLIS < timeLeftInMS){
            //天数
           findViewById<LinearLayout>(R.id.layoutOne)?.visible()
           findViewById<LinearLayout>(R.id.layoutTwo)?.gone()
            // Rounds up partial days, e.g. 1.5 days (129,600,000 ms) gives 2.
            var days = Math.ceil(timeLeftInMS / DAY_MILLIS.toDouble()).toInt()
           findViewById<FlatButton>(R.id.tvAdTicketCount)
                ?.setText("$days")
            if(days > 1){
                findViewById<TextView>(R.id.time_left_desc)?.setText(context.getString(R.string.flutter_days_left))
            }else{
                findViewById<TextView>(R.id.time_left_desc)?.setText(context.getString(R.string.flutter_day_left))
            }
        }else{
            findViewById<LinearLayout>(R.id.layoutOne)?.gone()
            findViewById<LinearLayout>(R.id.layoutTwo)?.visible()
            // Cancelling first keeps an earlier timer from writing its digits over the new one.
            countDownTimer?.cancel()
            countDownTimer = object :  CountDownTimer(timeLeftInMS, interval){
                override fun onTick(millisUntilFinished: Long) {
                    runOnMain {
                        // Each of the three pairs fills two digit buttons, first digit then
                        // second.
                        val charList = splitTimeDigits(millisUntilFinished)
                        val hh = charList[0]
                        val mm = charList[1]
                        val ss = charList[2]
                        findViewById<FlatButton>(R.id.hourOne)?.setText(hh.first.toString())
                        findViewById<FlatButton>(R.id.hourTwo)?.setText(hh.second.toString())
                        findViewById<FlatButton>(R.id.minuteOne)?.setText(mm.first.toString())
                        findViewById<FlatButton>(R.id.minuteTwo)?.setText(mm.second.toString())
                        findViewById<FlatButton>(R.id.secondOne)?.setText(ss.first.toString())
                        findViewById<FlatButton>(R.id.secondTwo)?.setText(ss.second.toString())
                    }
                }

                override fun onFinish() {
                }

            }.start()
        }

    }

    /**
     * Renders the time as zero-padded "HH:MM:SS" and splits it into three character pairs. For
     * example, 3,725,000 ms is 3725 s, which is 62 min 5 s, which is 1 h 2 min 5 s. That gives
     * "01:02:05" and the pairs ('0','1'), ('0','2'), ('0','5').
     */
    private fun splitTimeDigits(milliseconds: Long): MutableList<Pair<Char, Char>> {
        // Integer division drops the leftover milliseconds, so 999 ms shows as "00:00:00".
        var secondsLeft = milliseconds.toInt() / 1000
        var result = "00:00:00"
        if (secondsLeft < 60) {
            // 只有秒
            var seconds = secondsLeft
            if (seconds < 10) {
                result = "00:00:0$seconds"
            } else {
                result = "00:00:$seconds"
            }
        } else {
            // 有分钟和秒
            var minutes = secondsLeft / 60
            var seconds = secondsLeft % 60
            if (minutes >= 60) {
                // 有小时，分钟，秒
                var hours = minutes / 60
                minutes = minutes % 60
                if (hours < 10) {
                    if (minutes < 10) {
                        if (seconds < 10) {
                            result = "0${hours}:0$minutes:0$seconds"
                        } else {
                            result = "0${hours}:0$minutes:$seconds"
                        }
                    } else {
                        if (seconds < 10) {
                            result = "0${hours}:$minutes:0$seconds"
                        } else {
                            result = "0${hours}:$minutes:$seconds"
                        }
                    }
                } else {
                    if (minutes < 10) {
                        if (seconds < 10) {
                            result = "$hours:0$minutes:0$seconds"
                        } else {
                            result = "$hours:0$minutes:$seconds"
                        }
                    } else {
                        if (seconds < 10) {
                            result = "$hours:$minutes:0$seconds"
                        } else {
                            result = "$hours:$minutes:$seconds"
                        }
                    }
                }
            } else {
                if (minutes < 10 && seconds < 10) {
                    result = "00:0$minutes:0$seconds"
                } else if (minutes >= 10 && seconds < 10) {
                    result = "00:$minutes:0$seconds"
                } else if (minutes < 10 && seconds >= 10) {
                    result = "00:0$minutes:$seconds"
                } else if (minutes >= 10 && seconds >= 10) {
                    result = "00:$minutes:$seconds"
                }
            }
        }

        // Each field is mapped to exactly two characters; any field whose length is neither 1 nor
        // 2 becomes "00".
        return result.split(":")
            .map {
                when {
                    it.length == 2 -> Pair(it[0], it[1])
                    it.length == 1 -> Pair(it[0], '0')
                    else -> Pair('0', '0')
                }
            }
            .toMutableList()
    }

    companion object {
        val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}
