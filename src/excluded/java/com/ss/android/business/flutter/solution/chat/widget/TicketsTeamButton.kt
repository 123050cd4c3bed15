/*
 * A button view whose look comes from the showStyle and adaptSize XML attributes and which
 * switches between a content state (text, optional invite icon, countdown) and a Lottie loading
 * state. The constructor inflates its children, applies the style and optionally fixes the width.
 * The child views are then looked up lazily on first use. showLoadingState hides the content and
 * countdown and plays the animation, and hideLoadingState restores the content. isLoading, read
 * from the animation view's visibility, decides whether setContentState ends loading and whether
 * updateTime reveals the countdown.
 */
package com.ss.android.business.flutter.solution.chat.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import com.ss.android.base.utils.tools.getScreenWidth
import com.ss.android.business.flutter.R
import com.ss.android.business.flutter.solution.chat.widget.countdown.CountdownView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ext.hide
import com.ss.android.ext.show
import com.ss.android.ui_standard.animate.SafeLottieView

class TicketsTeamButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Evaluated on first access, which the init style switch triggers. The red animation set here
     * is replaced with the grey one for style 2, and it loops until cancelAnimation is called.
     */
    private val loading by lazy {
        findViewById<SafeLottieView>(R.id.tickets_btn_lottie_loading).apply {
            setAnimation("button_loading/button_loading.json")
            repeatCount = LottieDrawable.INFINITE
        }
    }

    private val content by lazy { findViewById<TextView>(R.id.ticket_btn_content) }
    private val ticketContainer by lazy { findViewById<View>(R.id.ticket_btn_container) }
    private val inviteIcon by lazy { findViewById<View>(R.id.invite_icon) }
    private val timeView by lazy { findViewById<CountdownView>(R.id.time_view) }
    // 1: 红色样式，2: 黑色样式
    private var showStyle = 1

    /**
     * Raw pixel width of the screen, compared against the pixel breakpoints in the companion
     * object.
     */
    private val screenWidth = context.applicationContext.getScreenWidth()
    // 大于 0 时代替父布局给出的宽度 MeasureSpec
    var measuredWidthOverride: Int = -1

    init {
        LayoutInflater.from(context).inflate(R.layout.chat_tickets_button_layout, this, true)
        gravity = Gravity.CENTER
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TicketsTeamButton)
        showStyle = ta.getInt(R.styleable.TicketsTeamButton_showStyle, 1)
        val adaptSize = ta.getBoolean(R.styleable.TicketsTeamButton_adaptSize, false)
        ta.recycle()

        // Style 1 is a red background with white text and style 2 is black with black text. Any
        // other value leaves the background unset and keeps the animation chosen in the lazy
        // block.
        when (showStyle) {
            1 -> {
                setBackgroundResource(R.drawable.tickets_team_red_button)
                content.setTextColor(Color.WHITE)
                loading.setAnimation("button_loading/button_loading.json")
            }
            2 -> {
                setBackgroundResource(R.drawable.tickets_team_black_button)
                content.setTextColor(Color.BLACK)
                loading.setAnimation("button_loading/button_loading_grey.json")
            }
        }

        if (adaptSize) {// 按屏幕宽度选择按钮宽度
            // The stored value is a complete EXACTLY MeasureSpec, not a pixel count. Example at
            // density 3: the breakpoints are 1008 and 1152 px, so a 1080 px screen falls between
            // them and gets MEDIUM_WIDTH, 104 × 3 + 0.5 truncated to 312 px.
            measuredWidthOverride = View.MeasureSpec.makeMeasureSpec(when {
                screenWidth <= SMALL_SCREEN_BREAKPOINT -> SMALL_WIDTH
                screenWidth >= LARGE_SCREEN_BREAKPOINT -> LARGE_WIDTH
                else -> MEDIUM_WIDTH
            }, View.MeasureSpec.EXACTLY)
        }
    }

    /**
     * Without alwaysClickable, the enabled flag follows enable and the normal background is set.
     * With it, the view stays enabled and only style 1 switches to the disabled-look background,
     * so taps still arrive while it looks inactive.
     */
    fun updateButtonStyle(enable: Boolean, alwaysClickable: Boolean) {
        if (!alwaysClickable) {
            isEnabled = enable
            setBackgroundResource(when (showStyle) {
                1 -> R.drawable.tickets_team_red_button
                else -> R.drawable.tickets_team_black_button
            })
        } else {
            isEnabled = true
            when (showStyle) {
                1 -> setBackgroundResource(if (enable) R.drawable.tickets_team_red_button
                else R.drawable.tickets_team_red_disable_button)
                2 -> setBackgroundResource(R.drawable.tickets_team_black_button)
            }
        }
    }

    fun hideTimeView() {
        timeView.hide()
    }

    /**
     * Loading means the Lottie view is visible, so this tracks showLoadingState and
     * hideLoadingState.
     */
    fun isLoading(): Boolean = loading?.let { it.isVisible } ?: false

    /**
     * The countdown is hidden too, and hideLoadingState does not bring it back; it reappears only
     * on the next updateTime call.
     */
    fun showLoadingState() {
        ticketContainer.hide()
        timeView.hide()
        loading?.show()
        loading?.playAnimation()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only positive values are used as a spec, so the default -1 lets the parent's width spec
        // through.
        if(measuredWidthOverride > 0) {
            super.onMeasure(measuredWidthOverride, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Shows the content container, hides the animation and stops its infinite loop.
     */
    fun hideLoadingState() {
        ticketContainer?.show()
        loading?.hide()
        loading?.cancelAnimation()
    }

    fun setContentState(textId:Int, showInviteIcon: Boolean = false, hideLoading: Boolean = true) {
        // Non-positive resource ids are ignored, leaving text, icon and loading state unchanged.
        if(textId <= 0) return

        // With hideLoading false, the new text is set behind a running loading animation and shows
        // once loading ends.
        if (hideLoading && isLoading()) {
            hideLoadingState()
        }

        if(showInviteIcon) inviteIcon.show() else inviteIcon.hide()
        content?.setText(textId)
    }

    fun updateTime(hour: Int, minutes: Int, second: Int)  {
        timeView.setTime(hour, minutes, second)
        // While loading, the time is still stored but the view stays hidden, so the countdown does
        // not appear over the animation.
        if(!isLoading()) {
            timeView.show()
        }
    }

    companion object {
        /**
         * Sizes in dp converted to pixels with round-half-up. They are read once from the
         * application resources when the companion is first used.
         */
        private val SMALL_SCREEN_BREAKPOINT = (BaseApplication.instance.resources.displayMetrics.density * 336 + 0.5f).toInt()

        private val LARGE_SCREEN_BREAKPOINT = (BaseApplication.instance.resources.displayMetrics.density * 384 + 0.5f).toInt()

        private val SMALL_WIDTH = (BaseApplication.instance.resources.displayMetrics.density * 88 + 0.5f).toInt()

        private val MEDIUM_WIDTH = (BaseApplication.instance.resources.displayMetrics.density * 104 + 0.5f).toInt()

        private val LARGE_WIDTH = (BaseApplication.instance.resources.displayMetrics.density * 128 + 0.5f).toInt()

    }
}
