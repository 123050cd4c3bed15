/*
 * A panel that shows one team's invite or regroup state. bindTeamInfo stores the team, derives
 * isRegroup from type 2, switches titles and button text, starts or hides the expiry countdown and
 * fills the member icon list. Taps on the button, and on the icon list in invite mode, put the
 * button into its loading state and tell the listener whether this is an invite, passing the
 * current team; resetInviteButton ends that state. onTeamInfoConfirmed acts only on a team with
 * the bound teamId. At most one CountdownTimer is kept, stopped by cancelCountdown or release.
 */
package com.ss.android.business.flutter.solution.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.base.utils.log.core.AppLog
import com.ss.android.base.utils.tools.TimerScheduler
import com.ss.android.business.flutter.R
import com.ss.android.business.flutter.solution.chat.model.TeamInfo
import com.ss.android.business.flutter.solution.chat.widget.countdown.CountdownTimer
import com.ss.android.business.flutter.solution.chat.widget.countdown.CountdownView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ext.hide
import com.ss.android.ext.setClickListener
import com.ss.android.ext.setVisible
import com.ss.android.ext.show

class TicketsTeamGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The last team passed to bindTeamInfo, null until the first bind. It is read by the click
     * listeners and by onTeamInfoConfirmed.
     */
    var teamInfo : TeamInfo? = null
        private set

    /**
     * Children are found lazily on first use, so they must already be in this view's tree by then.
     */
    private val inviteOrRegroupButton by lazy { findViewById<TicketsTeamButton>(R.id.team_invite_regroup_friend_button) }
    val memberScrollView by lazy { findViewById<TicketsMemberScrollView>(R.id.team_invite_regroup_member_scroll_view) }
    val iconListView by lazy { findViewById<TicketsMemberIconListView>(R.id.team_invite_regroup_member_icon_view) }
    private val teamGroupingLoadingView by lazy { findViewById<View>(R.id.team_grouping_loading_view) }
    private val inviteSubTitle by lazy { findViewById<TextView>(R.id.team_invite_sub_title) }

    private val inviteTitle by lazy { findViewById<View>(R.id.team_invite_title) }
    private val timeOutTitle by lazy { findViewById<View>(R.id.team_time_out_title) }
    private val groupingTimeView by lazy { findViewById<CountdownView>(R.id.grouping_time_view) }
    private val groupingTimeContainer by lazy { findViewById<View>(R.id.grouping_time_container) }

    /**
     * Replaced by setTimeOutConfirmListener; it does nothing until then.
     */
    private var timeOutListener: () -> Unit = {}

    private var countdownTimer: CountdownTimer? = null
    var isRegroup = false
        private set

    /**
     * The member icon list, the grouping loading view and the countdown container are not part of
     * this fade.
     */
    fun setContentAlpha(alpha: Float) {
        inviteOrRegroupButton.alpha = alpha
        memberScrollView.alpha = alpha
        inviteTitle.alpha = alpha
        inviteSubTitle.alpha = alpha
        timeOutTitle.alpha = alpha
        groupingTimeView.alpha = alpha

    }

    fun setInviteOrRegroupListener(listener: (Boolean, TeamInfo?) -> Unit) {
        // The isLoading check makes repeated taps while a request is pending do nothing. The first
        // argument is true for invite and false for regroup.
        inviteOrRegroupButton.setClickListener {
            if (!inviteOrRegroupButton.isLoading()) {
                inviteOrRegroupButton.showLoadingState()
                listener.invoke(!isRegroup, teamInfo)
            }
        }

        // Icon taps act only in invite mode, so this path always passes true.
        iconListView.setClickListener {
            if (!inviteOrRegroupButton.isLoading()) {
                if (!isRegroup) {
                    inviteOrRegroupButton.showLoadingState()
                    listener.invoke(!isRegroup, teamInfo)
                }
            }

        }
    }

    fun setTimeOutConfirmListener(listener: () -> Unit) {
        timeOutListener = listener
    }

    fun onTeamInfoConfirmed(teamInfo: TeamInfo) {
        // A confirmation for a different team, or one arriving before any bind, is only logged.
        if (this.teamInfo?.teamId == teamInfo.teamId) {
            if (teamInfo.type != 2) {
                // For a non-regroup team, the delay is remainingTime() × 1000 + 1000, so 30 gives
                // 31000 ms. The lambda reads timeOutListener when it fires, so the listener set
                // most recently is the one called.
                TimerScheduler.schedule(
                    "ttgroup_refresh_token",
                    teamInfo.remainingTime()  * 1000L + 1000, { timeOutListener.invoke() }
                )
            } else {
                bindTeamInfo(teamInfo)
            }
        } else {
            AppLog.warn(TAG, "team not same and not accept after confirm team info")
        }
    }

    /**
     * With no timer running this does nothing, so it can be called before every new countdown.
     */
    fun cancelCountdown() {
        countdownTimer?.cancel()
        countdownTimer = null
    }

    fun release() {
        cancelCountdown()
    }

    fun resetInviteButton() {
        inviteOrRegroupButton.hideLoadingState()
    }

    fun bindTeamInfo(teamItem: TeamInfo) {
        teamInfo = teamItem
        // 类型 2 表示重组
        isRegroup = teamItem.type == 2
        // Invite mode shows the invite title and subtitle; regroup mode shows only the time-out
        // title.
        inviteSubTitle.setVisible(!isRegroup)
        inviteTitle.setVisible(!isRegroup)
        timeOutTitle.setVisible(isRegroup)
        inviteOrRegroupButton.show()
        memberScrollView.show()

        val buttonTextId = if (isRegroup) R.string.flutter_tickets_regroup
                            else R.string.flutter_tickets_invite_friend
        // The invite icon appears only in invite mode, and setting the text also ends any loading
        // state left on the button.
        inviteOrRegroupButton.setContentState(buttonTextId, !isRegroup)

        // An expireTime of zero or less means there is no deadline, handled like regroup below.
        if (!isRegroup && teamItem.expireTime > 0L) {
            // 开始倒计时
            var timeLeft = teamItem.remainingTime()
            // An already expired team just hides the countdown, while a remainingTime of exactly 0
            // still starts a timer.
            if (timeLeft < 0) {
                cancelCountdown()
                groupingTimeContainer.hide()
            } else {
                // The old timer is cancelled before the new one is stored, so a rebind never
                // leaves two timers running.
                cancelCountdown()
                val countdown = CountdownTimer.create(timeLeft, TeamCountdownListener(this))
                countdown.start()
                groupingTimeContainer.show()
                countdownTimer = countdown
            }
        } else {
            // 没有倒计时或处于重组时，不展示倒计时模块
            cancelCountdown()
            groupingTimeContainer.hide()
        }

        val stringId = R.string.flutter_tickets_grouping_subtitle
        // The number of members still missing: a totalCount of 4 with 1 member gives 3 for the
        // subtitle format.
        val needGroupingCount = teamItem.totalCount() - teamItem.members.count()
        inviteSubTitle.text = String.format(resources.getString(stringId), needGroupingCount)
        // The icon list gets style 2 in regroup mode and 1 otherwise, matching the button styles.
        // Its spacing is 8 dp in pixels, which is 24 at density 3.
        val realShowStyle = if (isRegroup)  2 else 1
        iconListView.bindMembers(teamItem.members, teamItem.totalCount(), (BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f).toInt(), realShowStyle)
    }

    /**
     * Toggles the separate grouping loading view and leaves the button's own loading state alone.
     */
    fun setGroupingLoading(loading: Boolean) {
        teamGroupingLoadingView.setVisible(loading)
    }

    companion object {
        private const val TAG = "TicketGroupView"
    }
}
