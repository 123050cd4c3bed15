/*
 * Shows up to two joinable teams as a card, one top row and one bottom row. Each row has a member
 * icon strip, a join button and a countdown. `updateTopTeam` and `updateBottomTeam` store a team,
 * show or hide its row, lay out the icons and restart that row's countdown timer. Taps on a button
 * or its icon strip go through `performTopJoin` or `performBottomJoin`, which check loading, team,
 * network and countdown state before handing the team to the join listener. `animateTeamJoin` then
 * runs a 600 ms animation: it grows the joined row, fades the rest, and at the end restores the
 * layout and hides the card.
 */
package com.ss.android.business.flutter.solution.chat.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.client.core.business.flutter.R
import app.client.core.business.flutter.solution.chat.model.TeamInfo
import app.client.core.business.flutter.solution.chat.widget.countdown.CountdownTimer
import app.client.core.business.flutter.solution.chat.widget.countdown.TeamJoinAnimatorListener
import app.client.core.business.flutter.solution.chat.widget.countdown.TeamJoinUpdateListener
import app.client.core.common.ui.interpolator.CubicBezierInterpolator
import app.client.core.common.ui.screen.ScreenUtils
import app.client.core.uikit.toast.ToastHelper
import app.client.core.view.clickAction
import app.client.core.view.invisible
import app.client.core.view.isVisible
import app.client.core.view.lazyValue
import app.client.core.view.visible
import com.bytedance.common.utility.NetworkUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import kotlin.math.max

/**
 * Holds two matching slots, top and bottom, whose fields mirror each other; the methods below pick
 * a slot by comparing view references against the top views.
 */
class TicketsTeamJoinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val bottomScrollView by lazyValue {
        findViewById<TicketsMemberScrollView>(R.id.team_member_bottom_scroll_view)
    }
    private val bottomJoinButton by lazyValue {
        findViewById<TicketsTeamButton>(R.id.team_member_bottom_join_button)
    }
    private val bottomMemberIconsContainer by lazyValue {
        findViewById<TicketsMemberIconListView>(R.id.team_member_bottom_container)
    }

    private val topScrollView by lazyValue {
        findViewById<TicketsMemberScrollView>(R.id.team_member_top_scroll_view)
    }
    private val topJoinButton by lazyValue {
        findViewById<TicketsTeamButton>(R.id.team_member_top_join_button)
    }
    private val topMemberIconsContainer by lazyValue {
        findViewById<TicketsMemberIconListView>(R.id.team_member_top_container)
    }

    private val teamMemberLoading by lazyValue {
        findViewById<TicketsTeamJoinLoadingView>(R.id.team_member_loading)
    }

    private val teamCountView by lazyValue {
        findViewById<TextView>(R.id.group_count_tips_count)
    }

    private val teamGroupTitle by lazyValue {
        findViewById<View>(R.id.group_title_view)
    }

    /**
     * The team shown in each slot. Null means the slot's row is hidden, and both the join handlers
     * and `isTeam` read these values.
     */
    private var topTeam: TeamInfo? = null
    private var bottomTeam: TeamInfo? = null

    /**
     * One timer per join button. `startCountdown` cancels the previous timer before replacing it,
     * and `cancelCountdowns` stops and clears both.
     */
    private var topCountdown: CountdownTimer? = null
    private var bottomCountdown: CountdownTimer? = null

    private val screnWidth by lazyValue {
        ScreenUtils.getScreenWidth(context.applicationContext)
    }

    /**
     * Rewritten on every `updateMemberIcons` call, so it reflects whichever slot was laid out most
     * recently, not both.
     */
    var compact = false

    /**
     * Defaults to a no-op, so taps before `setJoinClickListener` still show loading but notify
     * nobody.
     */
    private var joinClickListener: ((TeamInfo, isTop: Boolean) -> Unit) = { _, _ -> }

    private var refreshJoinableTeamListener: () -> Unit = {}

    /**
     * Pixel sizes derived from density and rounded by adding 0.5 before truncating. For example,
     * density 3 gives `ICON_SPACE` 24, `ICON_OVERLAP_SPACE` -24 and `BREAK_PIONT` 1008.
     */
    companion object {
        private val ICON_SPACE =
            (BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f).toInt()
        private val ICON_OVERLAP_SPACE =
            (BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f).toInt() * -1
        private val BREAK_PIONT =
            (BaseApplication.instance.resources.displayMetrics.density * 336 + 0.5f).toInt()
    }

    /**
     * Wires the join button and the icon strip of each row to the same handler, so tapping either
     * starts the same join flow.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        topScrollView.setEdgeListener(object : TicketsMemberScrollView.OnScrollEdgeListener {
            override fun onEdgeChange(position: Int) {

            }
        })
        bottomScrollView.setEdgeListener(object : TicketsMemberScrollView.OnScrollEdgeListener {
            override fun onEdgeChange(position: Int) {

            }
        })

        topJoinButton.clickAction {
            performTopJoin()
        }
        topMemberIconsContainer.clickAction {
            performTopJoin()
        }

        bottomJoinButton.clickAction {
            performBottomJoin()
        }
        bottomMemberIconsContainer.clickAction {
            performBottomJoin()
        }
    }

    fun setJoinClickListener(listener: (TeamInfo, isTop: Boolean) -> Unit) {
        joinClickListener = listener
    }

    fun setRefreshJoinableTeamListener(listener: () -> Unit) {
        refreshJoinableTeamListener = listener
    }

    fun updateLoading(isVisible: Boolean) {
        if (isVisible) {
            // The bottom loading variant is requested only while the top team exists and the
            // bottom one has not arrived. In that case the empty bottom row is also hidden, so the
            // loading view stands in for it.
            teamMemberLoading.updateBottomLoading(
                bottomTeam == null && topTeam != null
            )
            // 底部队伍加载中
            if (bottomTeam == null && topTeam != null) {
                bottomScrollView.invisible()
                bottomJoinButton.invisible()
            }
        } else {
            // Passing false hides the whole loading view regardless of which team is missing.
            teamMemberLoading.visibility = View.GONE
        }
    }

    /**
     * A null team hides the top row and returns early; the existing top timer is not touched. A
     * non-null team shows the row, redraws its icons, resets the button label to join and restarts
     * the countdown from `team.countdownTime()`.
     */
    fun updateTopTeam(team: TeamInfo?, isTop: Boolean) {
        topTeam = team
        if (team == null) {
            topScrollView.invisible()
            topJoinButton.invisible()
            return
        }
        topScrollView.visible()
        topJoinButton.visible()
        updateMemberIcons(topScrollView, team.members, team.teamSize())
        topJoinButton.setContentState(R.string.flutter_join)
        startCountdown(topJoinButton, team.countdownTime())
    }

    /**
     * Guards run in order: an already-loading button is ignored, no bottom team does nothing, and
     * no network shows a toast. Only then does the button enter loading. If the countdown has
     * finished, it shows a toast and asks for a refresh instead of joining. `hideJoinLoading` is
     * the method here that clears the loading state.
     */
    private fun performBottomJoin() {
        if (bottomJoinButton.isLoading()) {
            return
        }

        val bottomTeam = bottomTeam ?: return

        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance.getAppContext())) {
            showToast(R.string.ui_standard_network_exception)
            return
        }
        bottomJoinButton.showLoadingState()

        if (bottomCountdown?.isFinished == true) {
            showToast(R.string.flutter_grouping_is_over)
            refreshJoinableTeamListener.invoke()
            return
        }

        joinClickListener.invoke(bottomTeam, false)
    }

    /**
     * Same guard sequence as the bottom handler, but for the top slot, and it reports `isTop` as
     * true to the listener.
     */
    private fun performTopJoin() {
        if (topJoinButton.isLoading()) {
            return
        }

        val topTeam = topTeam ?: return

        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance.getAppContext())) {
            showToast(R.string.ui_standard_network_exception)
            return
        }
        topJoinButton.showLoadingState()

        if (topCountdown?.isFinished == true) {
            showToast(R.string.flutter_grouping_is_over)
            refreshJoinableTeamListener.invoke()
            return
        }

        joinClickListener.invoke(topTeam, true)
    }

    /**
     * Uses the top activity both to host the toast and to resolve the string resource.
     */
    fun showToast(toast: Int) {
        ToastHelper.from(ActivityStack.getTopActivity()).show(ActivityStack.getTopActivity().getString(toast))
    }

    fun hideJoinLoading() {
        topJoinButton.hideLoadingState()
        bottomJoinButton.hideLoadingState()
    }

    /**
     * The container is chosen by reference: `topScrollView` maps to the top icon list, and any
     * other scroll view maps to the bottom one. Icons overlap with negative spacing once the team
     * is large for the screen width.
     */
    fun updateMemberIcons(
        scrollView: TicketsMemberScrollView,
        team: List<ITeamMember>,
        teamSize: Int
    ) {
        val iconContainer = if (scrollView == topScrollView) {
            topMemberIconsContainer
        } else {
            bottomMemberIconsContainer
        }

        // With density 3, a screen 1000 px wide is at or below `BREAK_PIONT` 1008, so a team size
        // of 4 is already compact. On a 1080 px screen a size of 4 keeps 24 px gaps, and 5
        // switches to -24 px overlap.
        compact = (screnWidth <= BREAK_PIONT && teamSize >= 4) || (screnWidth > BREAK_PIONT && teamSize >= 5)
        iconContainer.updateIcons(
            team,
            teamSize,
            if (compact) ICON_OVERLAP_SPACE else ICON_SPACE
        )
    }

    /**
     * Cancels and drops both timers; the join handlers then treat a null countdown as not
     * finished.
     */
    fun cancelCountdowns() {
        topCountdown?.cancel()
        topCountdown = null
        bottomCountdown?.cancel()
        bottomCountdown = null
    }

    /**
     * The slot is matched by button reference, and a button from neither slot is ignored. A
     * negative time hides the time view and leaves that slot's timer null. The format argument of
     * the tick callback is not used; only hours, minutes and seconds reach the button.
     */
    fun startCountdown(button: TicketsTeamButton, time: Long) {
        if (button == topJoinButton) {
            topCountdown?.cancel()
            topCountdown = null
            if (time < 0) {
                button.hideTimeView()
                return
            }
            topCountdown = CountdownTimer.create(time) { hourTime, minuteTime, secondTime, format ->
                topJoinButton.updateTime(hourTime, minuteTime, secondTime)
            }.apply {
                start()
            }
            return
        }
        if (button == bottomJoinButton) {
            bottomCountdown?.cancel()
            bottomCountdown = null
            if (time < 0) {
                button.hideTimeView()
                return
            }
            bottomCountdown = CountdownTimer.create(time) { hourTime, minuteTime, secondTime, format ->
                bottomJoinButton.updateTime(hourTime, minuteTime, secondTime)
            }.apply {
                start()
            }
        }
    }

    /**
     * 底部队伍列表更新
     */
    fun updateBottomTeam(team: TeamInfo?, teamSizeUpdated: Boolean = true) {
        // Mirrors `updateTopTeam` for the bottom slot. A null team hides the row without
        // cancelling `bottomCountdown`.
        bottomTeam = team
        if (team == null) {
            bottomScrollView.invisible()
            bottomJoinButton.invisible()
            return
        }
        bottomScrollView.visible()
        bottomJoinButton.visible()
        updateMemberIcons(bottomScrollView, team.members, team.teamSize())
        bottomJoinButton.setContentState(R.string.flutter_join)
        startCountdown(bottomJoinButton, team.countdownTime())
    }

    /**
     * True if either slot currently holds a team with this id. Returns false when both slots are
     * empty.
     */
    fun isTeam(id: Long): Boolean {
        return (topTeam?.teamId == id || bottomTeam?.teamId == id)
    }

    /**
     * The bottom row expands when `joinTeamId` matches the bottom team; otherwise the top row
     * does. The joined team is redrawn first, so `selfMemberIcon` is read from the refreshed
     * icons. The method returns an animator that has already started, so callers can cancel it.
     */
    fun animateTeamJoin(
        teamInfo: TeamInfo,
        joinTeamId: Long,
        targetHeight: Int,
        joinTeamWidth: Int,
        targetMargin: Int,
        joinViewOffset: Int,
        update: (Float) -> Unit,
        end: () -> Unit,
        viewUpdate: (margin: Int, height: Int) -> Unit
    ): ValueAnimator {
        // 获取需要撑高的卡片和最后加入用户的前一个用户列表
        var animationView = topScrollView
        var animationViewIcons = topMemberIconsContainer
        // 获取退出队伍和默认的排版
        var leaveView = bottomScrollView
        // The bottom row's space is its measured height plus its bottom margin, or 0 when it is
        // hidden. If the top row expands, it must slide down into that space. For example,
        // `targetMargin` 40 with a 100 px row and a 12 px margin gives `leaveViewMargin` -72.
        val leaveViewHeight = if (bottomScrollView.isVisible) {
            bottomScrollView.measuredHeight + ((bottomScrollView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        } else {
            0
        }
        var leaveViewMargin = targetMargin - leaveViewHeight

        // When the bottom row expands, it is the top row that fades out. The bottom row already
        // sits at the bottom, so its target margin stays `targetMargin`.
        if (bottomTeam != null && joinTeamId == bottomTeam?.teamId) {
            leaveView = topScrollView
            leaveViewMargin = targetMargin
            animationView = bottomScrollView
            animationViewIcons = bottomMemberIconsContainer
            updateBottomTeam(teamInfo, true)
        } else {
            updateTopTeam(teamInfo, true)
        }

        // 记录底部距离
        val animationViewLayoutParams = animationView.layoutParams as? MarginLayoutParams
        // Original margins are captured before any frame runs, so that `endAction` can put them
        // back.
        val originBottomMargin = animationViewLayoutParams?.bottomMargin ?: 0
        // Start/End距离
        val originStartMargin = animationViewLayoutParams?.marginStart ?: 0
        // Start/End距离
        val originEndMargin = animationViewLayoutParams?.marginEnd ?: 0
        // The same value is used as the target for both start and end margins, which centres the
        // row. For example, `measuredWidth` 1000 and `joinTeamWidth` 600 give 200 on each side.
        val targetStartMargin = (measuredWidth - joinTeamWidth) / 2

        // Starting height and bottom margin of the whole card, used as the interpolation origin
        // and restored at the end.
        val originViewHeight = this@TicketsTeamJoinView.measuredHeight
        val originViewBottom = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        val selfMemberIcon = animationViewIcons.selfMemberIcon

        // Removes the card background and starts the self icon collapsed and transparent, so it
        // can grow in with the progress value.
        val startAction: () -> Unit = {
            setBackgroundResource(0)
            selfMemberIcon?.imageView?.scaleX = 0f
            selfMemberIcon?.imageView?.scaleY = 0f
            selfMemberIcon?.containerView?.alpha = 0f
        }

        // Calls the caller's `end()` first. It then restores the background, alphas and margins,
        // sets the height back to `WRAP_CONTENT` instead of the measured height, and finally hides
        // the whole card.
        val endAction: () -> Unit = {
            // 动画结束
            end()

            setBackgroundResource(R.drawable.chat_tickets_team_card)
            topScrollView.alpha = 1f
            topJoinButton.alpha = 1f
            bottomScrollView.alpha = 1f
            bottomJoinButton.alpha = 1f
            teamCountView.alpha = 1f
            teamGroupTitle.alpha = 1f

            // Layout变化
            (layoutParams as? MarginLayoutParams)?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                bottomMargin = originViewBottom
                this@TicketsTeamJoinView.layoutParams = this
            }

            // 底部View变化
            val originAnimationViewLayoutParam = animationView.layoutParams as? MarginLayoutParams
            originAnimationViewLayoutParam?.apply {
                bottomMargin = originBottomMargin
                // Start/End距离
                setMarginStart(originStartMargin)
                // Start/End距离
                setMarginEnd(originEndMargin)
                animationView.layoutParams = this
            }
            leaveView.alpha = 1f
            topJoinButton.alpha = 1f
            bottomJoinButton.alpha = 1f
            teamCountView.alpha = 1f
            teamGroupTitle.alpha = 1f
            invisible()
        }

        // Each value is computed as origin plus (target minus origin) times progress. For example,
        // height 300 toward 500 at progress 0.5 gives 400. The content alpha falls as 1 minus
        // progress over 0.53333336, so it reaches 0 at that progress and stays clamped at 0 after.
        // `viewUpdate` receives the new margin and height before they are applied.
        val updateAction: (Float) -> Unit = { value ->
            // 卡片动画过程 Layout变化
            (layoutParams as? MarginLayoutParams)?.apply {
                height = originViewHeight + ((targetHeight - originViewHeight) * value).toInt()
                bottomMargin =
                    originViewBottom + ((-joinViewOffset - originViewBottom) * value).toInt()
                viewUpdate(bottomMargin, height)
                this@TicketsTeamJoinView.layoutParams = this
            }
            // 底部View变化
            val animationViewLayoutParam = animationView.layoutParams as? MarginLayoutParams
            animationViewLayoutParam?.bottomMargin = originBottomMargin +
                    ((leaveViewMargin - originBottomMargin) * value).toInt()
            animationViewLayoutParam?.setMarginStart(
                originStartMargin +
                        ((targetStartMargin - originStartMargin) * value).toInt()
            )
            animationViewLayoutParam?.setMarginEnd(
                originEndMargin +
                        ((targetStartMargin - originEndMargin) * value).toInt()
            )
            animationView.layoutParams = animationViewLayoutParam

            // 人员头像出现
            selfMemberIcon?.imageView?.scaleX = value
            selfMemberIcon?.imageView?.scaleY = value
            selfMemberIcon?.containerView?.alpha = value

            // View隐藏
            val leaveViewAlpha = max(0f, 1f - value / 0.53333336f)
            leaveView.alpha = leaveViewAlpha
            topJoinButton.alpha = leaveViewAlpha
            bottomJoinButton.alpha = leaveViewAlpha
            teamCountView.alpha = leaveViewAlpha
            teamGroupTitle.alpha = leaveViewAlpha
            update.invoke(value)
        }

        // Both listeners receive the same three actions and the total duration.
        return ValueAnimator.ofFloat(0f, 1f).apply {
            // 动画时间
            val totalDuration = 600L
            // The control points (0.5, 0, 0.5, 1) give a symmetric curve that is slow at both ends
            // and fastest in the middle.
            interpolator = CubicBezierInterpolator(0.5f, 0f, 0.5f, 1f)
            duration = totalDuration

            addUpdateListener(TeamJoinUpdateListener(totalDuration, updateAction, endAction, startAction))
            // 动画监听
            addListener(TeamJoinAnimatorListener(totalDuration, updateAction, endAction, startAction))
            start()
        }
    }
}
