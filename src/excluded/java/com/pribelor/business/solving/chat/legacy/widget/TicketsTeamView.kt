/*
 * Hosts the chat ticket team card and switches it between mutually exclusive states: join or
 * create, a grouping card, a refresh prompt, and a success page. Callers register callbacks
 * through the setter methods, and internal child-view events are routed to the stored lambdas, so
 * the setters should run before the user interacts. Each trans method binds data and parks the
 * target container one screen height below with a negative bottom margin so it lays out out of
 * view. In a posted runnable it then reads measured heights and drives this view's height and the
 * children's alpha from animation progress.
 */
package com.pribelor.business.solving.chat.legacy.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.ss.android.common.utility.context.BaseApplication

import app.feature.chat.tickets.team.grouping.model.TeamInfo
import app.feature.chat.tickets.team.grouping.model.TeamJoinableInfo
import app.feature.chat.tickets.team.grouping.widget.anim.AnimatorEndListener
import app.feature.chat.tickets.team.grouping.widget.anim.ProgressUpdateListener
import app.foundation.android.ui.view.ext.fastLazy
import app.foundation.android.ui.view.ext.gone
import app.foundation.android.ui.view.ext.invisible
import app.foundation.android.ui.view.ext.isVisible
import app.foundation.android.ui.view.ext.onClick
import app.foundation.android.ui.view.ext.visible
import app.foundation.android.util.display.anim.BezierInterpolator
import app.foundation.android.util.display.screen.ScreenUtils
import app.res.chat.tickets.team.R

import l.n.k_2

/**
 * Inflates its layout into itself and pads it in init, so the lazily found children below resolve
 * against that inflated layout.
 */
class TicketsTeamView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Converts 24dp to pixels with half-pixel rounding; at density 2.0 this is 48.5, truncated
         * to 48.
         */
        private val topPaddingPx: Int =
            (24f * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        /**
         * Same conversion as the top padding, so the card is padded evenly top and bottom.
         */
        private val bottomPaddingPx: Int =
            (24f * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        /**
         * Screen height in pixels, read once on first use; transitions use its negative as a
         * bottom margin to lay a container out below the visible area.
         */
        val SCREEN_HEIGHT by fastLazy { ScreenUtils.getScreenHeight(BaseApplication.instance.getAppContext()) }
    }

    /**
     * Holds the running transition animator so cancelAnimator can stop it before a new one starts,
     * or on reset.
     */
    private var animator: ValueAnimator? = null
    /**
     * Set while a transition is in flight and cleared in its end step; transJoinedToGroupingPage
     * and transToCreateFinishAnimation return early while it is true, and resetTeamViews clears
     * it.
     */
    private var animating = false
    /**
     * Each child is looked up on first access, which must come after init has inflated the layout,
     * or findViewById finds nothing.
     */
    private val teamJoinContainer by fastLazy { findViewById<TicketsTeamJoinView>(R.id.team_join_container) }
    private val teamCountView by fastLazy { findViewById<TextView>(R.id.group_count_tips_count) }
    private val teamCreateButton by fastLazy { findViewById<TicketsTeamButton>(R.id.create_btn) }
    private val teamCreateContainer by fastLazy { findViewById<View>(R.id.team_create_container) }
    private val teamGroupContainer by fastLazy { findViewById<TicketsTeamGroupView>(R.id.team_group_container) }
    private val refreshContainer by fastLazy { findViewById<View>(R.id.refresh_container) }
    private val successContainer by fastLazy { findViewById<FrameLayout>(R.id.success_container) }
    private val successMemberListView by fastLazy { findViewById<TicketsMemberIconListView>(R.id.success_members_group_view) }
    private val successTitle by fastLazy { findViewById<View>(R.id.success_group_title) }
    private val titleContainer by fastLazy { findViewById<View>(R.id.ticket_title) }
    /**
     * Stored callbacks default to no-ops, so events that arrive before a setter is called are
     * dropped.
     */
    private var inviteClickListener: (TeamInfo) -> Unit = {}
    private var reGroupClickListener: (TeamInfo) -> Unit = {}
    private var reGroupCloseListener: (TeamInfo) -> Unit = {}
    private var refreshJoinableListener: () -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.chat_tickets_team_layout, this, true)
        setPadding(0, topPaddingPx, 0, bottomPaddingPx)
        setBackgroundResource(R.drawable.chat_common_bottom_bg)
        // The group card reports one event with a flag: true goes to the invite callback and false
        // to the regroup callback. Both are read when the event fires, so later setter calls take
        // effect.
        teamGroupContainer.setInviteOrRegroupListener { isInvite, teamInfo ->
            if (isInvite) inviteClickListener(teamInfo)
            else reGroupClickListener(teamInfo)
        }
        // Switches to the join state with its loading indicator before asking the caller to fetch
        // fresh joinable teams.
        teamJoinContainer.setRefreshJoinableTeamListener {
            showJoinState()
            refreshJoinableListener()
        }
    }

    fun setCreateButtonClickListener(listener: () -> Unit) {
        teamCreateButton.setOnClickListener {
            // Ignores taps while the button already shows loading, so repeated taps start only one
            // create request; transToCreateFinishAnimation calls hideLoading to re-enable it.
            if (!teamCreateButton.isLoading()) {
                teamCreateButton.showLoading()
                listener()
            }
        }
    }

    fun setInviteClickListener(listener: (TeamInfo) -> Unit) {
        inviteClickListener = listener
    }

    fun setJoinButtonClickListener(listener: (TeamInfo) -> Unit) {
        // The join view's second argument is discarded; only the team is passed on.
        teamJoinContainer.setJoinClickListener { teamInfo, _ ->
            listener(teamInfo)
        }
    }

    fun setJoinableRefreshClickListener(listener: () -> Unit) {
        refreshJoinableListener = listener
    }

    fun setOnCloseListener(listener: () -> Unit) {
        // Runs the caller's close callback first. Only if the visible group card is in regroup
        // mode does it also report a regroup close with that card's team.
        findViewById<View>(R.id.btn_close).onClick {
            listener()
            if (teamGroupContainer.isVisible() && teamGroupContainer.isRegroup()) {
                reGroupCloseListener(teamGroupContainer.getTeamInfo())
            }
        }
    }

    fun setRefreshListener(listener: () -> Unit) {
        // Shows the grouping card in its loading state before notifying the caller, so the UI
        // changes at once while data reloads.
        findViewById<View>(R.id.refresh_btn).onClick {
            showGroupingState()
            listener()
        }
    }

    fun setRegroupClickListener(listener: (TeamInfo) -> Unit) {
        reGroupClickListener = listener
    }

    fun setRegroupCloseListener(listener: (TeamInfo) -> Unit) {
        reGroupCloseListener = listener
    }

    /**
     * Shows the grouping card bound to item with loading turned off, and hides the join, create
     * and refresh containers.
     */
    fun setTeamGroupingInfo(item: TeamInfo) {
        teamGroupContainer.visible()
        teamGroupContainer.bindTeamItem(item)
        teamJoinContainer.gone()
        teamCreateContainer.gone()
        teamGroupContainer.setGroupingLoading(false)
        refreshContainer.gone()
    }

    /**
     * Always shows the create card and hides the group card. Null info shows a count of 3 and no
     * join card, and an empty list shows info.memberCount. Otherwise the first team is bound as
     * current with its count shown, and the second, if present, is bound as next; if not, next is
     * cleared with null.
     */
    fun setTeamJoinableInfo(info: TeamJoinableInfo?) {
        teamJoinContainer.setJoinLoading(false)
        teamGroupContainer.gone()
        teamCreateContainer.visible()
        if (info == null) {
            setMemberCountTips(3)
            teamJoinContainer.gone()
        } else {
            // Only the list returned here is used from here on, and at most its first two entries
            // are bound.
            val list = k_2.c(info.teams)
            if (list.isEmpty()) {
                setMemberCountTips(info.memberCount)
                teamJoinContainer.gone()
            } else {
                teamJoinContainer.visible()
                teamJoinContainer.bindTeam(list[0], true)
                setMemberCountTips(list[0].memberCount())
                if (list.size > 1) {
                    teamJoinContainer.bindNextTeam(list[1])
                } else {
                    teamJoinContainer.bindNextTeam(null)
                }
            }
        }
    }

    fun setTimeOutConfirmListener(listener: () -> Unit) {
        teamGroupContainer.setTimeOutConfirmListener(listener)
    }

    fun getGroupingTeamInfo() = teamGroupContainer.getTeamInfo()

    /**
     * Updates the already bound grouping card in place without changing which containers are
     * visible.
     */
    fun showGroupingTeam(teamInfo: TeamInfo) {
        teamGroupContainer.updateTeamInfo(teamInfo)
    }

    /**
     * Animates from the join card to the grouping card after the user joins teamId. finishCallback
     * runs at once if another transition is running or the join card is not showing teamId. With
     * null teamInfo it runs only when showRefresh is true, after the join state is shown and
     * before a refresh is requested; otherwise the method returns without calling it.
     */
    fun transJoinedToGroupingPage(
        teamId: Long,
        teamInfo: TeamInfo?,
        showRefresh: Boolean,
        finishCallback: () -> Unit
    ) {
        if (animating || !teamJoinContainer.isShowingTeam(teamId)) {
            finishCallback()
            return
        }
        // Lets the join card react to the join before either branch below.
        teamJoinContainer.onTeamJoined()
        if (teamInfo == null) {
            if (showRefresh) {
                showJoinState()
                finishCallback()
                refreshJoinableListener()
            }
            return
        }
        teamGroupContainer.bindTeamItem(teamInfo)
        animating = true
        // Push the group card off screen so it can be measured before the animation starts
        (teamGroupContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = -SCREEN_HEIGHT
        teamGroupContainer.invisible()
        // Stacking order: create card lowest, group card above it, join card on top, so the join
        // card stays in front while it animates into the grouping layout.
        teamGroupContainer.z = teamCreateContainer.z + 1f
        teamJoinContainer.z = teamGroupContainer.z + 1f
        // Progress by which the create card has faded out, and from which the group content fades in
        val startScale = 0.33333334f
        val endScale = 0.53333336f
        // Posting defers these reads until after a layout pass, so the measured heights include
        // the group card laid out off screen.
        teamGroupContainer.post {
            val groupScrollView = teamGroupContainer.getMemberScrollView()
            val memberViewWidth = groupScrollView.measuredWidth
            val scrollViewBottomMargin =
                (groupScrollView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            val groupingContainerHeight = teamGroupContainer.measuredHeight
            val joinedContainerHeight = teamJoinContainer.measuredHeight
            val createContainerHeight = teamCreateContainer.measuredHeight
            val startHeight = measuredHeight
            val joinedContainerMarginBottom =
                if (teamJoinContainer.isVisible()) (teamJoinContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0 else 0
            // Height to remove: the join card plus its bottom margin if visible, plus the create
            // card, minus the grouping card. With join 200, margin 16, create 120 and grouping
            // 250, this gives 86, so this view shrinks by 86 pixels; a negative value makes it
            // grow.
            val parentHeightInterval =
                (if (teamJoinContainer.isVisible()) ((teamJoinContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0) + joinedContainerHeight else 0) + createContainerHeight - groupingContainerHeight
            teamGroupContainer.setContentAlpha(0f)
            groupScrollView.invisible()

            (teamGroupContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Places the group card exactly in the join card's slot, above the create card,
                // before it becomes visible.
                it.height = joinedContainerHeight
                it.bottomMargin = joinedContainerMarginBottom + createContainerHeight
            }
            teamGroupContainer.visible()
            // The join card drives the animation. The first lambda receives a progress fraction,
            // the second restores final layouts and clears animating, and the third applies a
            // bottom margin and height to the group card.
            teamJoinContainer.animateToGrouping(teamInfo, teamId,
                groupingContainerHeight, memberViewWidth, scrollViewBottomMargin, createContainerHeight,
                {
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        // Height moves linearly from startHeight; with the example interval of 86
                        // at progress 0.5, it is startHeight minus 43.
                        height = startHeight - (parentHeightInterval * it).toInt()
                    }
                    // Fades the create card out over the first third: progress 0.2 gives 1 - 0.6 =
                    // 0.4, and from about 0.333 onward the clamp holds it at 0.
                    val createAlpha = (1f - it / startScale).coerceAtLeast(0f)
                    teamCreateContainer.alpha = createAlpha
                    // Keeps the group content hidden until progress 0.533, then fades it in
                    // linearly: progress 0.7667 gives 0.2333 / 0.4667 = 0.5, and progress 1 gives
                    // 1.
                    val iconAlpha = ((it - endScale) / (1f - endScale)).coerceAtLeast(0f)
                    teamGroupContainer.setContentAlpha(iconAlpha)
                },
                {
                    // Returns this view and the group card to wrap-content with zero margin, so
                    // later content changes resize normally.
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    teamGroupContainer.setContentAlpha(1f)
                    teamGroupContainer.layoutParams =
                        (teamGroupContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            bottomMargin = 0
                        }
                    groupScrollView.visible()
                    // Restores alpha before hiding, so a later showJoinState shows the create card
                    // fully opaque.
                    teamCreateContainer.alpha = 1f
                    teamCreateContainer.gone()
                    teamJoinContainer.gone()
                    // Cleared before finishCallback, so the callback can start another transition.
                    animating = false
                    finishCallback()
                },
                { marginBottom, newH ->
                    (teamGroupContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        it.height = newH
                        it.bottomMargin = marginBottom
                        // Reassigning layoutParams makes the new size and margin take effect on
                        // the next layout.
                        teamGroupContainer.layoutParams = it
                    }
                })
        }
    }

    fun resetTeamGroup() = teamGroupContainer.reset()
    fun clearTeamGroup() = teamGroupContainer.reset()

    fun showRefreshState() {
        refreshContainer.visible()
        teamJoinContainer.gone()
        teamGroupContainer.gone()
        teamCreateContainer.gone()
    }

    /**
     * Hides every other container and puts the grouping card into loading; setRefreshListener
     * calls this before notifying its listener.
     */
    fun showGroupingState() {
        teamJoinContainer.gone()
        teamCreateContainer.gone()
        teamGroupContainer.visible()
        teamGroupContainer.setGroupingLoading(true)
        refreshContainer.gone()
    }

    fun showJoinState() {
        teamJoinContainer.visible()
        teamJoinContainer.setJoinLoading(true)
        teamCreateContainer.visible()
        teamGroupContainer.gone()
        refreshContainer.gone()
    }

    /**
     * Animates from the create card to the grouping card after a team is created. If another
     * transition is running, it only calls finishCallback and leaves the create button loading.
     * Otherwise it clears that loading state, and with null teamInfo it only calls finishCallback.
     */
    fun transToCreateFinishAnimation(teamInfo: TeamInfo?, finishCallback: () -> Unit) {
        if (animating) {
            finishCallback()
            return
        }
        teamCreateButton.hideLoading()
        teamInfo ?: run {
            finishCallback()
            return
        }
        teamGroupContainer.bindTeamItem(teamInfo)
        animating = true
        (teamGroupContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = -SCREEN_HEIGHT
        teamGroupContainer.invisible()
        teamGroupContainer.post {
            val teamGroupTargetHeight = teamGroupContainer.measuredHeight
            val createHeight = teamCreateContainer.measuredHeight
            val parentHeightStart = measuredHeight
            // Space above the create card taken by the visible join card and its margin, or 0 when
            // the join card is hidden.
            val marginSpace =
                if (teamJoinContainer.isVisible()) teamJoinContainer.measuredHeight + ((teamJoinContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                    ?: 0) else 0
            // With create 120, join space 216 and target 250, this is 86 pixels by which this view
            // shrinks over the animation.
            val parentHeightInterval = createHeight + marginSpace - teamGroupTargetHeight

            teamGroupContainer.z = teamJoinContainer.z + 1f
            // Puts the create card over the group card, which sits above the join card, so the
            // create card fades out over the growing group card.
            teamCreateContainer.z = teamGroupContainer.z + 1f

            (teamGroupContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // Starts the group card in the create card's slot: same height, pushed down by the
                // join space.
                it.height = createHeight
                it.bottomMargin = 0
                it.topMargin = marginSpace
            }
            teamGroupContainer.setContentAlpha(0f)
            // Removes the create card's background during the fade; endAction restores the team
            // card drawable.
            teamCreateContainer.setBackgroundResource(0)
            teamGroupContainer.getMemberScrollView()
            // May be null; every use below goes through safe calls, so the self icon pop-in is
            // skipped when it is absent.
            val selfIcon = teamGroupContainer.getIconListView().getSelfMemberIcon()

            // Stops any previous animator so two update streams never write the same layout
            // params.
            cancelAnimator()
            val startAction = {
                teamGroupContainer.visible()
                selfIcon?.icon?.scaleX = 0f
                selfIcon?.icon?.scaleY = 0f
                selfIcon?.selfTag?.alpha = 0f
            }
            val updateAction = { it: Float ->
                layoutParams?.height = parentHeightStart - (parentHeightInterval * it).toInt()
                teamCreateContainer.alpha = 1f - it
                teamJoinContainer.alpha = 1f - it
                teamGroupContainer.setContentAlpha(it)
                (teamGroupContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    val extraHeight = ((teamGroupTargetHeight - createHeight) * it).toInt()
                    // Grows the group card from createHeight toward its target; with create 120
                    // and target 250 at progress 0.5, it is 120 + 65 = 185.
                    params.height = createHeight + extraHeight
                    // Moves the top margin up as this view shrinks and the card grows. At progress
                    // 1 the terms cancel to 0; in the example, 216 - 86 - 130 = 0.
                    params.topMargin = marginSpace - (parentHeightInterval * it).toInt() - extraHeight
                    teamGroupContainer.layoutParams = params
                }
                selfIcon?.icon?.scaleX = it
                selfIcon?.icon?.scaleY = it
                selfIcon?.selfTag?.alpha = it
            }
            // Restores alpha and the background on the hidden cards so they look normal when shown
            // again, and returns sizing to wrap-content.
            val endAction = {
                teamJoinContainer.gone()
                teamJoinContainer.alpha = 1f
                teamCreateContainer.gone()
                teamCreateContainer.alpha = 1f
                teamCreateContainer.setBackgroundResource(R.drawable.chat_tickets_team_card)
                teamGroupContainer.setContentAlpha(1f)
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                (teamGroupContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    it.topMargin = 0
                    teamGroupContainer.layoutParams = it
                }
                animating = false
                finishCallback()
            }
            val duration = 320L
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                // Cubic Bezier ease-in-out with control points (0.5, 0) and (0.5, 1), slow at both
                // ends.
                interpolator = BezierInterpolator(0.5f, 0.0f, 0.5f, 1.0f)
                this.duration = duration
                // Both listeners receive the same duration and the same update, end and start
                // actions.
                addUpdateListener(ProgressUpdateListener(duration, updateAction, endAction, startAction))
                addListener(AnimatorEndListener(duration, updateAction, endAction, startAction))
                start()
            }
        }
    }

    /**
     * Inserts i as text into the tip's format string.
     */
    fun setMemberCountTips(i: Int) {
        teamCountView.text = String.format(
            resources.getString(R.string.flutter_tickets_group_member_count_tips),
            i.toString()
        )
    }

    private fun cancelAnimator() {
        // Cancelling and dropping the reference lets the next transition create a fresh animator.
        animator?.cancel()
        animator = null
    }

    /**
     * Shows the success page, either animated or at once. Null teamInfo calls addIconViews with a
     * count of 3; otherwise the team's members are set. Without animation, every other container
     * is hidden and function runs immediately.
     */
    fun transToSuccessPage(
        teamInfo: TeamInfo?,
        showAnim: Boolean,
        function: (() -> Unit)?
    ) {
        if (teamInfo == null) {
            successMemberListView.addIconViews(
                3,
                (16f * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt(),
                2
            )
        } else {
            successMemberListView.setMembers(
                teamInfo.members,
                teamInfo.memberCount(),
                (8f * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt(),
                iconType = 2
            )
        }
        if (!showAnim) {
            teamGroupContainer.gone()
            teamJoinContainer.gone()
            teamCreateContainer.gone()
            refreshContainer.gone()
            successContainer.visible()
            function?.invoke()
            return
        }
        animating = true
        (successContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Parks the success container off screen so it is measured at its natural height
            // before being shown.
            it.bottomMargin = -SCREEN_HEIGHT
            successContainer.layoutParams = it
        }
        successContainer.invisible()
        successContainer.post {
            val successHeight = successContainer.measuredHeight
            // Root height before the transition, which updateAction moves toward successHeight:
            // with root 400 and success 300, progress 0.5 gives 400 - 50 = 350.
            val rootHeight = measuredHeight
            successMemberListView.alpha = 0f
            successTitle.alpha = 0f
            val selfView = successMemberListView.getSelfMemberIcon()
            cancelAnimator()
            val updateAction = { it: Float ->
                layoutParams?.let { params ->
                    params.height = rootHeight + ((successHeight - rootHeight) * it).toInt()
                    layoutParams = params
                }
                teamGroupContainer.alpha = 1f - it
                teamJoinContainer.alpha = 1f - it
                titleContainer.alpha = 1f - it
                teamCreateContainer.alpha = 1f - it
                successMemberListView.alpha = it
                successTitle.alpha = it
                selfView?.icon?.scaleX = it
                selfView?.icon?.scaleY = it
            }
            // Brings the success container back from its off-screen margin and hides its contents
            // and background, so they fade and scale in.
            val startAction = {
                successMemberListView.alpha = 0f
                successTitle.alpha = 0f
                successContainer.layoutParams =
                    (successContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        bottomMargin = 0
                    }
                successContainer.setBackgroundResource(0)
                successContainer.visible()
                selfView?.icon?.scaleX = 0f
                selfView?.icon?.scaleY = 0f
            }
            // Only clears animating and runs the callback; the other containers keep the alpha of
            // the last update.
            val endAction: () -> Unit = {
                animating = false
                function?.invoke()
            }
            val duration = 400L
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = BezierInterpolator(0.5f, 0.0f, 0.5f, 1.0f)
                this.duration = duration
                addUpdateListener(ProgressUpdateListener(duration, updateAction, endAction, startAction))
                addListener(AnimatorEndListener(duration, updateAction, endAction, startAction))
                start()
            }
        }
    }

    /**
     * Releases the group card, clears the join card and stops any running animator; clearing
     * animating stops the next join or create transition from being skipped.
     */
    fun resetTeamViews() {
        teamGroupContainer.release()
        teamJoinContainer.clear()
        cancelAnimator()
        animating = false
    }
}
