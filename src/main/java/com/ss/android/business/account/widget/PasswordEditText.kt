/*
 * A password field that draws its own bitmap icons inside its padding: a password icon on the left
 * and an eye toggle on the right. onDraw paints both and records the eye's hit area in
 * touchRegion. onTouchEvent uses that region to press and release the eye, which switches
 * inputType between hidden and visible password. showErrorState and showNormalState swap the left
 * icon and background, and updateRightIcon then picks the matching eye bitmap. Visibility is not
 * stored; it is read back from which eye bitmap is current.
 */
package com.ss.android.business.account.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import fonts.loadFont
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.loadDrawable
import com.ss.android.common.utility.extension.resolveColor

/**
 * 输入框左右自带图标的自定义控件
 */
class PasswordEditText constructor(
        context: Context,
        attributeSet: AttributeSet?
):AppCompatEditText(context, attributeSet, 0) {

    /**
     * Sizes are converted from dp once using the application context, so every instance shares
     * them. The 56dp padding fits the 16dp margin plus the 24dp icon, leaving a 16dp gap before
     * the text.
     */
    companion object {
        // 图标尺寸, 默认24dp
        private val iconSize: Int = UIUtils.dip2Px(BaseApplication.getAppContext(), 24f).toInt()
        // 水平内边距，密码输入框内容展示
        private val horizontalPadding: Int = UIUtils.dip2Px(BaseApplication.getAppContext(), 56f).toInt()
        // 图标与输入框左边、右边间距，默认16dp
        private val iconMargin: Float = UIUtils.dip2Px(BaseApplication.getAppContext(), 16f)
    }

    /**
     * Set by a DOWN inside touchRegion, so a later UP toggles visibility only when the press also
     * began on the icon.
     */
    private var iconPressed = false


    /**
     * 左侧图标
     */
    private val leftNormalIcon: Bitmap? by lazy { loadDrawableBitmap(R.drawable.ui_standard_pwd_icon) }
    private val leftErrorIcon: Bitmap? by lazy { loadDrawableBitmap(R.drawable.common_pwd_wrong_icon) }

    /**
     * Reading leftNormalIcon here loads it during construction. updateRightIcon compares leftIcon
     * with leftErrorIcon to decide whether error styling applies.
     */
    private var leftIcon: Bitmap? =  leftNormalIcon

    /**
     * 右侧图标，包含几种状态的图标
     */
    private val eyeCloseNormalIcon: Bitmap? by lazy { loadDrawableBitmap(R.drawable.account_hide_password) }

    private val eyeClosePressIcon: Bitmap? by lazy { loadDrawableBitmap(R.drawable.account_hide_password_pressed) }

    private val eyeOpenNormalIcon: Bitmap? by lazy { loadDrawableBitmap(R.drawable.account_show_password) }

    private val eyeOpenPressIcon: Bitmap? by lazy { loadDrawableBitmap(R.drawable.account_show_password_pressed) }

    private val eyeCloseErrorIcon: Bitmap? by lazy { loadDrawableBitmap(R.drawable.account_hide_password_error) }

    private val eyeCloseErrorPressIcon: Bitmap? by lazy { loadDrawableBitmap(R.drawable.account_hide_password_error_pressed) }

    private val eyeOpenErrorIcon: Bitmap? by lazy { loadDrawableBitmap(R.drawable.account_show_password_error) }

    private val eyeOpenErrorPressIcon: Bitmap? by lazy { loadDrawableBitmap(R.drawable.account_show_password_error_pressed) }

    /**
     * Starts on the closed eye, matching the hidden-password inputType set in init.
     */
    private var rightIcon: Bitmap? = eyeCloseNormalIcon


    /**
     * 绘制Icon的画笔
     */
    private val paint = Paint()

    /**
     * 画笔Icon的区域
     */
    private val iconRect = Rect(0, 0, iconSize, iconSize)


    /**
     * 错误状态时文本框背景
     */
    private val errorBackground: Drawable? = context.loadDrawable(R.drawable.account_edit_text_wrong_bg)

    /**
     * 普通状态时文本框背景
     */
    private val normalBackground: Drawable? = context.loadDrawable(R.drawable.ui_standard_edit_text_bg)

    /**
     * 触摸区域，收窄，避免与视图本身重叠
     */
    private val touchRegion = Region()

    init {
        paint.isAntiAlias = true
        // 设置左右padding
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        // 背景
        background = normalBackground
        gravity = Gravity.CENTER_VERTICAL
        setTextColor(resolveColor(R.color.ui_standard_color_grey_text1))
        setHintTextColor(resolveColor(R.color.ui_standard_color_grey_text6))
        textSize = 16f
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        typeface = context.loadFont(R.font.ehi_ui_roboto_regular)
        isFocusableInTouchMode = true
    }

    private fun isPasswordVisible(): Boolean {
        return rightIcon == eyeOpenNormalIcon || rightIcon == eyeOpenPressIcon
                 || rightIcon == eyeOpenErrorIcon || rightIcon == eyeOpenErrorPressIcon
    }

    /**
     * Keeps the current visibility and changes only the error and pressed look. For example, with
     * an error left icon, text shown and isPressed false, it yields eyeOpenErrorIcon. It reads
     * leftIcon, so leftIcon must be set first.
     */
    private fun updateRightIcon(isPressed: Boolean) {
        rightIcon = if (leftIcon == leftErrorIcon) {
            if (isPasswordVisible()) {
                if (isPressed) eyeOpenErrorPressIcon else eyeOpenErrorIcon
            } else {
                if (isPressed) eyeCloseErrorPressIcon else eyeCloseErrorIcon
            }
        } else {
            if (isPasswordVisible()) {
                if (isPressed) eyeOpenPressIcon else eyeOpenNormalIcon
            } else {
                if (isPressed) eyeClosePressIcon else eyeCloseNormalIcon
            }
        }
        invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // touchRegion uses view coordinates without scroll, like MotionEvent x and y. It stays
        // empty until the first onDraw, so earlier touches never hit the icon.
        val touchEffective = touchRegion.contains(event.x.toInt(), event.y.toInt())
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Consuming DOWN on the icon keeps this gesture here and skips the EditText's own
                // handling of the press.
                if (touchEffective) {
                    this.iconPressed = true
                    updateRightIcon(true)
                    return true
                }
            }
            // CANCEL is handled like UP, so a cancelled press still inside the region also
            // toggles.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (touchEffective && iconPressed) {
                    // 切换明文/密文显示
                    rightIcon = if (isPasswordVisible()) {
                        // 可见 -> 不可见
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        // After a toggle the eye always returns to a non-error icon, even in error
                        // state, until updateRightIcon runs again.
                        eyeCloseNormalIcon
                    } else {
                        // 不可见 -> 可见
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        eyeOpenNormalIcon
                    }
                    // Reapplied because a password inputType makes the text view switch to a
                    // monospace typeface.
                    typeface = context.loadFont(R.font.ehi_ui_roboto_regular)
                    // Changing inputType can move the cursor, so it is put back at the end of the
                    // text; empty or null text gives 0.
                    setSelection(text?.toString()?.length ?: 0)
                    this.invalidate()
                    this.iconPressed = false
                    return true
                } else {
                    // A release off the icon, or one without an icon DOWN first, clears the
                    // pressed look and then falls through to normal handling.
                    updateRightIcon(false)
                    this.iconPressed = false
                }
            }
        }
        // All other events, such as MOVE and touches on the text, go to EditText so focus, cursor
        // and keyboard work as usual.
        return super.onTouchEvent(event)
    }

    /**
     * 加载图标资源
     */
    private fun loadDrawableBitmap(@DrawableRes resourceId: Int): Bitmap? {
        val drawable = context.loadDrawable(resourceId)
        // Only BitmapDrawable resources give a bitmap; any other drawable gives null, and that
        // icon is then not drawn.
        return (drawable as? BitmapDrawable)?.bitmap
    }

    /**
     * 切换状态为异常
     */
    fun showErrorState() {
        leftIcon = leftErrorIcon
        // leftIcon is set before this call so the eye switches to its error set.
        updateRightIcon(false)
        background = errorBackground
    }

    /**
     * 切换状态为正常
     */
    fun showNormalState() {
        leftIcon = leftNormalIcon
        // Same order as in showErrorState: leftIcon first, so the eye returns to the normal set.
        updateRightIcon(false)
        background = normalBackground
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Centres the icons vertically; for example, a 120px view with a 72px icon (24dp at 3x)
        // gives top 24.
        val top = (height - iconSize) / 2f
        // 左侧图标
        leftIcon?.let {
            canvas.save()
            // scrollX is added because the canvas scrolls with long text; without it the icon
            // would slide away.
            canvas.translate(scrollX + iconMargin, top)
            canvas.drawBitmap(it, null, iconRect, paint)
            canvas.restore()
        }

        // 右侧图标
        rightIcon?.let {
            canvas.save()
            // For example, width 1080, icon 72, margin 48 and scrollX 0 give left 960, so the
            // touch region spans x 960 to 1080 over the full height.
            val left = width - iconSize - iconMargin + scrollX
            // 可触摸点击的区域，设置4个点, 不要超出本身控件的大小，避免文本点击回收键盘失效
            // 触摸坐标不含滚动偏移，需减去scrollX
            touchRegion.set((left - scrollX).toInt(), 0, width, height)
            canvas.translate(left, top)
            canvas.drawBitmap(it, null, iconRect, paint)
            canvas.restore()
        }
    }


}
