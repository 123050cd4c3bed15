/*
 * Builds a navigation bar with a back icon on the left, a title in the center and a row of icon or
 * text buttons on the right, each kept in its own FrameLayout that LeftCenterRightLayout places.
 * Content goes in through NavigationLayouterHelper with this view as the layouter, and the
 * layoutIcon, layoutTitle and layoutClose overrides each replace the single child of their
 * container. When XML attributes are given, the constructor sets colours, title, back icon and bar
 * height from them. On attach the bar adds a top padding for the status bar and sets its own
 * height to that padding plus contentHeight.
 */
package com.bytedance.android.ehi.ui.view.navigation

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.android.ehi.ui.view.icon.PressImageView
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getDimen
import com.ss.android.common.utility.extension.setTopMargin
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.common.utility.utils.ScreenUtils
import theme.ThemeModeProvider

open class GNavigation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : LeftCenterRightLayout(context, attrs, defStyleAttr), NavigationLayouter {
    private val leftContainer = FrameLayout(context)
    private val centerContainer = FrameLayout(context)
    private val rightContainer = FrameLayout(context)
    /**
     * Bar height below the top padding, in px; 0 until read from the contentHeight attribute, with
     * the standard title bar height as fallback at the end of init.
     */
    private var contentHeight = 0

    protected open val leftIcon = PressImageView(context).apply {
        setAlphaMode(true)
    }
    /**
     * The center container's first child, or null when none has been placed.
     */
    open val centerContent
        get() = centerContainer.getChildAt(0)
    protected open val titleView =
        GTextView(context).apply {
            setTextStyle(TextStyle.H5_semi_bold)
            setTextColor(getColor(R.color.ui_standard_color_grey_text1))
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine(true)
            gravity = Gravity.CENTER
        }

    /**
     * Holds the LinearLayout that setRightContent fills and places in the right container.
     */
    private val rightContent = RightContentContainer(context)
    /**
     * Read on attach to decide whether the top padding includes the status bar height plus 8dp.
     */
    private var showStatusBarTopMargin = true

    init {
        // Adding in this order makes them children 0, 1 and 2, which LeftCenterRightLayout
        // measures and lays out as left, center and right.
        addView(leftContainer, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        addView(centerContainer, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        addView(rightContainer, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        // Without attrs only the height fallback below applies, so the background, back image and
        // title stay unset until the setters are called.
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs, intArrayOf(
                    R.attr.backgroundTransparent, R.attr.contentHeight, R.attr.dividerShow,
                    R.attr.leftIcon, R.attr.showLeftIcon, R.attr.showStatusBarTopMargin,
                    R.attr.title, R.attr.whiteMode
                )
            ).run {
                // Each getter index is the position in the attribute array above, e.g. 6 is title
                // and 7 is whiteMode.
                val title = getString(6)
                val leftIconShow = getBoolean(4, true)
                val leftIcon = getDrawable(3)
                // whiteMode defaults to true unless the context is a ThemeModeProvider reporting
                // DARK, so a plain context or a null theme mode gives white mode.
                val themeMode = (context as? ThemeModeProvider)?.themeMode
                val whiteMode = getBoolean(7, themeMode != UIThemeMode.DARK)
                val backgroundTransparent = getBoolean(0, false)
                showDivider = getBoolean(2, false)
                showStatusBarTopMargin = getBoolean(5, true)
                // A missing or zero dimension leaves contentHeight at 0, which the check after
                // this block replaces.
                contentHeight = getDimension(1, 0f).toInt()
                // Recycled only after every attribute has been copied into locals or fields, since
                // the typed array must not be read afterwards.
                recycle()
                setBackgroundColor(
                    if (backgroundTransparent) Color.TRANSPARENT else getColor(
                        if (whiteMode) R.color.ui_standard_color_white else R.color.ui_standard_color_black
                    )
                )
                if (whiteMode) {
                    titleView.setTextColor(getColor(R.color.ui_standard_color_grey_text1))
                    // The theme's back image is set first; setLeftIcon below replaces it only when
                    // the leftIcon attribute is present, because a null drawable is skipped.
                    this@GNavigation.leftIcon.setImageResource(R.drawable.ui_standard_back)
                } else {
                    titleView.setTextColor(ColorAlphaUtils.withAlpha(0.8f, Color.WHITE))
                    this@GNavigation.leftIcon.setImageResource(R.drawable.ui_standard_back_white)
                }

                if (leftIconShow) {
                    // The default click goes back through the hosting Activity; if the context is
                    // not an Activity the click does nothing.
                    setLeftIcon(leftIcon) clz@ {
                        ((context as? Activity) ?: return@clz).onBackPressed()
                    }
                } else {
                    // When hidden here, the icon is never placed in the left container, which
                    // therefore has no child.
                    this@GNavigation.leftIcon.isVisible = false
                }
                // Runs in both branches, so the title view is always placed, showing an empty
                // string when the title attribute is absent.
                setCenterContent(title)
            }
        }
        if (contentHeight == 0) {
            contentHeight = getDimen(R.dimen.ui_standard_title_bar_height)
        }
    }

    /**
     * Height example: status bar 24px plus 8dp at density 2 (16px) gives 40px of padding; with
     * contentHeight 112 the height becomes 152.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val statusBarHeight = if (showStatusBarTopMargin) {
            ScreenUtils.getStatusBarHeight(context) + UIUtils.dpToPx(
                BaseApplication.getAppContext(), 8f
            ).toInt()
        } else {
            0
        }
        PaddingUtils.setTopPadding(statusBarHeight, this)
        // Skipped while there are no layout params; assigning them back makes the view request a
        // new layout with the new height.
        layoutParams?.let { lp ->
            lp.height = statusBarHeight + contentHeight
            layoutParams = lp
        }
    }

    /**
     * Each layout method keeps at most one child in its container by removing the previous one
     * first.
     */
    final override fun layoutTitle(view: View, lp: FrameLayout.LayoutParams) {
        centerContainer.removeAllViews()
        centerContainer.addView(view, lp)
    }

    final override fun layoutIcon(view: View, lp: FrameLayout.LayoutParams) {
        leftContainer.removeAllViews()
        leftContainer.addView(view, lp)
    }

    final override fun layoutClose(view: View, lp: FrameLayout.LayoutParams) {
        rightContainer.removeAllViews()
        rightContainer.addView(view, lp)
    }

    open val leftContent
        get() = leftContainer.getChildAt(0)


    /**
     * Each pair is a Drawable or CharSequence with an optional click; other values, including
     * null, are dropped, yet the index still counts, so if the first item is dropped the next one
     * still gets the 20dp start margin.
     */
    open fun setRightContent(items: List<Pair<Any?, (() -> Unit)?>>) {
        // The shared row is placed only when the right container is empty or holds another view,
        // so repeated calls reuse it and only rebuild its children.
        if (rightContainer.childCount == 0) {
            NavigationLayouter.NavigationLayouterHelper.layoutClose(this, rightContent.container)
        } else if (rightContainer.getChildAt(0) !== rightContent.container) {
            NavigationLayouter.NavigationLayouterHelper.layoutClose(this, rightContent.container)
        }
        val rcs = items.mapIndexedNotNull { index, pair ->
            when (val rc = pair.first) {
                is Drawable -> {
                    // Icons are fixed at 24x24dp, centred vertically, with 20dp between items.
                    PressImageView(rightContent.context).apply {
                        setAlphaMode(true)
                        setImageDrawable(rc)
                        setOnClickBlock { pair.second?.invoke() }
                        layoutParams = LinearLayout.LayoutParams(
                            UIUtils.dpToPx(BaseApplication.getAppContext(), 24f).toInt(),
                            UIUtils.dpToPx(BaseApplication.getAppContext(), 24f).toInt()
                        ).apply {
                            gravity = Gravity.CENTER_VERTICAL
                            if (index != 0) {
                                marginStart = UIUtils.dpToPx(BaseApplication.getAppContext(), 20f).toInt()
                            }
                        }
                    }
                }

                is CharSequence -> {
                    GTextView(rightContent.context).apply {
                        text = rc
                        setTextStyle(TextStyle.H6_semi_bold)
                        setOnClickBlock { pair.second?.invoke() }
                        layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT).apply {
                            gravity = Gravity.CENTER_VERTICAL
                            if (index != 0) {
                                marginStart = UIUtils.dpToPx(BaseApplication.getAppContext(), 20f).toInt()
                            }
                        }
                    }
                }
                else -> {
                    null
                }
            }
        }

        // Old items are removed only after the new ones are built, and the new ones are added in
        // list order.
        rightContent.container.removeAllViews()
        rcs.forEach {
            rightContent.container.addView(it)
        }
    }

    /**
     * Puts leftIcon back if another view holds the left slot; a null drawable or click keeps the
     * current image or click handler.
     */
    fun setLeftIcon(drawable: Drawable?, click: (() -> Unit)?) {
        if (leftContainer.childCount == 0) {
            NavigationLayouter.NavigationLayouterHelper.layoutIcon(this, leftIcon)
        } else if (leftContainer.getChildAt(0) !== leftIcon) {
            NavigationLayouter.NavigationLayouterHelper.layoutIcon(this, leftIcon)
        }
        drawable?.let {
            leftIcon.setImageDrawable(it)
        }
        click?.let { onClick ->
            leftIcon.setOnClickBlock { onClick() }
        }
    }

    fun setRightIcon(drawable: Drawable?, click: (() -> Unit)?) {
        // Replaces all right items with this one; a null drawable leaves the row empty, since
        // setRightContent drops it.
        setRightContent(listOf(drawable to click))
    }

    /**
     * Returns the index-th child of the first view in the right container, or null when that view
     * is not a ViewGroup, has no such child, or the child is not a clz.
     */
    fun <T : View> findRightContentView(clz: Class<T>, index: Int): T? {
        val rc = rightContainer.getChildAt(0) as? ViewGroup
        val rrc = rc?.getChildAt(index)
        return if (clz.isInstance(rrc)) {
            clz.cast(rrc)
        } else {
            null
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Puts titleView back if another view holds the center slot; a null title shows as empty.
     */
    open fun setCenterContent(title: String?) {
        if (centerContainer.childCount == 0) {
            NavigationLayouter.NavigationLayouterHelper.layoutTitle(this, titleView)
        } else if (centerContainer.getChildAt(0) !== titleView) {
            NavigationLayouter.NavigationLayouterHelper.layoutTitle(this, titleView)
        }
        titleView.text = title.orEmpty()
    }

    fun getShowStatusBarTopMargin(): Boolean = showStatusBarTopMargin

    @Suppress("UNUSED")
    fun setShowStatusBarTopMargin(show: Boolean) {
        // Takes effect only at the next attach, where the padding and height are computed.
        showStatusBarTopMargin = show
    }

    fun setBackgroundAlpha(alpha: Float) {
        // Maps 0 to 1 onto 0 to 255, e.g. 0.5 gives 127; without a background nothing changes.
        background?.alpha = (255 * alpha).toInt()
    }

    fun setRightIconEnable(enable: Boolean) {
        // Index 1 is the second item in the right row, so with a single item nothing is found and
        // nothing changes.
        val iconIndex = 1
        findRightContentView(View::class.java, iconIndex)?.alpha = if (enable) 1F else 0.3F
    }
}
