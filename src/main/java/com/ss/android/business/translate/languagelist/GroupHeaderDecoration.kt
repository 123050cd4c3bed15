/*
 * Draws section headers and separators for a RecyclerView whose adapter holds LanguageViewItem
 * entries. getItemOffsets reserves headerHeight above the first item of each group and
 * dividerHeight above every other item. onDraw paints group labels and divider lines into those
 * gaps, and onDrawOver paints a pinned header for the first visible item's group across the top of
 * the list. isGroupStart decides group boundaries by comparing an item's group with the item
 * before it. Every drawing step reuses the single paint field, so each step sets its own color,
 * size and typeface before drawing.
 */
package com.ss.android.business.translate.languagelist

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import feed.list.BaseFeedAdapter as AllFeedBaseAdapter
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getString
import fonts.loadTypeface

/**
 * item header 装饰
 */
class GroupHeaderDecoration : RecyclerView.ItemDecoration() {

    /**
     * 绘制分隔线
     */
    private val paint = Paint()

    /**
     * 分组字母高度
     */
    private val headerHeight: Int = UIUtils.dip2Px(BaseApplication.getAppContext(), 40).toInt()
    /**
     * Gap reserved above every item that does not start a group; it is also the thickness of each
     * separator line drawn.
     */
    private val dividerHeight: Int = UIUtils.dip2Px(BaseApplication.getAppContext(), 1).toInt()

    /**
     * Only attached children are visited. Labels are drawn above view.top, in the gap that
     * getItemOffsets reserved, so the two methods must agree on what counts as a group start.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = parent.childCount
        for (i in 0 until itemCount) {
            val view = parent.getChildAt(i)
            //判断是否是该组的第一个View
            if (isGroupStart(parent.getChildAdapterPosition(view), parent)) {
                val groupId = parent.getChildAdapterPosition(view)
                val groupName: String = getGroupName(groupId, parent)
                paint.color = R.color.ui_standard_color_grey_text5.getColor()
                paint.textSize = UIUtils.dip2Px(BaseApplication.getAppContext(), 16).toInt()
                    .toFloat()
                val bounds = Rect()
                paint.textSize = UIUtils.dip2Px(BaseApplication.getAppContext(), 12).toInt()
                    .toFloat()
                paint.typeface = loadTypeface(BaseApplication.getAppContext(), R.font.ehi_ui_roboto_bold)
                paint.getTextBounds(groupName, 0, groupName.length, bounds)
                // The baseline sits (headerHeight − textHeight)/3 above the item's top. With a
                // 40px gap and 12px text, it is about 9.33px above view.top, which is 30.67px down
                // from the top of the gap.
                c.drawText(
                    groupName,
                    0f,
                    view.top - (headerHeight - bounds.height()) / 3f,
                    paint
                )

                // The first group has nothing above it, so it gets no line. Later groups get a
                // line centred on the top edge of their header gap, at view.top − headerHeight.
                if (groupId == 0) continue
                //排除第一个item分隔线

                paint.color = R.color.ui_standard_color_grey_bg.getColor()

                c.drawRect(
                    0f,
                    view.top - headerHeight - dividerHeight / 2f,
                    view.width.toFloat(),
                    view.top - headerHeight + dividerHeight / 2f,
                    paint
                )
            } else {
                // For an item inside a group, the line is centred on view.top. Half of it lies in
                // the dividerHeight gap and half over the item's top edge.
                paint.color = R.color.ui_standard_color_grey_bg.getColor()

                c.drawRect(
                    0f,
                    view.top - dividerHeight / 2f,
                    view.width.toFloat(),
                    view.top + dividerHeight / 2f,
                    paint
                )
            }
        }
    }

    /**
     * Runs after the children are drawn, so the pinned header covers rows scrolling beneath it.
     * The parent's layout manager must be a LinearLayoutManager, or the cast throws.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        //获取首个可见的item
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val firstItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
        //获取该view
        val view: View? = parent.findViewHolderForLayoutPosition(firstItemPosition)?.itemView
        // If no holder is laid out at the first visible position, nothing is pinned.
        view?.let { view ->
            //判断 下一组的第一个itemView
            if (firstItemPosition + 1 < (parent.adapter?.itemCount ?: 0) && isGroupStart(firstItemPosition + 1, parent)) {
                //底部类名 与当前item的接近时,计算差值
                val bottom = if (headerHeight > view.bottom) view.bottom else headerHeight

                // Here the first visible item is the last one in its group. Once its bottom rises
                // above headerHeight, the white band shrinks to view.bottom, so the next group's
                // header appears to push it out. For example, view.bottom 25 with a 40px header
                // gives a 25px band.
                paint.color = R.color.ui_standard_color_white.getColor()
                c.drawRect(
                    0f,
                    0f,
                    parent.width.toFloat(),
                    if (view.bottom > headerHeight) headerHeight.toFloat() else view.bottom.toFloat(),
                    paint
                )
                // Measured with the same 12dp bold paint as onDraw, so the pinned label and the
                // label drawn in the list have the same size.
                val groupName = getGroupName(firstItemPosition, parent)
                val bounds = Rect()
                paint.textSize = UIUtils.dip2Px(BaseApplication.getAppContext(), 12).toInt()
                    .toFloat()
                paint.typeface = loadTypeface(BaseApplication.getAppContext(), R.font.ehi_ui_roboto_bold)
                paint.getTextBounds(
                    groupName,
                    0,
                    groupName.length,
                    bounds
                )

                //裁剪范围 要与绘制元素一致
                c.clipRect(0f, 0f, parent.width.toFloat(), bottom.toFloat())
                // When view.bottom ≥ headerHeight, the baseline is the same as in the else branch.
                // For a 40px header and 12px text: 40 − 40 + 12 + 18.67 ≈ 30.7, or 15px higher when
                // view.bottom is 25.
                paint.color = R.color.ui_standard_color_grey_text5.getColor()
                c.drawText(
                    groupName,
                    0f,
                    (if (view.bottom > headerHeight) headerHeight.toFloat() else view.bottom.toFloat()) -
                        headerHeight + bounds.height() + (headerHeight - bounds.height()) / 3f * 2,
                    paint
                )
            } else {
                paint.color = R.color.ui_standard_color_white.getColor()
                c.drawRect(0f, 0f, parent.width.toFloat(), headerHeight.toFloat(), paint)

                val groupName = getGroupName(firstItemPosition, parent)
                val bounds = Rect()
                paint.textSize = UIUtils.dip2Px(BaseApplication.getAppContext(), 12).toInt()
                    .toFloat()
                paint.typeface = loadTypeface(BaseApplication.getAppContext(), R.font.ehi_ui_roboto_bold)
                paint.getTextBounds(
                    groupName,
                    0,
                    groupName.length,
                    bounds
                )

                paint.color = R.color.ui_standard_color_grey_text5.getColor()
                // The baseline equals the one onDraw uses within the gap, since 40 − 28/3 and 12 +
                // 28·2/3 are both about 30.67. Because of this, the pinned label lines up exactly
                // with the label it covers.
                c.drawText(
                    groupName,
                    0f,
                    bounds.height() + (headerHeight - bounds.height()) / 3f * 2,
                    paint
                )
            }
        }
    }

    /**
     * 设置每个itemView的偏移量。
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the top offset is set. It is headerHeight for a group start and dividerHeight
        // otherwise, and left, right and bottom stay 0.
        super.getItemOffsets(outRect, view, parent, state)
        //该View是组内第一个，那么将高度撑开
        outRect.set(
            0,
            if (isGroupStart(parent.getChildAdapterPosition(view), parent)) headerHeight else dividerHeight,
            0,
            0
        )
    }

    /**
     * 根据itemPosition 判断header
     */
    private fun isGroupStart(childViewPosition: Int, recyclerView: RecyclerView): Boolean {
        // Position 0 always starts a group, which also avoids reading the entry at index −1.
        if (childViewPosition == 0) return true

        // The adapter must be an AllFeedBaseAdapter holding LanguageViewItem entries, or these
        // casts throw. Boundaries come from comparing group strings, so each group must be
        // contiguous in the list, or its header appears more than once.
        val languageListItem =
            ((recyclerView.adapter as AllFeedBaseAdapter).getItem(childViewPosition - 1) as LanguageViewItem)
        val languageListItem2 =
            ((recyclerView.adapter as AllFeedBaseAdapter).getItem(childViewPosition) as LanguageViewItem)
        //如果前一个item和后一个item的标记组不同就说明当前是新组
        return languageListItem.selection.language.group != languageListItem2.selection.language.group
    }

    private fun getGroupName(childViewPosition: Int, recyclerView: RecyclerView): String {
        val languageListItem =
            ((recyclerView.adapter as AllFeedBaseAdapter).getItem(childViewPosition) as LanguageViewItem)
        val groupName = languageListItem.selection.language.group
        // The "#" group shows the string resource pribelor_translate_recommend; any other group
        // string is shown as it is.
        if (groupName == "#") return R.string.pribelor_translate_recommend.getString()
        return groupName
    }
}
