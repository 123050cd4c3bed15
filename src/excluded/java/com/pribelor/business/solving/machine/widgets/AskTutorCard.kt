/*
 * Defines a shadowed card with a title, subtitle, optional tips text, a looping avatar strip and
 * an action button that callers configure through setters. applyStyle either reveals the tips or
 * resets the card's colours and corner radii. setButtonText can shrink the label's font to fit a
 * width set earlier through setTextSizeLimits, so the limits must be set before the text for
 * fitting to happen. Button clicks run the caller's listener and then an optional extra callback.
 * All view access goes through findCachedView, which looks each id up once.
 */
package com.pribelor.business.solving.machine.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.common.GButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.card.ShadowCardView
import common.business.solving.machine.widget.card.CardStyle
import common.ui.kit.ext.UiUtils
import common.ui.kit.ext.findLifecycleOwner
import common.ui.kit.ext.hideView
import common.ui.kit.ext.setCornerRadius
import common.ui.kit.ext.setDebouncedClickListener
import common.ui.kit.ext.setEndRadius
import common.ui.kit.ext.setStartRadius
import common.ui.kit.ext.showView
import common.util.view.dimension.dpToPx

@SuppressLint("Recycle")
class AskTutorCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ShadowCardView(context, attrs, defStyle) {

    /**
     * Maps view id to view, created on first lookup.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * All three stay 0 until setTextSizeLimits is called, and a zero in any of them turns off font
     * fitting in setButtonText.
     */
    private var maxWidth: Int = 0
    private var minTextSize: Int = 0
    private var maxTextSize: Int = 0
    private var btnOnClickCallback: (() -> Unit)? = null

    /**
     * Records the last style passed to applyStyle and is exposed through getCardStyle.
     */
    private var cardStyle: CardStyle = CardStyle.Normal
    fun getCardStyle(): CardStyle = cardStyle

    fun getAvatarLoopView() = findCachedView(R.id.plusAvatarLoopView) as AvatarLoopView
    fun getButton() = findCachedView(R.id.cardButton) as GButton

    init {
        LayoutInflater.from(context).inflate(R.layout.solving_ask_tutor_card, this, true)
        // The avatar view is registered as a lifecycle observer only when the context provides a
        // lifecycle owner.
        context.findLifecycleOwner()?.lifecycle?.addObserver(getAvatarLoopView())
    }

    /**
     * A Tips style shows the tips text and returns early, so stroke, fill and radii keep their
     * current values. Any other style hides the tips, applies grey stroke and fill, and sets all
     * corner radii of the content container to 0.
     */
    fun applyStyle(style: CardStyle) {
        cardStyle = style
        if (style is CardStyle.Tips) {
            showTips()
            return
        }
        (findCachedView(R.id.tipsTv) as GTextView).hideView()
        setStrokeColor(UiUtils.getColor(R.color.ehi_ui_color_grey4))
        setFillColor(UiUtils.getColor(R.color.ehi_ui_color_grey7))
        (findCachedView(R.id.contentContainer) as GradientConstraintLayout).setCornerRadius(
            dpToPx(
                BaseApplication.get(), 0f
            ).toInt()
        )
        (findCachedView(R.id.contentContainer) as GradientConstraintLayout).setStartRadius(
            dpToPx(
                BaseApplication.get(), 0f
            ).toInt()
        )
        (findCachedView(R.id.contentContainer) as GradientConstraintLayout).setEndRadius(
            dpToPx(
                BaseApplication.get(), 0f
            ).toInt()
        )
    }

    /**
     * The caller's listener runs before btnOnClickCallback, and 1000L is passed as the debounce
     * interval, so rapid taps do not run both repeatedly.
     */
    fun setBtnClickListener(onClickListener: View.OnClickListener) {
        (findCachedView(R.id.cardButton) as GButton).setDebouncedClickListener(1000L) {
            onClickListener.onClick(it)
            btnOnClickCallback?.invoke()
        }
    }

    /**
     * The callback is read on each click, so it can be set or replaced before or after
     * setBtnClickListener; passing null removes it.
     */
    fun setBtnOnClickCallback(callback: (() -> Unit)?) {
        btnOnClickCallback = callback
    }

    /**
     * Only the button's alpha changes, 1 when enabled and 0.6 otherwise, and its click handling
     * stays untouched.
     */
    fun setBtnStyle(stateEnable: Boolean) {
        (findCachedView(R.id.cardButton) as GButton).apply {
            val alpha = if (stateEnable) 1f else 0.6f
            setAlpha(alpha)
        }
    }

    fun setTitle(title: String) {
        (findCachedView(R.id.cardTitle) as GTextView).apply {
            text = title
        }
    }

    fun showTips() {
        (findCachedView(R.id.tipsTv) as GTextView).showView()
    }

    /**
     * Unlike setTitle, this also forces the subtitle visible, so calling it with an empty string
     * still shows an empty row.
     */
    fun setSubTitle(subTitle: String) {
        (findCachedView(R.id.cardSubTitle) as GTextView).apply {
            text = subTitle
            visibility = View.VISIBLE
        }
    }

    /**
     * A non-null textStyle replaces the button's text style, and null keeps the current one.
     */
    fun setButtonText(textString: String, textStyle: Int? = null) {
        val button = (findCachedView(R.id.cardButton) as GButton).apply {
            setLabel(textString)
            if (textStyle != null) {
                gTextStyle = textStyle
            }
        }
        // Pick the largest text size (from max down to min) whose text fits into maxWidth
        if (maxWidth > 0 && minTextSize > 0 && maxTextSize > 0) {
            // findViewById on the button matches the button's own id, so this is the same GButton.
            val textButton = button.findViewById<GButton>(R.id.cardButton)
            val paint = Paint()
            // Each candidate size is converted from dp to whole pixels before measuring. With a
            // maximum of 16 and a minimum of 12, the loop tries 16, 15, 14, 13 and 12 and keeps
            // the first size whose measured width is at most maxWidth.
            val fontSize: Float? =
                (maxTextSize downTo minTextSize).firstOrNull { fontSizeDp ->
                    paint.textSize = dpToPx(
                        BaseApplication.get(),
                        fontSizeDp.toFloat()
                    ).toInt().toFloat()
                    paint.measureText(textString) <= maxWidth
                }?.toFloat()
            // When no size fits, the minimum size is used anyway, so the text can still be wider
            // than maxWidth.
            if (fontSize != null) {
                textButton.textSize = fontSize
            } else {
                textButton.textSize = minTextSize.toFloat()
            }
        }
        // Width bounds of 100 to 170 dp are applied on every call, whether or not font fitting
        // ran.
        val widthButton = button.findViewById<GButton>(R.id.cardButton)
        widthButton.maxWidth =
            dpToPx(BaseApplication.get(), 170f).toInt()
        widthButton.minWidth =
            dpToPx(BaseApplication.get(), 100f).toInt()
    }

    /**
     * maxWidth is compared against Paint.measureText results, which are in pixels, so callers pass
     * it in pixels.
     */
    fun setTextSizeLimits(maxWidth: Int, minSizeSp: Int, maxSizeSp: Int) {
        this.maxWidth = maxWidth
        this.minTextSize = minSizeSp
        this.maxTextSize = maxSizeSp
    }

    /**
     * Each id is searched once and later calls return the stored View.
     */
    fun findCachedView(viewId: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        return viewCache!!.getOrPut(viewId) { findViewById(viewId) }
    }


}
