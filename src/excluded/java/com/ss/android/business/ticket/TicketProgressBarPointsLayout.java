/*
 * Lays out a horizontal row of check-in progress points, with one inflated point view per period
 * in a check-in summary. For each period, bindPoints picks the ticket bubble (active, disabled or
 * hidden), the point icon (done, next or disabled) and whether a day label is shown. It then
 * places the view with a left margin worked out from the segment width, fixed point spacing and
 * edge padding. Margins are relative: totalWidth tracks where the views already placed end. Views
 * are added without asking for layout, and refreshLayout is called once at the end.
 */
package com.ss.android.business.ticket;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenia.android.h.intelligence.R;

import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE;
import com.ss.android.common.utility.context.BaseApplication;
import com.ss.android.ui_standard.dynamicview.DynamicLinearLayout;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TicketProgressBarPointsLayout extends DynamicLinearLayout {
    /**
     * 28 dp converted to pixels and rounded. It is the space before the first point.
     */
    public final int edgePadding;
    /**
     * 8 dp converted to pixels and rounded. It is the slot each point takes beside the segment
     * widths.
     */
    public final int pointSpacing;

    public TicketProgressBarPointsLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * segmentWidth is the pixel gap added per index. A period equal to excludedPeriod gets no
     * bubble. Nothing here removes earlier children, and a null resp throws.
     */
    public final void bindPoints(PB_TICKET_INCENTIVE.CheckInSummaryResp resp, float segmentWidth, PB_TICKET_INCENTIVE.PeriodIndex excludedPeriod) {
        int ticketCount;
        if (resp != null) {
            List<PB_TICKET_INCENTIVE.PeriodIndex> periods = resp.period;
            Intrinsics.checkExpressionValueIsNotNull((Object) periods, "resp.period");
            float totalWidth = 0.0f;
            int index = 0;
            for (Object other : periods) {
                int nextIndex = index + 1;
                // index only goes negative after integer overflow, which this check reports.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                PB_TICKET_INCENTIVE.PeriodIndex period = (PB_TICKET_INCENTIVE.PeriodIndex) other;
                // Not attached yet, so layout params can be set before the view is added below.
                View curPointLayout = LayoutInflater.from(getContext()).inflate(R.layout.profile_progress_bar_point_layout, this, false);
                Intrinsics.checkExpressionValueIsNotNull((Object) curPointLayout, "curPointLayout");
                Intrinsics.checkExpressionValueIsNotNull((Object) period, "period");
                View ticketDisable = curPointLayout.findViewById(R.id.ticket_disable);
                View ticketActive = curPointLayout.findViewById(R.id.ticket_active);
                // A bubble is shown only when the period has a positive ticket count and is not
                // the excluded period. Otherwise both bubbles are hidden.
                if (period.ticket > 0 && (!Intrinsics.areEqual(period, excludedPeriod))) {
                    int periodIdx = period.idx;
                    PB_TICKET_INCENTIVE.PeriodUserInfo user = resp.user;
                    // && binds tighter than ||. The bubble is active for a past period, or for
                    // today once checked in. For example, with todayIdx 3 and no check-in, period
                    // 2 is active and period 3 is disabled.
                    if (periodIdx == user.todayIdx && user.todayCheckIn || period.idx < resp.user.todayIdx) {
                        Intrinsics.checkExpressionValueIsNotNull((Object) ticketActive, "ticketActive");
                        // 0 is View.VISIBLE and 8 is View.GONE.
                        ticketActive.setVisibility(0);
                        Intrinsics.checkExpressionValueIsNotNull((Object) ticketDisable, "ticketDisable");
                        ticketDisable.setVisibility(8);
                        TextView textView = (TextView) ticketActive.findViewById(R.id.text_bubble_ticket_num);
                        if (textView != null) {
                            // Builds the label as a plus sign and the count, so 5 tickets show
                            // "+5".
                            StringBuilder ticketText = new StringBuilder().append('+');
                            ticketText.append(period.ticket);
                            textView.setText(ticketText.toString());
                        }
                    } else {
                        Intrinsics.checkExpressionValueIsNotNull((Object) ticketActive, "ticketActive");
                        ticketActive.setVisibility(8);
                        Intrinsics.checkExpressionValueIsNotNull((Object) ticketDisable, "ticketDisable");
                        ticketDisable.setVisibility(0);
                        TextView textView2 = (TextView) ticketDisable.findViewById(R.id.text_bubble_ticket_num);
                        if (textView2 != null) {
                            StringBuilder ticketText2 = new StringBuilder().append('+');
                            ticketText2.append(period.ticket);
                            textView2.setText(ticketText2.toString());
                        }
                    }
                } else {
                    Intrinsics.checkExpressionValueIsNotNull((Object) ticketDisable, "ticketDisable");
                    ticketDisable.setVisibility(8);
                    Intrinsics.checkExpressionValueIsNotNull((Object) ticketActive, "ticketActive");
                    ticketActive.setVisibility(8);
                }
                ImageView imageView = (ImageView) curPointLayout.findViewById(R.id.img_point);
                int pointIdx = period.idx;
                PB_TICKET_INCENTIVE.PeriodUserInfo userInfo = resp.user;
                int todayIdx = userInfo.todayIdx;
                // Past points and a checked-in today show done, an unchecked today shows next, and
                // later points show disabled.
                if (pointIdx < todayIdx) {
                    imageView.setImageResource(R.drawable.profile_progress_bar_point_done);
                } else if (pointIdx == todayIdx) {
                    if (userInfo.todayCheckIn) {
                        imageView.setImageResource(R.drawable.profile_progress_bar_point_done);
                    } else {
                        imageView.setImageResource(R.drawable.profile_progress_bar_point_next);
                    }
                } else {
                    imageView.setImageResource(R.drawable.profile_progress_bar_point_disable);
                }
                TextView dayNum = (TextView) curPointLayout.findViewById(R.id.day_num);
                List<PB_TICKET_INCENTIVE.PeriodIndex> list = resp.period;
                Intrinsics.checkExpressionValueIsNotNull((Object) list, "resp.period");
                // Counts periods with a positive ticket over the whole list, so every iteration
                // gets the same count.
                if (!list.isEmpty()) {
                    int count = 0;
                    for (PB_TICKET_INCENTIVE.PeriodIndex item : list) {
                        if ((item.ticket > 0 ? 1 : 0) != 0) {
                            count++;
                            if (count < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    ticketCount = count;
                } else {
                    ticketCount = 0;
                }
                // With fewer than 3 ticket periods, every day gets a label. Otherwise only days
                // with tickets do. For example, if 4 periods have tickets, a period with 0 tickets
                // has no label.
                boolean fewTickets = ticketCount < 3;
                if (period.ticket > 0 || fewTickets) {
                    dayNum.setVisibility(0);
                    dayNum.setText("Day " + period.idx);
                    // Today's label gets a different color from the other days.
                    dayNum.setTextColor(dayNum.getResources().getColor(period.idx == resp.user.todayIdx ? R.color.common_color_FF2D2D : R.color.Gray03_C7C7CC));
                } else {
                    Intrinsics.checkExpressionValueIsNotNull((Object) dayNum, "dayNum");
                    dayNum.setVisibility(8);
                }
                float halfSpacing = (float) (this.pointSpacing / 2);
                float offset = segmentWidth * ((float) index);
                int edge = this.edgePadding;
                // This is the target point center measured from where the previous view ends. For
                // example, at density 2 (spacing 16, edge 56, half 8) with segmentWidth 100: a
                // 40px view at index 0 gets margin 44 and ends at 84. At index 1, center =
                // 8+100+16+56-84 = 96, the margin is 96-20 = 76, and the view spans 160 to 200,
                // centered at 180.
                float center = (halfSpacing + (offset + ((float) ((this.pointSpacing * index) + edge)))) - totalWidth;
                // An unmeasured view is measured with AT_MOST (Integer.MIN_VALUE is that mode) in
                // both directions, bounded by the distance to the target center.
                if (curPointLayout.getMeasuredWidth() == 0) {
                    int size = (int) center;
                    curPointLayout.measure(View.MeasureSpec.makeMeasureSpec(size, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(size, Integer.MIN_VALUE));
                }
                int measuredWidth = curPointLayout.getMeasuredWidth();
                // -2 is WRAP_CONTENT for the height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(measuredWidth, -2);
                // Index 0 centers the view in the first spacing slot after the edge padding.
                // measuredWidth / 2 is integer division.
                layoutParams.leftMargin = index == 0 ? edge + ((this.pointSpacing - measuredWidth) / 2) : (int) (center - measuredWidth / 2);
                addViewInLayout(curPointLayout, index, layoutParams, true);
                // Advances to the x where this view ends, which the next margin is measured from.
                totalWidth = ((float) layoutParams.leftMargin) + ((float) measuredWidth) + totalWidth;
                index = nextIndex;
            }
            // Called once after every view is added, since addViewInLayout was told not to request
            // layout.
            refreshLayout();
            return;
        }
        Intrinsics.throwParameterIsNullException("resp");
        throw null;
    }

    public TicketProgressBarPointsLayout(Context context) {
        // Mask 6 sets the attribute set to null and defStyleAttr to 0.
        this(context, null, 0, 6, null);
    }

    public TicketProgressBarPointsLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attribute set and sets defStyleAttr to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public TicketProgressBarPointsLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(checkContext(context), attributeSet, defStyleAttr);
        // 0 is LinearLayout.HORIZONTAL.
        setOrientation(0);
        Resources resources = BaseApplication.instance.getResources();
        Intrinsics.checkExpressionValueIsNotNull((Object) resources, "BaseApplication.instance.resources");
        // Resources come from the application instance, not the given context. The +0.5 rounds, so
        // at density 1.5, 8 dp gives 12 px.
        this.pointSpacing = (int) ((((float) 8) * resources.getDisplayMetrics().density) + 0.5f);
        Resources resources2 = BaseApplication.instance.getResources();
        Intrinsics.checkExpressionValueIsNotNull((Object) resources2, "BaseApplication.instance.resources");
        // At density 1.5 this gives 42 px.
        this.edgePadding = (int) ((resources2.getDisplayMetrics().density * ((float) 28)) + 0.5f);
    }

    // Rejects a null context before the superclass constructor runs.
    private static Context checkContext(Context context) {
        if (context == null) {
            Intrinsics.throwParameterIsNullException("context");
            throw null;
        }
        return context;
    }
}
