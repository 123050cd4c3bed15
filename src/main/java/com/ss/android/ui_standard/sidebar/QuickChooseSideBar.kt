/*
 * Draws a vertical column of short labels, one per 18dp row, with a filled circle behind the
 * selected one, and maps touches to rows. Setting dataList resets the selection to 0 and resizes
 * the view to 14dp wide by size × 18dp tall. Touching or dragging moves the selection and tells
 * the SideBarListener to show a tip and report the item. Lifting the finger schedules the tip's
 * dismissal 300 ms later in the listener's tipsJob, which the next selection cancels.
 */
package com.ss.android.ui_standard.sidebar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColorRes
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.ui.ViewUtils
import fonts.loadFont
import kotlinx.coroutines.delay

class QuickChooseSideBar(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    // 常量换算
    private val itemWidth = context.resources.displayMetrics.density * 14
    /**
     * The bar is 14dp wide and each row is 18dp high, and the selection circle's diameter equals
     * itemWidth: at density 3, rows are 54px and the circle radius is 21px.
     */
    private val itemHeight = context.resources.displayMetrics.density * 18

    private val textPaint: Paint
    private val indicatorPaint: Paint

    /**
     * Read once in init, after textPaint gets its 11dp size, and reused by onDraw to center text
     * vertically.
     */
    private val fontMetrics: Paint.FontMetrics

    var dataList: List<String> = emptyList()
        set(value) {
            field = value
            setChooseIndex(0)
            // The cast throws if the view has no layout params yet, so the list must be set once
            // the view sits in a parent. Height grows with the list: 26 entries at density 2 give
            // 26 × 36 = 936px.
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                height = (value.size * itemHeight).toInt()
                width = itemWidth.toInt()
            }
            postInvalidate()
        }

    /**
     * 外部的监听
     */
    var listener: SideBarListener? = null

    /**
     * 当前选择项
     */
    private var chooseIndex = 0

    /**
     * 当前字符的绘制范围
     */
    private val textBounds: Rect

    init {
        textPaint = Paint().apply {
            textSize = 11f * context.resources.displayMetrics.density
            typeface = context.loadFont(R.font.ehi_ui_roboto_regular)
            isAntiAlias = true
        }
        indicatorPaint = Paint().apply {
            color = getColorRes(R.color.ui_standard_reading_main_color)
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        fontMetrics = textPaint.fontMetrics

        // Adds 8dp of right padding, but onDraw positions items from x = 0 without reading
        // padding.
        ViewUtils.setPaddingRight(UIUtils.dip2Px(BaseApplication.getApplication(), 8f).toInt(), this)
        textBounds = Rect()
    }

    /**
     * 按文字选择子项
     */
    fun chooseByText(text: String?) {
        // indexOf returns -1 for null or unknown text, which leaves no row highlighted because no
        // index matches it.
        val position = dataList.indexOf(text)
        setChooseIndex(position)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)

        // 变化选中项
        val oldChooseIndex = chooseIndex
        // Maps y proportionally onto rows: with 10 items in a 500px view, y = 260 gives 5. A y far
        // beyond either edge gives an index outside the list; getOrNull skips it, but it is still
        // stored as chooseIndex.
        val newChooseIndex = (event.y / height * dataList.size).toInt()

        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Keeps the parent from taking over the gesture while the finger is on the bar.
                parent.requestDisallowInterceptTouchEvent(true)
                // Moving within the same row returns early, so the listener fires once per row
                // change.
                if (oldChooseIndex == newChooseIndex) return true
                setChooseIndex(newChooseIndex)
                dataList.getOrNull(newChooseIndex)?.let { chooseText ->
                    listener?.tipsJob?.cancel()
                    listener?.tipsJob = null
                    listener?.showTips(chooseText)
                    listener?.onItemSelected(chooseText)
                }
            }
            else -> {
                // Any other action, such as up or cancel, releases the parent and hides the tip
                // after 300 ms while the selection stays. The job is stored so the next touch can
                // cancel it.
                parent.requestDisallowInterceptTouchEvent(false)
                listener?.let { sideBarListener ->
                    sideBarListener.tipsJob = sideBarListener.lifecycleScope.safeLaunch {
                        delay(300)
                        sideBarListener.dismissTips()
                    }
                }
            }
        }

        invalidate()
        return true
    }

    /**
     * 设置选中项
     */
    private fun setChooseIndex(chooseIndex: Int) {
        this.chooseIndex = chooseIndex
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        dataList.forEachIndexed { index, text ->
            textPaint.getTextBounds(text, 0, text.length, textBounds)

            // The selected row gets a circle of radius itemWidth/2 centered in its row; the color
            // set here is replaced below before the text is drawn.
            if (chooseIndex == index) {
                textPaint.color = getColorRes(R.color.ui_standard_reading_main_color)
                canvas.drawCircle(
                    itemWidth / 2f,
                    index * itemHeight + itemHeight / 2f,
                    itemWidth / 2f,
                    indicatorPaint
                )
            }

            // 获取文字的绘制位置
            val textX = itemWidth / 2f - textBounds.width() / 2f
            // Since ascent is negative, subtracting half of (ascent + descent) moves the baseline
            // so the glyphs' middle sits on the row center. For example, ascent -30 and descent 8
            // put the baseline 11px below center.
            val textY = index * itemHeight + itemHeight / 2f - (fontMetrics.ascent + fontMetrics.descent) / 2f

            textPaint.color = getColorRes(
                // 选中字符的颜色
                if (chooseIndex == index) R.color.ui_standard_color_white
                // 普通字符的颜色
                else R.color.ui_standard_color_grey_text5
            )

            canvas.drawText(text, textX, textY, textPaint)
        }
    }
}
