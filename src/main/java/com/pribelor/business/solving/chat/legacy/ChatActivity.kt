/*
 * Hosts the chat screen for one question: ids from the launching intent drive a bound
 * ChatMessageService and a ChatNetManager, and the resulting message lists arrive back as EventBus
 * events. Each list is rebuilt into chatModes, formatted by ChatFormatUtil into adapter items, and
 * its last control message picks which bottom panel, bottom sheet or popup to show. A push-channel
 * listener and a ticket listener feed the same activity, and shared tracking state lives in the
 * companion's solveTimeTracker and in ChatPageTracker's static fields. onCreate must finish view
 * setup before bindChatService runs. onNewIntent repeats the bind only for a different chat id,
 * and onDestroy releases every listener, the dialog, the popup and the binding.
 */
package com.pribelor.business.solving.chat.legacy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.click.setOnClickBlock as clickWithAlpha
import ui.click.setOnClickBlock as clkWithThreadJoint
import app.common.base.hide as gone
import app.base.isVisible
import com.widget.view.ext.safeRun as runSafely
import ui.click.createDebouncedClick as toClickListener
import com.ss.android.common.utility.extension.toFlag as toFlagString
import app.common.base.show as visible
import logging.AppLogger
import app.core.main.widget.dialog.helper.DialogHelper as ToastHelper
import picker.PickerDialogHolder as ChooseGradeDialogHelper
import app.settings.SettingsManager
import apm.EventLogger as EventReporter
import com.renvenia.android.h.intelligence.R
import app.solving.chat.legacy.page.main.BackClickListener
import app.solving.chat.legacy.page.main.ChatBottomSheetCallback
import app.solving.chat.legacy.page.main.ChatDataObserver
import app.solving.chat.legacy.page.main.ChatLayoutListener
import app.solving.chat.legacy.page.main.ChatTouchListener
import app.solving.chat.legacy.page.main.ChatViewModel
import app.solving.chat.legacy.page.main.GradeSelectCallback
import app.solving.chat.legacy.page.main.OcrSelectCallback
import app.solving.chat.legacy.page.main.SharePanelCallback
import com.pribelor.business.solving.chat.legacy.event.HideBottomEvent
import com.pribelor.business.solving.chat.legacy.event.MessageListEvent
import com.pribelor.business.solving.chat.legacy.event.NoPermissionEvent
import com.pribelor.business.solving.chat.legacy.event.SingleMessageEvent
import app.feed.list.adapter.base.ChatAdapter as ChatAdapterImpl
import core.solving.business.tutor.chat.legacy.list.ChatDebugInfoHelper
import core.solving.business.tutor.chat.legacy.list.ChatItemDecoration
import core.solving.business.tutor.chat.legacy.panel.ChatBottomSheetBehavior
import app.chat.legacy.solving.view.base.format.ChatDataResult
import app.business.solving.chat.legacy.core.tracking.ChatPageTracker
import app.feed.list.adapter.base.ChatAdapter
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.UIUtils
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.pribelor.business.solving.chat.legacy.changetutor.AutoSolutionType
import com.pribelor.business.solving.chat.legacy.changetutor.FeedbackHelper
import com.pribelor.business.solving.chat.legacy.managerservice.ChatMessageService
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.pribelor.business.solving.chat.legacy.net.ChatNetManager
import com.pribelor.business.solving.chat.legacy.util.ChatFormatUtil
import com.pribelor.business.solving.chat.legacy.widget.ChatBottomContainerView
import com.pribelor.business.solving.chat.legacy.widget.OcrSelectPanelView
import com.pribelor.business.solving.chat.legacy.widget.TakePhotoPanelView
import com.pribelor.business.solving.chat.team.TeamView
import com.pribelor.business.solving.chat.legacy.widget.rate.AskAgainPanelView
import com.pribelor.business.solving.chat.legacy.widget.rate.RatingPanelView
import com.pribelor.business.solving.chat.permission.ChatNoPermissionActivity
import com.pribelor.business.solving.page.IRatePage
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.push.IPushService
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.common.ehiaccount.provider.TicketsProvider
import com.ss.common.wschannel.OnPersistentConnMsgListener
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.page.IPushInterceptorPage
import com.ss.commonbusiness.context.selector.ChooseGradePage
import kotlinx.android.synthetic.main.flutter_subject_chat_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements IPushInterceptorPage through shouldIgnore and IRatePage through
 * provideFeedbackHelper; both read state set by parseIntent and the bottom panels.
 */
class ChatActivity : BaseActivity(), IPushInterceptorPage, IRatePage {
    /**
     * chatId, questionId, fromPage and localPicKey are overwritten by parseIntent and fall back to
     * an empty string when the extra is missing.
     */
    private var chatId = ""
    private var questionId = ""
    private var fromPage = ""
    /**
     * Holds a flag string rather than a Boolean; it is compared with false.toFlagString() to
     * decide whether tracking events and the bonus popup run, and the intent may replace it.
     */
    private var needAllSendOnce = false.toFlagString()
    private var localPicKey = ""
    private var logTag = "ChatActivity"
    private lateinit var bottomContainer: ChatBottomContainerView
    private lateinit var adapter: ChatAdapter
    private lateinit var recyclerView: RecyclerView
    private var startTime: Long = 0
    private var autoScrollEnabled = true
    /**
     * Keyed by msgType and rebuilt on every message list, so it keeps only the last message of
     * each type; if two messages share a type, the later one wins.
     */
    private val chatModes = linkedMapOf<Int, ChatMode>()
    /**
     * Result of the last ChatFormatUtil.buildChatItems call; it stays null until the first
     * non-null message list arrives.
     */
    private var formattedData: ChatDataResult? = null
    private var panelShowing = false
    /**
     * Incremented each time panel type 1, the rating sheet, is opened in this instance.
     */
    private var panelOpenCount = 0
    /**
     * Becomes true once the user drags upward past the threshold set in onCreate, and false again
     * when the list reaches its bottom; while true, new message lists do not auto-scroll.
     */
    private var userScrolling = false
    /**
     * Keyed by clientMessageId, so reportQuestionEvent fires once per answer message even when the
     * same list is delivered again.
     */
    private val ticketClaimedMap = hashMapOf<String, Boolean>()
    /**
     * Replaced on every bindChatService call after the previous instance has been disposed; it is
     * null before the first bind.
     */
    private var netManager: ChatNetManager? = null
    private val serviceConnection = ChatServiceConnection()
    /**
     * Stays -1 until the ticket listener delivers a count, so panels built before that receive -1
     * (TeamView receives "-1").
     */
    private var ticketCount = -1
    /**
     * Null counts are ignored. The rating panel is updated only while feedbackHelper exists, which
     * updateFeedbackHelper guarantees before panel type 1 adds a RatingPanelView. Registered in
     * onCreate and removed in onDestroy.
     */
    val ticketsChangeListener: (count: Int?) -> Unit = { count ->
        if (count != null) {
            ticketCount = count
            if (feedbackHelper != null) {
                (bottomSheetContainer.children.firstOrNull { it is RatingPanelView } as? RatingPanelView)?.setTicketCount(count)
            }
        }
    }
    /**
     * Created on first use by updateFeedbackHelper and then reused with only its solution type
     * changed.
     */
    private var feedbackHelper: FeedbackHelper? = null
    /**
     * The most recent bonus popup; kept only so onDestroy can dismiss it if its animation has not
     * ended.
     */
    private var bonusPopup: PopupWindow? = null

    private lateinit var bottomSheetContainer: FrameLayout
    private lateinit var bottomSheetBehavior: ChatBottomSheetBehavior
    /**
     * Added to the sheet's view tree only after the open animation of panel type 1 completes, and
     * removed in hideBottomSheet.
     */
    private lateinit var bottomSheetLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private val viewModel by viewModels<ChatViewModel>()

    /**
     * Returns true only for a chat_page link whose question_id and chat_id both equal the open
     * chat while the app is in the foreground. A null uri, any other host, any mismatched id or a
     * backgrounded app gives false.
     */
    override fun shouldIgnore(uri: Uri?): Boolean {
        return uri?.host == "chat_page" &&
            uri.getQueryParameter("question_id") == questionId &&
            uri.getQueryParameter("chat_id") == chatId &&
            !ActivityStack.inBackground
    }

    companion object {
        /**
         * Converts dp to pixels rounded to nearest, computed once when the class loads: density
         * 2.625 gives 115 * 2.625 + 0.5 = 302.375, so the value is 302.
         */
        val BOTTOM_SHEET_PEEK_HEIGHT =
            (BaseApplication.instance.resources.displayMetrics.density * 115 + 0.5f).toInt()
        val BOTTOM_SHEET_PADDING =
            (BaseApplication.instance.resources.displayMetrics.density * 48 + 0.5f).toInt()
        /**
         * Shared by every instance and keyed by questionId. The stage goes 0 → 1 → 2 and never
         * decreases; onDestroy reports whether stage 2 was reached.
         */
        val solveTimeTracker = hashMapOf<String, Int>()
    }

    override fun getLayoutResId(): Int? = R.layout.flutter_subject_chat_layout

    override fun finish() {
        super.finish()
        AppLogger.d(logTag, "======== finish ========")
    }

    override fun getCurrentPageInfo(): PageInfo? {
        // Builds a new PageInfo on every call and stores it in curPageInfo, which onDestroy and
        // the tracking events read later.
        curPageInfo = PageInfo.create("chat_page")
        return curPageInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.legacy.ChatActivity", "onCreate", true);
        super.onCreate(savedInstanceState)
        // parseIntent has to run first, because the debug info, the service bind and the net
        // manager all use the parsed ids.
        parseIntent(intent)
        AppLogger.d("ChatActivity", "chatId=$chatId，questionId=$questionId")
        startTime = System.currentTimeMillis()
        // Only warns when offline; loading and the service bind still go ahead.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
            ActivityStack.getTopActivity()?.let {
                ToastHelper.create(it).show(it.getString(R.string.ui_standard_network_exception))
            }
        }
        // Disabled until a message list contains an answer (see messageListArrived). Its click
        // scrolls to the last adapter item, and it only fires after onCreate has assigned
        // recyclerView and adapter.
        iv_share?.isEnabled = false
        iv_share?.clkWithThreadJoint {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1)
            AppLogger.d(logTag, "button click to bottom")
        }
        iv_back.setOnClickListener(BackClickListener(this))
        recyclerView = findViewById(R.id.rv_chat)
        // Without an item animator, each whole-data-set replacement redraws immediately instead of
        // animating changed rows.
        recyclerView.itemAnimator = null
        ChatDebugInfoHelper.initDebugInfo(debug_ll_chatinfo, chatId, questionId, "0")
        // Stays visible until a non-null message list arrives, a no-permission event arrives, or
        // the activity is destroyed.
        GlobalLoadingHelper.show()
        bottomContainer = findViewById(R.id.fl_bottom_container)
        bottomContainer.setChatMsgScrollListener {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1)
        }

        adapter = ChatAdapterImpl()
        recyclerView.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(ChatItemDecoration(adapter))
        recyclerView.setOnTouchListener(ChatTouchListener(this))

        // 用户向上拖动超过屏幕的五分之一后不再自动滚到底部
        val scrollThreshold = UIUtils.getScreenHeight(BaseApplication.instance) / 5
        // Drag distance adds up dy only while dragging, and upward drags give negative dy. On a
        // 2000 px screen the threshold is 400, so a 450 px upward drag makes dragDistance -450 and
        // sets userScrolling.
        var scrollState: Int? = null
        var dragDistance = 0
        var lastDy = 0
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                // Resetting on idle keeps separate short drags from adding up toward the
                // threshold.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dragDistance = 0
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                lastDy = dy
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dragDistance += dy
                    if (-dragDistance > scrollThreshold) {
                        userScrolling = true
                    }
                }
                // Once the list cannot scroll further down and the last move was not upward,
                // auto-scroll resumes.
                if (lastDy >= 0 && !recyclerView.canScrollVertically(1)) {
                    userScrolling = false
                }
            }
        })
        bindChatService()

        bottomSheetContainer = findViewById(R.id.fl_bottom_sheet_container)
        // The sheet starts hidden; showBottomPanel type 1 opens it and hideBottomSheet closes it.
        bottomSheetBehavior = ChatBottomSheetBehavior(
            bottomSheetContainer, BOTTOM_SHEET_PEEK_HEIGHT
        )
        bottomSheetBehavior.stateDispatcher.addListener(ChatBottomSheetCallback(this))
        bottomSheetContainer.gone()
        bottomSheetLayoutListener = ChatLayoutListener(this)

        EventBus.getDefault().register(this)
        viewModel.getRefreshEvent().observe(this, ChatDataObserver(this))

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Both this listener and the push listener must be removed in onDestroy, because the
        // providers keep references to the activity.
        TicketsProvider.addTicketChangeListener(ticketsChangeListener)
        val pushService = ClaymoreServiceLoader.loadFirst(IPushService::class.java)
        pushService.addWsListener(persistentConnListener)
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.legacy.ChatActivity", "onCreate", false)
    }
    private val persistentConnListener: OnPersistentConnMsgListener = object : OnPersistentConnMsgListener {
        // The service id depends on the app config's isBoe flag; together with methodId it is what
        // this listener reports through service and method.
        val serviceId: Int = if (BaseApplication.getInst().getAppConfig().isBoe) 20027 else 20032
        val methodId: Int = 1
        // 接收新消息时
        override fun onReceiveMsg(wsChannelMsg: WsChannelMsg) {
            // The payload is only logged; an empty SingleMessageEvent goes to
            // singleMessageArrived, which measures delivery delay.
            AppLogger.d(logTag, "onReceive ws Msg ${wsChannelMsg.payload}")
            EventBus.getDefault().post(SingleMessageEvent())
        }

        // 长链消息的ServiceId
        override val service: Int
            get() = serviceId

        // 长链消息的MethodId
        override val method: Int
            get() = methodId

    }

    override fun onStart() {
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.legacy.ChatActivity", "onStart", true);
        super.onStart()

        ActivityAgent.onTrace("com.pribelor.business.solving.chat.legacy.ChatActivity", "onStart", false);
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.legacy.ChatActivity", "onResume", true);
        super.onResume()
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.legacy.ChatActivity", "onResume", false);
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.legacy.ChatActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus)


    }

    /**
     * Dismisses the grade dialog held by the shared helper object and clears it, so the helper no
     * longer points at this activity's dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        ChooseGradeDialogHelper.dialog?.dismiss()
        ChooseGradeDialogHelper.dialog = null
        bonusPopup?.dismiss()
        GlobalLoadingHelper.dismiss()
        MainThreadHandler.cancel("LoadAdTimer")
        runSafely { unbindService(serviceConnection) }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The net manager is disposed and the service unbound before the final tracking call.
        netManager?.disposeAll()
        bottomContainer.switchBottomType()
        // Reports the page leaving, using the final chatModes, the start time and whether this
        // question's tracker stage reached 2.
        ChatPageTracker.trackPageDisAppear(
            chatModes,
            startTime,
            questionId,
            curPageInfo?.pageName ?: "",
            fromPageInfo?.pageName ?: "",
            solveTimeTracker[questionId] == 2
        )
        // Resetting the shared tracker fields keeps a later singleMessageArrived from logging a
        // delay measured against this page.
        ChatPageTracker.startTime = 0L
        ChatPageTracker.status = 0

        TicketsProvider.removeTicketChangeListener(ticketsChangeListener)
        val pushService = ClaymoreServiceLoader.loadFirst(IPushService::class.java)
        pushService.removeWsListener(persistentConnListener)
    }

    /**
     * Reloads only when the new chat id differs from the current one; the same id just replaces
     * the stored intent. A missing extra gives null, which differs even from an empty chatId, so
     * that case reloads too.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent == null) {
            return
        }
        val oldChatId = chatId
        val newChatId = intent.getStringExtra("chat_id")
        if (oldChatId != newChatId) {
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
                ActivityStack.getTopActivity()?.let {
                    ToastHelper.create(this).show(it.getString(R.string.ui_standard_network_exception))
                }
            }
            parseIntent(intent)

            // 初始化数据
            adapter.updateWholeDataSet(emptyList(), UpdateDataMode.PartUpdate)
            updateBottomContainer(null)
            runSafely { unbindService(serviceConnection) }
            startTime = System.currentTimeMillis()
            GlobalLoadingHelper.show()
            bindChatService()
        }
    }

    /**
     * Expects parseIntent to have run. It disposes the old net manager, creates one for the
     * current ids, binds the service with the ids as extras (BIND_AUTO_CREATE creates it if
     * needed), then reports the question and refreshes tickets; the refreshed count reaches
     * ticketsChangeListener.
     */
    fun bindChatService() {
        netManager?.disposeAll()
        netManager = ChatNetManager(questionId, chatId)
        Intent(this, ChatMessageService::class.java).apply {
            putExtra("chat_id", chatId)
            putExtra("question_id", questionId)
            putExtra("page", currentPageInfo?.pageName ?: "")
            putExtra("from_page", fromPage)
            putExtra("need_all_send_once", needAllSendOnce)
            bindService(this, serviceConnection, BIND_AUTO_CREATE)
        }
        // A question id that is not numeric is reported as 0.
        netManager?.reportQuestionAction(questionId.toLongOrNull() ?: 0L)
        TicketsProvider.refreshTickets()
    }

    /**
     * A null list is ignored completely and the loading indicator stays up. Otherwise the steps
     * are: rebuild chatModes, report the answer once, update stage tracking, format and show the
     * items, then choose the bottom panel from the last control message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageListArrived(listEvent: MessageListEvent) {
        val newList = listEvent.messages
        if (newList != null) {
            GlobalLoadingHelper.dismiss()
            chatModes.clear()
            newList.forEach {
                chatModes[it.msgType] = it
                // The share button is enabled here and is only disabled again in onCreate.
                if (it.isAnswer(false)) {
                    iv_share?.isEnabled = true
                }
            }
            val lastMode = newList.lastOrNull()
            if (lastMode != null) {
                if (lastMode.isAnswer() && ticketClaimedMap[lastMode.clientMessageId] != true) {
                    netManager?.reportQuestionEvent(questionId, null, null)
                    ticketClaimedMap[lastMode.clientMessageId] = true
                }

                // 埋点
                if (needAllSendOnce == false.toFlagString()) {
                    run tracking@{
                        if (lastMode.isAnswer(false)) {
                            // Example: a first list ending in an ordinary message stores 0; a
                            // later one ending in type 10011 raises it to 1 and logs
                            // question_confirm_show; a later answer raises it to 2 and logs
                            // question_result_show once.
                            val solveTime = solveTimeTracker[questionId] ?: return@tracking
                            if (solveTime < 2) {
                                solveTimeTracker[questionId] = 2
                                EventLogger.logSimple(
                                    "question_result_show",
                                    JSONObject(
                                        mapOf(
                                            "question_id" to questionId,
                                            "page" to (currentPageInfo?.pageName ?: ""),
                                            "from_page" to fromPage
                                        )
                                    )
                                )
                                AppLogger.delegate.d(logTag, "question result shows questionId=$questionId")
                            }
                        } else if (lastMode.msgType == 10011) {
                            val solveTime = solveTimeTracker[questionId] ?: return@tracking
                            if (solveTime < 1) {
                                solveTimeTracker[questionId] = 1
                                EventLogger.logSimple(
                                    "question_confirm_show",
                                    JSONObject(
                                        mapOf(
                                            "question_id" to questionId,
                                            "page" to (currentPageInfo?.pageName ?: ""),
                                            "from_page" to fromPage
                                        )
                                    )
                                )
                                AppLogger.delegate.d(logTag, "ocr result shows questionId=$questionId")
                            }
                        } else if (lastMode.isValidCtrlMsg()) {
                            // A valid control message counts only when it is a CtrlMessage whose
                            // nextPhase is 12; a failed cast to null exits the block.
                            val solveTime = solveTimeTracker[questionId] ?: return@tracking
                            if (solveTime < 2) {
                                val ctrlMessage = lastMode.chatMessage() as MODEL_IMESSAGE.CtrlMessage?
                                    ?: return@tracking
                                if (ctrlMessage.nextPhase == 12) {
                                    solveTimeTracker[questionId] = 2
                                    EventLogger.logSimple(
                                        "consume_choose_show",
                                        JSONObject(
                                            mapOf(
                                                "question_id" to questionId,
                                                "page" to (currentPageInfo?.pageName ?: ""),
                                                "from_page" to fromPage
                                            )
                                        )
                                    )
                                    AppLogger.delegate.d(logTag, "consume choose shows questionId=$questionId")
                                }
                            }
                        }
                        if (!solveTimeTracker.containsKey(questionId)) {
                            solveTimeTracker[questionId] = 0
                        }
                    }
                }
            }
            // The callback ignores its arguments and redraws the whole adapter each time it fires.
            formattedData = ChatFormatUtil.buildChatItems(questionId, "", newList, localPicKey) { _, _, _ ->
                adapter.notifyDataSetChanged()
            }
            // Item count before the update; the list auto-scrolls to the end only when the user
            // has not scrolled up and the new message count differs from it.
            val lastCount = adapter.getItemCount()
            adapter.updateWholeDataSet(formattedData?.chatItems.orEmpty(), UpdateDataMode.PartUpdate)
            if (!userScrolling && newList.size != lastCount) {
                recyclerView.scrollToPosition(adapter.getItemCount() - 1)
            }
            // An empty list leaves the bottom area unchanged.
            if (newList.isNotEmpty()) {
                // bottom messages update by bottomContainer
                val lastCtrlMode = newList.lastOrNull { it.isValidCtrlMsg() }
                // With no control message in the list, a bottom of type 2 is cleared (which also
                // hides the sheet), and the method returns.
                if (lastCtrlMode == null) {
                    if (bottomContainer.currentBottomType == 2) {
                        updateBottomContainer(null)
                    }
                    return
                }
                lastCtrlMode.inVisible = true
                val ctrlMsg = lastCtrlMode.chatMessage() as MODEL_IMESSAGE.CtrlMessage?
                AppLogger.d("ticket_team", "chat act receive ctrl msg: ${ctrlMsg?.nextPhase}")

                // 根据控制消息的阶段展示对应的底部面板
                when (ctrlMsg?.nextPhase) {
                    // Each nextPhase maps to a panel type; phase 7 only logs, phase 9 shows the
                    // bonus popup, and any other value, or a null message, changes nothing.
                    // Example: phase 3 opens panel 1, the rating sheet, and passes along the
                    // control message.
                    1 -> showBottomPanel(3)
                    2 -> showBottomPanel(0)
                    3 -> showBottomPanel(1, mode = lastCtrlMode)
                    4 -> showBottomPanel(2)
                    5 -> showBottomPanel(4)
                    6 -> showBottomPanel(2, resources.getString(R.string.flutter_ask_a_new_question))
                    7 -> EventLogger.logSimple("request_limit_toast", null)
                    9 -> {
                        // The popup is shown under the header and is not touchable. It dismisses
                        // itself when its Lottie animation ends, and bonusPopup keeps it so
                        // onDestroy can dismiss it earlier.
                        if (needAllSendOnce == false.toFlagString()) {
                            val content = LayoutInflater.from(this).inflate(R.layout.chat_ticket_bonus, null)
                            val lottieView = content.findViewById<View>(R.id.lottie_view) as SafeLottieView
                            var popupWindow: PopupWindow? = PopupWindow(
                                content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            lottieView.apply {
                                addAnimatorListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        popupWindow?.dismiss()
                                        popupWindow = null
                                    }
                                })
                            }
                            popupWindow?.isTouchable = false
                            popupWindow?.showAsDropDown(rl_header)
                            bonusPopup = popupWindow
                        }
                    }
                    11 -> showBottomPanel(5)
                    10 -> showBottomPanel(6)
                    12 -> showBottomPanel(7, null, false, lastCtrlMode)
                    13 -> showBottomPanel(8, null, false, lastCtrlMode)
                    14 -> showBottomPanel(9, null, false, lastCtrlMode)
                    16 -> showBottomPanel(10, null, false, lastCtrlMode)
                }
            }
        }
    }

    /**
     * Does nothing when the sheet is already hidden. Otherwise it collapses the sheet, drops its
     * views and layout listener, and gives the list a bottom padding of BOTTOM_SHEET_PADDING.
     */
    fun hideBottomSheet() {
        if (bottomSheetContainer.isVisible()) {
            bottomSheetBehavior.hideWithForImeAnimation()
            bottomSheetContainer.gone()
            bottomSheetContainer.removeAllViews()
            bottomSheetContainer.viewTreeObserver.removeOnGlobalLayoutListener(bottomSheetLayoutListener)
            rv_chat.setPadding(
                rv_chat.paddingLeft, rv_chat.paddingTop, rv_chat.paddingRight, BOTTOM_SHEET_PADDING
            )
        }
    }

    /**
     * Null until panel type 1 or 10 has been shown.
     */
    override fun provideFeedbackHelper() = feedbackHelper

    fun getChatId() = chatId

    fun getNetManager() = netManager

    fun getFormattedData() = formattedData

    /**
     * Throws if called before onCreate has assigned the lateinit adapter.
     */
    fun getAdapter() = adapter

    fun getQuestionId() = questionId

    fun setAutoScrollEnabled(enabled: Boolean) {
        autoScrollEnabled = enabled
    }

    fun isAutoScrollEnabled() = autoScrollEnabled

    fun setPanelShowing(showing: Boolean) {
        panelShowing = showing
    }

    fun isPanelShowing() = panelShowing

    /**
     * Missing extras fall back to empty strings, or to the false flag for need_all_send_once;
     * tos_key and from_scene are read but not kept.
     */
    fun parseIntent(intent: Intent) {
        chatId = intent.getStringExtra("chat_id") ?: ""
        questionId = intent.getStringExtra("question_id") ?: ""
        fromPage = intent.getStringExtra("from_page") ?: ""
        intent.getStringExtra("tos_key")
        intent.getStringExtra("from_scene")
        needAllSendOnce = intent.getStringExtra("need_all_send_once") ?: false.toFlagString()
        localPicKey = intent.getStringExtra("key_question_local_pic") ?: ""
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideBottomEvent(event: HideBottomEvent) {
        updateBottomContainer(event.mode)
    }

    /**
     * A non-null mode goes to an existing child view such as TeamView, which keeps the container.
     * Otherwise the container is reset with switchBottomType(); for example the share buttons call
     * this with no argument, which resets it. The sheet is hidden in both cases.
     */
    fun updateBottomContainer(mode: ChatMode? = null) {
        val childView = bottomContainer.childView
        if (childView != null && mode != null) {
            childView.acceptHideMessage(mode)
        } else {
            AppLogger.d("ticket_team", "removeAndUpdateBottomContainer:  ${mode == null}")
            bottomContainer.switchBottomType()
        }
        // 收到列表消息也收起panel
        hideBottomSheet()
    }

    /**
     * Switches the container to panelType first, then hides any open sheet, then builds that
     * panel's view. imgId is used only by type 2, and mode only by types 1, 7 to 9 and 10.
     */
    fun showBottomPanel(
        panelType: Int, imgId: String? = null, isBindPlay: Boolean = true, mode: ChatMode? = null) {
        bottomContainer.switchBottomType(panelType, isBindPlay)
        hideBottomSheet()
        val context = bottomContainer.context
        when (panelType) {
            0 -> {
                val gradeDialogHelper = ChooseGradeDialogHelper
                // The helper is a shared object holding the dialog, which onDestroy dismisses and
                // clears.
                gradeDialogHelper.create(this, ChooseGradePage.Chat, GradeSelectCallback(gradeDialogHelper, this))
                gradeDialogHelper.dialog?.show()
            }
            1 -> {
                panelOpenCount++
                updateFeedbackHelper(mode)
                bottomSheetContainer.visible()
                val ratingPanel = RatingPanelView(context)
                bottomSheetContainer.addView(ratingPanel)
                ratingPanel.bind(ticketCount, resolveAnswerType(mode))
                ratingPanel.setOnSubmitResult({ hideBottomSheet() }, { hideBottomSheet() })
                // The layout listener is attached only after the open animation finishes, not
                // while the sheet is moving.
                bottomSheetBehavior.animateState(true) {
                    bottomSheetContainer.viewTreeObserver.addOnGlobalLayoutListener(bottomSheetLayoutListener)
                }
            }
            2 -> {
                val takePhotoPanel = TakePhotoPanelView(context, null, 0, imgId)
                bottomContainer.addView(takePhotoPanel)
                takePhotoPanel.setOnClickListener(toClickListener {
                    finish()
                })
            }
            3 -> {
                // Read on each showing, so a settings change applies the next time the OCR panel
                // opens.
                val grayScaleOcr =
                    SettingsManager.getSettings(IAppSettings::class.java).commonSetting().isOcrEditEnabled()
                val ocrSelectPanelView = OcrSelectPanelView(context)
                bottomContainer.addView(ocrSelectPanelView)
                ocrSelectPanelView.bindResultListener(OcrSelectCallback(this, grayScaleOcr, context))
            }
            4 -> {
                val takePhotoPanel = TakePhotoPanelView(context)
                bottomContainer.addView(takePhotoPanel)
                takePhotoPanel.setOnClickListener(toClickListener {
                    finish()
                })
            }
            5 -> {
                // Local to this inflated layout, so a second tap on the ticket button does not
                // reset the container again; a new panel gets a new flag.
                var ticketUsed = false
                val bottomLayoutId = R.layout.chat_botttom_share_and_use_ticket
                val bottomLayout =
                    LayoutInflater.from(this).inflate(
                        bottomLayoutId, bottomContainer, false
                    )
                val shareRoot = bottomLayout.findViewById<View>(R.id.btn_share)
                shareRoot.clickWithAlpha(SharePanelCallback(this))
                val useTicketBtn = bottomLayout.findViewById<View>(R.id.btn_use_ticket)
                useTicketBtn.clkWithThreadJoint {
                    if (ticketUsed) return@clkWithThreadJoint
                    ticketUsed = true
                    updateBottomContainer()
                }
                bottomContainer.addView(bottomLayout)
            }
            6 -> {
                val bottomLayoutId = R.layout.chat_bottom_share
                val bottomLayout =
                    LayoutInflater.from(this).inflate(
                        bottomLayoutId, bottomContainer, false
                    )
                bottomLayout.findViewById<View>(R.id.btn_use_ticket)
                    .clkWithThreadJoint {
                        updateBottomContainer()
                    }
                bottomContainer.addView(bottomLayout)
            }
            7, 8, 9 -> {
                AppLogger.d(logTag, "ckl tickets panel: $panelType - ${mode?.idempotentId}")
                // TeamView is created only when the container has no child view, so phases 12, 13
                // and 14 keep feeding the same view until the container is reset.
                if (bottomContainer.childView == null) {
                    val questionView = TeamView(context)
                    val anaPageInfo = curPageInfo
                    questionView.setChatInfo(questionId,chatId,"",ticketCount.toString(),this,anaPageInfo)
                    bottomContainer.addChildView(questionView)
                }
                // With a null mode, no message is delivered to the child view.
                mode?.let { bottomContainer.childView?.acceptMessage(panelType, it) }
            }

            10 -> {
                val askagain = AskAgainPanelView(context)
                bottomContainer.addView(askagain)
                // The helper is created or updated before initAskAgain receives it, so it is never
                // null there.
                updateFeedbackHelper(mode)
                askagain.initAskAgain(feedbackHelper)
            }
        }
    }

    /**
     * Reuses the existing helper and changes only its solution type; an unknown code falls back to
     * TUTOR and a non-numeric question id becomes 0.
     */
    fun updateFeedbackHelper(mode: ChatMode?) {
        val answerType: Int = resolveAnswerType(mode)
        feedbackHelper = feedbackHelper?.apply {
            autoSolutionType = AutoSolutionType.fromCode(answerType) ?: AutoSolutionType.TUTOR
        } ?: FeedbackHelper(questionId.toLongOrNull() ?: 0L, 0L, 0L, this, AutoSolutionType.fromCode(answerType) ?: AutoSolutionType.TUTOR)
    }
    /**
     * Uses the given mode's answerType, or the type-10016 entry in chatModes when mode is null; a
     * null result falls back to the type-10020 entry, then to 0. Example: mode null, no 10016
     * entry, 10020 answerType 3 gives 3.
     */
    fun resolveAnswerType(mode: ChatMode?): Int {
        val answerType = if (mode != null) mode.answerType else chatModes[10016]?.answerType
        return answerType ?: chatModes[10020]?.answerType ?: 0
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun singleMessageArrived(event: SingleMessageEvent) {
        val chatId = chatId
        // Logs only when a tracker start is pending; the delay is now minus startTime, for example
        // "1000" for one second. Resetting afterwards means only the first message after each
        // start is measured.
        if (ChatPageTracker.status != 0 && ChatPageTracker.startTime != 0L) {
            val logParams = JSONObject()
            val logValue = JSONObject()
            logParams.put("chat_id", chatId)
            logParams.put("status", ChatPageTracker.status.toString())
            logValue.put("delay_time",
                (System.currentTimeMillis() - ChatPageTracker.startTime).toString())
            EventReporter.logEvent(
                "chat_ws_message_delay",
                logParams,
                logValue,
                null
            )
            logParams.put("delay_time", logValue)
            ChatPageTracker.startTime = 0L
            ChatPageTracker.status = 0
        }
    }

    /**
     * Closes loading, opens the no-permission screen with the event's info, and finishes this
     * chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun noPermissionArrived(event: NoPermissionEvent) {
        GlobalLoadingHelper.dismiss()
        ChatNoPermissionActivity.start(this, event.info)
        finish()
    }
}
