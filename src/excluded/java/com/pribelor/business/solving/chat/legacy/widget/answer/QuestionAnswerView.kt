/*
 * Shows a bottom panel in the chat where the user picks how to get an answer, either by spending a
 * ticket or by taking a free path into forming a team, and then runs the team flow until the
 * answer arrives. Clicks in the two child views call the presenter, which answers through the
 * IQuestionAnswerView callbacks. Each request carries a string tag, and the callback switches on
 * that tag to pick its follow-up. The integer state and the modeChooseShown flag decide which
 * incoming messages are acted on and which page is showing. Page switches animate the bottom
 * margins of the two child views through one shared ValueAnimator, and removeFrom detaches the
 * presenter, the tickets listener and any running animation.
 */
package com.pribelor.business.solving.chat.legacy.widget.answer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.chat.legacy.widget.resource.R
import logging.AppLogger
import app.core.base.settings.AppSettings
import app.core.base.tools.android.anim.BezierInterpolator
import app.core.base.tools.android.screen.ScreenUtils2
import app.core.base.ui.view.util.ViewUtils
import app.core.base.widget.toast.DialogHelper
import app.router.core.api.builder.impl.helper.RouteBuilder
import app.solving.chat.legacy.team.model.data.TeamInfo
import app.solving.chat.legacy.team.model.data.TeamJoinableInfo
import app.track.event.builder.EventBuilder
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.pribelor.business.solving.chat.legacy.widget.ChatBottomContainerView
import com.pribelor.business.solving.chat.legacy.widget.IChatBottomChildView
import com.pribelor.business.solving.chat.legacy.widget.TicketsModeChooseView
import com.pribelor.business.solving.chat.legacy.widget.TicketsTeamView
import com.google.protobuf.GeneratedMessageLite
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.service.account.IAccountService
import com.ss.common.ehiaccount.provider.TicketsProvider
import com.ss.common.interpay.service.TicketPayDialog
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.launch

/**
 * Acts both as a child of ChatBottomContainerView and as the view side of the presenter, so every
 * presenter result lands in one of the override callbacks below.
 */
class QuestionAnswerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IChatBottomChildView,
    IQuestionAnswerView {
    /**
     * Built on first access and attached to this view at that point; removeFrom sets its view back
     * to null so that later results stop reaching this panel.
     */
    private val present by lazy {
        QuestionAnswerPresent().also {
            it.attach(this)
        }
    }

    companion object {
        /**
         * Read once per process and shared by every instance. It is used as a negative bottom
         * margin that pushes an incoming view below the visible area while it gets measured.
         */
        private val screenHeightLazy = lazy {
            ScreenUtils2.getScreenHeight(BaseApplication.instance)
        }
        val screenHeight by screenHeightLazy
    }

    /**
     * Both lookups are lazy, so they are valid only after init has inflated the layout, which
     * happens before their first use.
     */
    private val modeChooseView by lazy {
        findViewById<TicketsModeChooseView>(R.id.ticket_mode_choose_view)
    }
    private val ticketTeamView by lazy {
        findViewById<TicketsTeamView>(R.id.ticket_team_view)
    }

    /**
     * Created only when the top activity at construction time is a BaseActivity; otherwise it
     * stays null and each use is skipped through safe calls.
     */
    private val payDialog: TicketPayDialog?

    private var trackHandler: ITrackHandler? = null
    private var pageInfo: PageInfo? = null
    //状态
    // 1 初始，2 选择组队，4 组队中，16 已完成
    private var state = 1
    private var bottomContainer: ChatBottomContainerView? = null
    /**
     * True while the mode-choose page is the visible one. It flips only at the end of a page
     * animation, or directly in acceptMessage. Callbacks that were started from the choose page
     * return early when it is false, so a late response cannot move a page the user has already
     * left.
     */
    private var modeChooseShown = true

    /**
     * Stays empty until setChatInfo runs, and every presenter request sends it as is.
     */
    private var questionId = ""
    /**
     * Holds the last message type that arrived while state was not 1, with -1 meaning none. The
     * refresh and grouping-click handlers check it for 7 to fall back to the join state.
     */
    private var pendingType = -1
    /**
     * The one running page transition. Every new transition cancels it first, so two animators
     * never write the margins at the same time.
     */
    private var animator: ValueAnimator? = null

    init {
        // Inflating with attachToRoot set to true makes the layout's views children of this
        // FrameLayout, which the lazy findViewById fields below depend on.
        LayoutInflater.from(context).inflate(R.layout.chat_question_answer_mode_layout, this, true)
        modeChooseView.setTicketsButtonClickListener {
            // Uses an empty group id when no team is being formed. The ticket count `it` is logged
            // before the presenter spends the ticket, and the result comes back in onUseOneTicket.
            val attemptGroupId = ticketTeamView.groupingTeamInfo?.groupId?.toString() ?: ""
            val params = LogParams()
            params.put("attempt_group_id", attemptGroupId)
            params.put("question_id", questionId)
            params.put("tickets_left", it.toString())
            val event = EventBuilder.create("ticket_use_click")
            event.params.putAllIfNotExit(params)
            EventLogger.log(trackHandler, event)
            present.useOneTicket(questionId)
        }
        modeChooseView.setFreeClickListener {
            // When `it` is false, a no-chance toast is shown on the top activity, and nothing is
            // shown if there is no activity.
            if (it) {
                getAnswer()
            } else {
                ActivityStack.getTopActivity()?.let { activity ->
                    DialogHelper.build(activity)
                        .show(BaseApplication.instance.getString(R.string.flutter_no_chance_left_toast))
                }
            }
        }

        modeChooseView.setTicketsCountViewClickListener {
            openTicketsPage()
        }

        ticketTeamView.setOnCloseListener {
            transChooseAndGroupingPage(false, 400)
        }

        // What refresh does depends on state. In state 2 it reloads the joinable list. In state 4
        // with pendingType 7 it drops back to state 2 and reloads the list; otherwise it reloads
        // the team info. Any other state ignores the click.
        ticketTeamView.setRefreshListener {
            when (state) {
                2 -> {
                    ticketTeamView.showJoinState()
                    present.requestJoinableTeamList(
                        questionId, "tag_team_list_joinable_list_refresh"
                    )
                }
                4 -> {
                    if (pendingType == 7) {
                        changeState(2, "RefreshClick:ReceiveWaiting")
                        ticketTeamView.showJoinState()
                        present.requestJoinableTeamList(
                            questionId, "tag_team_list_joinable_list_refresh"
                        )
                    } else {
                        ticketTeamView.showGroupingState()
                        // The answer arrives in onTeamQuestionInfoLoaded under the refresh tag,
                        // which updates the team view without changing state.
                        present.requestTeamInfo(
                            questionId,
                            "tag_team_question_info_refresh",
                            2
                        )
                    }

                }
            }
        }
        ticketTeamView.setCreateButtonClickListener {
            present.createTeam(questionId)
        }
        ticketTeamView.setInviteClickListener {
            present.shareTeam(
                it, trackHandler, questionId, modeChooseView.ticketsCount.toString()
            )
        }
        // A null team is ignored. The two tags let onRegroupFinish tell a regroup click apart from
        // a close.
        ticketTeamView.setRegroupClickListener {
            it?.let { teamInfo ->  present.regroup(questionId, teamInfo.groupId, "tag_regroup_click") }
        }
        ticketTeamView.setRegroupCloseListener {
            it?.let { teamInfo -> present.regroup(questionId, teamInfo.groupId, "tag_regroup_close") }
        }
        ticketTeamView.setJoinButtonClickListener {
            present.joinTeam(questionId, it.groupId)
        }
        ticketTeamView.setJoinableRefreshClickListener {
            present.requestJoinableTeamList(
                questionId, "tag_team_list_joinable_list_refresh"
            )
        }
        // The callback moves to the success page when answerStatus is 1, and otherwise shows the
        // grouping team again.
        ticketTeamView.setTimeOutConfirmListener {
            present.requestTeamInfo(
                questionId, "tag_team_question_time_out_confirm"
            )
        }

        // The pay dialog is bound to whichever activity is on top when this view is constructed.
        val topActivity = ActivityStack.getTopActivity()
        payDialog = (topActivity as? BaseActivity)?.let {
            TicketPayDialog(it).apply {
                init()
            }
        }
    }

    /**
     * Handles the free path. State 2 asks for joinable teams and state 4 asks for the current
     * team, while other states do nothing. The matching callbacks slide to the team page.
     */
    private fun getAnswer() {
        when (state) {
            2 -> {
                present.requestJoinableTeamList(
                    questionId, "tag_answer_mode_team_wait_choose_click"
                )
            }
            4 -> {
                present.requestTeamInfo(
                    questionId, "tag_answer_mode_team_grouping_click"
                )
            }
        }

    }

    /**
     * On a running ValueAnimator, cancel also fires onAnimationEnd, so the end block still sets
     * the final visibility and runs the completion before the field is cleared.
     */
    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    /**
     * When isChooseToGroup is true, the panel moves from the choose page to the team page. The
     * completion records which page is now showing and scrolls the messages to the last one,
     * because the panel height has changed.
     */
    private fun transChooseAndGroupingPage(isChooseToGroup: Boolean, duration: Long) {
        cancelAnimation()
        transPageWithAnimation(modeChooseView, ticketTeamView, isChooseToGroup, duration) {
            modeChooseShown = !isChooseToGroup
            bottomContainer?.scrollMsgToLast()
        }
    }

    /**
     * The team view runs its own success transition, told by its second argument whether it is
     * already the visible page. If the choose page is still up, the panel first slides to the team
     * page in 400 ms. Both branches end by scheduling switchBottomType on MainThreadHandler under
     * the key trans_to_success with 2000.
     */
    private fun transToSuccessPage(teamInfo: TeamInfo?) {
        var clickView = if (modeChooseShown) ticketTeamView else modeChooseView
        ticketTeamView.transitionToSuccessPage(teamInfo, !modeChooseShown) {
            if (modeChooseShown) {
                transPageWithAnimation(modeChooseView, ticketTeamView, true, 400) {
                    MainThreadHandler
                        .postAtTime("trans_to_success", 2000) {
                            bottomContainer?.switchBottomType()
                        }
                }
            } else {
                MainThreadHandler
                    .postAtTime("trans_to_success", 2000) {
                        bottomContainer?.switchBottomType()
                    }
            }
        }

    }

    /**
     * The incoming view is hidden and pushed below by the screen height, so it can be laid out and
     * measured without showing. The post then waits for that layout pass, so measuredHeight is
     * valid when the margins are computed.
     */
    private fun transPageWithAnimation(
        firstView: View,
        secondView: View,
        isChooseToGroup: Boolean,
        duration: Long,
        onEnd: () -> Unit
    ) {
        //下场布局初始状态隐藏并且后置，获取高度
        val targetView = if (isChooseToGroup) secondView else firstView
        ViewUtils.invisible(targetView)
        (targetView.layoutParams as? LayoutParams)?.let {
            it.bottomMargin = -screenHeight
        }
        targetView.post {
            //第一个布局隐藏时bottomMargin,第二个Layout隐藏的bottomMargin
            val firstViewIn: Int
            val firstViewOut: Int
            val secondViewIn: Int
            val secondViewOut: Int
            // The In values are the margins at fraction 0 and the Out values are the margins at
            // fraction 1. For example, with choose at 500 px and team at 300 px going from choose
            // to team, the first view's margin goes from 0 to min(-200, 0) = -200 and the second's
            // from -300 to 0; at a fraction of 0.5 they are -100 and -150.
            if (isChooseToGroup) {
                firstViewIn = 0
                firstViewOut = Math.min(secondView.measuredHeight - firstView.measuredHeight, 0)
                secondViewIn = -secondView.measuredHeight
                secondViewOut = 0
            } else {
                firstViewIn = Math.min(secondView.measuredHeight - firstView.measuredHeight, 0)
                firstViewOut = 0
                secondViewIn = 0
                secondViewOut = -secondView.measuredHeight
            }
            // Cancelled again here because another transition may have started between scheduling
            // the post and running it.
            cancelAnimation()
            val start = {
                ViewUtils.visible(targetView)
            }
            // At the end only the destination view stays visible, and clearing the field marks
            // that no transition is running.
            val end = {
                ViewUtils.setVisible(firstView, !isChooseToGroup)
                ViewUtils.setVisible(secondView, isChooseToGroup)
                onEnd()
                animator = null
            }
            // Each margin is start + (end - start) * fraction, truncated to an Int. requestLayout
            // on this FrameLayout applies the new margins on every frame.
            val update = { fraction: Float ->
                (secondView.layoutParams as? LayoutParams)?.let {
                    it.bottomMargin =
                        ((secondViewOut - secondViewIn) * fraction + secondViewIn).toInt()
                }
                (firstView.layoutParams as? LayoutParams)?.let {
                    it.bottomMargin =
                        ((firstViewOut - firstViewIn) * fraction + firstViewIn).toInt()
                }
                requestLayout()
            }
            val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                // The control points given to BezierInterpolator shape the fraction that update
                // receives, so the margins follow that curve rather than moving linearly in time.
                interpolator = BezierInterpolator(0.5f, 0f, 0.5f, 1f)
                this.duration = duration
                addUpdateListener {
                    update(it.animatedValue as Float)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        start()
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        end()
                    }
                })
            }
            valueAnimator.start()
            // Stored after start so that cancelAnimation and later transitions can stop it.
            animator = valueAnimator
        }
    }

    /**
     * Also tells the choose view whether the new state is grouping (4) so it can show that; the
     * reason string is used only for the log.
     */
    private fun changeState(newState: Int, reason: String) {
        AppLogger.d("QuestionAnswerView", "$reason : state change from $state to $newState")
        modeChooseView.setIsGrouping(newState == 4)
        state = newState
    }

    /**
     * Clears the container background while this panel is attached; removeFrom restores the common
     * bottom background.
     */
    override fun addTo(parent: ChatBottomContainerView) {
        this.bottomContainer = parent
        parent.setBackgroundResource(0)
        parent.addView(this)
    }

    /**
     * The presenter view is cleared first, so responses still in flight do not reach this view.
     * The animation is cancelled last, after bottomContainer is null, so the scroll in its end
     * block does nothing.
     */
    override fun removeFrom(parent: ChatBottomContainerView) {
        present.view = null
        TicketsProvider.removeTicketsListener(present.ticketsCountListener)
        bottomContainer?.setBackgroundResource(R.drawable.chat_common_bottom_bg)
        bottomContainer = null
        trackHandler = null
        payDialog?.loadingDialog?.dismiss()
        ticketTeamView.resetTeamViews()
        cancelAnimation()
    }

    /**
     * Passes the remaining free-chance count straight to the choose view.
     */
    override fun onParticipateSync(remind: Int) {
        modeChooseView.setChancesLeft(remind)
    }

    override fun setChatInfo(
        questionId: String,
        chatId: String,
        solutionId: String,
        ticketCount: String,
        trackHandler: ITrackHandler,
        pageInfo: PageInfo?
    ) {
        this.questionId = questionId
        this.pageInfo = pageInfo
        this.trackHandler = trackHandler
    }

    /**
     * Once state has left 1, every type except 9 is only stored in pendingType. For example, in
     * state 2 a type 8 sets pendingType to 8 and changes nothing on screen. Type 7 shows the
     * choose page in state 2. Type 8 jumps to the team page without animation, and its
     * grouping_arrive callback later sets state 4. Type 9 is acted on once, then ignored in state
     * 16.
     */
    override fun acceptMessage(type: Int, chatMsg: ChatMode<GeneratedMessageLite<*, *>?>?) {
        AppLogger.d(
            "QuestionAnswerView", "accept message: with current state: $state - teamChooseShow:$state  -  type: $type"
        )
        if (state != 1 && type != 9) {
            pendingType = type
            return
        }

        when (type) {
            7 -> {
                modeChooseShown = true
                ViewUtils.visible(modeChooseView)
                changeState(2, "AcceptMessage:WaitChoose")
                present.refreshParticipateRemind()
            }
            8 -> {
                modeChooseShown = false
                ViewUtils.gone(modeChooseView)
                ViewUtils.visible(ticketTeamView)
                ticketTeamView.showGroupingState()
                present.requestTeamInfo(
                    questionId,
                    "tag_team_question_info_grouping_arrive",
                    2
                )
                present.refreshParticipateRemind()
            }
            9 -> {
                if (state != 16) {
                    changeState(16, "")
                    present.requestTeamInfo(
                        questionId, "tag_team_question_info_finish_arrive"
                    )
                }
            }
        }
    }

    override fun acceptHideMessage(chatMsg: ChatMode<GeneratedMessageLite<*, *>?>) {
        // nextPhase 12, 13 and 14 map to types 7, 8 and 9; any other value, including a null
        // message, maps to -1.
        val message = chatMsg.chatMessage() as MODEL_IMESSAGE.CtrlMessage?
        val type = when (message?.nextPhase) {
            12 -> 7
            13 -> 8
            14 -> 9
            else -> -1
        }
        AppLogger.d("QuestionAnswerView", "accept hiden message: with current state: $state - $type")
        // 只处理答案到达的消息
        if (type == 9 && state != 16) {
            changeState(16, "")
            present.requestTeamInfo(
                questionId, "tag_team_question_info_finish_arrive"
            )
        }
    }

    override fun onTeamQuestionInfoLoaded(tag: String, questionId: String, teamInfo: TeamInfo?) {
        when (tag) {
            "tag_answer_mode_team_grouping_click" -> {
                // The answer button is reset before the early return, so it never stays in its
                // clicked state. The panel moves only while the choose page is showing: a
                // non-empty team slides in over 600 ms, while an empty team shows an error and
                // returns to state 2 if pendingType is 7.
                modeChooseView.resetAnswerButton()
                if (!modeChooseShown) return

                if (teamInfo != null) {
                    if (!teamInfo.isTeamEmpty()) {
                        ticketTeamView.setTeamGroupingInfo(teamInfo)
                        transChooseAndGroupingPage(true, 600)
                    } else {
                        if (pendingType == 7) {
                            changeState(2, "OnTeamQuestionInfoLoaded:GroupingClick:TeamEmpty")
                        }
                        present.showNetworkErrorToast()
                    }
                } else {
                    present.showNetworkErrorToast()
                }
            }
            "tag_team_question_info_grouping_arrive", "tag_team_question_info_refresh" -> {
                // grouping_arrive enters state 4 whatever the result is, while refresh leaves
                // state unchanged. A null result shows an error plus the refresh state, and an
                // empty team shows only the refresh state.
                if (tag == "tag_team_question_info_grouping_arrive") {
                    changeState(4, "OnTeamQuestionInfoLoaded:$tag")
                }
                if (teamInfo == null) {
                    present.showNetworkErrorToast()
                    ticketTeamView.showRefreshState()
                } else {
                    if (!teamInfo.isTeamEmpty()) {
                        ticketTeamView.setTeamGroupingInfo(teamInfo)
                        bottomContainer?.scrollMsgToLast()
                    } else {
                        ticketTeamView.showRefreshState()
                    }
                }

            }
            "tag_team_question_info_finish_arrive" -> {
                // State was already set to 16 by the message handler that asked for this info.
                transToSuccessPage(teamInfo)
            }
            "tag_team_question_time_out_confirm" -> {
                // A null result is ignored, which leaves the time-out view as it was.
                if (teamInfo != null) {
                    if (teamInfo.answerStatus == 1) {
                        //已经回答
                        transToSuccessPage(teamInfo)
                    } else {
                        ticketTeamView.showGroupingTeam(teamInfo)
                    }
                }
            }
        }
    }

    override fun onJoinableTeamListLoaded(tag: String, teamJoinableInfo: TeamJoinableInfo?) {
        when (tag) {
            "tag_answer_mode_team_wait_choose_click" -> {
                // When the choose page is not showing, the response is dropped and the answer
                // button is not reset. The slide duration depends on status: 600 ms for 1, 640 ms
                // for 2, and 400 ms for anything else, including null.
                if (!modeChooseShown) return
                modeChooseView.resetAnswerButton()
                ticketTeamView.setTeamJoinableInfo(teamJoinableInfo)
                when (teamJoinableInfo?.status) {
                    1 -> transChooseAndGroupingPage(true, 600)
                    2 -> transChooseAndGroupingPage(true, 640)
                    else -> transChooseAndGroupingPage(true, 400)
                }
            }
            "tag_team_list_joinable_list_refresh", "tag_team_list_regroup_finish" -> {
                // The refresh and regroup-finish responses only replace the list; they do not
                // change state or page.
                ticketTeamView.setTeamJoinableInfo(teamJoinableInfo)
            }
        }
    }

    override fun onTicketsCountLoaded(count: Int) {
        modeChooseView.setTicketsCount(count)
    }

    /**
     * Logs the create result with isFirst false and group id 0 when the team is null. The state
     * changes to 4 only after the create transition ends and only if a team came back; otherwise
     * the user sees an error.
     */
    override fun onTeamCreate(teamInfo: TeamInfo?, retCode: Int) {
        val isFirst = teamInfo?.isFirstFull() ?: false
        val groupId = teamInfo?.groupId ?: 0L
        val params = LogParams()
        params.put("question_id", questionId)
        params.put("type", "create")
        params.put("is_first", isFirst)
        params.put("group_id", groupId.toString())
        params.put("result_code", retCode.toString())
        val event = EventBuilder.create("group_click_result")
        event.params.putAllIfNotExit(params)
        EventLogger.log(trackHandler, event)
        ticketTeamView.transitionToCreateFinish(teamInfo) {
            if (teamInfo == null) {
                present.showNetworkErrorToast()
            } else {
                changeState(4, "OnTeamCreate")
                bottomContainer?.scrollMsgToLast()
            }
        }
    }

    override fun onTeamJoinedFinish(selectIndex: Long, teamInfo: TeamInfo?, retCode: Int) {
        val isFirst = teamInfo?.isFirstFull() ?: false
        val groupId = teamInfo?.groupId ?: 0L
        val params = LogParams()
        params.put("question_id", questionId)
        params.put("type", "join")
        params.put("is_first", isFirst)
        params.put("group_id", groupId.toString())
        params.put("result_code", retCode.toString())
        val event = EventBuilder.create("group_click_result")
        event.params.putAllIfNotExit(params)
        EventLogger.log(trackHandler, event)
        // A team that is full on the first join skips the grouping page and goes straight to state
        // 16 and the success page.
        if (teamInfo?.isFirstFull() == true) {
            //skip group page
            changeState(16, "OnTeamJoinedFinish")
            transToSuccessPage(teamInfo)
        } else {
            // The third argument is true only when the network is available and retCode is not
            // 100009. The completion is empty, and state 4 is set right away whenever a team came
            // back.
            ticketTeamView.transitionJoinedToGrouping(
                selectIndex,
                teamInfo,
                present.isNetworkAvailable() && retCode != 100009
            ) {}
            if (teamInfo != null) {
                changeState(4, "OnTeamJoinedFinish")
                bottomContainer?.scrollMsgToLast()
            }
        }
    }

    /**
     * A success with tickets left hands the bottom area over through switchBottomType. A success
     * that leaves tickets empty resets the button and offers the pay dialog, but only while the
     * choose page is showing. A failure resets the button and shows an error only on the choose
     * page.
     */
    override fun onUseOneTicket(success: Boolean, ticketsEmpty: Boolean) {
        if (success) {
            if (ticketsEmpty) {
                modeChooseView.resetUserTicketButton()
                if (modeChooseShown) {
                    payDialog?.showPayDialog(
                        null, { openTicketsPage() }) {
                        payDialog?.let { dialog ->
                            dialog.activity.lifecycleScope.launch {
                                dialog.loadingDialog?.showLoading()
                                val accountService = ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
                                val userId = accountService.userInfo?.userId ?: -1L
                                val (code, _) = dialog.requestPay(userId, "0", "popup")
                                if (code == 0) {
                                    TicketsProvider.refreshTicketsCount()
                                }
                                dialog.loadingDialog?.hideLoading()
                            }
                        }
                    }
                }
            } else {
                bottomContainer?.switchBottomType()
            }
        } else {
            modeChooseView.resetUserTicketButton()
            if (modeChooseShown) {
                present.showNetworkErrorToast()
            }
        }
    }

    override fun onRegroupFinish(tag: String, remindChance: Int, success: Boolean) {
        when (tag) {
            "tag_regroup_close" -> {
                if (success) {
                    changeState(
                        2, "OnRegroupFinish:$tag"
                    )
                }

            }
            "tag_regroup_click" -> {
                // The team group is reset whether or not the regroup succeeded. On success with no
                // chances left, the panel toasts and slides back to the choose page. Otherwise it
                // reloads the joinable list under the regroup_finish tag.
                ticketTeamView.resetTeamGroup()
                if (success) {
                    changeState(
                        2, "OnRegroupFinish:$tag"
                    )
                    if (remindChance == 0) {
                        ActivityStack.getTopActivity()?.let { activity ->
                            DialogHelper.build(activity)
                                .show(BaseApplication.instance.getString(R.string.flutter_no_chance_left_toast))
                        }
                        transChooseAndGroupingPage(false, 400)
                    } else {
                        ticketTeamView.showJoinState()
                        present.requestJoinableTeamList(questionId, "tag_team_list_regroup_finish")

                    }
                } else {
                    present.showNetworkErrorToast()
                }
            }
        }

    }

    /**
     * A configured URL opens with the toolbar hidden and with from_page set to the page name,
     * which is null without pageInfo. When no URL is configured, the code falls back to a fixed
     * in-app route with no extras.
     */
    fun openTicketsPage() {
        if (!AppSettings.ticketsPageUrl().isNullOrEmpty()) {
            val route = RouteBuilder.buildRoute(BaseApplication.instance, AppSettings.ticketsPageUrl())
            route.intent.putExtra("intent_key_show_toolbar", false)
            route.intent.putExtra("from_page", pageInfo?.pageName)
            route.open()
        } else {
            RouteBuilder.buildRoute(BaseApplication.instance, "pribelor://myTickets")
                .open()
        }
    }

    /**
     * Once sharing has finished, the team group shown in the team view is cleared.
     */
    override fun onTeamSharedFinish() {
        ticketTeamView.clearTeamGroup()
    }
}
