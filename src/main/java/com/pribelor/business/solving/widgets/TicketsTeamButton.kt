/*
 * A RelativeLayout button that inflates chat_tickets_button_layout and reads nine custom
 * attributes at construction to choose its colour style, text sizing and an optional fixed width.
 * Callers can then change the text, the enabled and invited look, and the style. Child views are
 * looked up lazily and first touched by applyStyle after inflation. When adaptSize is set,
 * onMeasure swaps the parent's width spec for an EXACTLY spec picked from the screen width.
 */
package com.pribelor.business.solving.widgets

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.airbnb.lottie.LottieDrawable
import com.pribelor.business.solving.chat.legacy.widget.countdown.CountdownView
import common.base.ui.util.DensityUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.visible
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.animate.SafeLottieView

class TicketsTeamButton(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {
    companion object {
        const val GAP_ICON_TEXT = 4
        /**
         * Screen-width breakpoints of 336dp and 384dp, converted to pixels through the application
         * context when the companion is first loaded.
         */
        val smallWidthThreshold = DensityUtils.dp2px(BaseApplication.getApp(), 336).toInt()
        val largeWidthThreshold = DensityUtils.dp2px(BaseApplication.getApp(), 384).toInt()

        /**
         * Fixed widths for narrow, middle and wide screens; init picks one by comparing the screen
         * width with the thresholds above.
         */
        val smallWidth = DensityUtils.dp2px(BaseApplication.getApp(), 88).toInt()
        val mediumWidth = DensityUtils.dp2px(BaseApplication.getApp(), 104).toInt()
        val largeWidth = DensityUtils.dp2px(BaseApplication.getApp(), 128).toInt()

        @JvmStatic
        fun TicketsTeamButton.setButtonText(text: String) {
            // 图标与文字间距，结果未使用
            DensityUtils.dp2px(BaseApplication.getApp(), GAP_ICON_TEXT)
            // Ends a loading state by showing the text container again and stopping the infinite
            // spinner; nothing here runs if the spinner is not visible.
            if (loading?.visibility == View.VISIBLE) {
                ticketContainer?.visible()
                loading?.gone()
                loading?.cancelAnimation()
            }
            // The invite icon is hidden on every text change, whatever the loading state.
            inviteIcon.gone()
            this.content?.text = text
        }
    }

    // 1：红色按钮样式，6：白底红色按钮样式
    private var style = 1
    /**
     * A value of -1 means no override. An EXACTLY spec built from a positive size is a positive
     * int, which is what onMeasure tests.
     */
    private var fixedWidthMeasureSpec = -1

    private val whiteRedRes: Int
        get() = R.drawable.solving_white_red_button

    /**
     * The animation set here is replaced by applyStyle for styles 1 and 6, and the INFINITE repeat
     * keeps it running until cancelAnimation.
     */
    private val loading by lazy {
        (findViewById<SafeLottieView>(R.id.tickets_btn_lottie_loading)).apply {
            setAnimation("button_loading/button_loading.json")
            repeatCount = LottieDrawable.INFINITE
        }
    }
    private val content by lazy { findViewById<TextView>(R.id.ticket_btn_content) }
    private val ticketContainer by lazy { findViewById<View>(R.id.ticket_btn_container) }
    private val inviteIcon by lazy { findViewById<ImageView>(R.id.invite_icon) }
    private val timeView by lazy {  findViewById<CountdownView>(R.id.time_view) }

    init {
        val screenWidth = ScreenUtils.getScreenWidth(context.applicationContext)
        // Attached to this view, so the lazy findViewById lookups resolve against these children;
        // none may be read before this line.
        LayoutInflater.from(context).inflate(R.layout.chat_tickets_button_layout, this, true)
        gravity = Gravity.CENTER
        // Each getter below reads by position in this array (0 adaptSize … 8 textMaxWidth), so
        // reordering the array changes which attribute each read returns.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.adaptSize,
                R.attr.autoMaxTextSize,
                R.attr.autoMinTextSize,
                R.attr.autoSize,
                R.attr.autoStepTextSize,
                R.attr.bottonText,
                R.attr.showStyle,
                R.attr.textMaxLines,
                R.attr.textMaxWidth
            )
        )
        val showStyle = typedArray.getInt(6, 1)
        style = showStyle
        val adaptSize = typedArray.getBoolean(0, false)
        val bottonText = typedArray.getString(5)
        val autoSize = typedArray.getBoolean(3, false)
        // Pixel sizes with defaults of 14dp max, 12dp min and a 2dp step; at density 3 these are
        // 42px, 36px and 6px, and toInt truncates any fraction.
        val maxSize = typedArray.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics)).toInt()
        val minSize = typedArray.getDimension(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)).toInt()
        val step = typedArray.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)).toInt()
        val maxLines = typedArray.getInteger(7, 1)
        val maxTextWidth = typedArray.getDimension(8, 0f).toInt()
        typedArray.recycle()
        // Touches content and loading, so it relies on the inflation above.
        applyStyle(showStyle)

        //自适应逻辑处理
        if (autoSize) {
            // Text scales between min and max in step-pixel increments; maxLines, maxWidth and
            // ellipsize are left as the layout sets them.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                content, minSize, maxSize, step, TypedValue.COMPLEX_UNIT_PX
            )
        } else {
            content.maxLines = maxLines
            // 0, the default, means no width cap.
            if (maxTextWidth != 0) {
                content.maxWidth = maxTextWidth
            }
            content.ellipsize = TextUtils.TruncateAt.END
        }
        // Goes through setButtonText, so a button declared with text also starts with its invite
        // icon hidden.
        bottonText?.let { setButtonText(it) }
        if (adaptSize) {
            // For example, a 360dp screen falls between 336dp and 384dp and gets 104dp; 336dp or
            // less gives 88dp, and 384dp or more gives 128dp.
            fixedWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                when {
                    screenWidth <= smallWidthThreshold -> smallWidth
                    screenWidth >= largeWidthThreshold -> largeWidth
                    else -> mediumWidth
                }, View.MeasureSpec.EXACTLY
            )
        }
    }

    fun updateEnabledState(isEnable: Boolean, isInvited: Boolean) {
        // Only style 1 swaps backgrounds. Style 6 keeps its background and is changed only by the
        // alpha below.
        if (isEnable && isInvited && style == 1) {
            setBackgroundResource(R.drawable.tickets_team_red_button)
        } else if (style == 1) {
            setBackgroundResource(R.drawable.tickets_team_red_button_state_disable)
        }
        setEnabled(isEnable)
        // Dims to 70% when either flag is false, so a button that is enabled but not invited is
        // still dimmed.
        val teamDisabled =  !isEnable || !isInvited
        inviteIcon?.alpha =  if (teamDisabled)0.7f else 1f
        content?.alpha =  if (teamDisabled) 0.7f else 1f
    }

    /**
     * Does not update the style field; init sets that field itself, and setStyle does both.
     */
    fun applyStyle(value: Int) {
        when (value) {
            1 -> {
                setBackgroundResource(R.drawable.tickets_team_red_button)
                content.setTextColor(Color.WHITE)
                loading.setAnimation("button_loading/button_loading.json")
            }
            6 -> {
                setBackgroundResource(whiteRedRes)
                content.setTextColor(ContextCompat.getColorStateList(context, R.color.ui_standard_color_primary_main))
                loading.setAnimation("button_loading/button_loading_red.json")
            }
            else -> {

            }
        }
    }

    /**
     * Only the width is forced; the height spec always comes from the parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (fixedWidthMeasureSpec > 0) {
            super.onMeasure(fixedWidthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Unlike applyStyle, this also records the style, which updateEnabledState reads to choose its
     * background rules.
     */
    fun setStyle(style: Int) {
        this.style = style
        applyStyle(style)
    }
}
