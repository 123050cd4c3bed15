/*
 * Shows a ticket count whose text width follows its digit count, and animates count changes and a
 * low-ticket alert. setTicket compares each new count with curTicketNum, then either writes the
 * text directly (on equal counts or while firstShow is set) or plays the increase or decrease
 * Lottie view. showLowTicketsAnimation is the suspend entry point: it may first tint the text and
 * icon once, then runs timed colour fades on backgroundDrawable. Each fade suspends for as long as
 * its animator runs, so the steps play one after another. colorState chooses which colour pairs
 * the fades use.
 */
package com.ss.android.ui_standard.ticket

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.ss.android.common.utility.context.BaseApplication

import com.bytedance.common.utility.DimenUtils
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.ui_standard.animate.CubicBezierInterpolator

import kotlinx.coroutines.delay

class TicketCountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :  RelativeLayout(context, attrs) {
    /**
     * Picks the colour pair for the fades and gates the tint step: 0 uses the background colours,
     * 1 uses the text colours and enables startLowTicketsAnimation, and any other value fades from
     * 0 to 0.
     */
    private var colorState = 0
    private var ticketText: TextView? = null
    private var ticketIcon: ImageView? = null
    private var backgroundView: View? = null
    var backgroundDrawable: GradientDrawable? = null
    var increaseAnimView: LottieAnimationView? = null
    var decreaseAnimView: LottieAnimationView? = null
    /**
     * While true, the next count change is written as text without animation, and the flag is then
     * cleared.
     */
    var firstShow = false
    var interpolator: CubicBezierInterpolator? = null
    /**
     * Last count passed to setTicket; each new count is compared with it to choose the increase or
     * decrease path.
     */
    var curTicketNum = 0
    var lowTicketsNum = 0
    fun setTicket(count: Int) {
        if (ticketText != null) {
            val layoutParams = ticketText!!.layoutParams
            // Width changes only for 3 characters (30dp) or 4 characters (36dp); any other length
            // keeps the current width, so 57 leaves it unchanged.
            when (count.toString().length) {
                3 -> if (layoutParams != null) {
                    layoutParams.width = DimenUtils.dpToPx(
                        BaseApplication.Companion.getAppContext(),
                        30
                    ).toInt()
                }
                4 -> if (layoutParams != null) {
                    layoutParams.width = DimenUtils.dpToPx(
                        BaseApplication.Companion.getAppContext(),
                        36
                    ).toInt()
                }
            }
            ticketText!!.layoutParams = layoutParams
        }
        // Equal counts skip the animation and only refresh the text.
        if (curTicketNum == count) {
            ticketText?.text = curTicketNum.toString()
        } else if (count >= curTicketNum) {
            curTicketNum = count.toString().toIntOrNull() ?: 0
            if (firstShow) {
                firstShow = false
                // Four or more characters are capped for display, so 1234 shows 999+.
                if (count.toString().length > 3) {
                    ticketText?.text = "999+"
                } else {
                    ticketText?.text = count.toString()
                }
            } else {
                increaseAnimView?.removeAnimatorListener(null)
                increaseAnimView?.apply {
                    // The end frame equals the character count of the new number, so 250 plays
                    // frames 0 to 3.
                    setMinAndMaxFrame(0, count.toString().length)
                    ViewExtensions.show(this)
                }
                increaseAnimView?.playAnimation()
            }
        } else {
            curTicketNum = count.toString().toIntOrNull() ?: 0
            if (firstShow) {
                firstShow = false
                ticketText?.text = count.toString()
            } else {
                decreaseAnimView?.removeAnimatorListener(null)
                decreaseAnimView?.apply {
                    setMinAndMaxFrame(0, count.toString().length)
                    ViewExtensions.show(this)
                }
                decreaseAnimView?.playAnimation()
            }
        }
    }


    private suspend fun fadeColorForward() {
        val startColor: Int
        val endColor: Int
        when (colorState) {
            0 -> {
                startColor = regularBgColor
                endColor = alertBgColor
            }
            1 -> {
                startColor = regularTextColor
                endColor = alertTextColor
            }
            else -> {
                startColor = 0
                endColor = 0
            }
        }


        // The animator runs for 400 ms and the delay matches it, so the next step in
        // showAlertPeriod starts only after this fade ends; the colour is applied to
        // backgroundDrawable even when colorState selects the text pair.
        ValueAnimator.ofArgb(startColor, endColor).apply {
            duration = 400
            interpolator = this@TicketCountView.interpolator
            addUpdateListener { animation ->
                backgroundDrawable?.setColor(animation.animatedValue as Int)
            }
            start()
        }
        delay(400)
    }

    private suspend fun fadeColorBackward() {
        val startColor: Int
        val endColor: Int
        when (colorState) {
            0 -> {
                startColor = alertBgColor
                endColor = regularBgColor
            }
            1 -> {
                startColor = alertTextColor
                endColor = regularTextColor
            }
            else -> {
                startColor = 0
                endColor = 0
            }
        }


        // The reverse fade is half as long, 200 ms, and the delay again matches it.
        ValueAnimator.ofArgb(startColor, endColor).apply {
            duration = 200
            interpolator = this@TicketCountView.interpolator
            addUpdateListener {
                backgroundDrawable?.setColor(it.animatedValue as Int)
            }
            start()
        }
        delay(200)
    }


    /**
     * One period takes 400 + 200 + 400 + 200 + 400 = 1600 ms.
     */
    private suspend fun showAlertPeriod() {
        fadeColorForward()
        fadeColorBackward()
        fadeColorForward()
        fadeColorBackward()
        delay(400)
    }

    /**
     * Four periods take about 6400 ms before this returns.
     */
    private suspend fun showAlertAnimation() {
        showAlertPeriod()
        showAlertPeriod()
        showAlertPeriod()
        showAlertPeriod()
    }

    suspend fun showLowTicketsAnimation() {
        // Read again on every call; if the background is not a GradientDrawable, the fades have
        // nothing to colour.
        backgroundDrawable = backgroundView?.background as? GradientDrawable
        // Only a Regular status switches to Alert and runs the tint step, so a repeat call or a
        // null status goes straight to the fades.
        if (ticketStatus === TicketStatus.Regular) {
            ticketStatus = TicketStatus.Alert
            startLowTicketsAnimation()
        }
        showAlertAnimation()
    }

    private suspend fun startLowTicketsAnimation() {
        // The tint step runs only when colorState is 1; otherwise this returns at once.
        if (colorState == 1) {
            val startColor = regularTextColor
            val startBgColor = regularBgColor
            val start = lowTicketColor
            val tintStart = tintStart
            val tintEnd = alertTintColor
            backgroundDrawable = backgroundView?.background as? GradientDrawable
            val argbEvaluator = ArgbEvaluator()
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 200
                interpolator = this@TicketCountView.interpolator
                addUpdateListener { animation ->
                    // these two colors are evaluated but not applied
                    argbEvaluator.evaluate(animation.animatedValue as Float, startColor, startBgColor) as Int
                    argbEvaluator.evaluate(animation.animatedValue as Float, start, tintStart) as Int

                    // Text colour and icon tint both move from lowTicketColor to alertTintColor
                    // over 200 ms; at a fraction of 0.5 each takes the ARGB midpoint of the two.
                    applyColors(
                        tx = argbEvaluator.evaluate(animation.animatedValue as  Float, start, tintEnd) as Int,
                        icon = argbEvaluator.evaluate(animation.animatedValue as Float, start, tintEnd) as Int,
                    )


                }
                start()
            }
            delay(200)
        }
    }

    /**
     * Returns the stored count as plain digits, without the 999+ cap used for display.
     */
    fun getTicketCountString(): String = curTicketNum.toString()

    /**
     * A null text or icon view, or an icon without a drawable, is skipped.
     */
    private fun applyColors(tx: Int, icon: Int) {
        ticketText?.setTextColor(tx)
        ticketIcon?.drawable?.setTint(icon)

    }

    private var lowTicketColor = 0
    private var regularTextColor = 0
    private var alertTextColor = 0
    private var alertTintColor = 0
    private var regularBgColor = 0
    private var alertBgColor = 0
    private var tintStart = 0
    var ticketStatus: TicketStatus? = null
}
