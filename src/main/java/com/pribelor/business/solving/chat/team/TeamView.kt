/*
 * A bottom panel for a team question in chat, shown through the IChatBottomChildView calls addTo,
 * setChatInfo, acceptMessage and acceptHideMessage. Incoming control messages and button clicks
 * become TeamPresenter requests, and the panel switches between grouping progress, refresh,
 * timeout and success panels. If a view tree lifecycle owner is found during init, results come
 * back through TeamDataObserver and TeamGroupObserver. The state field gates which messages are
 * handled, and setChatInfo must run first so requests carry real ids rather than 0.
 */
package com.pribelor.business.solving.chat.team

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import logging.AppLogger
import com.ss.android.common.utils.ext.createLazy
import base.view.findViewTreeLifecycleOwner
import app.common.base.hide
import app.common.base.setSafeClickListener
import app.common.base.show
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.pribelor.business.solving.chat.legacy.widget.ChatBottomContainerView
import com.pribelor.business.solving.chat.legacy.widget.IChatBottomChildView
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.PageInfo
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.CtrlMessage
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.MainThreadHandler
import team.model.TeamInfo
import team.presenter.TeamDataObserver
import team.presenter.TeamGroupObserver
import team.presenter.TeamPresenter

class TeamView @kotlin.jvm.JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), IChatBottomChildView {

    val presenter = TeamPresenter()

    var bottomContainer: ChatBottomContainerView? = null
    /**
     * No-op until init replaces it; TeamGroupView's combined callback is routed here or to
     * regroupClickListener by its isInvite flag.
     */
    private var inviteClickListener: (TeamInfo?) -> Unit = {}
    private var regroupClickListener:  (TeamInfo?) -> Unit = {}
    /**
     * Stays 0 until setChatInfo parses an id, and every presenter request sends it.
     */
    private var questionId: Long = 0L
    private var solutionId: Long = 0L
    private var trackHandler: ITrackHandler? = null
    private val teamGroupContainer by createLazy { findViewById<TeamGroupView>(R.id.team_group_container) }
    private val refreshContainer by createLazy { findViewById<View>(R.id.refresh_container) }
    private val successContainer by createLazy { findViewById<FrameLayout>(R.id.success_container) }
    private val successMemberListView by createLazy { findViewById<TeamMemberIconListView>(R.id.success_members_group_view) }
    private val timerContainer by createLazy { findViewById<View>(R.id.grouping_time_container) }
    // 4 while grouping may still be refreshed, 16 once the team question is finished
    private var state = 4
    /**
     * Kept as the raw string from setChatInfo and passed unchanged to presenter.invite.
     */
    private var ticketCount = "0"

    init {
        // Inflation must come first, because every lazy findViewById field looks up children of
        // this layout.
        View.inflate(context, R.layout.chat_team_layout, this)
        setBackgroundResource(R.drawable.chat_common_bottom_bg)
        val statusTitle = findViewById<TextView>(R.id.team_status_title)
        teamGroupContainer.bindGroupingViews(statusTitle, timerContainer)
        teamGroupContainer.setInviteOrRegroupListener { isInvite, clickTeam ->
            if(isInvite){
                inviteClickListener.invoke(clickTeam)
            }else{
                regroupClickListener.invoke(clickTeam)
            }
        }

        setRefreshListener {
            if (state == 4) {
                presenter.requestTeamQuestionInfo(questionId, solutionId, "tag_team_question_info_refresh")
            }
        }

        setInviteClickListener {
            // The stored handler is replaced on each click and becomes null when the context does
            // not implement ITrackHandler.
            trackHandler = context as? ITrackHandler
            presenter.invite(it, trackHandler, questionId.toString(), ticketCount)
        }
        setRegroupClickListener {
            // A regroup request needs a team; invite, by contrast, forwards a null team as well.
            if(it != null) {
                presenter.regroup(questionId, solutionId, "tag_regroup_click")
            }
        }
        setTimeOutConfirmListener {
            presenter.requestTeamQuestionInfo(questionId, solutionId, "tag_team_question_time_out_confirm")
        }


        // init presenter
        val teamLifecycleOwner = this.findViewTreeLifecycleOwner()
        if (teamLifecycleOwner != null) {
            presenter.teamDataState().observe(teamLifecycleOwner, TeamDataObserver(this))
            presenter.teamGroupState().observe(teamLifecycleOwner, TeamGroupObserver(this))
        }
    }

    override fun addTo(parent: ChatBottomContainerView) {
        bottomContainer = parent
        // The parent's background is cleared while this view shows its own, and removeFrom puts it
        // back.
        parent.setBackgroundResource(0)
        parent.addView(this)
    }

    override fun removeFrom(parent: ChatBottomContainerView) {
        parent.removeView(this)
        // The background is restored on the stored container, not on the parent passed in.
        bottomContainer?.setBackgroundResource(R.drawable.chat_common_bottom_bg)
        bottomContainer = null
    }

    override fun setChatInfo(
        questionId: String,
        chatId: String,
        solutionId: String,
        ticketCount: String,
        trackHandler: ITrackHandler?,
        pageInfo: PageInfo
    ) {
        // An id that does not parse as a Long falls back to 0.
        this.questionId = questionId.toLongOrNull() ?: 0L
        this.solutionId = solutionId.toLongOrNull() ?: 0L
        this.ticketCount = ticketCount
    }

    override fun acceptMessage(type: Int, chatMsg: ChatMode) {
        // Once state is 16, only type 9 passes. For example, from state 4, a type 9 sets 16 and
        // sends one request; a second type 9 does nothing, and a later type 8 is ignored.
        if (state == 4 || type == 9) {
            when (type) {
                8 -> {
                    show()
                    // show progressbar
                    showGroupingProgress()
                    presenter.requestTeamQuestionInfo(questionId, solutionId, "tag_team_question_info_grouping_arrive")
                }
                9 -> {
                    if (state != 16) {
                        updateState(16, "")
                        presenter.requestTeamQuestionInfo(questionId, solutionId, "tag_team_question_info_finish_arrive")
                    }
                }
            }
        }
    }

    override fun acceptHideMessage(chatMsg: ChatMode) {
        // map the control message phase to the message type used by acceptMessage
        val type = when ((chatMsg.chatMessage() as CtrlMessage?)?.nextPhase ?: -1) {
            13 -> 8
            14 -> 9
            else -> -1
        }
        AppLogger.instance.d("accept hiden message: with current state: $state - $type")
        // Type 8 is mapped but only logged here; only the finish phase changes state.
        when (type) {
            9 -> {
                if (state != 16) {
                    updateState(16, "")
                    presenter.requestTeamQuestionInfo(questionId, solutionId, "tag_team_question_info_finish_arrive")
                }
            }
        }
    }

    private fun setTimeOutConfirmListener(listener: () -> Unit) {
        teamGroupContainer.setTimeOutConfirmListener(listener)
    }

    /**
     * With a null teamInfo the container still shows and loading is hidden, but the previously
     * bound item stays.
     */
    fun setTeamGroupingInfo(teamInfo: TeamInfo?) {
        teamGroupContainer.show()
        teamInfo?.let { teamGroupContainer.bindTeamItem(it) }
        teamGroupContainer.setLoadingVisible(false)
        refreshContainer.hide()
    }

    fun updateTeamItem(teamInfo: TeamInfo?) {
        teamInfo?.let { teamGroupContainer.confirmTeamInfo(it) }
    }

    fun showTimeOut() {
        teamGroupContainer.showTimeOut()
    }

    /**
     * Does the same as showTimeOut.
     */
    fun showGroupTimeOut() {
        teamGroupContainer.showTimeOut()
    }

    private fun setInviteClickListener(listener: (TeamInfo?) -> Unit) {
        inviteClickListener = listener
    }

    private fun setRegroupClickListener(listener: (TeamInfo?) -> Unit) {
        regroupClickListener = listener
    }

    fun showSuccessPage(teamInfo: TeamInfo?) {
        // 16 dp rounded to pixels; for example, density 2.0 gives 32.5, which becomes 32.
        val padding = (BaseApplication.instance.resources.displayMetrics.density * 16 + 0.5f).toInt()
        if (teamInfo == null) {
            // With no team info, placeholder icons are shown instead of members.
            successMemberListView.addIcons(2, padding, 2)
        } else {
            successMemberListView.setMembers(teamInfo.members, teamInfo.teamTicktes, padding, sizeStyle = 2)
        }
        teamGroupContainer.hide()
        refreshContainer.hide()
        successContainer.show()

        // The task is keyed by the token with 2000L. It reads bottomContainer when it runs, so
        // nothing switches if removeFrom has already cleared it.
        MainThreadHandler.postAtTime("trans_to_success", 2000L) {
            bottomContainer?.switchBottomType()
        }
    }

    fun showGroupingProgress() {
        teamGroupContainer.show()
        teamGroupContainer.setLoadingVisible(true)
        refreshContainer.hide()
    }

    /**
     * The timer is hidden as well, since it belongs to the grouping panel.
     */
    fun showRefreshState() {
        refreshContainer.show()
        teamGroupContainer.hide()
        timerContainer.hide()
    }

    private fun setRefreshListener(listener: () -> Unit) {
        val refreshBtn = findViewById<View>(R.id.refresh_btn)
        refreshBtn.setSafeClickListener {
            // Progress shows on every click, even in state 16, where the listener sends no
            // request.
            showGroupingProgress()
            listener.invoke()
        }
    }

    /**
     * The reason is used only in the log line.
     */
    fun updateState(status: Int, reason: String) {
        AppLogger.instance.d("TeamView", "$reason : state change from $state to $status")
        state = status
    }
}
