/*
 * A card with two team slots, top and bottom. Each slot shows a scrolling row of member icons and
 * a join button that counts down to the team's start time. Callers fill the slots with setTopTeam
 * and setBottomTeam, receive join taps through setJoinClickListener (the Boolean is true for the
 * top slot) and receive refresh requests through setRefreshJoinableTeamListener when a slot's
 * countdown has already finished. transToGroupingAnimation morphs the card over 600 ms so one
 * slot's row slides into place, then resets every view it changed and hides the card. Each slot
 * owns one timer, which startTimeCountDown replaces and cancelCountdowns stops.
 */
package com.pribelor.business.solving.chat.legacy.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.common.utility.NetworkUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack

import app.chat.tickets.ui.res.R
import app.common.core.feedback.toast.builder.ToastMaker
import app.common.core.ui.widget.view.click
import app.common.core.ui.widget.view.gone
import app.common.core.ui.widget.view.isViewVisible
import app.common.core.ui.widget.view.lazyInit
import app.common.core.ui.widget.view.visible
import app.common.core.util.display.interpolator.BezierInterpolator
import app.common.core.util.display.screen.getScreenWidth
import app.solving.core.chat.tickets.team.model.TeamInfo
import app.solving.core.chat.tickets.team.support.animation.AnimatorEndListener
import app.solving.core.chat.tickets.team.support.animation.AnimatorProgressListener
import app.solving.core.chat.tickets.team.support.animation.CountDownTimer2

import kotlin.math.max

class TicketsTeamJoinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Child views are resolved by id through lazyInit delegates, so they only resolve to real
     * children once the layout's children exist.
     */
    private val topScrollView by lazyInit { findViewById<TicketsMemberScrollView>(R.id.team_member_top_scroll_view) }
    private val topJoinButton by lazyInit { findViewById<TicketsTeamButton>(R.id.team_member_top_join_button) }
    private val topMemberIconsContainer by lazyInit { findViewById<TicketsMemberIconListView>(R.id.team_member_top_container) }
    private val bottomScrollView by lazyInit { findViewById<TicketsMemberScrollView>(R.id.team_member_bottom_scroll_view) }
    private val bottomJoinButton by lazyInit { findViewById<TicketsTeamButton>(R.id.team_member_bottom_join_button) }
    private val bottomMemberIconsContainer by lazyInit { findViewById<TicketsMemberIconListView>(R.id.team_member_bottom_container) }
    private val teamMemberLoading by lazyInit { findViewById<TicketsTeamJoinLoadingView>(R.id.team_member_loading) }

    private val teamCountView by lazyInit { findViewById<TextView>(R.id.group_count_tips_count) }
    private val teamGroupTitle by lazyInit { findViewById<View>(R.id.group_title_view) }

    /**
     * The listeners default to no-ops, so the click handlers can call them before anything is
     * registered.
     */
    private var joinListener: (TeamInfo, Boolean) -> Unit = { _, _ -> }
    private var joinRefreshListener: () -> Unit = { }

    /**
     * A null team marks an empty slot. setTeamLoading and transToGroupingAnimation read these to
     * decide layout and target.
     */
    private var topTeam: TeamInfo? = null
    private var bottomTeam: TeamInfo? = null

    /**
     * The click handlers read isCountFinished on these timers to choose between refreshing and
     * joining. A null timer counts as not finished.
     */
    private var topCountDown: CountDownTimer2? = null
    private var bottomCountDown: CountDownTimer2? = null

    /**
     * Each showMembers call overwrites this flag, so it reflects the slot that was filled most
     * recently.
     */
    private var useNegativeMargin = false
    private val screnWidth by lazyInit { context.applicationContext.getScreenWidth() }

    /**
     * The icon container and the join button of a slot share one handler, so a tap on either one
     * joins that slot.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        topScrollView.setEdgeListener(TopScrollEdgeListener())
        bottomScrollView.setEdgeListener(BottomScrollEdgeListener())
        topJoinButton.click { onTopJoinClick() }
        topMemberIconsContainer.click { onTopJoinClick() }
        bottomJoinButton.click { onBottomJoinClick() }
        bottomMemberIconsContainer.click { onBottomJoinClick() }
    }

    fun setJoinClickListener(listener: (TeamInfo, Boolean) -> Unit) {
        joinListener = listener
    }

    fun setRefreshJoinableTeamListener(listener: () -> Unit) {
        joinRefreshListener = listener
    }

    /**
     * When only the top team is set, the loading view gets true and the bottom slot is hidden.
     * With both slots empty, showLoading(false) runs and nothing is hidden.
     */
    fun setTeamLoading(loading: Boolean) {
        if (loading) {
            teamMemberLoading.showLoading(topTeam != null && bottomTeam == null)
            if (topTeam != null && bottomTeam == null) {
                bottomScrollView.gone()
                bottomJoinButton.gone()
            }
        } else {
            teamMemberLoading.hideLoading()
        }
    }

    /**
     * A null team hides the slot. Otherwise the slot is shown, its icons and join label are
     * refreshed and its countdown restarts.
     */
    fun setTopTeam(teamInfo: TeamInfo?, animate: Boolean) {
        topTeam = teamInfo
        if (teamInfo == null) {
            topScrollView.gone()
            topJoinButton.gone()
        } else {
            topScrollView.visible()
            topJoinButton.visible()
            showMembers(topScrollView, teamInfo.memberList, teamInfo.memberNum)
            topJoinButton.setTextResource(R.string.flutter_join)
            startTimeCountDown(topJoinButton, teamInfo.getStartTime())
        }
    }

    fun setBottomTeam(teamInfo: TeamInfo?, animate: Boolean = true) {
        bottomTeam = teamInfo
        if (teamInfo == null) {
            bottomScrollView.gone()
            bottomJoinButton.gone()
        } else {
            bottomScrollView.visible()
            bottomJoinButton.visible()
            showMembers(bottomScrollView, teamInfo.memberList, teamInfo.memberNum)
            bottomJoinButton.setTextResource(R.string.flutter_join)
            startTimeCountDown(bottomJoinButton, teamInfo.getStartTime())
        }
    }

    /**
     * A null slot yields a null id, which never equals the Long argument, so empty slots never
     * match.
     */
    fun isTeamAttached(teamId: Long): Boolean {
        return topTeam?.teamId == teamId || bottomTeam?.teamId == teamId
    }

    /**
     * The bottom slot is the target only when teamId equals bottomTeam's id; in every other case,
     * including an unknown id, the top slot is refilled and animated. The method returns an
     * animator that is already running.
     */
    fun transToGroupingAnimation(
        teamInfo: TeamInfo,
        teamId: Long,
        endHeight: Int,
        targetViewWidth: Int,
        totalOffset: Int,
        createHeight: Int,
        update: (progress: Float) -> Unit,
        end: () -> Unit,
        viewUpdate: (transY: Int, viewHeight: Int) -> Unit,
    ): ValueAnimator {

        var targetJoinScrollView = topScrollView
        var memberIconsContainer = topMemberIconsContainer
        var alphaScrollView = bottomScrollView
        var targetScrollBottomEnd = totalOffset

        // A visible bottom row shortens the top row's travel by its height plus its bottom margin.
        // For example, totalOffset 300 with an 80 px row and a 10 px margin gives 210. The bottom
        // branch below resets the value to totalOffset.
        if (bottomScrollView.isViewVisible()) {
            targetScrollBottomEnd -= bottomScrollView.measuredHeight + ((bottomScrollView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        }

        if (bottomTeam != null && teamId == bottomTeam?.teamId) {
            targetJoinScrollView = bottomScrollView
            memberIconsContainer = bottomMemberIconsContainer
            alphaScrollView = topScrollView
            targetScrollBottomEnd = totalOffset
            setBottomTeam(teamInfo, true)
        } else {
            setTopTeam(teamInfo, true)
        }

        val targetScrollBottomStart = (targetJoinScrollView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        val targetScrollLeftStart = (targetJoinScrollView.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
        val targetScrollEndStart = (targetJoinScrollView.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0
        // This centres the row. With measuredWidth 360 and targetViewWidth 200, the result is 80,
        // and both marginStart and marginEnd animate toward 80.
        val targetScrollLeftEnd = (measuredWidth - targetViewWidth) / 2

        // The start values are captured before any frame runs, because progressAnimation
        // overwrites layoutParams each frame and finalAnimation restores the card from these
        // copies.
        val startHeight = measuredHeight
        val startBottomMargin = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        val targetSelfView = memberIconsContainer.getSelfMemberIcon()

        // The card background is removed, and the own-member icon and tag start at zero scale and
        // alpha so they can grow in with progress.
        val prepareAnimation: () -> Unit = {
            setBackgroundResource(0)
            targetSelfView?.icon?.scaleX = 0f
            targetSelfView?.icon?.scaleY = 0f
            targetSelfView?.selfTag?.alpha = 0f
        }

        // end() runs first. The card then gets back its background, alphas, WRAP_CONTENT height
        // and margins, and the target row gets back its margins, before gone() hides the card so
        // it can be reused.
        val finalAnimation: () -> Unit = {
            end()
            setBackgroundResource(R.drawable.chat_tickets_team_card)
            topScrollView.alpha = 1f
            topJoinButton.alpha = 1f
            bottomScrollView.alpha = 1f
            bottomJoinButton.alpha = 1f
            teamCountView.alpha = 1f
            teamGroupTitle.alpha = 1f
            (layoutParams as? MarginLayoutParams)?.let { layoutParams ->
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.bottomMargin = startBottomMargin
                this.layoutParams = layoutParams
            }
            (targetJoinScrollView.layoutParams as? MarginLayoutParams)?.let { layoutParams ->
                layoutParams.bottomMargin = targetScrollBottomStart
                layoutParams.marginStart = targetScrollLeftStart
                layoutParams.marginEnd = targetScrollEndStart
                targetJoinScrollView.layoutParams = layoutParams
            }
            alphaScrollView.alpha = 1f
            topJoinButton.alpha = 1f
            bottomJoinButton.alpha = 1f
            teamCountView.alpha = 1f
            teamGroupTitle.alpha = 1f
            gone()
        }

        val progressAnimation: (Float) -> Unit = { progress ->
            // 变形动画
            (layoutParams as? MarginLayoutParams)?.let { layoutParams ->
                layoutParams.height = startHeight + ((endHeight - startHeight) * progress).toInt()
                // The bottom margin moves from its start value to -createHeight. For example,
                // start 16, createHeight 100 and progress 0.5 give 16 + (-116 × 0.5) = -42.
                // viewUpdate receives the margin and height before they are applied.
                layoutParams.bottomMargin = startBottomMargin + ((-createHeight - startBottomMargin) * progress).toInt()
                viewUpdate(layoutParams.bottomMargin, layoutParams.height)
                this.layoutParams = layoutParams
            }
            // 向上滑动动画
            targetJoinScrollView.layoutParams = (targetJoinScrollView.layoutParams as? MarginLayoutParams)?.let { layoutParams ->
                layoutParams.bottomMargin = targetScrollBottomStart + ((targetScrollBottomEnd - targetScrollBottomStart) * progress).toInt()
                layoutParams.marginStart = targetScrollLeftStart + ((targetScrollLeftEnd - targetScrollLeftStart) * progress).toInt()
                layoutParams.marginEnd = targetScrollEndStart + ((targetScrollLeftEnd - targetScrollEndStart) * progress).toInt()
                layoutParams
            }
            // 展示自己动画
            targetSelfView?.icon?.scaleX = progress
            targetSelfView?.icon?.scaleY = progress
            targetSelfView?.selfTag?.alpha = progress
            // 其他View消失动画
            val viewsDismissProgress = max(0f, 1 - progress / (120f / 225f))
            alphaScrollView.alpha = viewsDismissProgress
            topJoinButton.alpha = viewsDismissProgress
            bottomJoinButton.alpha = viewsDismissProgress
            teamCountView.alpha = viewsDismissProgress
            teamGroupTitle.alpha = viewsDismissProgress

            update(progress)
        }

        // The curve (0.5, 0, 0.5, 1) eases in and out. The same 600 is passed to both listener
        // objects along with the three callbacks.
        return ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = BezierInterpolator(0.5f, 0f, 0.5f, 1f)
            duration = 600
            addUpdateListener(AnimatorProgressListener(600, progressAnimation, finalAnimation, prepareAnimation))
            addListener(AnimatorEndListener(600, progressAnimation, finalAnimation, prepareAnimation))
            start()
        }
    }

    /**
     * The timers are cancelled and nulled so they stop updating the buttons and the click path no
     * longer sees a finished countdown.
     */
    fun cancelCountdowns() {
        topCountDown?.cancel()
        topCountDown = null
        bottomCountDown?.cancel()
        bottomCountDown = null
    }

    /**
     * The slot is picked by comparing the button against the two join buttons; any other view is
     * ignored. A negative startTime hides the time view and leaves no timer. The hours, minutes
     * and seconds are forwarded, and the fourth callback value is dropped.
     */
    private fun startTimeCountDown(view: TicketsTeamButton, startTime: Long) {
        if (view == topJoinButton) {
            topCountDown?.cancel()
            topCountDown = null
            if (startTime < 0) {
                view.hideTimeView()
                return
            }
            val timer = CountDownTimer2.startCountDown(startTime) { h, m, s, _ ->
                topJoinButton.setCountdown(h, m, s)
            }
            timer.start()
            topCountDown = timer
        } else if (view == bottomJoinButton) {
            bottomCountDown?.cancel()
            bottomCountDown = null
            if (startTime < 0) {
                view.hideTimeView()
                return
            }
            val timer = CountDownTimer2.startCountDown(startTime) { h, m, s, _ ->
                bottomJoinButton.setCountdown(h, m, s)
            }
            timer.start()
            bottomCountDown = timer
        }
    }

    /**
     * Both the toast's context and its text come from the activity on top of ActivityStack.
     */
    private fun showToast(@StringRes string: Int) {
        ToastMaker.with(ActivityStack.getTopActivity()).show(ActivityStack.getTopActivity().getString(string))
    }

    /**
     * Icons overlap with a negative margin on narrow screens (width up to 336 dp) holding 4 or
     * more members, or on wider screens holding 5 or more. At density 3 the threshold is 1008 px:
     * a 1080 px screen with 5 members gets -24, and with 4 members gets +24.
     */
    private fun showMembers(scrollView: TicketsMemberScrollView, members: List<Member>, total: Int) {
        val memberIconsContainer = if (scrollView == topScrollView) topMemberIconsContainer else bottomMemberIconsContainer
        val fourButNarrowScreen = screnWidth <= NARROW_SCREEN_WIDTH && total >= 4
        val fiveButWideScreen = screnWidth > NARROW_SCREEN_WIDTH && total >= 5
        useNegativeMargin = fourButNarrowScreen || fiveButWideScreen
        memberIconsContainer.setMembers(members, total, if (useNegativeMargin) ICON_NEGATIVE_OVERLAP_MARGIN else ICON_OVERLAP_MARGIN)
    }

    /**
     * Taps are ignored while the button is loading or the slot is empty. Offline, only a toast is
     * shown. Online, loading starts; then a finished countdown triggers a toast and a refresh
     * request, otherwise the join listener gets the team with true. Loading stays until
     * hideJoinLoading.
     */
    private fun onTopJoinClick() {
        if (topJoinButton.isLoading) {
            return
        }
        val team = topTeam ?: return
        if (NetworkUtils.isNetworkAvailable(BaseApplication.instance.getContext())) {
            topJoinButton.showLoading()
            if (topCountDown?.isCountFinished == true) {
                showToast(R.string.flutter_grouping_is_over)
                joinRefreshListener()
            } else {
                joinListener(team, true)
            }
        } else {
            showToast(R.string.ui_standard_network_exception)
        }
    }

    /**
     * This mirrors onTopJoinClick for the bottom slot and passes false to the join listener.
     */
    private fun onBottomJoinClick() {
        if (bottomJoinButton.isLoading) {
            return
        }
        val team = bottomTeam ?: return
        if (NetworkUtils.isNetworkAvailable(BaseApplication.instance.getContext())) {
            bottomJoinButton.showLoading()
            if (bottomCountDown?.isCountFinished == true) {
                showToast(R.string.flutter_grouping_is_over)
                joinRefreshListener()
            } else {
                joinListener(team, false)
            }
        } else {
            showToast(R.string.ui_standard_network_exception)
        }
    }

    /**
     * Callers use this to end the loading state that the join clicks start on either button.
     */
    fun hideJoinLoading() {
        topJoinButton.hideLoading()
        bottomJoinButton.hideLoading()
    }

    /**
     * 顶部 View 滑动监听
     * 空实现
     */
    class TopScrollEdgeListener : TicketsMemberScrollView.OnScrollEdgeListener {
        override fun onEdgeChange(edge: Int) {

        }
    }

    /**
     * 底部 View 滑动监听
     * 空实现
     */

    class BottomScrollEdgeListener : TicketsMemberScrollView.OnScrollEdgeListener {
        override fun onEdgeChange(edge: Int) {

        }
    }

    companion object {
        /**
         * This converts dp to px by rounding: density 2.625 gives 21.5 + 0.5 truncated to 21, and
         * the negative margin is that value times -1.
         */
        private val ICON_OVERLAP_MARGIN = (BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f).toInt()
        private val ICON_NEGATIVE_OVERLAP_MARGIN = (BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f).toInt() * -1
        /**
         * This is the narrow-screen threshold of 336 dp in pixels, compared with the application's
         * screen width in showMembers.
         */
        private val NARROW_SCREEN_WIDTH = (BaseApplication.instance.resources.displayMetrics.density * 336 + 0.5f).toInt()
    }
}
