/*
 * A bottom-sheet RelativeLayout that moves a ticket team flow between a join/create panel, a
 * grouping panel, a refresh panel and a success panel. It does this by showing and hiding child
 * containers inflated from one layout. Callers register lambdas through the setters, and callbacks
 * from the child views are routed into those stored lambdas. The teamCreated flag is set by
 * animateJoin, showCreatedGroup and an animated showSuccessState; while it is set, animateJoin and
 * showCreatedGroup only run their callback. The animated paths push a container down by a negative
 * bottom margin equal to the screen height, make it invisible, then post a runnable that is given
 * this view.
 */
package com.ss.android.business.flutter.solution.chat.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.main.common.util.screen.ScreenUtils
import app.core.main.ext.clickWithTrigger
import app.core.main.ext.hide
import app.core.main.ext.invisible
import app.core.main.ext.isShowing
import app.core.main.ext.show
import app.core.main.ext.unsafeLazy
import app.core.main.feature.chat.R
import app.core.main.feature.chat.flutter.tickets.animation.CreateFinishRunnable
import app.core.main.feature.chat.flutter.tickets.animation.JoinAnimationRunnable
import app.core.main.feature.chat.flutter.tickets.animation.SuccessFinishRunnable
import app.core.main.feature.chat.flutter.tickets.model.JoinableTeamList
import app.core.main.feature.chat.flutter.tickets.model.TeamInfo
import com.ss.android.common.utility.context.BaseApplication

class TicketsTeamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Once true, later join or create completions are ignored except for their callbacks.
     */
    private var teamCreated: Boolean = false
    /**
     * Each child is looked up on first access, which must come after the inflate call in init or
     * the lookup finds nothing.
     */
    private val teamJoinContainer: TicketsTeamJoinView by unsafeLazy { findViewById(R.id.team_join_container) }
    private val teamCountView: TextView by unsafeLazy { findViewById(R.id.group_count_tips_count) }
    private val teamCreateButton: TicketsTeamButton by unsafeLazy { findViewById(R.id.create_btn) }
    private val teamCreateContainer: View by unsafeLazy { findViewById(R.id.team_create_container) }
    private val teamGroupContainer: TicketsTeamGroupView by unsafeLazy { findViewById(R.id.team_group_container) }
    private val refreshContainer: View by unsafeLazy { findViewById(R.id.refresh_container) }
    private val successContainer: FrameLayout by unsafeLazy { findViewById(R.id.success_container) }
    private val successMemberListView: TicketsMemberIconListView by unsafeLazy { findViewById(R.id.success_members_group_view) }
    private val successTitle: View by unsafeLazy { findViewById(R.id.success_group_title) }
    private val titleContainer: View by unsafeLazy { findViewById(R.id.ticket_title) }

    private var animator: ValueAnimator? = null

    /**
     * These default to no-op lambdas, so child views can fire them before any setter has run.
     */
    private var inviteListener: (TeamInfo?) -> Unit = { }
    private var regroupListener: (TeamInfo?) -> Unit = { }
    private var regroupCloseListener: (TeamInfo?) -> Unit = { }
    private var joinableRefreshListener: () -> Unit = { }

    /**
     * Taken from the grouping view itself each time, not cached here.
     */
    val groupingTeamInfo: TeamInfo?
        get() = teamGroupContainer.getTeamInfo()

    init {
        // Because attachToRoot is true, the layout's children become children of this view, which
        // the lazy lookups depend on.
        LayoutInflater.from(context).inflate(R.layout.chat_tickets_team_layout, this, true)
        // Both paddings are 24dp rounded to pixels; for example, at density 2.75 the value is 24 ×
        // 2.75 + 0.5 = 66.5, which truncates to 66px.
        setPadding(0, TOP_PADDING, 0, BOTTOM_PADDING)
        setBackgroundResource(R.drawable.chat_common_bottom_bg)
        // The grouping view reports invite and regroup through one callback, and the boolean picks
        // which stored listener receives the team.
        teamGroupContainer.setInviteOrRegroupListener { isInvite, teamInfo ->
            if (isInvite) {
                inviteListener(teamInfo)
            } else {
                regroupListener(teamInfo)
            }
        }
        // The join panel is restored with its icon before the caller is told to reload joinable
        // teams.
        teamJoinContainer.setRefreshJoinableTeamListener {
            showJoinState()
            joinableRefreshListener()
        }
    }

    private fun cancelAnimator() {
        animator?.cancel()
        animator = null
    }

    fun setCreateButtonClickListener(listener: () -> Unit) {
        teamCreateButton.setOnClickListener {
            // A click while the button is loading is dropped, so the caller's create action runs
            // only once until showCreatedGroup calls hideLoadingState.
            if (!teamCreateButton.isLoading()) {
                teamCreateButton.showLoadingState()
                listener()
            }
        }
    }

    fun setInviteClickListener(listener: (TeamInfo?) -> Unit) {
        this.inviteListener = listener
    }

    fun setJoinButtonClickListener(listener: (TeamInfo) -> Unit) {
        // The join view's second callback argument is discarded.
        teamJoinContainer.setJoinClickListener { teamInfo, _ -> listener(teamInfo) }
    }

    fun setJoinableRefreshClickListener(listener: () -> Unit) {
        this.joinableRefreshListener = listener
    }

    fun setOnCloseListener(listener: () -> Unit) {
        findViewById<View>(R.id.btn_close).clickWithTrigger {
            // The caller's close listener runs first; the regroup close listener also runs, but
            // only when the grouping view is visible and in regroup mode.
            listener()
            if (teamGroupContainer.isShowing() && teamGroupContainer.isRegroup()) {
                regroupCloseListener(teamGroupContainer.getTeamInfo())
            }
        }
    }

    fun setRefreshListener(listener: () -> Unit) {
        findViewById<View>(R.id.refresh_btn).clickWithTrigger {
            // The grouping panel is shown with its loading state before the caller starts the
            // refresh.
            showGroupState()
            listener()
        }
    }

    fun setRegroupClickListener(listener: (TeamInfo?) -> Unit) {
        this.regroupListener = listener
    }

    fun setRegroupCloseListener(listener: (TeamInfo?) -> Unit) {
        this.regroupCloseListener = listener
    }

    fun setTeamGroupingInfo(item: TeamInfo) {
        teamGroupContainer.show()
        teamGroupContainer.bindTeamInfo(item)
        teamJoinContainer.hide()
        teamCreateContainer.hide()
        // Loading is switched off because real team data is now bound.
        teamGroupContainer.setGroupingLoading(false)
        refreshContainer.hide()
    }

    fun setTeamJoinableInfo(joinable: JoinableTeamList?) {
        // The join and create panels stay visible here, and the join icon is turned off.
        teamJoinContainer.showIcon(false)
        teamGroupContainer.hide()
        teamCreateContainer.show()
        if (joinable == null) {
            // With no data the tip shows 3 members; with an empty team list it shows
            // joinable.memberCount; otherwise it shows the first team's count.
            setMemberCount(3)
            teamJoinContainer.hide()
            return
        }
        val list = joinable.teams.toMutableList()
        if (list.isEmpty()) {
            setMemberCount(joinable.memberCount)
            teamJoinContainer.hide()
        } else {
            teamJoinContainer.show()
            // The first team is bound as the current team and the second as the next one, or null
            // if there is only one team.
            teamJoinContainer.bindCurrentTeam(list[0], true)
            setMemberCount(list[0].memberCount())
            if (list.size > 1) {
                teamJoinContainer.bindNextTeam(list[1])
            } else {
                teamJoinContainer.bindNextTeam(null)
            }
        }
    }

    fun setTimeOutConfirmListener(listener: () -> Unit) {
        teamGroupContainer.setTimeOutConfirmListener(listener)
    }

    fun bindTeamInfo(teamInfo: TeamInfo) {
        teamGroupContainer.onTeamInfoConfirmed(teamInfo)
    }

    fun resetTeamGroup() {
        teamGroupContainer.resetInviteButton()
    }

    fun clearTeamGroup() {
        teamGroupContainer.resetInviteButton()
    }

    fun showRefreshState() {
        // Only the refresh panel remains visible.
        refreshContainer.show()
        teamJoinContainer.hide()
        teamGroupContainer.hide()
        teamCreateContainer.hide()
    }

    fun showGroupState() {
        teamJoinContainer.hide()
        teamCreateContainer.hide()
        teamGroupContainer.show()
        teamGroupContainer.setGroupingLoading(true)
        refreshContainer.hide()
    }

    fun showJoinState() {
        // Unlike setTeamJoinableInfo, this shows the join icon.
        teamJoinContainer.show()
        teamJoinContainer.showIcon(true)
        teamCreateContainer.show()
        teamGroupContainer.hide()
        refreshContainer.hide()
    }

    fun animateJoin(teamId: Long, teamInfo: TeamInfo?, refreshWhenMissing: Boolean, finishCallback: () -> Unit) {
        // finishCallback is always invoked exactly once, either directly or by the posted
        // runnable.
        if (teamCreated) {
            finishCallback()
            return
        }
        // Only a join of the team currently shown is animated; any other teamId just completes.
        if (teamJoinContainer.isCurrentTeam(teamId)) {
            teamJoinContainer.onTeamJoined()
            if (teamInfo != null) {
                teamGroupContainer.bindTeamInfo(teamInfo)
                teamCreated = true
                (teamGroupContainer.layoutParams as? MarginLayoutParams)?.let {
                    // This pushes the grouping view a full screen height down, so it starts out of
                    // sight before the runnable brings it in.
                    it.bottomMargin = -BOTTOM_MARGIN_PX
                }
                teamGroupContainer.invisible()
                // Stack the group view above the create view, and the join view above the group view.
                teamGroupContainer.z = teamCreateContainer.z + 1f
                teamJoinContainer.z = teamGroupContainer.z + 1f
                // Posting defers the runnable until after the current layout work on this view's
                // queue.
                teamGroupContainer.post(JoinAnimationRunnable(this, teamInfo, teamId, 0.33333334f, 0.53333336f, finishCallback))
            } else if (refreshWhenMissing) {
                // With no team info, the join panel is restored, the caller is released, and then
                // a refresh of joinable teams is requested.
                showJoinState()
                finishCallback()
                joinableRefreshListener()
            } else {
                finishCallback()
            }
        } else {
            finishCallback()
        }
    }

    fun showCreatedGroup(teamInfo: TeamInfo?, finishCallback: () -> Unit) {
        if (teamCreated) {
            finishCallback()
        } else {
            // Loading is cleared only while no team has been created; a duplicate call leaves the
            // button alone.
            teamCreateButton.hideLoadingState()
            if (teamInfo == null) {
                finishCallback()
            } else {
                teamGroupContainer.bindTeamInfo(teamInfo)
                teamCreated = true
                (teamGroupContainer.layoutParams as? MarginLayoutParams)?.let {
                    it.bottomMargin = -BOTTOM_MARGIN_PX
                }
                teamGroupContainer.invisible()
                // As in animateJoin, the grouping view is parked off-screen and invisible before
                // the posted runnable takes over.
                teamGroupContainer.post(CreateFinishRunnable(this, finishCallback))
            }
        }
    }

    fun setMemberCount(count: Int) {
        // The count is passed to the string resource's format as text.
        teamCountView.text = String.format(resources.getString(R.string.flutter_tickets_group_member_count_tips),
            count.toString())
    }

    fun showSuccessState(teamInfo: TeamInfo?, animate: Boolean, function: (() -> Unit)?) {
        if (teamInfo == null) {
            // Without team data, 3 placeholders are drawn using a 16dp pixel value; real members
            // are bound using an 8dp value and style 2.
            successMemberListView.showPlaceholders(3, (16 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt(), 2)
        } else {
            successMemberListView.bindMembers(teamInfo.members, teamInfo.memberCount(),
                (8 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt(), style = 2)
        }
        if (animate) {
            // Only the animated path sets teamCreated; the direct path leaves it unchanged.
            teamCreated = true
            successContainer.layoutParams?.apply {
                if (this is MarginLayoutParams) {
                    bottomMargin = -BOTTOM_MARGIN_PX
                    // Reassigning layoutParams makes the new margin take effect, which the join
                    // and create paths do not do.
                    successContainer.layoutParams = this
                }
            }
            successContainer.invisible()
            successContainer.post(SuccessFinishRunnable(this, function))
        } else {
            // The success panel replaces all the others at once, and the callback runs
            // synchronously.
            teamGroupContainer.hide()
            teamJoinContainer.hide()
            teamCreateContainer.hide()
            refreshContainer.hide()
            successContainer.show()
            function?.invoke()
        }
    }

    fun resetAll() {
        // Both child views are released and any running animator is cancelled; the panel
        // visibility and teamCreated are left as they are.
        teamGroupContainer.release()
        teamJoinContainer.release()
        cancelAnimator()
    }

    companion object {
        // Screen height; negated as bottom margin before a container is animated in.
        private val BOTTOM_MARGIN_PX by unsafeLazy { ScreenUtils.getScreenHeight(BaseApplication.instance) }
        /**
         * Both values are computed once from the application's display density when the companion
         * is first used.
         */
        private val TOP_PADDING = (24 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        private val BOTTOM_PADDING = (24 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
    }
}
