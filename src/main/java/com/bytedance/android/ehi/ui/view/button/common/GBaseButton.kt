/*
 * Provides the shared base for buttons that can show a loading state: the constructor inflates a
 * layout holding a Lottie loading view and a GButton text view, reads the custom attributes, then
 * sizes and pads the text view. Subclasses supply the size type, the loading style and
 * style-specific setup through the abstract methods, and setStyle runs them in order: loading
 * style, specifics, then text auto-sizing from the resulting font size. Text and an optional icon
 * are merged into one SpannableString whose first character carries the icon span. startLoading
 * and stopLoading switch the isLoading flag, the span's shrink flag and the text view's
 * transparency together.
 */
package com.bytedance.android.ehi.ui.view.button.common

import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StyleRes
import com.airbnb.lottie.LottieDrawable
import com.android.kwdy.lgradient.GradientFrameLayout
import com.renvenia.android.h.intelligence.R
import ui.span.DrawableSpan
import ui.text.TextAutoSizer

abstract class GBaseButton : GradientFrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setClickable(true)
        // Inflation comes first because mLoadView and mButtonView are lateinit and every later
        // step, updateText included, reads them.
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.ehi_ui_button_common, this, true)
        mLoadView = rootView.findViewById(R.id.gLoading)
        mButtonView = rootView.findViewById(R.id.gButton)
        // 获取属性（下标对应数组里属性的顺序）
        val array = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.ehi_ui_buttonLoading_loadOpen,
                R.attr.ehi_ui_buttonLoading_overlay_height,
                R.attr.ehi_ui_buttonLoading_radius,
                R.attr.ehi_ui_buttonLoading_text,
                R.attr.ehi_ui_buttonLoading_text_auto_minSize,
                R.attr.ehi_ui_buttonLoading_text_auto_size,
                R.attr.ehi_ui_buttonLoading_text_icon,
                R.attr.ehi_ui_buttonLoading_text_icon_h,
                R.attr.ehi_ui_buttonLoading_text_padding_h
            ),
            0,
            0
        )
        // Missing attributes fall back to loading enabled, empty text, no icon (-1) and a
        // density-based icon gap.
        loadOpen = array.getBoolean(0, true)
        val content: String? = array.getString(3)
        mText = content ?: ""
        iconResId = array.getResourceId(6, -1)
        drawablePadding = array.getDimensionPixelOffset(
            7, getDefaultDrawablePadding()
        )
        // -1 means no radius was set, so resolveCornerRadius falls back to the caller's default.
        mDefaultCornerRadius = array.getDimension(2, -1f)
        var height = array.getDimension(1, -1f)
        val textPaddingH = array.getDimensionPixelOffset(
            8, getDefaultTextPadding()
        )
        // Height is brought to dp: a given pixel height is divided by density, otherwise the
        // type's dp constant is used, e.g. LARGE at density 3 gives 48*3+0.5, so 144 px below.
        height = when {
            height >= 0 -> {
                height / context.resources.displayMetrics.density
            }
            else -> {
                (when (getButtonType()) {
                    ButtonType.LARGE -> LARGE_HEIGHT
                    ButtonType.MEDIUM -> MEDIUM_HEIGHT
                    ButtonType.SMALL -> SMALL_HEIGHT
                })
            }
        }
        // 按钮设置
        updateText()
        // Adding 0.5 before truncating rounds to the nearest pixel, so a 100 px attribute at
        // density 2.625 comes back as 100 px.
        mButtonView.height = (height * context.resources.displayMetrics.density + 0.5f).toInt()
        mButtonView.setPadding(textPaddingH, 0, textPaddingH, 0)
        // One line with an end ellipsis keeps long labels inside the fixed height.
        mButtonView.maxLines = 1
        mButtonView.ellipsize = TextUtils.TruncateAt.END
        // 自适应大小
        setAutoSizeMode(array)
        // 样式
        mButtonView.initButtonAttrs(context, attrs)
        mButtonView.initTextAttrs(context, attrs, 0)
        array.recycle()
    }

    /**
     * Guards startLoading and stopLoading so repeated calls do nothing.
     */
    private var isLoading = false
    private var iconSpan: DrawableSpan? = null //设置图标；startLoading和stopLoading动画调用；图标占位相关
    private var iconResId: Int? = null //icon
    var mStyle = -1
    var mDefaultCornerRadius = -1f //默认圆角
    private var autoSizeMinSize: Int? = 0 //自动布局最小尺寸
    private var autoSizeEnabled = true//是否需要自动布局，默认全局开启
    private var drawablePadding = 8
    private var loadOpen = false//加载是否打开（默认打开）
    private lateinit var mText: String//文字内容（与图标一起组合的）

    lateinit var mLoadView: LoadingLottieView//加载view
    lateinit var mButtonView: GButton//按钮view

    /**
     * 根据style资源设置按钮和文字样式
     */
    fun applyStyle(@StyleRes style: Int) {
        // The same style resource is read twice, once against the button attributes and once
        // against the text attributes, and each set goes to its own apply method.
        val typedArray =
            context.obtainStyledAttributes(style, R.styleable.GButton)//拿到样式里按钮使用的主题属性
        val textTypedArray = context.obtainStyledAttributes(style, R.styleable.ehi_ui_GTextView)
        //按钮样式修改
        mButtonView.applyButtonStyle(typedArray)
        //文字样式修改
        mButtonView.applyTextStyle(textTypedArray)
    }

    /**
     * 设置图标
     */
    fun setIconRes(iconRes: Int) {
        iconResId = iconRes
        updateText()
    }

    /**
     * 带图标时追加在文字后面的内容
     */
    open fun getTextDrawableRightSpace(): String {
        return ""
    }

    /**
     * 获取Button类型
     */
    abstract fun getButtonType(): ButtonType

    /**
     * 获取文字内容（带有icon样式）
     */
    private fun getTextComposite(): SpannableString {
        // Only an id other than -1 that resolves to a drawable yields an icon; otherwise plain
        // text is returned and any earlier iconSpan is left as it was.
        iconResId?.takeIf { it != -1 }?.let {
            context.getDrawable(it)?.let { drawable ->
                drawable.setBounds(
                    0,
                    0,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                iconSpan = DrawableSpan(drawable, drawablePadding)
                // The leading space is the placeholder the icon span covers: text "Pay" becomes "
                // Pay" plus the subclass suffix, and only index 0 is spanned.
                return SpannableString(" ${mText}${getTextDrawableRightSpace()}").apply {
                    setSpan(iconSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return SpannableString(mText)
    }

    /**
     * 更新按钮文字
     */
    fun updateText() {
        // Rebuilds the whole string, so call it after changing mText, iconResId or the suffix from
        // getTextDrawableRightSpace.
        mButtonView.text = getTextComposite()
    }

    /**
     * 初始化自适应模式
     */
    private fun setAutoSizeMode(typedArray: TypedArray) {
        // Index 5 is the auto-size switch (on by default) and index 4 the minimum size, where 0
        // means not set; setStyle uses both.
        autoSizeEnabled =
            typedArray.getBoolean(5, true)
        autoSizeMinSize =
            typedArray.getInt(4, 0)
    }

    /**
     * 按钮style的具体相应的设置各自不同，用抽象方法，到具体的按钮去设置
     */
    abstract fun applyStyleSpecifics()

    /**
     * 开始加载
     */
    fun startLoading() {
        // Does nothing when loading is switched off or already running, so the animation is not
        // restarted.
        if (!loadOpen || isLoading) {
            return
        }
        isLoading = true
        iconSpan?.needShrink = true
        mButtonView.setLoadingTransparent(true)//开始loading按钮文字和背景透明处理
        //显示并播放加载动画
        mLoadView.visibility = View.VISIBLE
        mLoadView.playAnimation()
    }

    /**
     * 退出加载
     */
    fun stopLoading() {
        // Only undoes a load that startLoading actually began.
        if (!isLoading) {
            return
        }
        iconSpan?.needShrink = false
        mButtonView.setLoadingTransparent(false)//结束loading按钮文字和背景透明处理
        //停止并隐藏加载动画
        mLoadView.cancelAnimation()
        mLoadView.visibility = View.GONE
        isLoading = false
    }

    open fun getDefaultDrawablePadding(): Int {
        // Converts 8 dp to pixels by truncation, e.g. density 2.75 gives 22; subclasses may
        // override it.
        return (8 * resources.displayMetrics.density).toInt()
    }

    open fun getDefaultTextPadding(): Int {
        // 16 dp of text padding, applied on both sides when no attribute is given.
        return (16 * resources.displayMetrics.density).toInt()
    }

    fun getGButton(): GButton {
        return mButtonView
    }

    /**
     * 设置按钮可点击状态
     */
    fun setEnable(enable: Boolean) {
        // Keeps the inner GButton and this container in the same enabled state.
        mButtonView.isEnabled = enable
        isEnabled = enable
    }

    /**
     * 设置按钮loading开关
     */
    fun setLoadOpen(isOpen: Boolean) {
        // Only decides whether later startLoading calls run.
        loadOpen = isOpen
        updateLoadingStyle()
    }

    /**
     * 设置按钮大样式
     */
    fun setStyle(style: Int) {
        mStyle = style
        // Subclass specifics run before the font size is read, so auto-sizing uses the size they
        // leave on the paint.
        updateLoadingStyle()
        applyStyleSpecifics() //需要获取自身的style设置不同的按钮样式
        if (autoSizeEnabled) {
            // 获取自身字号的大小，根据字号的大小设置自适应的最大最小
            val textSize = mButtonView.paint.textSize
            // Paint size is in pixels; dividing by density and rounding gives the maximum in
            // scaled units, e.g. 42 px at density 3 gives 14.
            val maxTextSize =
                (textSize / context.resources.displayMetrics.density + 0.5f).toInt()
            // A positive minimum from the attribute is kept; otherwise it becomes four below the
            // maximum, 10 in the example, and it is stored for later calls.
            autoSizeMinSize =
                if ((autoSizeMinSize ?: 0).takeIf { it > 0 } != null) autoSizeMinSize else maxTextSize - 4
            try {
                TextAutoSizer.setUniformAutoSize(
                    mButtonView, autoSizeMinSize ?: maxTextSize, maxTextSize, 1, 1
                )
            } catch (e: Exception) {
                // 自适应设置失败时忽略
            }
        }
    }

    /**
     * 获取加载样式
     */
    abstract fun getLoadStyle(): Int

    /**
     * 设置文字
     */
    fun setText(text: String) {
        this.mText = text
        updateText()
    }

    /**
     * 更新加载样式
     */
    fun updateLoadingStyle() {
        // Skips Lottie setup in the layout editor preview.
        if (isInEditMode) {
            return
        }
        // When loading is off, the view keeps its previous style; the INFINITE repeat loops the
        // animation until stopLoading cancels it.
        if (loadOpen) {
            mLoadView.setLoadingStyle(getLoadStyle())
            mLoadView.repeatCount = LottieDrawable.INFINITE
        }
    }

    /**
     * JvmName is needed because on the JVM this extension and the overload below would both
     * compile to resolveCornerRadius(float).
     */
    @JvmName("resolvedCornerRadius")
    fun Float.resolveCornerRadius(): Float = resolveCornerRadius(this)

    fun resolveCornerRadius(defaultRadius: Float): Float {
        // A non-negative attribute radius, 0 included, wins over the caller's default.
        return if (mDefaultCornerRadius >= 0) {
            mDefaultCornerRadius
        } else {
            defaultRadius
        }
    }

    companion object {
        /**
         * Default heights in dp per ButtonType, used when no height attribute is set.
         */
        const val LARGE_HEIGHT = 48f
        const val MEDIUM_HEIGHT = 36f
        const val SMALL_HEIGHT = 32f

    }
}
