/*
 * A composite button built on RelativeLayout that inflates its own layout and draws one of three
 * looks (red, black or white background, matching text colour and loading animation), with normal
 * or large backgrounds. The constructor reads XML attributes, applies the look, optional uniform
 * text auto-size and the initial label, and can pin the width to one of three pixel sizes chosen
 * from the screen width, which onMeasure then applies. showLoading swaps the label container and
 * countdown for a playing animation. hideLoading, called by default from the text setters, brings
 * the label back. Child views are looked up lazily, so the layout must be inflated before any of
 * them is touched.
 */
package com.pribelor.business.solving.chat.legacy.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.pribelor.business.solving.chat.legacy.widget.countdown.CountdownView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.animate.SafeLottieView
import com.renvenia.android.h.intelligence.R

import androidx.core.content.ContextCompat

import androidx.core.widget.TextViewCompat

import base.core.app.ui.view.ext.ViewUtils
import com.ss.android.common.utility.utils.ScreenUtils as ScreenUtils2

class TicketsTeamButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Each value is a pixel count: dp times the app's density, plus 0.5 and truncated to round
         * to the nearest pixel. For example, at density 2.75 the 88 dp width gives 242 + 0.5,
         * which becomes 242 px. The values are computed once from the application resources.
         */
        @JvmField
        val SMALL_SCREEN_WIDTH_DP = (336 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        @JvmField
        val LARGE_SCREEN_WIDTH_DP = (384 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        @JvmField
        val SMALL_BUTTON_WIDTH = (88 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        @JvmField
        val MEDIUM_BUTTON_WIDTH = (104 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        @JvmField
        val LARGE_BUTTON_WIDTH = (128 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * The lookup runs on first access, which happens in init's applyStyle, after the layout has
     * been inflated.
     */
    private val loading: SafeLottieView by ViewUtils.lazyValue {
        findViewById<SafeLottieView>(R.id.tickets_btn_lottie_loading).apply {
            setAnimation("button_loading/button_loading.json")
            setRepeatCount(-1)
        }
    }

    private val content: TextView by ViewUtils.lazyValue { findViewById<TextView>(R.id.ticket_btn_content) }
    private val ticketContainer: View by ViewUtils.lazyValue { findViewById<View>(R.id.ticket_btn_container) }
    private val inviteIcon: View by ViewUtils.lazyValue { findViewById<View>(R.id.invite_icon) }
    private val timeView: CountdownView by ViewUtils.lazyValue { findViewById<CountdownView>(R.id.time_view) }
    private val screenWidth: Int = ScreenUtils2.getScreenWidth(context.applicationContext)
    /**
     * Holds a complete MeasureSpec (EXACTLY mode plus a size), not a plain width. The value -1
     * means no override, which onMeasure detects with its > 0 test.
     */
    private var measuredWidthOverride: Int = -1
    private var showStyle: Int = 1 // 1 Red 2 Black 3 White
    /**
     * Any nonzero value selects the large background drawables in the three getters below.
     */
    private var largeStyle: Int = 0

    private fun getRedBgRes() = if (largeStyle != 0) R.drawable.solving_red_button_large else R.drawable.tickets_team_red_button

    private fun getBlackBgRes() = if (largeStyle != 0) R.drawable.solving_black_button_large else R.drawable.tickets_team_black_button

    private fun getWhiteBgRes() = if (largeStyle != 0) R.drawable.solving_white_button_large else R.drawable.tickets_team_white_button

    init {
        // Inflation comes first because every lazy child lookup used by applyStyle and setText
        // needs these views to exist.
        LayoutInflater.from(context).inflate(R.layout.chat_tickets_button_layout, this, true)
        gravity = Gravity.CENTER
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.TicketsTeamButton)
        showStyle = attributes.getInt(R.styleable.TicketsTeamButton_showStyle, 1)
        val adaptSize = attributes.getBoolean(R.styleable.TicketsTeamButton_adaptSize, false)
        val text = attributes.getString(R.styleable.TicketsTeamButton_bottonText)
        largeStyle = attributes.getInt(R.styleable.TicketsTeamButton_largeStyle, 0)
        val foldCount = attributes.getBoolean(R.styleable.TicketsTeamButton_autoSize, false)
        // Dimensions come back in pixels and are truncated to Int. This matches the
        // COMPLEX_UNIT_PX unit that is passed to the auto-size call.
        val maxSize = attributes.getDimension(R.styleable.TicketsTeamButton_autoMaxTextSize, 14f * resources.displayMetrics.density).toInt()
        val minSize = attributes.getDimension(R.styleable.TicketsTeamButton_autoMaxTextSize, 12f * resources.displayMetrics.density).toInt()
        val stepSize = attributes.getDimension(R.styleable.TicketsTeamButton_autoMaxTextSize, 2f * resources.displayMetrics.density).toInt()
        attributes.recycle()
        // A textSize of 0 keeps the size set by the inflated layout.
        applyStyle(showStyle, 0)
        if (foldCount) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(content, minSize, maxSize, stepSize, TypedValue.COMPLEX_UNIT_PX)
        }
        if (text != null) {
            setText(text)
        }
        // Fixed button width chosen from the screen width
        if (adaptSize) {
            // Example: a 1080 px screen at density 3 has thresholds of 1008 and 1152 px, so it
            // falls in the middle band and gets a width of 104 × 3 = 312 px.
            measuredWidthOverride = when {
                screenWidth <= SMALL_SCREEN_WIDTH_DP -> {
                    View.MeasureSpec.makeMeasureSpec(SMALL_BUTTON_WIDTH, View.MeasureSpec.EXACTLY)
                }
                screenWidth >= LARGE_SCREEN_WIDTH_DP -> {
                    View.MeasureSpec.makeMeasureSpec(LARGE_BUTTON_WIDTH, View.MeasureSpec.EXACTLY)
                }
                else -> {
                    View.MeasureSpec.makeMeasureSpec(MEDIUM_BUTTON_WIDTH, View.MeasureSpec.EXACTLY)
                }
            }
        }
    }

    /**
     * A nonzero textSize is taken as sp. A style outside 1–3 changes only the size. The colour,
     * background and animation stay as they were, and showStyle is not updated.
     */
    fun applyStyle(style: Int, textSize: Int) {
        if (textSize != 0) {
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        }
        when (style) {
            1 -> {
                setBackgroundResource(getRedBgRes())
                content.setTextColor(Color.WHITE)
                loading.setAnimation("button_loading/button_loading.json")
            }
            2 -> {
                setBackgroundResource(getBlackBgRes())
                content.setTextColor(Color.BLACK)
                loading.setAnimation("button_loading/button_loading_grey.json")
            }
            3 -> {
                setBackgroundResource(getWhiteBgRes())
                content.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow_FF7A00))
                loading.setAnimation("button_loading/button_loading.json")
            }
        }
    }

    /**
     * When an override is set, the parent's width constraint is ignored and the fixed EXACTLY spec
     * is used. The height spec always passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (measuredWidthOverride > 0) {
            super.onMeasure(measuredWidthOverride, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    fun setStyle(style: Int) {
        applyStyle(style, 0)
    }

    /**
     * The background is picked from showStyle, which only the XML attribute sets, so a style set
     * later through setStyle is not reflected here. When keepBlack is true the button is always
     * enabled and a style outside 1–3 keeps its current background. Otherwise the enabled flag
     * follows the argument and any style other than 1 or 2 falls back to white.
     */
    fun setButtonEnabled(enabled: Boolean, keepBlack: Boolean) {
        if (keepBlack) {
            isEnabled = true
            when (showStyle) {
                1 -> {
                    setBackgroundResource(getRedBgRes())
                }
                2 -> {
                    setBackgroundResource(getBlackBgRes())
                }
                3 -> {
                    setBackgroundResource(getWhiteBgRes())
                }
            }
        } else {
            isEnabled = enabled
            when (showStyle) {
                1 -> {
                    setBackgroundResource(getRedBgRes())
                }
                2 -> {
                    setBackgroundResource(getBlackBgRes())
                }
                else -> {
                    setBackgroundResource(getWhiteBgRes())
                }
            }
        }
    }

    /**
     * Restores the label container and stops the animation. The countdown view is not re-shown
     * here.
     */
    fun hideLoading() {
        ticketContainer?.let { ViewUtils.visible(it) }
        loading?.let { ViewUtils.gone(it) }
        loading?.cancelAnimation()
    }

    /**
     * Loading is cleared only when isHideLoading is true. The invite icon's visibility is reset on
     * every call from showIcon, so leaving the default hides it.
     */
    fun setText(text: String, showIcon: Boolean = false, isHideLoading: Boolean = true) {
        if (isHideLoading && isLoading()) {
            hideLoading()
        }
        if (showIcon) {
            ViewUtils.visible(inviteIcon)
        } else {
            ViewUtils.gone(inviteIcon)
        }
        content?.text = text
    }

    fun setTextResource(textRes: Int, showIcon: Boolean = false, isHideLoading: Boolean = true) {
        // A resource id of zero or less returns before the loading state, the icon or the text are
        // touched.
        if (textRes <= 0) {
            return
        }
        if (isHideLoading && isLoading()) {
            hideLoading()
        }
        if (showIcon) {
            ViewUtils.visible(inviteIcon)
        } else {
            ViewUtils.gone(inviteIcon)
        }
        content?.setText(textRes)
    }

    /**
     * The time is always stored, but the view is made visible only when no loading animation is
     * showing. If loading is on, the countdown stays hidden even after loading ends.
     */
    fun setCountdown(hour: Int, minute: Int, second: Int) {
        timeView.apply {
            setTime(hour, minute, second)
            if (!isLoading()) {
                ViewUtils.visible(timeView)
            }
        }
    }

    fun isLoading(): Boolean {
        // Loading state is read from the animation view's visibility alone, not from whether the
        // animation is playing.
        return loading != null && loading.visibility == VISIBLE
    }

    /**
     * Hides both the label container and the countdown so that only the animation remains visible.
     */
    fun showLoading() {
        ViewUtils.gone(ticketContainer)
        ViewUtils.gone(timeView)
        loading?.let { ViewUtils.visible(it) }
        loading?.playAnimation()
    }

    fun hideTimeView() {
        ViewUtils.gone(timeView)
    }
}
