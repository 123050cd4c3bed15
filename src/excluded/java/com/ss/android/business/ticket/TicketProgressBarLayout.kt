/*
 * Draws a check-in progress strip from a check-in summary response. Each bindData call clears the
 * view, inflates the bar layout, stretches the filled line up to the user's day, and places a
 * bubble over the next point that still carries a ticket reward. The step width and the chosen
 * period are then passed to TicketProgressBarPointsLayout to draw the points.
 */
package com.ss.android.business.ticket

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.common.utility.UIUtils
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.roundview.RoundLinearLayout

class TicketProgressBarLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {
    /**
     * Converts dp to pixels with rounding; at density 2, 8 * 2 + 0.5 = 16.5, which truncates to 16
     * px.
     */
    private val dotSize = (8 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
    private val sidePadding = (48 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
    private val bubbleWidth = (28 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
    private val bubbleHeight = (32 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
    /**
     * At density 2 this is 8 + 56 - 32 = 32 px, added to a point's left edge to position the
     * bubble.
     */
    private val bubbleOffset = (dotSize / 2 + bubbleWidth - bubbleHeight / 2)

    fun bindData(chI: PB_TICKET_INCENTIVE.CheckInSummaryResp) {
        // The inflate call below attaches to this view, so clearing first keeps repeated binds
        // from stacking copies.
        removeAllViews()
        val periods = chI.period
        // space left for each gap between two neighbouring points
        val screenWidth = (UIUtils.getScreenWidth(BaseApplication.instance.getAppContext()) - sidePadding * 2 - dotSize) / (periods.size - 1)
        // Subtracting the dot makes dotSize + pointWidth one full step; e.g. a 1080 px screen at
        // density 2 with 5 periods gives (1080 - 192 - 16) / 4 = 218, so pointWidth is 202.
        val pointWidth = screenWidth - dotSize
        val view = View.inflate(context, R.layout.profile_progress_bar_layout, this)
        val lineProgressView = view.findViewById<View>(R.id.line_progress)
        val pointsLayout = view.findViewById<TicketProgressBarPointsLayout>(R.id.layout_points)
        val nextPointBubble = view.findViewById<LinearLayout>(R.id.next_point_bubble)
        val textBubbleNum = view.findViewById<TextView>(R.id.text_bubble_ticket_num)
        // The line reaches todayIdx steps only when today is checked in and is not the last
        // period; otherwise it stops one step earlier. With todayIdx 3 and a 218 px step, that is
        // 654 or 436 px.
        if (chI.user.todayCheckIn && chI.user.todayIdx != periods.last().idx) {
            lineProgressView.layoutParams.width = (dotSize + pointWidth) * chI.user.todayIdx
        } else {
            lineProgressView.layoutParams.width = (dotSize + pointWidth) * (chI.user.todayIdx - 1)
        }
        // first point with a reward that has not been collected yet
        val nextCheckInPeriod = periods.firstOrNull {
            val user = chI.user
            // Today's own point counts only while today is still unchecked.
            it.ticket > 0 && (it.idx > user.todayIdx || it.idx == user.todayIdx && !user.todayCheckIn)
        }
        if (nextCheckInPeriod != null) {
            val layoutParams = nextPointBubble.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = (dotSize + pointWidth) * (nextCheckInPeriod.idx - 1) + bubbleOffset
            textBubbleNum.text = "+" + nextCheckInPeriod.ticket
            // The bubble looks enabled only when the reward falls on today.
            val equal = nextCheckInPeriod.idx == chI.user.todayIdx
            val color = if (equal) resources.getColor(R.color.profile_progress_next_bubble_color_enabled)
            else resources.getColor(R.color.profile_progress_next_bubble_color_disabled)
            nextPointBubble.findViewById<RoundLinearLayout>(R.id.bubble_content)?.delegate?.setBackgroundColor(color)
            val anchorView = nextPointBubble.findViewById<View>(R.id.bubble_anchor)
            anchorView.isEnabled = equal
            nextPointBubble.visibility = View.VISIBLE
        } else {
            nextPointBubble.visibility = View.GONE
        }
        pointsLayout.bindData(chI, pointWidth, nextCheckInPeriod)
        requestLayout()
        invalidate()
    }
}
