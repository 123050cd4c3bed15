/*
 * Lays out a right-aligned row of equal-sized icons for a group: first placeholder add icons for
 * the empty seats, then the members' avatars from last to first. Each icon is shifted further left
 * by a fixed step. setUsers clears the previous row and picks the overlap from the seat count. It
 * then adds children without intermediate layout passes and requests a single layout at the end.
 */
package com.ss.android.business.history

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.bytedance.common.utility.UIUtils
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.ss.android.common.utility.context.BaseApplication
import lib.app.base.business.main.R

open class GroupInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Each size is a dp value converted to pixels by density and rounded with +0.5. overlapOffset
     * comes out negative: density 2 gives -7.5, truncated to -7.
     */
    private val avatarSize: Int = (BaseApplication.instance.resources.displayMetrics.density * 24 + 0.5f).toInt()
    private val maxWidth: Int = (BaseApplication.instance.resources.displayMetrics.density * 140 + 0.5f).toInt()
    private val iconSize: Int = (BaseApplication.instance.resources.displayMetrics.density * 24 + 0.5f).toInt()
    private val overlapOffset: Int = (BaseApplication.instance.resources.displayMetrics.density * -4 + 0.5f).toInt()
    private val itemSpacing: Int = (BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f).toInt()
    private val maxVisibleCount = 5

    fun setUsers(users: List<MODEL_QUESTION.TeamUserInfo>, count: Int, isVip: Boolean) {
        if (childCount > 0) {
            removeAllViewsInLayout()
        }

        val userCount = users.size

        // Under 5 seats the fixed negative offset applies, so the step (iconSize - overlap) is
        // wider than an icon; at density 2 it is 48 + 7 = 55 px.
        val currentOverlap = if (count < maxVisibleCount) {
            // 少于5人按照先前offset展示，隐藏头像递增
            overlapOffset
        } else {
            // 不少于5人则根据展示宽度等比例缩小
            val barWidth = UIUtils.d(BaseApplication.instance) - maxWidth - avatarSize
            // Example at density 2 with 6 seats: 6*48 - 5*16 = 208. If barWidth were 200, the
            // overlap becomes (288 - 200) / 5 = 17 by integer division, giving a step of 31 px.
            // count is at least 5 here, so count - 1 is never zero.
            val curRowWidth = count * iconSize - (count - 1) * itemSpacing
            if (curRowWidth > barWidth) {
                (count * iconSize - barWidth) / (count - 1)
            } else {
                itemSpacing
            }
        }

        // Seats beyond the given users become add icons; a negative result, meaning more users
        // than seats, adds none.
        val restCount = count - userCount
        var i = 0
        while (i < restCount) {
            val icon = HistoryGroupItemIcon(context)
            icon.setImageResId(R.drawable.group_item_add)
            val viewId = childCount
            val layoutParams = LayoutParams(iconSize, iconSize).apply {
                addRule(ALIGN_PARENT_RIGHT)
                // The first icon sits 1 dp from the right edge, which equals the general formula
                // at i = 0; each later icon moves left by one step.
                rightMargin = if (i == 0) {
                    (BaseApplication.instance.resources.displayMetrics.density * 1 + 0.5f).toInt()
                } else {
                    (iconSize - currentOverlap) * i +
                        (BaseApplication.instance.resources.displayMetrics.density * 1 + 0.5f).toInt()
                }
            }
            addViewInLayout(icon, viewId, layoutParams, true)
            i += 1
        }

        // Users are placed in reverse list order and i keeps counting on from the placeholders, so
        // the first user ends up leftmost; users without an icon are skipped and take no slot.
        for (index in userCount - 1 downTo 0) {
            if (users[index].userIcon != null) {
                val icon = HistoryGroupItemIcon(context)
                icon.bindIcon(users[index].userIcon, isVip)
                val viewId = childCount
                val lp = LayoutParams(iconSize, iconSize).apply {
                    addRule(ALIGN_PARENT_RIGHT)
                    rightMargin = (iconSize - currentOverlap) * i +
                        (BaseApplication.instance.resources.displayMetrics.density * 1 + 0.5f).toInt()
                }
                addViewInLayout(icon, viewId, lp, true)
                i += 1
            }
        }
        // Needed because addViewInLayout does not request a layout by itself.
        requestLayout()
        invalidate()
    }
}
