/*
 * Renders one team's grouping state: an invite or regroup button, member avatars, a scrolling
 * member list, and a countdown shown in a title and timer view that the host supplies through
 * bindGroupingViews. bindGroupingViews must run before bindTeamItem or setContentAlpha, since both
 * read its lateinit views. bindTeamItem is the single render path, and showTimeOut, a status-2
 * confirmTeamInfo and onAttachedToWindow all go through it. The view owns one countdown timer:
 * each bind replaces it, detaching cancels it, attaching recreates it, and its end is reported
 * through the time-out listener.
 */
package com.pribelor.business.solving.chat.team

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import logging.AppLogger
import app.common.base.setSafeClickListener as clickWith
import app.common.base.ui.kit.view.getColor
import app.common.base.hide
import androidx.core.view.isVisible
import com.ss.android.common.utils.ext.createLazy as lazyView
import app.common.base.show
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.chat.legacy.widget.TicketsMemberScrollView
import com.pribelor.business.solving.chat.legacy.widget.TicketsTeamButton
import com.pribelor.business.solving.chat.legacy.widget.countdown.CountdownView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.MainThreadHandler

import team.model.TeamInfo
import ticket.timer.SecondsCountDownTimer

class TeamGroupView : ConstraintLayout {

    /**
     * Last bound team. The click handlers, the groupToken check in confirmTeamInfo, the re-bind on
     * attach and showTimeOut all read it.
     */
    private var teamItem: TeamInfo? = null
    private val inviteOrRegroupButton: TicketsTeamButton by lazyView {
        findViewById<TicketsTeamButton>(R.id.team_invite_regroup_friend_button)
    }
    private val scrollView: TicketsMemberScrollView by lazyView {
        findViewById<TicketsMemberScrollView>(R.id.team_invite_regroup_member_scroll_view)
    }
    private val teamIconContainer: TeamMemberIconListView by lazyView {
        findViewById<TeamMemberIconListView>(R.id.team_invite_regroup_member_icon_view)
    }
    private val teamGroupingLoadingView: View by lazyView {
        findViewById<View>(R.id.team_grouping_loading_view)
    }
    /**
     * These views are set only by bindGroupingViews. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var groupingTitle: TextView
    private lateinit var groupingTimeContainer: View
    private lateinit var groupingTimeView: CountdownView
    private lateinit var groupingTimeLeft: TextView
    /**
     * Holds at most one timer. Every branch of bindTeamItem cancels the previous one before
     * storing or clearing it.
     */
    private var countDownTimer: SecondsCountDownTimer? = null
    /**
     * True when the bound team has status 2. It decides the isInvite flag passed to the click
     * listener and whether tapping the avatars does anything.
     */
    private var isRegroup = false
    val iconListView: TeamMemberIconListView
        get() = teamIconContainer
    val memberScrollView: TicketsMemberScrollView
        get() = scrollView
    private var timeOutConfirmListener: () -> Unit = {}

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    fun setContentAlpha(alpha: Float) {
        inviteOrRegroupButton.alpha = alpha
        scrollView.alpha = alpha
        groupingTitle.alpha = alpha
        groupingTimeView.alpha = alpha
    }

    /**
     * Both clicks check isLoading() and then show loading, so repeated taps reach the listener
     * once until resetInviteOrRegroupButton clears it. Tapping the avatars works only in invite
     * mode and always reports isInvite = true.
     */
    fun setInviteOrRegroupListener(listener: (isInvite: Boolean, teamInfo: TeamInfo?) -> Unit) {
        inviteOrRegroupButton.clickWith {
            if (!inviteOrRegroupButton.isLoading()) {
                inviteOrRegroupButton.showLoading()
                listener.invoke(!isRegroup, teamItem)
            }
        }
        teamIconContainer.clickWith {
            if (!inviteOrRegroupButton.isLoading() && !isRegroup) {
                inviteOrRegroupButton.showLoading()
                listener.invoke(!isRegroup, teamItem)
            }
        }
    }

    fun setTimeOutConfirmListener(listener: () -> Unit) {
        timeOutConfirmListener = listener
    }

    fun bindGroupingViews(title: TextView, timer: View) {
        this.groupingTitle = title
        this.groupingTimeContainer = timer
        this.groupingTimeView = timer.findViewById(R.id.grouping_time_view)
        this.groupingTimeLeft = timer.findViewById(R.id.group_time_left)
    }

    /**
     * Information for a different groupToken than the bound team's is dropped. Status 2 re-renders
     * at once. Any other status schedules the time-out callback: with remainingTime() returning 5,
     * the value passed is (5 + 1) * 1000 = 6000, under the key "ttgroup_refresh_token".
     */
    fun confirmTeamInfo(teamInfo: TeamInfo) {
        if (teamItem?.groupToken != teamInfo.groupToken) {
            AppLogger.d("TicketGroupView", "team not same and not accept after confirm team info")
            return
        }
        if (teamInfo.teamStatus == 2) {
            bindTeamItem(teamInfo)
        } else {
            // notify one second after the remaining time has run out
            MainThreadHandler.postAtTime(
                "ttgroup_refresh_token",
                (teamInfo.remainingTime() + 1) * 1000
            ) {
                timeOutConfirmListener.invoke()
            }
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        teamGroupingLoadingView.isVisible = visible
    }

    fun resetInviteOrRegroupButton() {
        inviteOrRegroupButton.hideLoading()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resume the countdown of a grouping team when the view returns to a window.
        teamItem?.takeIf { !isRegroup }?.let { bindTeamItem(it) }
    }

    override fun onDetachedFromWindow() {
        // Cancel and clear the timer before super so that no tick touches the views after
        // detaching.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    /** The grouping time ran out: the bound team shows as timed out and offers a regroup. */
    fun showTimeOut() {
        // copy keeps every other field and forces only status 2, so bindTeamItem switches to the
        // red regroup look and cancels the countdown.
        teamItem?.let { bindTeamItem(it.copy(teamStatus = 2)) }
    }

    fun bindTeamItem(teamItem: TeamInfo) {
        this.teamItem = teamItem
        // status 2: grouping timed out, the button offers a regroup
        this.isRegroup = teamItem.teamStatus == 2
        if (isRegroup) {
            groupingTitle.setText(R.string.flutter_tickets_group_time_out)
            val redColor = getColor(R.color.red_01_FF2D2D)
            groupingTitle.setTextColor(redColor)
            groupingTimeView.setTextColor(redColor)
            groupingTimeLeft.setTextColor(redColor)
        } else {
            groupingTitle.setText(R.string.flutter_grouping)
            groupingTitle.setTextColor(getColor(R.color.gray_01_000000))
            val grayColor = getColor(R.color.gray_02_8E8E93)
            groupingTimeView.setTextColor(grayColor)
            groupingTimeLeft.setTextColor(grayColor)
        }
        groupingTimeContainer.show()
        inviteOrRegroupButton.show()
        scrollView.show()
        // Regroup shows the regroup label. Otherwise the label is invite friend, and the second
        // argument is true only in invite mode.
        val resId =
            if (isRegroup) R.string.flutter_tickets_regroup else R.string.flutter_tickets_invite_friend
        inviteOrRegroupButton.setTextResource(resId, !isRegroup)
        // A countdown runs only while grouping with an endTime above zero. With an endTime of zero
        // or less, the timer container stays shown with no running timer.
        if (!isRegroup && teamItem.endTime > 0) {
            val time = teamItem.remainingTime()
            // A negative remaining time hides the time container and leaves no timer. A remaining
            // time of zero still starts a timer with duration 0.
            if (time < 0) {
                countDownTimer?.cancel()
                countDownTimer = null
                groupingTimeContainer.hide()
            } else {
                countDownTimer?.cancel()
                countDownTimer = null
                // onTick reads the countDownTimer field rather than this local timer. It fires the
                // time-out listener only once the field holds an inactive timer; a null field
                // compares unequal to false and does not fire.
                val timer = SecondsCountDownTimer.create(
                    duration = time,
                    onTick = { hours, min, seconds, _ ->
                        groupingTimeView.setTime(hours, min, seconds)
                        if (countDownTimer?.isActive == false) {
                            timeOutConfirmListener.invoke()
                        }
                    }
                )
                timer.start()
                groupingTimeContainer.show()
                countDownTimer = timer
            }
        } else {
            countDownTimer?.cancel()
            countDownTimer = null
        }
        // Passed as bgStyle: 2 for a timed-out team offering regroup, 1 while grouping.
        val status = if (isRegroup) 2 else 1
        teamIconContainer.setMembers(
            maxCount = teamItem.teamTicktes,
            members = teamItem.buyerAvatars(),
            spaceSize = (16 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt(),
            bgStyle = status
        )
    }
}
