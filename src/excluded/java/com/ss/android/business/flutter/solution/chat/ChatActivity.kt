/*
 * Runs a chat screen for one question: it reads the chat and question ids from the launching
 * intent, binds ChatMessageService and creates a ChatNetManager, then redraws its RecyclerView
 * each time a ChatModeListEvent arrives on the EventBus. Each incoming ChatMode is mapped by its
 * role and msgType to a chat view item. The last control message in the list picks which bottom
 * panel, dialog or bonus popup appears next. Bottom panels live either in flBottomContainer or in
 * a draggable bottom sheet, and the list's bottom padding follows the sheet's height. onNewIntent
 * tears all of this down and restarts it for a new chat id, and onDestroy unbinds, unregisters and
 * logs a conv_left event.
 */
package com.ss.android.business.flutter.solution.chat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.infra.monitor.MonitorUtils
import base.infra.settings.core.manager.SettingsManager
import base.kit.common.business.flutter.R
import base.kit.common.business.flutter.solution.chat.event.ChatInvisibleEvent
import base.kit.common.business.flutter.solution.chat.event.ChatModeListEvent
import base.kit.common.business.flutter.solution.chat.event.NoPermissionEvent
import base.kit.common.business.flutter.solution.chat.event.SingleMessageEvent
import base.kit.common.business.flutter.solution.chat.helper.ChatBottomSheetBehavior
import base.kit.common.business.flutter.solution.chat.helper.ChatDelayStats
import base.kit.common.business.flutter.solution.chat.helper.ChatListData
import base.kit.common.business.flutter.solution.chat.helper.TutorItemFactory
import base.kit.common.business.flutter.solution.chat.list.ChatAdapter
import base.kit.common.business.flutter.solution.chat.list.ChatDebugHelper
import base.kit.common.business.flutter.solution.chat.list.ChatItemDecoration
import base.kit.common.business.flutter.solution.chat.model.ChatImage
import base.kit.common.business.flutter.solution.chat.model.ChatMode
import base.kit.common.business.flutter.solution.chat.model.ChatRole
import base.kit.common.business.flutter.solution.chat.model.TipPosition
import base.kit.common.business.flutter.solution.chat.rating.ChatRatingState
import base.kit.common.business.flutter.solution.chat.ticket.TicketScene
import base.kit.common.business.flutter.solution.chat.ticket.UseTicketDialogHelper
import base.kit.common.business.flutter.solution.chat.viewitem.BaseChatViewItem
import base.kit.common.business.ticket.TicketManager
import base.kit.common.ext.asIntOrDefault
import base.kit.common.ext.asStringOrElse
import base.kit.common.ext.asStringOrNull
import base.kit.common.ext.debounceClickListener
import base.kit.common.ext.findActivity
import base.kit.common.ext.gone
import base.kit.common.ext.isVisible
import base.kit.common.ext.safeRun
import base.kit.common.ext.setOnAlphaClickListener
import base.kit.common.ext.setOnSafeClickListener
import base.kit.common.ext.toChatImage
import base.kit.common.ext.toFlagString
import base.kit.common.ext.visible
import logging.AppLog
import base.kit.common.infra.core.util.TimerManager
import base.kit.common.ui.loading.LoadingDialog
import base.kit.common.ui.toast.center.ToastCenter
import base.list.adapter.core.universal.UniversalAdapter
import base.list.adapter.core.universal.UpdateMode
import base.track.page.info.PageInfo
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.UIUtils
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.common.track.EventLogger
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.ButtonMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.CtrlMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.ExplainMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.InterfaceButtonMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.LoadingMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.OcrMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.RateMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.SpanType
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.TagAIAnswerMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.TextMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.TipsMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.UserCardMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.WrongQuestionMessage
import com.welsato.h.model_question.proto.MODEL_QUESTION.Chart
import com.ss.android.business.flutter.solution.chat.item.ChatAnswerStepViewItem
import com.ss.android.business.flutter.solution.chat.item.ChatButtonIncentiveViewItem
import com.ss.android.business.flutter.solution.chat.item.ChatButtonNotifyViewItem
import com.ss.android.business.flutter.solution.chat.item.ChatLoadingViewItem
import com.ss.android.business.flutter.solution.chat.item.ChatMarkViewItem
import com.ss.android.business.flutter.solution.chat.item.ChatMyInputViewItem
import com.ss.android.business.flutter.solution.chat.item.ChatOcrResultViewItem
import com.ss.android.business.flutter.solution.chat.item.ChatOcrUpdateViewItem
import com.ss.android.business.flutter.solution.chat.item.ChatRefundTicketViewItem
import com.ss.android.business.flutter.solution.chat.item.ChatRejectViewItem
import com.ss.android.business.flutter.solution.chat.item.ChatSystemInputViewItem
import com.ss.android.business.flutter.solution.chat.item.ChatTeachInfoViewItem
import com.ss.android.business.flutter.solution.chat.item.ChatTeacherInputExplainViewItem
import com.ss.android.business.flutter.solution.chat.item.ChatTipViewItem
import com.ss.android.business.flutter.solution.chat.item.ChatWaitngItem
import com.ss.android.business.flutter.solution.chat.managerservice.ChatMessageService
import com.ss.android.business.flutter.solution.chat.net.ChatNetManager
import com.ss.android.business.flutter.solution.chat.widget.ChatBottomContainerView
import com.ss.android.business.flutter.solution.chat.widget.OcrSelectPanelView
import com.ss.android.business.flutter.solution.chat.widget.TakePhotoPanelView
import com.ss.android.business.flutter.solution.chat.widget.answer.QuestionAnswerView
import com.ss.android.business.flutter.solution.chat.widget.rate.AskAgainPanelView
import com.ss.android.business.flutter.solution.chat.widget.rate.RatingPanelView
import com.ss.android.business.permission.ChatNoPermissionActivity
import com.ss.android.business.questionlimitation.QuestionLimitationDialog
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.ws.OnPersistentConnMsgListener
import com.ss.android.service.push.IPushService
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.android.synthetic.main.flutter_subject_chat_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Besides the list events, it also listens for no-permission, hide-bottom and single-message
 * events, rating-star changes from TicketManager, and socket messages from the push service.
 */
class ChatActivity : BaseActivity() {
    companion object {
        const val EXTRA_CHAT_ID = "chat_id"
        const val EXTRA_QUESTION_ID = "question_id"
        const val EXTRA_FROM_PAGE = "from_page"
        const val EXTRA_TOS_KEY = "tos_key"
        const val EXTRA_FROM_SCENE = "from_scene"
        const val EXTRA_NEED_ALL_SEND_ONCE = "need_all_send_once"
        const val EXTRA_LOCAL_PIC = "key_question_local_pic"

        /**
         * Converts 115 dp to pixels and rounds half up, so a density of 2.0 gives 230.5, which
         * becomes 230 px. It is passed to ChatBottomSheetBehavior as the sheet's peek size.
         */
        private val BOTTOM_SHEET_PEEK_PX =
            (BaseApplication.instance.resources.displayMetrics.density * 115 + 0.5F).toInt()
        /**
         * 48 dp in pixels, so a density of 3.0 gives 144.5, which becomes 144 px. It is the list's
         * bottom padding while no sheet is open, and the amount taken off the sheet height while
         * one is.
         */
        private val BOTTOM_PADDING_PX =
            (BaseApplication.instance.resources.displayMetrics.density * 48 + 0.5F).toInt()
        /**
         * Lives in the companion, so it outlives a single activity and is shared by every chat
         * screen in the process. It is keyed by questionId and holds a stage of 0, 1 or 2. Each
         * show event is logged only when the stored stage is below that event's stage, and
         * onDestroy reports is_procedure when the stage is 2.
         */
        private val solveTimeTracker = hashMapOf<String, Int>()
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var flBottomContainer: ChatBottomContainerView
    private var userScrolling = false  //用户手指是否在 recyclerView 上滑动
    /**
     * Incremented each time panel type 1 opens, and copied into ratingState by updateRatingState.
     */
    private var ratingPanelShowCount = 0 //rating panel 展示次数
    private var pageStartTime = 0L
    /**
     * Created in onCreate before any event subscriber or scroll callback can read it. The private
     * setter lets other classes read it but only this activity assign it.
     */
    lateinit var mAdapter: UniversalAdapter
        private set
    /**
     * Rebuilt on every message list and holds the view items together with the OCR text, image,
     * charts and editor URL taken from the last OCR message.
     */
    private var chatListData: ChatListData? = null
    var netManager: ChatNetManager? = null
        private set
    private var bonusPopup: PopupWindow? = null
    /**
     * Public and not read anywhere in this class.
     */
    var procedureActive = false
    /**
     * Built lazily by updateRatingState the first time a rating or ask-again panel opens, then
     * reused and updated for later panels.
     */
    var ratingState: ChatRatingState? = null
        private set
    private lateinit var bottomSheetBehavior: ChatBottomSheetBehavior
    private lateinit var bottomSheetContainer: FrameLayout
    /**
     * Stored in a field so the same listener instance can be added when the rating sheet shows and
     * removed when the sheet is torn down.
     */
    private lateinit var bottomSheetContainerOnLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    var questionId = ""
        private set
    var chatId = ""
        private set
    private var fromPage = ""
    private var tosKey = ""
    /**
     * A flag string made by toFlagString, compared against false.toFlagString() to decide whether
     * show events and the bonus popup run.
     */
    private var needAllSendOnce = false.toFlagString()
    private var localPicKey = ""
    private var logTag = "ChatActivity"

    /**
     * Keyed by msgType, so a later message of the same type replaces an earlier one.
     * updateRatingState looks up 10016 and 10020 here, and onDestroy checks it for an answer.
     */
    private var messageListMap: LinkedHashMap<Int, ChatMode> = LinkedHashMap()

    var autoScrollEnabled = true

    private var reportedMessageIds: HashMap<String, Boolean> = HashMap() //上报事件的，一个messageId只上报一次

    override fun layoutId(): Int? = R.layout.flutter_subject_chat_layout

    override fun getPageInfo(): PageInfo? {
        // Builds a new PageInfo on each call and caches it in curPageInfo, which onDestroy reads
        // for the page name.
        curPageInfo = PageInfo.create("chat_page")
        return curPageInfo
    }

    /**
     * Stays -1 until TicketManager reports a star. It is passed to the rating panel and, as a
     * string, to a newly created ChatRatingState.
     */
    private var ratingStar = -1

    /**
     * 评分后，先记录用户评价星级
     */
    private val ratingListener: (Int?) -> Unit = { star ->
        if (star != null) {
            ratingStar = star
            if (ratingState != null) {
                //更新评分 panel 评分星级
                val panel = bottomSheetContainer.children.find { v ->
                    v is RatingPanelView
                } as? RatingPanelView
                // Finds the first RatingPanelView among the sheet's children; when the sheet holds
                // none, the cast yields null and nothing is updated.
                panel?.setTicketCount(star)
            }
        }
    }

    /**
     * Added to the push service in onCreate and removed in onDestroy.
     */
    private val wsMessageListener = object : OnPersistentConnMsgListener {
        override fun onReceiveMsg(wsChannelMsg: WsChannelMsg) {
            // Only messages whose method equals 1 post a SingleMessageEvent. This class's
            // singleMessageArrived handles that event on the main thread to report delivery delay.
            if (wsChannelMsg.method == 1) {
                AppLog.i(logTag, "onReceive ws Msg ${wsChannelMsg.method}")
                EventBus.getDefault().post(SingleMessageEvent())
            }
        }
    }

    /**
     * Both callbacks are empty. The binding is used only to keep ChatMessageService alive through
     * BIND_AUTO_CREATE while this activity is bound, and it is unbound in onNewIntent and
     * onDestroy.
     */
    private val chatServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because the ids it sets are used for the debug panel, the service intent
        // and the net manager below.
        parseIntentExtras(intent)
        AppLog.i("ChatActivity", "chatId=$chatId\uff0cquestionId=$questionId")
        // The start of the duration sent in conv_left; onNewIntent resets it for the new chat.
        pageStartTime = System.currentTimeMillis()

        // An offline start only shows a toast; loading and the service bind still proceed.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
            ToastCenter.with(ActivityStack.getTopActivity())
                .show(ActivityStack.getTopActivity().getString(R.string.ui_standard_network_exception))
        }
        iv_back.setOnClickListener {
            onBackPressed()
        }
        recyclerView = findViewById(R.id.rv_chat)
        // With no item animator, each submitted list is drawn in place without change animations.
        recyclerView.itemAnimator = null
        //调试模式下显示相关信息
        ChatDebugHelper.setupDebugPanel(this, chatId, questionId)

        // Stays up until messageListArrived receives a non-null list, or noPermissionArrived or
        // onDestroy dismisses it.
        LoadingDialog.show()
        flBottomContainer = findViewById(R.id.fl_bottom_container)
        // The lambda reads mAdapter when it runs, so assigning the adapter a few lines later is
        // safe.
        flBottomContainer.setChatMsgScrollListener {
            recyclerView.scrollToPosition(mAdapter.itemCount - 1)
        }
        mAdapter = ChatAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(ChatItemDecoration(mAdapter))

        // Any finger-down on the list turns auto scroll off. Returning false leaves the touch to
        // the RecyclerView's own handling.
        recyclerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN && autoScrollEnabled) {
                autoScrollEnabled = false
            }
            false
        }
        // One fifth of the screen height, so on a 2000 px tall screen a single scroll step must
        // move more than 400 px.
        val scrollThresholdPx = UIUtils.getScreenHeight(BaseApplication.instance) / 5
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolling = true
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    userScrolling = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Auto scroll is turned back on only when the user is dragging and one scroll
                // callback moves down by more than the threshold.
                if (dy > scrollThresholdPx && !autoScrollEnabled && userScrolling) {
                    autoScrollEnabled = true
                }
            }
        })

        // Binds the service and builds netManager only after the list and adapter exist, so list
        // events posted back can be drawn.
        startChatService()
        bottomSheetContainer = findViewById(R.id.fl_bottom_sheet_container)

        bottomSheetBehavior = ChatBottomSheetBehavior(bottomSheetContainer, BOTTOM_SHEET_PEEK_PX)
        // When the user drags the sheet fully away it is hidden, which frees the layout space
        // above it.
        bottomSheetBehavior.sheetBehavior.setOnHiddenListener {
            bottomSheetContainer.gone()
        }
        bottomSheetContainer.gone()

        bottomSheetContainerOnLayoutListener =
            ViewTreeObserver.OnGlobalLayoutListener {
                // Works only while the sheet is visible. Its height minus BOTTOM_PADDING_PX
                // becomes the list's bottom padding, with 0 as the floor. A 600 px sheet on a 144
                // px padding gives 456. Keeping the last messages above the sheet depends on this
                // padding.
                if (bottomSheetContainer.isVisible()) {
                    val newHeight = bottomSheetContainer.height
                    val padding = if (newHeight < BOTTOM_PADDING_PX) {
                        0
                    } else {
                        newHeight - BOTTOM_PADDING_PX
                    }
                    rv_chat.setPadding(
                        rv_chat.paddingLeft,
                        rv_chat.paddingTop,
                        rv_chat.paddingRight,
                        padding
                    )
                }
            }

        // 注册 event bus
        EventBus.getDefault().register(this)
        // The isRegistered check skips a second register call when the call above has already
        // taken effect.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Pairs with removeListener in onDestroy. The activity holds the listener lambda, so
        // skipping the removal would keep this activity referenced.
        TicketManager.addListener(ratingListener)

        ClaymoreServiceLoader.loadService(IPushService::class.java).addWsListener(wsMessageListener)
    }

    private fun startChatService() {
        // A new net manager is created for the current ids. onNewIntent calls this again after
        // parseIntentExtras, so the old manager is stopped and replaced.
        netManager?.stopRequest()
        // Ids are passed as strings. reportEnterChat below sends 0 when questionId is not a
        // number.
        netManager = ChatNetManager(questionId, chatId)
        val intent = Intent(this, ChatMessageService::class.java).apply {
            putExtra(EXTRA_CHAT_ID, chatId)
            putExtra(EXTRA_QUESTION_ID, questionId)
            putExtra("page", pageInfo?.pageName ?: "")
            putExtra(EXTRA_FROM_PAGE, fromPage)
            putExtra(EXTRA_NEED_ALL_SEND_ONCE, needAllSendOnce)
        }
        // The intent carries the chat id, question id, page name, source page and the send-once
        // flag for the service.
        bindService(intent, chatServiceConnection, Context.BIND_AUTO_CREATE)
        netManager?.reportEnterChat(questionId.toLongOrNull() ?: 0L)
        // Refreshes ticket data, which can lead TicketManager to call ratingListener with a star.
        TicketManager.refresh()
    }

    /**
     * 获取了最新聊天记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageListArrived(listEvent: ChatModeListEvent) {
        // A null list is ignored and the loading dialog stays up. An empty list still clears the
        // screen and removes all items.
        val chatList = listEvent.chatModeList ?: return
        LoadingDialog.dismiss()
        // Rebuilt from scratch each time, because each event carries the whole chat history rather
        // than a single new message.
        messageListMap.clear()
        chatList.forEach {
            messageListMap[it.msgType] = it
        }

        //替换消息后，把最后一条消息拿出来，进行相关逻辑处理
        chatList.lastOrNull()?.let { newMessage ->
            if (newMessage.isAnswer(true) && reportedMessageIds[newMessage.clientMessageId] != true) {//只针对findingAnswer为true，即出题的消息
                netManager?.reportStopWaitingAnswer(questionId)
                reportedMessageIds[newMessage.clientMessageId] = true
            }

            // Show events are logged only when the send-once flag is false.
            if (needAllSendOnce == false.toFlagString()) {
                if (newMessage.isAnswer(false)) {
                    // If this question has no tracker entry yet, the elvis return leaves the whole
                    // let block. Neither the event nor the 0 seed at the end of the block is then
                    // written for this list.
                    if ((solveTimeTracker[questionId] ?: return@let) < 2) {
                        solveTimeTracker[questionId] = 2
                        EventLogger.log(
                            "question_result_show", JSONObject(
                                mapOf(
                                    "question_id" to questionId,
                                    "page" to (pageInfo?.pageName ?: ""),
                                    "from_page" to fromPage
                                )
                            )
                        )
                        AppLog.i("question result shows questionId=$questionId")
                    }
                } else if (newMessage.msgType == 10011) {
                    // A 10011 message logs question_confirm_show once, when the stage is still 0,
                    // and raises it to 1.
                    if ((solveTimeTracker[questionId] ?: return@let) < 1) {
                        solveTimeTracker[questionId] = 1
                        EventLogger.log(
                            "question_confirm_show", JSONObject(
                                mapOf(
                                    "question_id" to questionId,
                                    "page" to (pageInfo?.pageName ?: ""),
                                    "from_page" to fromPage
                                )
                            )
                        )
                        AppLog.i("ocr result shows questionId=$questionId")
                    }
                } else if (newMessage.isCtrl()) {
                    if ((solveTimeTracker[questionId] ?: return@let) < 2) {
                        // A control message raises the stage to 2 only when its nextPhase is 12.
                        // Other phases leave the stage unchanged and log nothing.
                        val ctrlMessage = newMessage.content<CtrlMessage>() ?: return@let
                        if (ctrlMessage.nextPhase == 12) {
                            solveTimeTracker[questionId] = 2
                            EventLogger.log(
                                "consume_choose_show", JSONObject(
                                    mapOf(
                                        "question_id" to questionId,
                                        "page" to (pageInfo?.pageName ?: ""),
                                        "from_page" to fromPage
                                    )
                                )
                            )
                            AppLog.i("consume choose shows questionId=$questionId")
                        }
                    }
                }
                // The first list that reaches here for a question seeds the stage at 0. Only later
                // lists can then pass the stage checks above and log their events.
                if (!solveTimeTracker.containsKey(questionId)) {
                    solveTimeTracker[questionId] = 0
                }
            }
        }

        // Clickable items get this callback, which only writes the clicked msgType to the log.
        val onChatItemClicked: (ChatMode) -> Unit = { clicked ->
            AppLog.i(logTag, "chat item clicked: ${clicked.msgType}")
        }
        val items = ArrayList<BaseChatViewItem>()
        // These four take their values from the last system or AI message of type 10011 in the
        // list. They feed ChatListData after the loop.
        var ocrText: String? = null
        var ocrImage: ChatImage? = null
        var ocrCharts: List<Chart>? = null
        var ocrEditorUrl: String? = null
        for (chatMode in chatList) {
            // Roles are compared by ordinal. A missing role becomes the default from
            // asIntOrDefault and then falls to the outer else, which makes no item.
            val role = chatMode.role?.ordinal.asIntOrDefault()
            val msgType = chatMode.msgType
            var clientMessageId = ""
            // The id comes from the inner message's idempotentId, with the current time as the
            // fallback given to asStringOrElse. Otherwise it comes from the raw response's notify
            // extension, and it is empty when neither exists.
            if (chatMode.iMessage() != null) {
                clientMessageId = chatMode.iMessage()?.idempotentId
                    ?.asStringOrElse(System.currentTimeMillis().toString()) ?: ""
            } else if (chatMode.rawResponse != null && chatMode.responseBody() != null) {
                clientMessageId = chatMode.responseBody()?.hasNewMessageNotify?.message?.ext
                    ?.get("s:client_message_id") ?: ""
            }
            var clickable = false
            // Returns a view item or null. Null drops the message from the list, while markInvalid
            // only flags the ChatMode, and some branches still return an item after flagging it.
            val item: BaseChatViewItem? = when (role) {
                ChatRole.system.ordinal, ChatRole.ai.ordinal -> when (msgType) {
                    // Text spans are joined in order. Spans that join to an empty string flag the
                    // message and drop it. Null spans only drop it, without flagging.
                    10001, 10002 -> {
                        val message = chatMode.content<TextMessage>()
                        val spans = message?.spans
                        if (spans != null) {
                            var content = ""
                            for (span in spans) {
                                content = "$content${span.content}"
                            }
                            if (content.isNotEmpty()) {
                                ChatSystemInputViewItem(content)
                            } else {
                                chatMode.markInvalid()
                                null
                            }
                        } else {
                            null
                        }
                    }
                    // Needs a non-empty first introduction, a user name and an avatar URL. The
                    // avatar is built as a 48 by 48 ChatImage, and a missing name or avatar drops
                    // the message without flagging it.
                    10010 -> {
                        val message = chatMode.content<UserCardMessage>()
                        if (message != null) {
                            val content = message.introductions?.firstOrNull()?.content
                            if (content.isNullOrEmpty()) {
                                chatMode.markInvalid()
                                null
                            } else {
                                val userInfo = message.userInfo
                                val name = userInfo?.name
                                if (name != null) {
                                    val avatar = userInfo.avatarUri?.let { ChatImage(it, 48, 48) }
                                    val avatarUrl = avatar?.imageUrl()
                                    if (avatarUrl != null) {
                                        ChatTeachInfoViewItem(avatarUrl, name, content)
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                        } else {
                            null
                        }
                    }
                    // The OCR fields are copied to the loop variables before any check, so a later
                    // 10011 message overwrites an earlier one.
                    10011 -> {
                        val message = chatMode.content<OcrMessage>()
                        if (message != null) {
                            val text = message.text
                            val image = message.image?.toChatImage()
                            val charts = message.charts
                            ocrText = text
                            ocrImage = image
                            ocrCharts = charts
                            ocrEditorUrl = message.editorURL
                            // With an image and at least one chart, the full result item is shown,
                            // and a monitor event is sent when both the text and the image URL are
                            // empty. Otherwise a text-only item is still shown, and it is flagged
                            // when the text is empty.
                            if (image != null && !charts.isNullOrEmpty()) {
                                if (text.isNullOrEmpty() && image.imageUrl().isEmpty()) {
                                    val category = JSONObject()
                                    val extra = JSONObject()
                                    category.put("chat_id", chatMode.chatId)
                                    category.put("client_message_id", chatMode.clientMessageId)
                                    extra.put("mime_type", chatMode.msgType.toString())
                                    MonitorUtils.monitorEvent("chat_empty_content", category, null, extra)
                                }
                                ChatOcrResultViewItem(text, image, charts)
                            } else {
                                if (text.isNullOrEmpty()) {
                                    chatMode.markInvalid()
                                }
                                ChatOcrResultViewItem(text, null, null)
                            }
                        } else {
                            null
                        }
                    }
                    10014 -> {
                        val message = chatMode.content<TipsMessage>()
                        if (message != null) {
                            val text = message.text
                            if (!text.isNullOrEmpty()) {
                                var pos = message.pos
                                // A position of 0 is replaced with the ordinal of Position_CENTER,
                                // so only non-zero positions are kept as sent.
                                if (pos == 0) {
                                    pos = TipPosition.Position_CENTER.ordinal
                                }
                                ChatTipViewItem(text, pos)
                            } else {
                                chatMode.markInvalid()
                                null
                            }
                        } else {
                            null
                        }
                    }
                    10015 -> {
                        val message = chatMode.content<LoadingMessage>()
                        if (message != null) {
                            val text = message.text
                            if (!text.isNullOrEmpty()) {
                                // The timing values, such as elapsed and remaining seconds, come
                                // from the ChatMode itself. Only the text, progress flag, total
                                // seconds and loading type come from the message.
                                ChatLoadingViewItem(
                                    text,
                                    message.showProgress,
                                    chatMode.loadingStartTime,
                                    chatMode.loadingEndTime,
                                    message.totalSec.toInt(),
                                    chatMode.elapsedSeconds(),
                                    chatMode.remainSeconds(),
                                    message.loadingType,
                                    chatMode.loadingScene
                                )
                            } else {
                                chatMode.markInvalid()
                                null
                            }
                        } else {
                            null
                        }
                    }
                    10023 -> {
                        val realMessage = chatMode.content<InterfaceButtonMessage>()
                        if (realMessage != null) {
                            val button = realMessage.button.firstOrNull()
                            if (button != null) {
                                // Only the first button is used, and its refundID goes to the item
                                // along with questionId as a Long.
                                ChatRefundTicketViewItem(realMessage.text, button.refundID, questionId.toLong())
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                    10018 -> {
                        clickable = true
                        val message = chatMode.content<ButtonMessage>()
                        if (message != null) {
                            val text = message.text
                            // Empty text or func 0 flags the message and drops it. func 1 and 2
                            // pick the notify and incentive items, and any other func drops it
                            // without flagging.
                            if (!text.isNullOrEmpty() && message.func != 0) {
                                when (message.func) {
                                    1 -> ChatButtonNotifyViewItem(text)
                                    2 -> ChatButtonIncentiveViewItem(text)
                                    else -> null
                                }
                            } else {
                                chatMode.markInvalid()
                                null
                            }
                        } else {
                            null
                        }
                    }
                    // Built without reading any content from the message.
                    10019 -> ChatWaitngItem(true)
                    10020 -> {
                        val message = chatMode.content<TagAIAnswerMessage>()
                        if (message != null) {
                            val aiResult = message.aIResult
                            // A result of resType 3 with no detail page URL on its first answer is
                            // flagged, yet the step item is still shown.
                            if (aiResult != null && aiResult.resType == 3) {
                                val detailPageURL = aiResult.answers?.firstOrNull()?.detailPageURL
                                if (detailPageURL.isNullOrBlank()) {
                                    chatMode.markInvalid()
                                }
                            }
                            ChatAnswerStepViewItem(message, questionId.toLong())
                        } else {
                            null
                        }
                    }
                    else -> null
                }
                ChatRole.student.ordinal -> when (msgType) {
                    10001, 10002 -> {
                        clickable = true
                        val message = chatMode.content<TextMessage>()
                        if (message != null) {
                            var image: Image? = null
                            var content = ""
                            // Spans of the image type are parsed into an Image and left out of the
                            // text. If several image spans exist, the last one wins.
                            for (span in message.spans) {
                                if (span.spanType == SpanType.SpanType_Image.value) {
                                    image = chatMode.parseContent(span.content, Image::class.java)
                                    continue
                                }
                                content = "$content${span.content}"
                            }
                            val chatImage = image.toChatImage()
                            // A message with neither an image URL nor text is flagged but still
                            // shown as the student's input. localPicKey goes with it to the item.
                            if (chatImage?.imageUrl().isNullOrEmpty() && content.isEmpty()) {
                                chatMode.markInvalid()
                            }
                            ChatMyInputViewItem(content, chatImage, localPicKey)
                        } else {
                            null
                        }
                    }
                    10011 -> {
                        val message = chatMode.content<OcrMessage>()
                        if (message != null) {
                            val text = message.text.asStringOrNull()
                            val image = message.image.toChatImage()
                            val charts = message.charts
                            // Same rule as the system OCR branch: the full update item needs an
                            // image and charts, and the text-only item is flagged when its text is
                            // empty.
                            if (image != null && !charts.isNullOrEmpty()) {
                                if (image.imageUrl().isEmpty() && text.isNullOrEmpty()) {
                                    chatMode.markInvalid()
                                }
                                ChatOcrUpdateViewItem(text, image, charts)
                            } else {
                                if (text.isNullOrEmpty()) {
                                    chatMode.markInvalid()
                                }
                                ChatOcrUpdateViewItem(text, null, null)
                            }
                        } else {
                            null
                        }
                    }
                    // Shows the star count from a RateMessage, and drops the message when its
                    // content can't be read.
                    10012 -> chatMode.content<RateMessage>()?.let { ChatMarkViewItem(it.starNum) }
                    else -> null
                }
                ChatRole.tutor.ordinal -> when (msgType) {
                    10001, 10016 -> {
                        clickable = true
                        // The factory decides the item for these types, and it can return null.
                        TutorItemFactory.create(chatMode)
                    }
                    10022 -> {
                        val message = chatMode.content<WrongQuestionMessage>()
                        if (message != null) {
                            // Images that can't become a ChatImage are skipped, so the list may be
                            // shorter than the message's own.
                            val images = message.images?.mapNotNullTo(ArrayList<ChatImage>()) { it.toChatImage() }
                            ChatRejectViewItem(message.text, images)
                        } else {
                            null
                        }
                    }
                    10017 -> {
                        clickable = true
                        val message = chatMode.content<ExplainMessage>()
                        if (message != null) {
                            val image = message.image.toChatImage()
                            if (image?.imageUrl().isNullOrEmpty()) {
                                chatMode.markInvalid()
                            }
                            // Always passes empty text, and flags the message when the image has
                            // no URL.
                            ChatTeacherInputExplainViewItem("", image)
                        } else {
                            null
                        }
                    }
                    else -> null
                }
                // Any waiting-role message becomes a waiting item, whatever its msgType.
                ChatRole.waiting.ordinal -> ChatWaitngItem(true)
                else -> null
            }
            if (item != null) {
                // The source ChatMode and resolved id are attached to each item so later handlers
                // can find the message behind it.
                item.chatMode = chatMode
                item.clientMessageId = clientMessageId
                if (clickable) {
                    item.onItemClick = { onChatItemClicked(chatMode) }
                }
                items.add(item)
            }
        }

        chatListData = ChatListData(items, ocrText ?: "", ocrImage, ocrCharts, ocrEditorUrl)
        val preItemCount = mAdapter.itemCount
        mAdapter.submitList(chatListData?.items)
        // Skips the jump to the bottom while the user is dragging. It compares the raw list size
        // with the adapter's previous count, and null items make that count smaller.
        if (!userScrolling && chatList.size != preItemCount) {  //rv在手动上滑的时候，不滚动到最底
            recyclerView.scrollToPosition(mAdapter.itemCount - 1)
        }

        // With no messages there is no control message to act on, so the bottom panels stay as
        // they are.
        if (chatList.isEmpty()) {
            return
        }
        // Only the last control message in the list drives the UI. It is marked consumed so that
        // other code reading the flag can skip it.
        val messageNeedDeleted = chatList.lastOrNull { it.isCtrl() }
        if (messageNeedDeleted == null) {
            // With no control message, a panel of type 2 still on screen is removed and the
            // container is reset.
            if (flBottomContainer.getCurrentBottomType() == 2) {
                removeAndUpdateBottomContainer(null)
            }
            return
        }
        messageNeedDeleted.consumed = true
        val realMessage = messageNeedDeleted.content<CtrlMessage>()
        AppLog.i("ticket_team", "chat act receive ctrl msg: ${realMessage?.nextPhase}")
        // Maps each nextPhase to a bottom panel type, for example 1 to 3, 2 to 0 and 3 to 1 with
        // the message. Phases 12, 13, 14 and 16 become 7, 8, 9 and 10, which carry the message
        // without a click callback. Phases 7 and 9 show a dialog and a popup instead of a panel.
        when (realMessage?.nextPhase) {
            1 -> showBottomPanel(3)
            2 -> showBottomPanel(0)
            3 -> showBottomPanel(1, message = messageNeedDeleted)
            4 -> showBottomPanel(2)
            5 -> showBottomPanel(4)
            6 -> showBottomPanel(
                2,
                copyWriting = resources.getString(R.string.flutter_ask_a_new_question)
            )
            7 -> {
                // Both dismissing and closing the limitation dialog end the activity.
                val limitationDialog =
                    QuestionLimitationDialog(this, R.style.QuestionLimitationDialog)
                limitationDialog.setOnDismissListener {
                    finish()
                }
                limitationDialog.setOnCloseListener {
                    finish()
                }
                limitationDialog.show()
                EventLogger.log("request_limit_toast", null)
            }
            9 -> {
                if (needAllSendOnce == false.toFlagString()) {
                    val content = LayoutInflater.from(this).inflate(R.layout.chat_ticket_bonus, null)
                    val lottieView: LottieAnimationView = content.findViewById(R.id.lottie_view)
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the popup spans the width
                    // under the header and is as tall as its content.
                    var popupWindow: PopupWindow? = PopupWindow(content, -1, -2)
                    lottieView.imageAssetsFolder = "bonus/images"
                    lottieView.setAnimation(lottieView.context.getString(R.string.flutter_bonus_lottie_json))
                    lottieView.playAnimation()
                    // The popup closes itself when the animation ends. bonusPopup keeps a
                    // reference so onDestroy can close it if the activity ends first.
                    lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            popupWindow?.dismiss()
                            popupWindow = null
                        }
                    })
                    // A popup that can't be touched lets taps pass through to the screen below
                    // while the animation plays.
                    popupWindow?.isTouchable = false
                    popupWindow?.showAsDropDown(rl_header)
                    bonusPopup = popupWindow
                }
            }
            11 -> showBottomPanel(5)
            10 -> showBottomPanel(6)
            12 -> showBottomPanel(7, null, false, messageNeedDeleted)
            13 -> showBottomPanel(8, null, false, messageNeedDeleted)
            14 -> showBottomPanel(9, null, false, messageNeedDeleted)
            16 -> showBottomPanel(10, null, false, messageNeedDeleted)
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun noPermissionArrived(event: NoPermissionEvent) {
        LoadingDialog.dismiss()
        // Opens the no-permission page with the event's reason, then closes this chat.
        ChatNoPermissionActivity.start(findActivity(), event.reason)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideBottomEvent(event: ChatInvisibleEvent) {
        // Passes the event's ChatMode on, so an open answer panel can hide just that message
        // instead of clearing the container.
        removeAndUpdateBottomContainer(event.chatMode)
    }

    /**
     * 用于性能监测，每次单聊消息列表更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun singleMessageArrived(event: SingleMessageEvent) {
        // The delay is measured from ChatDelayStats.startTime to now and reported in milliseconds
        // with the chat id and status.
        val currentChatId = chatId
        // Only a delay measurement that has been started, with a non-zero status and start time, is
        // reported. The stats are then reset so each measurement is reported once.
        if (ChatDelayStats.status != 0 && ChatDelayStats.startTime != 0L) {
            val category = JSONObject()
            val metric = JSONObject()
            category.put("chat_id", currentChatId)
            category.put("status", ChatDelayStats.status.toString())
            metric.put("delay_time", (System.currentTimeMillis() - ChatDelayStats.startTime).toString())
            MonitorUtils.monitorEvent("chat_ws_message_delay", category, metric, null)
            category.put("delay_time", metric)
            ChatDelayStats.startTime = 0L
            ChatDelayStats.status = 0
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        // setIntent runs even for a null intent, so getIntent then returns null.
        intent ?: return

        // The same chat id keeps the current screen and service as they are.
        if (chatId == intent.getStringExtra(EXTRA_CHAT_ID)) {
            return
        }

        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
            ToastCenter.with(this)
                .show(ActivityStack.getTopActivity().getString(R.string.ui_standard_network_exception))
        }
        parseIntentExtras(intent)
        // Clears the old chat's items before the new list arrives.
        mAdapter.submitList(null, UpdateMode.PartUpdate)

        //复位原有界面信息
        removeAndUpdateBottomContainer(null)
        // Unbinding before startChatService rebinds means only one binding stays open. safeRun
        // keeps a failed unbind from stopping the restart.
        safeRun { unbindService(chatServiceConnection) }

        pageStartTime = System.currentTimeMillis()
        LoadingDialog.show()

        //开始执行获取数据的方法
        startChatService()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // UseTicketDialogHelper keeps its dialog in a shared field, so it is dismissed and cleared
        // here to stop it from outliving this activity.
        UseTicketDialogHelper.dialog?.dismiss()
        UseTicketDialogHelper.dialog = null
        bonusPopup?.dismiss()
        LoadingDialog.dismiss()
        // Cancels the timer named LoadAdTimer through TimerManager.
        TimerManager.cancel("LoadAdTimer")
        safeRun { unbindService(chatServiceConnection) }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        netManager?.stopRequest()
        flBottomContainer.reset()
        //记录用户是否已解决问题
        val hasAnswer = messageListMap.values.lastOrNull { it.isAnswer() } != null
        EventLogger.log(
            "conv_left", JSONObject(
                mapOf(
                    "is_solved" to hasAnswer.toFlagString(),
                    "duration" to (System.currentTimeMillis() - pageStartTime).toString(),
                    "question_id" to questionId,
                    "page" to (curPageInfo?.pageName ?: ""),
                    "from_page" to (fromPageInfoCache?.pageName ?: ""),
                    "is_procedure" to (solveTimeTracker[questionId] == 2).toFlagString()
                )
            )
        )

        // Resets the shared delay stats so a measurement started here is not reported by the next
        // chat screen.
        ChatDelayStats.startTime = 0L
        ChatDelayStats.status = 0
        TicketManager.removeListener(ratingListener)

        ClaymoreServiceLoader.loadService(IPushService::class.java).removeWsListener(wsMessageListener)
    }

    override fun finish() {
        super.finish()
        AppLog.i(logTag, "======== finish ========")
    }

    //解析所需数据
    private fun parseIntentExtras(intent: Intent) {
        // Missing extras become empty strings, except the send-once flag, which falls back to
        // false.toFlagString().
        chatId = intent.getStringExtra(EXTRA_CHAT_ID).orEmpty()
        questionId = intent.getStringExtra(EXTRA_QUESTION_ID).orEmpty()
        fromPage = intent.getStringExtra(EXTRA_FROM_PAGE).orEmpty()
        tosKey = intent.getStringExtra(EXTRA_TOS_KEY).orEmpty()
        intent.getStringExtra(EXTRA_FROM_SCENE)
        needAllSendOnce = intent.getStringExtra(EXTRA_NEED_ALL_SEND_ONCE)
            ?: false.toFlagString()
        localPicKey = intent.getStringExtra(EXTRA_LOCAL_PIC).orEmpty()
    }

    //展示底部面板
    private fun showBottomPanel(
        type: Int,
        copyWriting: String? = null,
        needClickCallback: Boolean = true,
        message: ChatMode? = null
    ) {
        // The container is reset for the new type first. needClickCallback is false for the
        // answer-panel types 7 to 10.
        flBottomContainer.reset(type, needClickCallback)
        // An open bottom sheet is closed, emptied and its layout listener removed before any new
        // panel is shown, and the list padding goes back to BOTTOM_PADDING_PX.
        if (bottomSheetContainer.isVisible()) {
            bottomSheetBehavior.dismiss()
            bottomSheetContainer.gone()
            bottomSheetContainer.removeAllViews()
            bottomSheetContainer.viewTreeObserver.removeOnGlobalLayoutListener(
                bottomSheetContainerOnLayoutListener
            )
            rv_chat.setPadding(
                rv_chat.paddingLeft,
                rv_chat.paddingTop,
                rv_chat.paddingRight,
                BOTTOM_PADDING_PX
            )
        }
        val context = flBottomContainer.context
        when (type) {
            // Type 0 shows the shared ticket dialog, and its callback dismisses that dialog.
            0 -> {
                val dialogHelper = UseTicketDialogHelper
                dialogHelper.init(this, TicketScene.Chat) {
                    dialogHelper.dialog?.dismiss()
                }
                dialogHelper.show()
            }
            1 -> {
                // Type 1 counts the showing, refreshes ratingState and then shows the rating panel
                // in the bottom sheet. The padding listener is attached only once the sheet's show
                // callback runs.
                ratingPanelShowCount++
                updateRatingState(message)
                bottomSheetContainer.visible()
                val ratingPanelView = RatingPanelView(context)
                bottomSheetContainer.addView(ratingPanelView)
                ratingPanelView.setRatingInfo(ratingStar, ratingState?.rateType ?: 0)
                bottomSheetBehavior.show(true) {
                    bottomSheetContainer.viewTreeObserver.addOnGlobalLayoutListener(
                        bottomSheetContainerOnLayoutListener
                    )
                }
            }
            2 -> {
                // Type 2 shows the take-photo panel, with the optional copy text for phase 6. A
                // tap resets the bottom container, and the debounce helper wraps the handler.
                val bottomView = TakePhotoPanelView(context, copywriting = copyWriting)
                flBottomContainer.addView(bottomView)
                bottomView.setOnClickListener(
                    debounceClickListener {
                        removeAndUpdateBottomContainer()
                    })
            }
            3 -> {
                val ocrEditEnabled =
                    SettingsManager.obtain(IAppSettings::class.java)
                        .commonSetting().isOcrEditEnabled()
                val bottomView = OcrSelectPanelView(context)
                flBottomContainer.addView(bottomView)
                // Choosing an option in the OCR select panel resets the bottom container.
                bottomView.setOnSelectListener {
                    removeAndUpdateBottomContainer()
                }
            }
            4 -> {
                val bottomView = TakePhotoPanelView(context)
                flBottomContainer.addView(bottomView)
                bottomView.setOnClickListener(
                    debounceClickListener {
                        removeAndUpdateBottomContainer()
                    })
            }
            5 -> {
                // The flag is local to this panel instance, so only the first tap on the ticket
                // button opens the ticket dialog. A new type 5 panel starts from false again.
                var ticketClicked = false
                val ticketView = LayoutInflater.from(this).inflate(
                    R.layout.chat_botttom_share_and_use_ticket,
                    flBottomContainer, false
                )
                ticketView.findViewById<View>(R.id.btn_share).setOnAlphaClickListener({
                    removeAndUpdateBottomContainer()
                })
                ticketView.findViewById<View>(R.id.btn_use_ticket).setOnSafeClickListener {
                    if (!ticketClicked) {
                        ticketClicked = true
                        showBottomPanel(0)
                    }
                }
                flBottomContainer.addView(ticketView)
            }
            6 -> {
                val ticketView = LayoutInflater.from(this).inflate(
                    R.layout.chat_bottom_share,
                    flBottomContainer, false
                )
                // Unlike type 5, this button opens the ticket dialog on every tap.
                ticketView.findViewById<View>(R.id.btn_use_ticket).setOnSafeClickListener {
                    showBottomPanel(0)
                }
                flBottomContainer.addView(ticketView)
            }
            7, 8, 9 -> {
                AppLog.i(logTag, "dev tickets panel: $type - ${message?.msgId}")
                // Types 7, 8 and 9 share one QuestionAnswerView. It is created and given the chat
                // info only when the container has no child view yet, and later types send their
                // message to that same view.
                if (flBottomContainer.getChildView() == null) {
                    val answerView = QuestionAnswerView(context)
                    answerView.setChatInfo(questionId, chatId, this, pageInfo)
                    flBottomContainer.addChildView(answerView)
                }
                flBottomContainer.getChildView()?.acceptMessage(type, message)
            }
            10 -> {
                val askAgainView = AskAgainPanelView(context)
                flBottomContainer.addView(askAgainView)
                // The ask-again panel gets the rating state after updateRatingState has created or
                // refreshed it.
                updateRatingState(message)
                askAgainView.bindRatingState(ratingState)
            }
            else -> {}
        }
    }

    private fun updateRatingState(message: ChatMode?) {
        // Takes the rate type from the given message, or from the stored 10016 message when none
        // is given. It then falls back to the stored 10020 message, then to 0. With no message, no
        // 10016 and a 10020 rateType of 2, the result is 2.
        val rateType = (if (message != null) message.rateType else messageListMap[10016]?.rateType)
            ?: messageListMap[10020]?.rateType
            ?: 0
        val state = ratingState
        // The first call builds the state with the current star as a string, -1 if none is known
        // yet. Later calls update only the show count and rate type, so the star and tos key stay
        // as first set.
        if (state == null) {
            ratingState = ChatRatingState(
                questionId.toLongOrNull() ?: 0L,
                this,
                ratingStar.toString(),
                tosKey,
                rateType,
                ratingPanelShowCount
            )
        } else {
            state.showCount = ratingPanelShowCount
            state.rateType = rateType
        }
    }

    /**
     * 恢复原有界面
     */
    private fun removeAndUpdateBottomContainer(message: ChatMode? = null) {
        val childView = flBottomContainer.getChildView()
        // With both an answer child view and a message, only that message is hidden inside the
        // child. Otherwise the whole container is reset.
        if (childView != null && message != null) {
            childView.acceptHideMessage(message)
        } else {
            AppLog.i("ticket_team", "removeAndUpdateBottomContainer:  ${message == null}")
            flBottomContainer.reset()
        }
        // The bottom sheet is always torn down here, whichever branch ran above. Removing the
        // layout listener stops later layouts from changing the list padding away from
        // BOTTOM_PADDING_PX.
        if (bottomSheetContainer.isVisible()) {
            bottomSheetBehavior.dismiss()
            bottomSheetContainer.gone()
            bottomSheetContainer.removeAllViews()
            bottomSheetContainer.viewTreeObserver.removeOnGlobalLayoutListener(
                bottomSheetContainerOnLayoutListener
            )
            rv_chat.setPadding(
                rv_chat.paddingLeft,
                rv_chat.paddingTop,
                rv_chat.paddingRight,
                BOTTOM_PADDING_PX
            )
        }
    }
}
