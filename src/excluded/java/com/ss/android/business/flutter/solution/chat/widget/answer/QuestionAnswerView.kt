/*
 * A chat bottom panel that holds a mode-choose child and a team child, and slides between them to
 * move the user from asking a question to a team result. Chat control messages and child-view
 * clicks move an integer state (1, 2, 4, 16) and start presenter requests. Each request carries a
 * tag string, and the presenter's callback switches on that tag to decide what the UI does next.
 * isTicketsMode records which child is showing, and one shared ValueAnimator drives every slide by
 * animating bottom margins. removeFrom detaches the presenter listener, cancels its request and
 * stops the animator.
 */
package com.ss.android.business.flutter.solution.chat.widget.answer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.lib.router.scheme.SchemeRouter
import app.main.android.business.flutter.R
import app.main.android.business.flutter.solution.chat.model.ChatMessage
import app.main.android.business.flutter.solution.chat.model.JoinableTeamList
import app.main.android.business.flutter.solution.chat.model.TeamInfo
import app.main.android.business.flutter.solution.chat.widget.answer.QuestionAnswerPresenter
import app.main.android.business.network.RequestCenter
import app.main.android.common.utils.anim.CubicBezierInterpolator
import logging.AppLog
import app.main.android.common.utils.misc.ScreenUtils
import app.main.android.common.utils.misc.TimerScheduler
import app.main.android.config.tickets.TicketsConfig
import app.main.android.ktx.hide
import app.main.android.ktx.invisible
import app.main.android.ktx.show
import app.main.android.ktx.visibleIf
import app.main.android.ui.toast.builder.ToastBuilder
import app.main.base.dialog.tickets.AppExitHelper
import app.track.event.log.EventLogger2
import app.track.event.log.EventParams
import app.track.event.log.PageInfo
import com.welsato.common.track.ITrackHandler
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE
import com.ss.android.business.flutter.solution.chat.widget.ChatBottomContainerView
import com.ss.android.business.flutter.solution.chat.widget.IChatBottomChildView
import com.ss.android.business.flutter.solution.chat.widget.TicketsModeChooseView
import com.ss.android.business.flutter.solution.chat.widget.TicketsTeamView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.commonbusiness.context.BaseActivity

class QuestionAnswerView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IChatBottomChildView, IQuestionAnswerView {

  /**
   * Created on the first getPresent() call with this view as listener; removeFrom clears the
   * listener but the lazy keeps the same instance, so later callbacks no longer reach this view.
   */
  private val presentLazy: Lazy<QuestionAnswerPresenter> = lazy {
    QuestionAnswerPresenter().apply {
      listener = this@QuestionAnswerView
    }
  }
  /**
   * Lookups are deferred and first run in init after the layout is inflated, so the children
   * already exist.
   */
  private val modeChooseViewLazy: Lazy<TicketsModeChooseView> = lazy {
    findViewById<TicketsModeChooseView>(R.id.mode_choose_view)
  }
  private val ticketTeamViewLazy: Lazy<TicketsTeamView> = lazy { findViewById<TicketsTeamView>(R.id.ticket_team_view) }

  /**
   * Stays empty until setChatInfo runs, and every presenter request sends this value.
   */
  private var questionId: String = ""
  private var chatInfo: PageInfo? = null
  private var trackHandler: ITrackHandler? = null
  private var bottomContainer: ChatBottomContainerView? = null

  // 1: asking, 2: waiting for a choice, 4: grouping, 16: result
  private var state = 1
  /**
   * True while the mode-choose child is the one on screen; transitions, showTeamResult and type 8
   * messages update it.
   */
  private var isTicketsMode = true
  private var animator: ValueAnimator? = null

  /**
   * Holds the last message type deferred because state was not 1; it is read only in the
   * grouping-click callback, where 7 sends an empty team back to state 2.
   */
  private var pendingType = -1
  private var dialogHelper: AppExitHelper? = null

  companion object {
    /**
     * Read once per process and shared by every instance; it pushes a view below the bottom edge
     * before that view slides in.
     */
    private val bottomOffsetLazy = lazy { ScreenUtils.getBottomInset(BaseApplication.instance) }

    fun getBottomOffset() = bottomOffsetLazy.value
  }

  init {
    // Inflation must come before the child setup below, because the lazy lookups search this
    // view's children.
    LayoutInflater.from(context).inflate(R.layout.chat_question_answer_mode_layout, this, true)

    getModeChooseView().apply {
      // With has true the click asks for an answer for the current state; with false it opens the
      // tickets page instead.
      setTicketsButtonClickListener { has ->
        if (has) {
          getAnswer()
        } else {
          openMyTickets()
        }
      }
      setFreeClickListener {
        getAnswer()
      }
      setTicketsCountViewClickListener { _, _ ->
        openMyTickets()
      }
    }

    getTicketTeamView().apply {
      // In the success case the scheduled scroll from showTeamResult is cancelled, the team child
      // slides back, and state returns to 1 so acceptMessage handles new messages again.
      setOnCloseListener { hideWhenSuccess ->
        if (hideWhenSuccess) {
          TimerScheduler.cancel("trans_to_success")
          transitionViews(getTicketTeamView(), getModeChooseView(), true, 400) {
            isTicketsMode = true
            changeState(1, "Close")
          }
        } else {
          switchMode(false, 400)
        }
      }
      setRefreshListener {
        getPresent().loadTeamQuestionInfo(questionId, "tag_team_question_info_refresh")
      }
      setCreateButtonClickListener {
        getPresent().createTeam(questionId)
      }
      setInviteClickListener {
        getPresent().shareTeam(questionId)
      }
      setRegroupClickListener {
        getPresent().regroup(questionId, "tag_regroup_click")
      }
      setRegroupCloseListener {
        getPresent().regroup(questionId, "tag_regroup_close")
      }
      setJoinButtonClickListener { orderId, teamId ->
        getPresent().joinTeam(orderId, teamId)
      }
      setJoinableRefreshClickListener {
        getPresent().loadJoinableTeamList(questionId, "tag_team_list_joinable_list_refresh")
      }
      setTimeOutConfirmListener {
        getPresent().loadTeamQuestionInfo(questionId, "tag_team_question_time_out_confirm")
      }
    }

    // The dialog helper exists only when the top activity is a BaseActivity; otherwise it stays
    // null and the empty-tickets dialog in onUseOneTicket is skipped.
    ActivityStack.getTopActivity().let {
      if (it != null && it is BaseActivity) {
        dialogHelper = AppExitHelper(it)
        dialogHelper?.init()
      }
    }
  }

  override fun setChatInfo(
    questionId: String,
    chatId: String,
    trackHandler: ITrackHandler,
    chatInfo: PageInfo?
  ) {
    this.questionId = questionId
    this.chatInfo = chatInfo
    this.trackHandler = trackHandler
  }

  /**
   * The parent's background is cleared while this panel is attached, and removeFrom restores
   * chat_common_bottom_bg.
   */
  override fun addTo(parent: ChatBottomContainerView) {
    bottomContainer = parent
    parent.setBackgroundResource(0)
    parent.addView(this)
  }

  override fun removeFrom(parent: ChatBottomContainerView) {
    // Clearing the listener before cancelling the request keeps a late response from touching this
    // view after removal.
    getPresent().apply {
      listener = null
      RequestCenter.cancel(requestId)
    }

    bottomContainer?.setBackgroundResource(R.drawable.chat_common_bottom_bg)
    bottomContainer = null
    trackHandler = null
    dialogHelper?.dialog?.dismiss()
    getTicketTeamView().resetAll()

    cancelAnimator()
  }

  /**
   * Messages act only in state 1, except type 9, which always passes; any other type arriving in
   * another state is stored in pendingType and not replayed. Type 7 waits for a choice, 8 jumps
   * straight into grouping, and 9 moves to the result.
   */
  override fun acceptMessage(type: Int, message: ChatMessage?) {
    AppLog.log(
      "QuestionAnswerView",
      "accept message: with current state: $state - teamChooseShow:${state}  -  type: $type"
    )
    if (state == 1 || type == 9) {
      when (type) {
        7 -> {
          isTicketsMode = true
          getModeChooseView().show()
          changeState(2, "AcceptMessage:WaitChoose")
          getPresent().syncParticipate()
        }
        8 -> {
          isTicketsMode = false
          getModeChooseView().hide()
          getTicketTeamView().show()
          getTicketTeamView().showGroupState()
          // State becomes 4 only when this tag's response arrives in onTeamQuestionInfoLoaded, not
          // here.
          getPresent().loadTeamQuestionInfo(questionId, "tag_team_question_info_grouping_arrive", 2)
          getPresent().syncParticipate()
        }
        9 -> {
          // This guard makes a repeated finish message load the result only once.
          if (state != 16) {
            changeState(16, "")
            getPresent().loadTeamQuestionInfo(questionId, "tag_team_question_info_finish_arrive")
          }
        }
      }
    } else {
      pendingType = type
    }
  }

  override fun acceptHideMessage(chatMsg: ChatMessage) {
    // nextPhase 12, 13 and 14 map to the codes 7, 8 and 9 used by acceptMessage, and null content
    // gives -1. Only 9 has an effect here, with the same once-only guard as acceptMessage.
    val type = when ((chatMsg.content as MODEL_IMESSAGE.CtrlMessage?)?.nextPhase) {
      12 -> 7
      13 -> 8
      14 -> 9
      else -> -1
    }
    AppLog.log("QuestionAnswerView", "accept hiden message: with current state: $state - $type")
    if (type == 9 && state != 16) {
      changeState(16, "")
      getPresent().loadTeamQuestionInfo(questionId, "tag_team_question_info_finish_arrive")
    }
  }

  /**
   * On success with tickets left the container switches its bottom type. On success with none
   * left, loading stops and, in tickets mode, a dialog offers the tickets page. On failure,
   * loading stops and an error shows only in tickets mode.
   */
  override fun onUseOneTicket(success: Boolean, ticketsEmpty: Boolean) {
    if (success) {
      if (ticketsEmpty) {
        getModeChooseView().stopTicketsLoading()

        if (isTicketsMode) {
          dialogHelper?.show(
            null,
            { openMyTickets() },
            { }
          )
        }
      } else {
        bottomContainer?.setBottomType()
      }
    } else {
      getModeChooseView().stopTicketsLoading()
      if (isTicketsMode) {
        getPresent().showError()
      }
    }
  }

  override fun onTicketsCountLoaded(count: Int) {
    getModeChooseView().setTicketsCount(count)
  }

  /**
   * The wait-choose result is used only while the mode-choose child is showing; otherwise it is
   * dropped. The other two tags only refresh the team child's list.
   */
  override fun onJoinableTeamListLoaded(tag: String, teamList: JoinableTeamList?) {
    when (tag) {
      "tag_answer_mode_team_wait_choose_click" -> {
        if (isTicketsMode) {
          getModeChooseView().stopLoading()
          getTicketTeamView().setTeamJoinableInfo(teamList)
          // The slide length follows the list status: 1 gives 600 ms, 2 gives 640 ms, and anything
          // else, including a null list, gives 400 ms.
          switchMode(true, when (teamList?.status) {
            1 -> 600L
            2 -> 640L
            else -> 400L
          })
        }
      }
      "tag_team_list_regroup_finish" -> getTicketTeamView().setTeamJoinableInfo(teamList)
      "tag_team_list_joinable_list_refresh" -> getTicketTeamView().setTeamJoinableInfo(teamList)
    }
  }

  override fun onTeamQuestionInfoLoaded(tag: String, questionId: String, team: TeamInfo?) {
    when (tag) {
      "tag_team_question_time_out_confirm" -> {
        team?.let { info ->
          if (info.timeOutType == 1) {
            showTeamResult(info)
          } else {
            getTicketTeamView().bindTeamInfo(info)
          }
        }
      }
      "tag_answer_mode_team_grouping_click" -> {
        getModeChooseView().stopLoading()
        if (isTicketsMode) {
          if (team != null) {
            if (team.members.isEmpty()) {
              // An empty team on a grouping click falls back to state 2 only if the last deferred
              // message was type 7; the error shows either way.
              if (pendingType == 7) {
                changeState(2, "OnTeamQuestionInfoLoaded:GroupingClick:TeamEmpty")
              }
              getPresent().showError()
            } else {
              getTicketTeamView().setTeamGroupingInfo(team)
              switchMode(true, 600)
            }
          } else {
            getPresent().showError()
          }
        }
      }
      "tag_team_question_info_grouping_arrive" -> {
        // State becomes 4 even when no team data came back, and the team child then offers a
        // refresh.
        changeState(4, "OnTeamQuestionInfoLoaded:$tag")
        if (team != null) {
          if (team.members.isEmpty()) {
            getTicketTeamView().showRefreshState()
          } else {
            getTicketTeamView().setTeamGroupingInfo(team)
            bottomContainer?.scrollToLast()
          }
        } else {
          getPresent().showError()
          getTicketTeamView().showRefreshState()
        }
      }
      "tag_team_question_info_refresh" -> {
        if (team != null) {
          if (team.members.isEmpty()) {
            getTicketTeamView().showRefreshState()
          } else {
            getTicketTeamView().setTeamGroupingInfo(team)
            bottomContainer?.scrollToLast()
          }
        } else {
          getPresent().showError()
          getTicketTeamView().showRefreshState()
        }
      }
      "tag_team_question_info_finish_arrive" -> {
        showTeamResult(team)
      }
    }
  }

  /**
   * Logs group_click_result for a create. A missing team logs is_first false and group_id "0".
   * State moves to 4 only in the callback after the created-group display, and only when a team
   * exists.
   */
  override fun onTeamCreate(team: TeamInfo?, resultCode: Int) {
    val eventParams = EventParams()
    eventParams.map.put("question_id", questionId)
    eventParams.map.put("type", "create")
    eventParams.map.put("is_first", team?.isFirst() ?: false)
    eventParams.map.put("group_id", (team?.groupId ?: 0L).toString())
    eventParams.map.put("result_code", resultCode.toString())
    val event = EventLogger2.create("group_click_result")
    event.addParams(eventParams)
    event.send(trackHandler)
    getTicketTeamView().showCreatedGroup(team) {
      if (team == null) {
        getPresent().showError()
      } else {
        changeState(4, "OnTeamCreate")
        bottomContainer?.scrollToLast()
      }
    }
  }

  override fun onRegroupFinish(tag: String, remindChance: Int, success: Boolean) {
    when (tag) {
      "tag_regroup_click" -> {
        getTicketTeamView().resetTeamGroup()
        if (success) {
          changeState(2, "OnRegroupFinish:$tag")
          if (remindChance == 0) {
            val activity = ActivityStack.getTopActivity()
            if (activity != null) {
              ToastBuilder.with(activity)
                  .show(BaseApplication.instance.getString(R.string.flutter_no_chance_left_toast))
            }
            switchMode(false, 400)
          } else {
            getTicketTeamView().showJoinState()
            getPresent().loadJoinableTeamList(questionId, "tag_team_list_regroup_finish")
          }
        } else {
          getPresent().showError()
        }
      }
      "tag_regroup_close" -> {
        // Closing regroup changes only the state; the team child stays as it is.
        if (success) {
          changeState(2, "OnRegroupFinish:$tag")
        }
      }
    }
  }

  override fun onParticipateSync(remind: Int) {
    getModeChooseView().setChancesLeft(remind)
  }

  override fun onTeamSharedFinish() {
    getTicketTeamView().clearTeamGroup()
  }

  override fun onTeamJoinedFinish(orderId: Long, team: TeamInfo?, resultCode: Int) {
    val eventParams = EventParams()
    eventParams.map.put("question_id", questionId)
    eventParams.map.put("type", "join")
    eventParams.map.put("is_first", team?.isFirst() ?: false)
    eventParams.map.put("group_id", (team?.groupId ?: 0L).toString())
    eventParams.map.put("result_code", resultCode.toString())
    val event = EventLogger2.create("group_click_result")
    event.addParams(eventParams)
    event.send(trackHandler)
    // A first team goes straight to state 16 and the result screen. Otherwise isJoining is false
    // when the presenter disallows retry or the result code is 100009, and state moves to 4 only
    // if a team came back.
    if (team?.isFirst() == true) {
      changeState(16, "OnTeamJoinedFinish")
      showTeamResult(team)
    } else {
      val isJoining = getPresent().canRetry() && resultCode != 100009
      getTicketTeamView().animateJoin(orderId, team, isJoining) {}
      if (team != null) {
        changeState(4, "OnTeamJoinedFinish")
        bottomContainer?.scrollToLast()
      }
    }
  }

  fun openMyTickets() {
    // A configured tickets URL opens with the toolbar hidden and the chat's page name as
    // from_page; otherwise a fixed scheme opens the tickets page.
    if (!TicketsConfig.url().isNullOrEmpty()) {
      val context = BaseApplication.instance
      val router = SchemeRouter.route(context, TicketsConfig.url())
      router.intent.putExtra("intent_key_show_toolbar", false)
      router.intent.putExtra("from_page", chatInfo?.pageName)
      router.open()
    } else {
      SchemeRouter.route(BaseApplication.instance, "sampleapp://myTickets").open()
    }
  }

  /**
   * Only states 2 and 4 start a request; clicks in states 1 and 16 do nothing. For example, in
   * state 2 the joinable list loads, and its callback slides in the team child.
   */
  private fun getAnswer() {
    when (state) {
      2 -> getPresent().loadJoinableTeamList(questionId, "tag_answer_mode_team_wait_choose_click")
      4 -> getPresent().loadTeamQuestionInfo(questionId, "tag_answer_mode_team_grouping_click")
    }
  }

  /**
   * The chooser's grouping flag is true only for state 4, and the log runs before the assignment
   * so it records both the old and new state.
   */
  fun changeState(newState: Int, reason: String) {
    AppLog.log("QuestionAnswerView", "$reason : state change from $state to $newState")
    getModeChooseView().setIsGrouping(newState == 4)
    state = newState
  }

  fun cancelAnimator() {
    animator?.cancel()
    animator = null
  }

  /**
   * first is the view left visible after a backward slide and second the one after a forward
   * slide. The incoming view is hidden and parked below by the bottom inset, then post waits for a
   * layout pass so measuredHeight is valid.
   */
  fun transitionViews(
    first: View,
    second: View,
    isForward: Boolean,
    duration: Long,
    onEnd: () -> Unit
  ) {
    val target = if (isForward) second else first
    target.invisible()
    (target.layoutParams as? LayoutParams)?.let {
      it.bottomMargin = -getBottomOffset()
    }
    target.post {
      // Moving forward slides the second view up from below; backward reverses it
      var secondFrom = -second.measuredHeight
      var secondTo = 0
      var firstFrom = 0
      // For a 200 px second and a 300 px first, moving forward takes second's margin from -200 to
      // 0 and first's from 0 to -100. When second is at least as tall, first stays at 0. Going
      // backward swaps each pair.
      var firstTo = Math.min(second.measuredHeight - first.measuredHeight, 0)
      if (!isForward) {
        secondTo = -second.measuredHeight
        secondFrom = 0
        firstTo = 0
        firstFrom = Math.min(second.measuredHeight - first.measuredHeight, 0)
      }
      // A running slide is cancelled first, and ValueAnimator.cancel still fires onAnimationEnd,
      // so the earlier slide's visibility and onEnd run before the new one starts.
      cancelAnimator()
      val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = CubicBezierInterpolator(.5f, 0f, .5f, 1f)
        this.duration = duration
        addUpdateListener { anim ->
          val fraction = anim.animatedValue as Float
          (second.layoutParams as? LayoutParams)?.let {
            // Each margin moves linearly between its from and to values by the eased fraction, and
            // requestLayout applies the new margins on each frame.
            it.bottomMargin = ((secondTo - secondFrom) * fraction + secondFrom).toInt()
          }
          (first.layoutParams as? LayoutParams)?.let {
            it.bottomMargin = ((firstTo - firstFrom) * fraction + firstFrom).toInt()
          }
          requestLayout()
        }
        addListener(object : AnimatorListenerAdapter() {
          override fun onAnimationStart(animation: Animator) {
            target.show()
          }

          // At the end only the destination view is visible: second after a forward slide, first
          // after a backward one.
          override fun onAnimationEnd(animation: Animator) {
            first.visibleIf(!isForward)
            second.visibleIf(isForward)
            onEnd()
            animator = null
          }
        })
      }
      valueAnimator.start()
      animator = valueAnimator
    }
  }

  /**
   * A forward slide shows the team child, so isTicketsMode becomes false once it ends; a backward
   * slide makes it true again.
   */
  fun switchMode(toTeamMode: Boolean, duration: Long) {
    cancelAnimator()
    transitionViews(
        getModeChooseView(), getTicketTeamView(), toTeamMode, duration
    ) {
      isTicketsMode = !toTeamMode
      bottomContainer?.scrollToLast()
    }
  }

  fun showTeamResult(team: TeamInfo?) {
    val currentView = if (isTicketsMode) getTicketTeamView() else getModeChooseView()
    // The second argument is true when the team child is already on screen. If the chooser is
    // still showing, the callback slides the team child in. Otherwise it schedules a scroll after
    // 2000 ms under "trans_to_success", which the close listener cancels.
    getTicketTeamView().showSuccessState(
        team, !isTicketsMode
    ) {
      if (isTicketsMode) {
        transitionViews(getModeChooseView(), getTicketTeamView(), true, 400) {
          isTicketsMode = false
          bottomContainer?.scrollToLast()
        }
      } else {
        TimerScheduler.schedule("trans_to_success", 2000L) {
          bottomContainer?.scrollToLast()
        }
      }
    }
  }

  private fun getModeChooseView(): TicketsModeChooseView {
    return modeChooseViewLazy.value
  }

  private fun getTicketTeamView(): TicketsTeamView {
    return ticketTeamViewLazy.value
  }

  /**
   * Each getter reads its lazy, so the presenter and child views are created once per instance.
   */
  private fun getPresent(): QuestionAnswerPresenter {
    return presentLazy.value
  }
}
