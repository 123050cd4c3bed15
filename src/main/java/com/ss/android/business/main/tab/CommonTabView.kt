/*
 * Shows one standard bottom tab inflated from main_layout_tab_item and restyles its icon, title
 * and badge from the bound tabItem. BottomTabLayout sets tabItem before calling
 * updateSelectedState and calls it again on every selection change with the selected tab's dark
 * flag. The tab's red-dot LiveData drives updateRedDot.
 */
package com.ss.android.business.main.tab

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.textview.FlatButton

open class CommonTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MainTabView {

    /**
     * Read on every state update. While it is null the icon background is cleared and the title
     * colour is left unchanged.
     */
    var tabItem: TabItem.SingleTabItem?= null

    init {
        LayoutInflater.from(context).inflate(R.layout.main_layout_tab_item, this, true)
    }

    /**
     * Final, so subclasses cannot change how selection is drawn.
     */
    final override fun updateSelectedState(focus: Boolean, bgColorDark: Boolean) {
        // 变更Icon 背景
        findViewById<ImageView>(R.id.iv_icon)?.let {
            // Icon choice when selected is iconResSelected. When unselected it is the provider's
            // result if there is one, then the dark variant if bgColorDark is set and that variant
            // exists, then iconResUnSelected. A missing tabIcon gives 0.
            val iconRes: Int = if (focus) {
                tabItem?.tabIcon?.iconResSelected?: 0
            } else {
                // 优先使用Provider提供的图标
                tabItem?.tabIcon?.let {tabIcon ->
                    tabIcon.iconResUnSelectedProvider?.invoke()?: let {
                        if (bgColorDark && tabIcon.iconResUnSelectedDark != null) tabIcon.iconResUnSelectedDark
                        else tabIcon.iconResUnSelected
                    }

                }?: 0
            }
            // Resource 0 removes the background, leaving the icon blank.
            it.setBackgroundResource(iconRes)
        }

        findViewById<GTextView>(R.id.tv_title)?.let {
            val style: TextStyle
            if (focus) {
                // A LinearGradient needs at least two colours; with fewer, the title falls back to
                // a solid selected colour.
                if ((tabItem?.textColor?.textSelectedColorList?.size ?: 0) >= 2) {
                    val textWidth = it.getPaint().measureText(tabItem?.title)
                    val textHeight = it.getPaint().textSize

                    val colors = tabItem?.textColor?.textSelectedColorList?.toIntArray() ?: intArrayOf()
                    // Three colours sit at 0, 0.4 and 1; any other count is spread evenly. The
                    // gradient spans the measured title width and the text size in height.
                    val shader = LinearGradient(0f, 0f, textWidth, textHeight, colors,
                        if (colors.size == 3) floatArrayOf(0f, 0.4f, 1.0f) else null, Shader.TileMode.CLAMP)
                    val gradientMatrix = Matrix()
                    // The 45-degree rotation turns the gradient's axis about the local origin
                    // before the shader goes on the paint.
                    gradientMatrix.postRotate(45f)
                    shader.setLocalMatrix(gradientMatrix)
                    it.getPaint().setShader(shader)
                    it.invalidate()
                } else {
                    // The shader is cleared on every non-gradient path, because a shader left on
                    // the paint would override setTextColor.
                    it.getPaint().setShader(null)
                    tabItem?.textColor?.textColorSelected?.let { selectColor ->
                        it.setTextColor(selectColor)
                    }
                }

                style = TextStyle.Small_bold
            } else {
                it.getPaint().setShader(null)
                if (bgColorDark) {
                    // On a dark background, an unselected title without its own dark colour falls
                    // back to the selected colour.
                    val color = tabItem?.textColor?.textColorUnSelectedDark
                        ?: tabItem?.textColor?.textColorSelected
                    color?.let { c -> it.setTextColor(c) }
                } else {
                    tabItem?.textColor?.textColorUnSelected?.let { c -> it.setTextColor(c) }
                }

                style = TextStyle.Small_semi_bold
            }
            it.setTextStyle(style)
        }
    }

    @SuppressLint("SetTextI18n")
    open fun updateRedDot(newDotNumber: Int) {
        val dotNumView = findViewById<FlatButton>(R.id.red_dot_number)
        val dotView = findViewById<FlatButton>(R.id.red_dot)
        if (newDotNumber > 0) {
            // 大于0时，显示数量气泡
            dotView?.isVisible = false
            dotNumView?.isVisible = true
            // Counts are capped for display: 7 shows "7" and 150 shows "99+".
            if (newDotNumber > 99) {
                dotNumView?.text = "99+"
            } else {
                dotNumView?.text = newDotNumber.toString()
            }
        } else if (newDotNumber == 0) {
            // 等于0时，显示红点
            dotView?.isVisible = true
            dotNumView?.isVisible = false
        } else {
            // 小于0时，全部隐藏
            dotView?.isVisible = false
            dotNumView?.isVisible = false
        }
    }

    /**
     * BottomTabLayout puts its tap listener on this icon, not on the whole tab.
     */
    override fun getIconView(): ImageView? {
        return findViewById(R.id.iv_icon)
    }

    /** A view of this tab by id; subclasses may cache the lookups. */
    open fun getCachedView(id: Int): View? = findViewById(id)
}
