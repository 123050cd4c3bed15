/*
 * A toolbar view that inflates a fixed layout and shows a title, a left back-or-icon area, and a
 * right area with either text or up to two icons. The init block reads XML attributes into the
 * m-prefixed fields, inflates the layout, applies status-bar padding and an optional inner height,
 * then sets light or dark colours before calling updateTitleLayout and refreshRightViews. The
 * m-prefixed fields are the shared state that refreshRightViews rereads, so the right-side setters
 * store a field first and then refresh and re-pad the title. Click setters wrap the callback in a
 * debounced listener and enlarge the touch area, and several public methods are alternate names
 * that forward to the visibility setters.
 */
package com.ss.android.ui_standard.toolbar

import common.base.ui.util.DensityUtils
import theme.ThemeModeProvider
import com.ss.android.common.utility.ui.TouchAreaUtils
import com.bytedance.android.ehi.ui.view.DimenUtils
import logging.Logger
import ui.click.createDebouncedClick as clickListener
import com.ss.android.common.utility.extension.getResColor
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.visible

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication

import kotlinx.android.synthetic.main.ui_standard_layout_common_tool_bar.view.*

/**
 * 一个通用的toolbar
 */
class CommonToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var mTitle: String? = ""
    // True selects a white bar with grey text and a plain back arrow; false selects a black bar
    // with translucent white text and a different arrow drawable.
    private var mWhiteMode = true
    // Nullable, and only ever compared with == true, so null behaves like false.
    private var mShowLeftBack: Boolean? = false
    // A non-empty value makes refreshRightViews show the right text and leave the icons untouched.
    private var mRightText: String? = ""
    private var mRightTextColor: Int? = null
    private var mRightTextColorPressed: Int? = null
    private var mRightIconAlphaMode = true
    private var mRightIconSecondAlphaMode = true
    private var mLeftIcon: Drawable? = null //左侧位置的icon
    private var mRightIcon: Drawable? = null//右侧位置的图片
    private var mRightIconSecond: Drawable? = null//右侧位置的第二个图片
    private var mNoPadding = false
    // Pixel height forced onto main_layout in init; 0 (the default) keeps the inflated layout's
    // own height.
    private var mInnerHeight: Int = 0
    private var mBackgroundTransparent: Boolean = false // 背景颜色透明
    // Chooses between the two padding branches of updateTitleLayout.
    private var mMatchMode: Boolean = false
    private var rightIconEnabled = false
    private var mTitleBold: Boolean = false
    // Stays null unless the attribute is present, so it overrides the mode-based title colour only
    // when it was set in XML.
    private var mTitleColor: Int? = null


    init {
        // Without attrs (a view built in code) every field keeps its declared default, so
        // mShowLeftBack stays false, while the XML default read below is true.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CommonToolBar
            )
            mLeftIcon = typedArray.getDrawable(R.styleable.CommonToolBar_leftIcon)
            mRightIcon = typedArray.getDrawable(R.styleable.CommonToolBar_rightIcon)
            mMatchMode =
                typedArray.getBoolean(R.styleable.CommonToolBar_matchMode, false)
            mRightIconSecond = typedArray.getDrawable(R.styleable.CommonToolBar_rightIconSecond)
            mTitle = typedArray.getString(R.styleable.CommonToolBar_title)
            mRightText = typedArray.getString(R.styleable.CommonToolBar_rightText)
            mTitleBold = typedArray.getBoolean(R.styleable.CommonToolBar_titleBold, false)
            // The hasValue check is what keeps the field null for "not set"; when the value
            // exists, getColor returns it and the fallback colour is not reached.
            mTitleColor = if (!typedArray.hasValue(R.styleable.CommonToolBar_titleColor)) null else typedArray.getColor(
                R.styleable.CommonToolBar_titleColor,
                ContextCompat.getColor(
                    context, R.color
                        .ui_standard_color_263456
                )
            )
            // With attrs present this always yields a colour, so refreshRightViews applies a
            // normal text colour whenever right text is shown.
            mRightTextColor = typedArray.getColor(
                R.styleable.CommonToolBar_rightTextColor,
                getResColor(R.color.ui_standard_color_418DFD)
            )
            mRightTextColorPressed =
                typedArray.getColor(
                    R.styleable.CommonToolBar_rightTextColorPressed,
                    getResColor(R.color.ui_standard_color_3470CA)
                )
            mShowLeftBack = typedArray.getBoolean(R.styleable.CommonToolBar_showLeftBack, true)
            // The fallback is white mode unless the context is a ThemeModeProvider reporting DARK;
            // a context that is not a provider gives null, which differs from DARK, so the result
            // is white mode.
            mWhiteMode = typedArray.getBoolean(
                R.styleable.CommonToolBar_whiteMode,
                (context as? ThemeModeProvider)?.themeMode != UIThemeMode.DARK
            )
            mRightIconAlphaMode = typedArray.getBoolean(R.styleable.CommonToolBar_rightIconAlphaMode, true)
            mRightIconSecondAlphaMode = typedArray.getBoolean(R.styleable.CommonToolBar_rightIconSeconAlphaMode, true)
            mNoPadding = typedArray.getBoolean(R.styleable.CommonToolBar_noPadding, false)
            mInnerHeight = typedArray.getDimensionPixelOffset(R.styleable.CommonToolBar_innerHeight, 0)
            typedArray.getDimensionPixelOffset(R.styleable.CommonToolBar_leftMargin, 0)
            mBackgroundTransparent = typedArray.getBoolean(R.styleable.CommonToolBar_backgroundTransparent, false)
            // Recycled only after every attribute has been read; reading the array after this line
            // is not allowed.
            typedArray.recycle()
        }
        // The synthetic view properties used from here on read children of this view, so they only
        // work after this inflate attaches the layout.
        LayoutInflater.from(context).inflate(
            R.layout.ui_standard_layout_common_tool_bar, this, true
        )
        // Pushes the bar's content down by the status bar height; noPadding skips this.
        if (!mNoPadding) {
            legend_tool_bar.setPadding(0, DensityUtils.getStatusBarHeight(context), 0, 0)
        }
        // Only positive heights are applied, so the default 0 keeps main_layout's own height.
        if (mInnerHeight > 0) {
            val frameLayout = main_layout
            frameLayout?.layoutParams?.run {
                height = mInnerHeight
            }
        }
        // Runs before the right views are configured, but its padding work is posted, so the
        // widths it reads reflect the visibility set later in this block.
        updateTitleLayout()
        //白色模式
        when (mWhiteMode) {
            true -> {
                legend_tool_bar.setBackgroundColor(getResColor(R.color.ui_standard_color_white))
                tv_title.setTextColor(getResColor(R.color.ui_standard_color_grey_text1))
                tv_left.setTextColor(getResColor(R.color.ui_standard_color_grey_text1))
                // The mode's default back drawable is used only when no custom left icon was
                // given; a custom one is set as the background further down.
                if (mShowLeftBack == true) {
                    if (mLeftIcon == null) {
                        iv_left.setBackgroundResource(R.drawable.ui_standard_back)
                    }
                }
            }
            false -> {
                legend_tool_bar.setBackgroundColor(getResColor(R.color.ui_standard_color_black))
                tv_title.setTextColor(getResColor(R.color.ui_standard_color_80FFFFFF))
                tv_left.setTextColor(getResColor(R.color.ui_standard_color_80FFFFFF))
                if (mShowLeftBack == true) {
                    if (mLeftIcon == null) {
                        iv_left?.setBackgroundResource(R.drawable.ui_standard_arrow_left)
                    }
                }
            }
        }
        // Applied after the mode colours so an explicit titleColor wins.
        mTitleColor?.let { tv_title.setTextColor(it) }
        if (mTitleBold) {
            tv_title.paint.isFakeBoldText = true
        }
        // This is the only place init makes the left area visible; otherwise it keeps the
        // visibility from the layout.
        if (mShowLeftBack == true) {
            left_icons_layout.visible()
            if (mLeftIcon != null) {
                iv_left.background = mLeftIcon
            }
            iv_left?.setAlphaMode(true)
        }
        refreshRightViews()
        // Done last so transparency overrides the mode background, on both this view and the inner
        // bar.
        if (mBackgroundTransparent) {
            setBackgroundColor(getResColor(R.color.ui_standard_color_00FFFFFF))
            legend_tool_bar.setBackgroundColor(getResColor(R.color.ui_standard_color_00FFFFFF))
        }
    }

    // These accessors expose the inner views so callers can adjust them directly.
    val titleText: TextView
        get() = tv_title

    val leftImageView: ImageView?
        get() = iv_left

    val leftLayout: LinearLayout
        get() = left_icons_layout

    val rightView: View?
        get() = right_icon_first

    val rightIcon: View?
        get() = iv_right

    val rightSecondIcon: View?
        get() = iv_right_second

    val rightText: TextView
        get() = tv_right

    val legendToolBar: ViewGroup
        get() = legend_tool_bar

    // Maps a 0–1 fraction onto the drawable's 0–255 alpha, e.g. 0.5 gives (127.5).toInt() = 127;
    // it acts on whatever drawable the inner bar currently holds.
    fun setBackgroundAlpha(backGroundAlpha: Float) {
        legend_tool_bar.background.apply {
            this.alpha = (255 * backGroundAlpha).toInt()
        }
    }

    // Because of this override, every background colour change, including those from init and
    // setBackgroundResColor, also gives the inner bar a fresh ColorDrawable, which
    // setBackgroundAlpha then acts on.
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        legend_tool_bar.background = ColorDrawable(color)
    }


    fun setDividerVisible(visible: Boolean) {
        // Hiding uses INVISIBLE, so the divider keeps its space in the layout.
        divider.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun showBottomLine(show: Boolean) = setDividerVisible(show)

    // Sets the text at once, but posts the padding so the icon containers' widths are read after
    // layout rather than as 0.
    fun updateTitleLayout() {
        tv_title.text = mTitle
        tv_title.post {
            // Match mode pads each side by its own container width plus 32dp (left) or 36dp
            // (right) and aligns the title to the start.
            if (mMatchMode) {
                DensityUtils.updatePadding(
                    tv_title,
                    left_icons_layout.width + DensityUtils.dp2px(BaseApplication.getApp(), 32).toInt(),
                    -3,
                    right_icons_layout.width + DensityUtils.dp2px(BaseApplication.getApp(), 36).toInt(),
                    -3
                )
                tv_title.gravity = Gravity.START or Gravity.CENTER
            } else {
                val leftLayoutWidth =
                    left_icons_layout.width + DensityUtils.dp2px(BaseApplication.getApp(), 32).toInt()
                val rightLayoutWidth =
                    right_icons_layout.width + DensityUtils.dp2px(BaseApplication.getApp(), 36).toInt()
                // Using the larger side for both paddings keeps a centred title visually centred.
                // For example, at density 2 with left width 100px and right width 60px, left = 100
                // + 64 = 164 and right = 60 + 72 = 132, so both sides get 164.
                val wrapContentWidth =
                    if (leftLayoutWidth < rightLayoutWidth) rightLayoutWidth else leftLayoutWidth
                tv_title.setPaddingRelative(wrapContentWidth, tv_title.paddingTop, tv_title.paddingEnd, tv_title.paddingBottom)
                tv_title?.let {
                    DensityUtils.updatePadding(it, -3, -3, wrapContentWidth, -3)
                }
            }

        }

    }

    // Storing mTitle means a later updateTitleLayout keeps this text instead of restoring the XML
    // title.
    fun setTitle(text: String) {
        if (tv_title.visibility == View.GONE)
            tv_title.visibility = View.VISIBLE
        mTitle = text
        tv_title?.text = text
    }

    fun setTitleVisible(visible: Boolean) {
        tv_title.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLeftText(text: String) {

        if (tv_left.visibility == View.GONE) {
            tv_left.visibility = View.VISIBLE
        }
        tv_left?.text = text
        // Re-pads the title because the left side's content has changed.
        updateTitleLayout()
    }

    // Sets the image source, while init and setLeftIcon set the background; passing null clears
    // only the image.
    fun showOrHideLeftIcon(boolean: Boolean, drawable: Drawable? = null) {
        this.left_icons_layout.visibility = if (boolean) View.VISIBLE else View.GONE
        this.iv_left.setImageDrawable(drawable)
    }

    fun setRightTextClick(onClick: (() -> Unit)) {
        tv_right.setOnClickListener(clickListener { onClick.invoke() })
    }

    // The left area gets a 24dp touch-area expansion; the right icons and text get 12dp.
    fun setLeftIconClick(onClick: (() -> Unit)) {
        left_icons_layout.setOnClickListener(clickListener { onClick.invoke() })
        TouchAreaUtils.expandTouchArea(DimenUtils.dpToPx(context, 24f).toInt(), left_icons_layout)
    }

    fun setRightIconClick(onClick: (() -> Unit)) {
        right_icon_first.setOnClickListener(clickListener { onClick.invoke() })
        TouchAreaUtils.expandTouchArea(DimenUtils.dpToPx(context, 12f).toInt(), right_icon_first)
    }

    fun setRightSecondIconClick(onClick: (() -> Unit)) {
        right_icon_second.setOnClickListener(clickListener { onClick.invoke() })
        TouchAreaUtils.expandTouchArea(DimenUtils.dpToPx(context, 12f).toInt(), right_icon_second)
    }

    // The red-dot view is found by tag inside the first right icon container, and only that lookup
    // changes visibility; the id lookup is used only for logging.
    fun setRightIconPrefixVisibility(visibility: Int) {
        Logger.d("CommonToolBar", "setRightIconPrefixVisibility visibility:$visibility")
        val imgvById = if (right_icon_first != null) (right_icon_first)?.findViewById<ImageView>(-1000) else null
        val rightIconLayout = right_icon_first
        val imgvByTag =
            if (rightIconLayout != null) rightIconLayout.findViewWithTag<ImageView>("h_in_app.red.dot") else null
        Logger.d(
            "CommonToolBar",
            "setRightIconPrefixVisibility, right_icon_relati:" + right_icon_first + ", imgvById:" + imgvById
        )
        Logger.d(
            "CommonToolBar",
            "setRightIconPrefixVisibility, right_icon_relati:" + right_icon_first + ", imgvByTag:" + imgvByTag
        )
        if (imgvByTag != null) {
            imgvByTag.visibility = visibility
        }
        // Re-pads the title since the right container's content has changed.
        updateTitleLayout()
    }

    fun setRightIconVisibility(visibility: Int) {
        right_icon_first?.visibility = visibility
    }

    fun showRightIcon(show: Boolean) = setRightIconVisibility(if (show) View.VISIBLE else View.GONE)

    /**
     * 如果不设置，默认ALPHA模式
     */
    fun setRightIcon(drawable: Drawable?, alphaMode: Boolean?=true) {
        // An explicit null turns alpha mode off, while omitting the argument turns it on.
        iv_right?.setAlphaMode(alphaMode ?: false)
        mRightIcon = drawable//右侧位置的图片赋值
        refreshRightViews()
        updateTitleLayout()
    }

    fun setRightIconEnable(enable: Boolean) {
        rightIconEnabled = enable
        // Disabled is shown at 30% opacity and the container stops taking clicks.
        iv_right?.alpha = if (enable) 1f else 0.3f;
        right_icon_first?.isEnabled = enable
    }

    // Text takes precedence over icons: when text is shown, the icon containers keep their current
    // visibility, and when there is no text, tv_right is not hidden here.
    private fun refreshRightViews() {
        iv_right?.setAlphaMode(mRightIconAlphaMode)
        iv_right_second?.setAlphaMode(mRightIconSecondAlphaMode)
        // An empty string counts as no text, the same as null.
        val rightText = mRightText?.run { if (this.isNotEmpty()) this else null }
        if (rightText != null) {
            tv_right.visible()
            tv_right.text = rightText
            // The pressed colour is applied only when a normal colour exists.
            mRightTextColor?.let {
                tv_right.setNormalTextColor(it)
                mRightTextColorPressed?.let {
                    tv_right.setPressedTextColor(it)
                }
            }
            TouchAreaUtils.expandTouchArea(DimenUtils.dpToPx(context, 12f).toInt(), tv_right)
        } else {
            if (mRightIcon != null) {
                right_icon_first.visible()
                iv_right.setImageDrawable(mRightIcon)
                // The second icon is shown only when a first icon is also set; with no first icon,
                // both are hidden.
                if (mRightIconSecond != null) {
                    right_icon_second.visible()
                    iv_right_second.setImageDrawable(mRightIconSecond)
                } else {
                    right_icon_second.gone()
                }
            } else {
                right_icon_first.gone()
                right_icon_second.gone()
            }
        }
    }

    // Affects only the first icon container, not the second icon or the text.
    fun setRightContainerVisible(visible: Boolean) {
        right_icon_first.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightTextVisible(visible: Boolean) {
        tv_right.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The visibility calls under the names the history pages use. */
    fun showRightText(show: Boolean) = setRightTextVisible(show)

    // Despite the name, this sets the visibility of the right text, not its content.
    fun setRightText(show: Boolean) = setRightTextVisible(show)

    fun showLeftIcon(show: Boolean) {
        left_icons_layout.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setLeftImgIconVisible(show: Boolean) = showLeftIcon(show)

    fun setHasDivider(show: Boolean) = setDividerVisible(show)

    // The pending page sets its delete icon (clicked through setRightIconClick) under this name: it is the right icon.
    fun setLeftImgIcon(drawable: Drawable?) = setRightIcon(drawable)

    // A null drawable neither hides the left area nor clears the old background, and the title is
    // not re-padded.
    fun setLeftIcon(drawable: Drawable?, alphaMode: Boolean? = true) {
        iv_left?.setAlphaMode(alphaMode ?: false)
        mLeftIcon = drawable
        if (mLeftIcon != null) {
            left_icons_layout.visible()
            iv_left.background = mLeftIcon
        }
    }

    // The new icon becomes visible only if a first right icon is also set, per refreshRightViews.
    fun setRightSecondIcon(drawable: Drawable?, alphaMode: Boolean? = true) {
        iv_right_second?.setAlphaMode(alphaMode ?: false)
        mRightIconSecond = drawable
        refreshRightViews()
        updateTitleLayout()
    }

    fun setViewHeight(height: Int) {
        // Heights below 1 are ignored, so 0 cannot collapse the view.
        if (height < 1) return
        layoutParams?.let {
            it.height = height
            // Reassigning layoutParams, rather than only changing its height, is what makes the
            // view request a new layout.
            layoutParams = it
        }
        main_layout?.let {
            it.layoutParams?.apply {
                this.height = height
                main_layout?.layoutParams = this
            }
        }
    }

    // The resource is resolved to a colour and passed through the overridden setBackgroundColor,
    // so the inner bar also receives it.
    fun setBackgroundResColor(resId: Int) {
        setBackgroundColor(getResColor(resId))

        legend_tool_bar.setBackgroundColor(getResColor(resId))
    }
}
