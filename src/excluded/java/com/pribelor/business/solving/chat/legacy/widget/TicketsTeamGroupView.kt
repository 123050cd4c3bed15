/*
 * Shows a ticket team's invite or regroup state. bindTeamItem takes a TeamInfo, enters regroup
 * mode when its status is 2, switches the titles and button text, and runs a CountDownTimer2 while
 * inviting. Taps on the button or the member icons go to the listener from
 * setInviteOrRegroupListener, guarded by the button's loading state, which refreshInviteButton
 * clears. finishConfirmTeamInfo either rebinds the same team or schedules timeOutConfirmListener
 * for it.
 */
package com.pribelor.business.solving.chat.legacy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pribelor.business.solving.chat.legacy.widget.countdown.CountdownView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.MainThreadHandler
import lib.app.chat.tickets.res.R
import lib.business.solving.chat.tickets.team.model.TeamInfo
import lib.business.solving.chat.tickets.team.timer.countdown.CountDownTimer2
import logging.AppLogger
import lib.common.core.ui.widget.view.ViewUtils

class TicketsTeamGroupView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // 邀请或者重新组队按钮
    private val inviteOrRegroupButton by ViewUtils.lazyUnsafe { findViewById<TicketsTeamButton>(R.id.team_invite_regroup_friend_button) }
    private val scrollView by ViewUtils.lazyUnsafe { findViewById<TicketsMemberScrollView>(R.id.team_invite_regroup_member_scroll_view) }
    val memberScrollView : TicketsMemberScrollView get() = scrollView
    
    private val teamIconContainer by ViewUtils.lazyUnsafe { findViewById<TicketsMemberIconListView>(R.id.team_invite_regroup_member_icon_view) }
    val iconListView : TicketsMemberIconListView get() = teamIconContainer
    private val teamGroupingLoadingView by ViewUtils.lazyUnsafe { findViewById<View>(R.id.team_grouping_loading_view) }
    private val inviteSubTitle by ViewUtils.lazyUnsafe { findViewById<TextView>(R.id.team_invite_sub_title) }
    private val inviteTitle by ViewUtils.lazyUnsafe { findViewById<View>(R.id.team_invite_title) }
    private val timeOutTitle by ViewUtils.lazyUnsafe { findViewById<View>(R.id.team_time_out_title) }
    private val groupingTimeView by ViewUtils.lazyUnsafe { findViewById<CountdownView>(R.id.grouping_time_view) }
    private val groupingTimeContainer  by ViewUtils.lazyUnsafe { findViewById<View>(R.id.grouping_time_container) }
    var timeOutConfirmListener: () -> Unit = {}
    /**
     * Holds the running countdown so that cancelCountDown and the next bind can stop it; it is
     * null when no timer runs.
     */
    private var countDownTimer: CountDownTimer2? = null

    /**
     * bindTeamItem sets this from status == 2; true means regroup, and listeners receive its
     * negation.
     */
    var regroupMode = false
    var teamInfo: TeamInfo? = null
        private set
    
    fun resetCountDown() {
        cancelCountDown()
    }
    fun refreshInviteButton() {
        inviteOrRegroupButton.hideLoading()
    }
    

    /**
     * Fades the content views but leaves the member icon list and the grouping loading view at
     * their own alpha.
     */
    fun setContentAlpha(alpha: Float) {
        inviteOrRegroupButton.setAlpha(alpha)
        scrollView.setAlpha(alpha)
        inviteTitle.setAlpha(alpha)
        inviteSubTitle.setAlpha(alpha)
        timeOutTitle.setAlpha(alpha)
        groupingTimeView.setAlpha(alpha)
    }

    fun setInviteOrRegroupListener(listener: (Boolean, TeamInfo?) -> Unit) {
        ViewUtils.onClick(inviteOrRegroupButton) {
            // 防手抖使用
            if (!inviteOrRegroupButton.isLoading()) {
                inviteOrRegroupButton.showLoading()
                // The first argument is true for invite and false for regroup.
                listener.invoke(!regroupMode, teamInfo)
            }
        }
        
        
        ViewUtils.onClick(teamIconContainer) {
            if (!inviteOrRegroupButton.isLoading()) {
                // Icon taps can only start an invite; in regroup mode they do nothing.
                if (!regroupMode) {
                    inviteOrRegroupButton.showLoading()
                    listener.invoke(!regroupMode, teamInfo)
                }
            }
        }
    }

    fun finishConfirmTeamInfo(teamInfo: TeamInfo) {
        // A result for a team other than the bound one is only logged.
        if (this.teamInfo?.teamId == teamInfo.teamId) {
            if (teamInfo.status == 2) {
                bindTeamItem(teamInfo)
            } else {
                // Adds one second beyond the remaining time: with 29 seconds left, the time passed
                // is (29 + 1) * 1000 = 30000. The string token names this posted callback.
                MainThreadHandler.instance.postAtTime("ttgroup_refresh_token", (teamInfo.remainingSeconds() + 1) * 1000) {
                    timeOutConfirmListener()
                }
            }
        } else {
            AppLogger.d("TicketGroupView", "team not same and not accept after confirm team info")
        }
        
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }
    
    fun bindTeamItem(teamItem: TeamInfo) {
        this.teamInfo = teamItem
        regroupMode = teamItem.status == 2
        ViewUtils.setVisible(inviteSubTitle, !regroupMode)
        ViewUtils.setVisible(inviteTitle, !regroupMode)
        ViewUtils.setVisible(timeOutTitle, regroupMode)
        ViewUtils.visible(inviteOrRegroupButton)
        ViewUtils.visible(scrollView)
        val textResource = if (regroupMode) R.string.flutter_tickets_regroup else R.string.flutter_tickets_invite_friend
        inviteOrRegroupButton.setTextResource(textResource, !regroupMode)
        // A countdown runs only while inviting and only when the team has an expire time;
        // otherwise any running timer is cancelled and the time row is hidden.
        if (!regroupMode && teamItem.expireTime > 0) {
            val timeout = teamItem.remainingSeconds() 
            if (timeout < 0) {
                ViewUtils.gone(groupingTimeContainer)
            } else {
                // Stops the previous timer so that two timers never tick into the same view.
                cancelCountDown()
                val countdownTimer = CountDownTimer2.create(timeout) { hours, minutes, seconds, _ ->
                    groupingTimeView.setTime(hours, minutes, seconds)
                    // Reads the field rather than the local, so the listener fires only once the
                    // stored timer reports that it is finished.
                    countDownTimer?.let {
                        if (it.isFinished) {
                            timeOutConfirmListener()
                        }
                    }
                }
                countdownTimer.start()
                ViewUtils.visible(groupingTimeContainer)
                countDownTimer = countdownTimer
            }
        } else {
            cancelCountDown()
            ViewUtils.gone(groupingTimeContainer)
        }

        val maxTeam = teamItem.maxMemberCount()
        val currentCount = teamItem.members.size
        // The number of open slots is the maximum minus the current member count; for example, a
        // maximum of 4 with 1 member gives 3.
        inviteSubTitle.setText(String.format(resources.getString(R.string.flutter_tickets_grouping_subtitle), maxTeam - currentCount))
        // Type 2 marks regroup display and 1 marks invite display for the icon list.
        val type = if (regroupMode) 2 else 1
        // Converts 8dp to pixels with rounding: density 2.75 gives 22 + 0.5 = 22.5, which
        // truncates to 22.
        val margin = (BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5F).toInt()
        teamIconContainer.setMembers(teamItem.members, teamItem.maxMemberCount(), margin, type)
    }

    fun setGroupingLoading(visible: Boolean) {
        ViewUtils.setVisible(teamGroupingLoadingView, visible)
    }
}
