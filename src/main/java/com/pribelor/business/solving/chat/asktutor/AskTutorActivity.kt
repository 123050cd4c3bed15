/*
 * Hosts a chat with a tutor about one question. onCreate reads the launch intent and binds
 * ChatMessageService, then starts both view models, builds the toolbar, message list and bottom
 * sheet, and attaches the LiveData observers. refreshDataNative turns a list of ChatMode into
 * adapter items and uses the last control or sticky message to choose a panel through
 * showBottomPanel. chatId, questionId and solutionId are shared by every step, and parseIntent
 * refills them when onNewIntent brings a different chat. A rating panel lives in the bottom sheet,
 * while photo, team, ask-again and ad panels live in the bottom container; the sheet is torn down
 * the same way in removeAndUpdateBottomContainer and at the start of showBottomPanel.
 */
package com.pribelor.business.solving.chat.asktutor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.solving.chat.ads.AccelerateAdContainer
import com.pribelor.business.solving.chat.legacy.changetutor.FeedbackHelper
import com.pribelor.business.solving.chat.legacy.item.ChatButtonNotifyViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatMyInputViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatTeacherInputExplainViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatTeacherInputViewItem
import com.pribelor.business.solving.chat.legacy.managerservice.ChatMessageService
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.pribelor.business.solving.chat.legacy.util.ChatFormatUtil
import com.pribelor.business.solving.chat.legacy.widget.ChatBottomContainerView
import com.pribelor.business.solving.chat.legacy.widget.TakePhotoPanelView
import com.pribelor.business.solving.chat.legacy.widget.rate.AskAgainPanelView
import com.pribelor.business.solving.chat.legacy.widget.rate.RatingPanelView
import com.pribelor.business.solving.chat.team.TeamView
import com.pribelor.common.business.utility.imagepreview.ImagePreviewActivity
import com.pribelor.business.solving.machine.bookmark.dialog.BookmarkDialogHelper
import com.pribelor.business.solving.page.IRatePage
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.h.ei_activity.proto.PB_EI_Activity
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.common.ehiaccount.provider.TicketsProvider
import com.ss.commonbusiness.ads.business.AdBusiness
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.page.IPushInterceptorPage
import app.core.business.common.FreeTrialStore
import logging.AppLogger
import core.common.base.notification.settings.helper.ChatNotificationHelper
import core.common.base.service.bookmark.ChooseTagDialogHelper
import app.common.base.service.membership.GauthPlusSubscriptionManager as SubscribeManager
import core.common.base.track.bookmark.TrackEventHelper
import app.common.base.hide
import network.isSuccess
import androidx.core.view.isVisible
import ui.click.createDebouncedClick as safeClickListener
import com.widget.view.ext.safeRun as safeUnBindService
import app.common.base.show
import com.ss.android.common.utility.extension.toFlag as validate
import app.core.main.widget.dialog.helper.DialogHelper
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.common.track.TrackEvent as EventBuilder
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.util.buildRoute
import app.chat.legacy.solving.view.base.item.BaseItem
import lib.math.app.business.solving.chat.item.ChatInputViewItem
import app.feed.list.adapter.base.ChatAdapter as ChatAdapterImpl
import core.solving.business.tutor.chat.legacy.list.ChatDebugInfoHelper
import core.solving.business.tutor.chat.legacy.list.ChatItemDecoration
import core.solving.business.tutor.chat.legacy.panel.ChatBottomSheetBehavior
import app.business.solving.chat.legacy.core.tracking.ChatPageTracker
import core.solving.business.tutor.chat.page.BookmarkObserver
import core.solving.business.tutor.chat.page.BookmarkStateObserver
import core.solving.business.tutor.chat.page.BottomChildObserver
import core.solving.business.tutor.chat.page.BottomSheetLayoutListener
import core.solving.business.tutor.chat.page.BottomSheetStateListener
import core.solving.business.tutor.chat.page.MessageListObserver
import core.solving.business.tutor.chat.page.PageStateObserver
import core.solving.business.tutor.chat.page.RecyclerTouchListener
import core.solving.business.tutor.chat.page.SubscribedObserver
import core.solving.business.tutor.chat.page.TeamInfoObserver
import core.solving.business.tutor.chat.page.TicketsObserver
import core.solving.business.tutor.machine.bookmark.BookmarkViewModel
import app.feed.list.adapter.base.ChatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * The result set in onBackPressed tells the caller the final bookmark state and, for free-trial
 * entries, how many awards were granted.
 */
class AskTutorActivity : BaseActivity(), IPushInterceptorPage, IRatePage {
    // <editor-fold defaultstate="collapsed" desc="内部变量">
    private var localPicKey = ""
    /**
     * parseIntent fills these from intent extras, and a missing extra becomes an empty string.
     * Wherever a numeric id is needed, a value that is not a number falls back to 0L.
     */
    private var questionId = ""
    private var chatId = ""
    private var solutionId = ""
    private var fromPage = ""
    /**
     * When true, parseIntent also loads the single-item collect status.
     */
    private var collectEnabled = false
    /**
     * Restarted by every parseIntent call and passed to the disappear tracking in onDestroy.
     */
    private var pageStartTime = 0L
    /**
     * Stays -1 until the tickets listener reports a value. It is passed to the rating panel as a
     * number and to TeamView as text.
     */
    private var ticketsStatus: Int = -1
    private var needAllSendOnce = false.validate()
    /**
     * Set in onResume when a free-trial grant adds awards. onBackPressed returns it only when it
     * is above zero.
     */
    private var freeTrialAwardCount = 0
    /**
     * The same instance is used for every bindService and unbindService call, so onNewIntent and
     * onDestroy unbind exactly the binding made by the last parseIntent.
     */
    private val serviceConnection = TutorServiceConnection()

    /**
     * Makes the jump to the last message happen once per chat; onNewIntent clears it when the chat
     * changes.
     */
    private var initialLoadDone = false

    private val viewModel by viewModels<AskTutorViewModel>()
    private val bookmarkViewModel by viewModels<BookmarkViewModel>()
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ChatAdapter
    /**
     * Set in initBottomSheet. The scroll listener in initChatMiddleContainer reads it, but only on
     * scroll events, which come after onCreate has finished.
     */
    lateinit var bottomSheetBehavior: ChatBottomSheetBehavior
    private lateinit var bottomSheetContainer: FrameLayout
    private lateinit var bottomContainer: ChatBottomContainerView

    /**
     * Created once in initBottomSheet. It is added after the rating sheet opens and removed during
     * sheet teardown, so the same instance must be used for both.
     */
    private lateinit var bottomSheetContainerOnLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Null statuses are ignored. Each non-null status is stored, and only while
     * viewModel.feedbackHelper is set does the listener look for the first RatingPanelView in the
     * sheet; if none is attached, the cast yields null and nothing is updated.
     */
    private val ticketsChangeListener: (status: Int?) -> Unit = {
        it?.let {
            ticketsStatus = it
            if (viewModel.feedbackHelper != null) {
                (bottomSheetContainer.children.firstOrNull { child -> child is RatingPanelView } as? RatingPanelView)?.setTicketCount(
                    it
                )
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="生命周期">
    override fun onBackPressed() {
        // A null LiveData value counts as not bookmarked.
        val isCollect = bookmarkViewModel.isCollected.value == true
        val intent = Intent()
        // The award count is added only when the page came from a free trial and onResume actually
        // granted awards.
        if (this.intent.getBooleanExtra("is_from_free_trial", false) && freeTrialAwardCount > 0) {
            intent.putExtra("is_from_free_trial_award_counts", freeTrialAwardCount)
        }
        intent.putExtra("collect_status", isCollect)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.asktutor.AskTutorActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // Registered before parseIntent calls TicketsProvider.refreshTickets(); unregistered in onDestroy.
        TicketsProvider.addTicketChangeListener(ticketsChangeListener)
        // Must run before initChatMiddleContainer, which passes chatId, questionId and solutionId
        // to the debug info.
        parseIntent(intent)
        AppLogger.d(TAG, "chatId=$chatId，questionId=$questionId")

        // 无网络时提示网络异常
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
            // The network warning does not stop start-up; the page still builds its views and
            // binds the service.
            ActivityStack.getTopActivity()?.let {
                DialogHelper.create(it).show(it.getString(R.string.ui_standard_network_exception))
            }
        }
        initToolBar()
        initChatMiddleContainer()

        // The scroll listener added just above references bottomSheetBehavior, which is set here
        // before any scroll can happen.
        initBottomSheet()


        initLoadAdTimer()

        // Observers are attached last, once every lateinit view and the sheet behavior exist, so
        // their callbacks find them initialised.
        initObserve()

        ActivityAgent.onTrace("com.pribelor.business.solving.chat.asktutor.AskTutorActivity", "onCreate", false)

    }


    /**
     * Only a different chat_id resets the page; the same chat only replaces the stored intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stored first so that later reads of intent, such as the free-trial checks in onResume
        // and onBackPressed, see the new extras.
        setIntent(intent)
        intent ?: return
        if (chatId != intent.getStringExtra("chat_id")) {
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
                ActivityStack.getTopActivity()?.let {
                    DialogHelper.create(this)
                        .show(it.getString(R.string.ui_standard_network_exception))
                }
            }
            // Drops the binding for the old chat before parseIntent binds again with the new ids.
            safeUnBindService { unbindService(serviceConnection) }
            // Clearing the adapter and initialLoadDone makes the next message list jump to its end
            // again.
            adapter.updateItems(null, UpdateDataMode.FullUpdate)
            initialLoadDone = false
            // A null chatMode resets the bottom container type and tears down any visible rating
            // sheet.
            removeAndUpdateBottomContainer(null)
            parseIntent(intent)
            GlobalLoadingHelper.showLoading()
        }
    }

    companion object {
        private const val TAG = "AskTutorActivity"

        /**
         * These dp values are converted to pixels with rounding. On a density of 3.0 the peek
         * height is (3.0 * 115 + 0.5).toInt() = 345 and the padding is (3.0 * 48 + 0.5).toInt() =
         * 144. Both are computed once, from the application resources, when the companion is first
         * loaded.
         */
        val BOTTOM_SHEET_PEEK_HEIGHT =
            (BaseApplication.instance.resources.displayMetrics.density * 115 + 0.5f).toInt()
        val BOTTOM_SHEET_PADDING =
            (BaseApplication.instance.resources.displayMetrics.density * 48 + 0.5f).toInt()
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.asktutor.AskTutorActivity", "onResume", true)
        super.onResume()
        // The grant is attempted on every resume until FreeTrialStore reports the free-trial
        // activity as received. The request runs on IO and its response is handled back on Main.
        if (intent.getBooleanExtra("is_from_free_trial", false) && !FreeTrialStore.isFreeTrialReceivedActivity()) {
            lifecycleScope.launch(Dispatchers.Main) {
                // runCatching turns any exception from the call into null, which is logged as a
                // failure.
                val grantResp = runCatching {
                    withContext(Dispatchers.IO) {
                        Pb_I_Service.grantNewUserAwardActivitySync(PB_EI_Activity.GrantNewUserAwardActivityReq().apply {
                            awardType = 1
                            coldStart = false
                        })
                    }
                }.getOrNull()
                if (grantResp != null) {
                    // The granted flag is stored whatever the base response says. The count, the
                    // local award count and the received flag are set only when the base response
                    // succeeds, the grant succeeded and grantCount is at least 1.
                    FreeTrialStore.setIsFreeTrialGranted(grantResp.grantSuccess)
                    if (grantResp.baseResp.isSuccess() && grantResp.grantSuccess && grantResp.grantCount > 0) {
                        FreeTrialStore.setFreeTrialCount(grantResp.grantCount)
                        // Kept so that onBackPressed can return it to the caller.
                        freeTrialAwardCount = grantResp.grantCount
                        FreeTrialStore.setFreeTrialSolveFirstReceived(true)
                        // 刷新一下次数
                        TicketsProvider.refreshTickets()
                    }
                } else {
                    AppLogger.d(TAG, "grantNewUserAwardActivitySync fail")
                }
            }
        }
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.asktutor.AskTutorActivity", "onResume", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.asktutor.AskTutorActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.asktutor.AskTutorActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.solving.chat.asktutor.AskTutorActivity", "onStart", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        GlobalLoadingHelper.hideLoading()
        MainThreadHandler.cancel("LoadAdTimer")
        // Unbinds the connection made by the last parseIntent.
        safeUnBindService { unbindService(serviceConnection) }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Called without a type, as removeAndUpdateBottomContainer does for a null chatMode.
        bottomContainer.switchBottomType()

        // isCurSubscribe is passed as a literal false, whatever the real subscription state is.
        ChatPageTracker.trackPageDisAppear(
            chatDataList = viewModel.chatModeMap,
            pageStartTime = pageStartTime,
            currentQuestionId = questionId,
            currentPageName = curPageInfo?.pageName.orEmpty(),
            fromPageName = fromPageInfo?.pageName.orEmpty(),
            isCurSubscribe = false
        )
        // ChatPageTracker holds these counters on the object itself, so they are reset here for
        // the next chat page.
        ChatPageTracker.startTime = 0L
        ChatPageTracker.messageCount = 0
        // Pairs with the registration at the top of onCreate.
        TicketsProvider.removeTicketChangeListener(ticketsChangeListener)
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="初始化">
    private fun parseIntent(intent: Intent) {
        // Each call starts a new timing window for the disappear event sent in onDestroy.
        pageStartTime = System.currentTimeMillis()
        chatId = intent.getStringExtra("chat_id").orEmpty()
        questionId = intent.getStringExtra("question_id").orEmpty()
        solutionId = intent.getStringExtra("solution_id").orEmpty()
        intent.getStringExtra("tos_key")
        fromPage = intent.getStringExtra("from_page").orEmpty()
        needAllSendOnce = intent.getStringExtra("need_all_send_once") ?: false.validate()
        localPicKey = intent.getStringExtra("key_question_local_pic").orEmpty()
        collectEnabled = intent.getBooleanExtra("collect_enable", false)
        val serviceIntent = Intent(
            this,
            ChatMessageService::class.java
        )
        serviceIntent.putExtra("chat_id", chatId)
        serviceIntent.putExtra("question_id", questionId)
        // getCurrentPageInfo also overwrites curPageInfo as a side effect.
        serviceIntent.putExtra("page", getCurrentPageInfo()?.pageName.orEmpty())
        serviceIntent.putExtra("from_page", fromPage)
        serviceIntent.putExtra("need_all_send_once", needAllSendOnce)
        // BIND_AUTO_CREATE creates the service if it is not running; the empty
        // TutorServiceConnection receives the callbacks.
        bindService(
            serviceIntent,
            serviceConnection,
            BIND_AUTO_CREATE
        )
        TicketsProvider.refreshTickets()
        viewModel.initChat(questionId, chatId, solutionId)
        if (collectEnabled) {
            // The single-item status is loaded only when the caller enabled collecting. The group
            // status below is loaded in every case.
            bookmarkViewModel.loadSingerCollectStatus()
        }
        bookmarkViewModel.loadCollectGroupAndSingerStatus(questionId.toLongOrNull() ?: 0L)
    }

    private fun initLoadAdTimer() {
        // The callback reads solutionId when it fires, not when it is registered, so after
        // onNewIntent it logs the new chat's id; a non-numeric id is sent as 0.
        AccelerateAdContainer.setAdCallback {
            viewModel.logAdWatchImpression(this, solutionId.toLongOrNull() ?: 0L, 3)
        }
    }

    private fun initToolBar() {
        // Both right icons start disabled, and their clicks do nothing until something outside
        // this method enables them.
        val toolbar = findViewById<CommonToolBar>(R.id.toolbar)
        toolbar?.apply {
            setLeftIconClick {
                onBackPressed()
            }
            setRightIconClick {
                if (toolbar.rightIcon?.isEnabled == true) {
                    val params = LogParams()
                    // params passes through handleTrackEvent before being handed to shareChat.
                    handleTrackEvent(params)
                    viewModel.shareChat(questionId, solutionId, params)
                }

            }
            rightIcon?.isEnabled = false

            rightSecondIcon?.isEnabled = false
            setRightSecondIconClick {
                if (rightSecondIcon?.isEnabled == true) {
                    // The current bookmark state picks the action: a bookmarked question shows a
                    // remove confirmation, otherwise a bookmark is added.
                    if (bookmarkViewModel.isCollected.value == true) {
                        // 已收藏点击显示删除弹窗
                        TrackEventHelper.trackBookmarkBtnClick(
                            this@AskTutorActivity,
                            questionId = questionId,
                            action = "remove"
                        )
                        // 展示是否删除
                        BookmarkDialogHelper.showRemoveBookmarkDialog(this@AskTutorActivity) {
                            // Deletion and its tracking happen only inside the confirmation
                            // callback.
                            bookmarkViewModel.deleteSingleCollectItem(questionId.toLongOrNull() ?: 0L)
                            TrackEventHelper.track3BtnRemoveClick(
                                this@AskTutorActivity,
                                questionId = questionId
                            )
                        }
                    } else {
                        // The tag chooser opens from the addBookmark callback. The success toast
                        // comes from the tag chooser's own callback and is shown on the top
                        // activity that is not finishing.
                        bookmarkViewModel.addBookmark(questionId.toLongOrNull() ?: 0L) {
                            ChooseTagDialogHelper.showChooseTagDialog(
                                supportFragmentManager,
                                this@AskTutorActivity,
                                questionId.toLongOrNull() ?: 0L
                            ) {
                                ActivityStack.getTopActivityNotFinishing()?.let {
                                    DialogHelper.create(it).show(
                                        it.getString(R.string.questionbank_toast_successful)
                                    )
                                }
                            }
                        }
                        // The add click is tracked right away, not after the bookmark request
                        // completes.
                        TrackEventHelper.trackBookmarkBtnClick(
                            this@AskTutorActivity,
                            questionId = questionId,
                            action = "add"
                        )
                    }
                }
            }
        }
    }

    private fun initChatMiddleContainer() {
        recyclerView = findViewById(R.id.rv_chat)
        // With no item animator, full and partial dataset updates redraw without animation.
        recyclerView.itemAnimator = null
        val debugLayoutUI = findViewById<LinearLayout>(R.id.debug_ll_chatinfo)
        ChatDebugInfoHelper.initDebugInfo(debugLayoutUI, chatId, questionId, solutionId)
        // 增加loading状态
        GlobalLoadingHelper.showLoading()
        bottomContainer = findViewById(R.id.fl_bottom_container)
        // Scroll request from the bottom container. lastPosition is -1 for an empty adapter, and
        // that case is skipped.
        bottomContainer.setChatMsgScrollListener {
            val lastPosition = adapter.itemCount - 1
            if (lastPosition >= 0) {
                recyclerView.smoothScrollToPosition(lastPosition)
            }
        }
        adapter = ChatAdapterImpl()
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(ChatItemDecoration(adapter))
        recyclerView.setOnTouchListener(RecyclerTouchListener(this))
        // One fifth of the screen height; on a 2000 px screen, 400 px of scrolling in one
        // direction shows or hides the input.
        val scrollThreshold = UIUtils.getScreenHeight(BaseApplication.instance) / 5
        // 这里 null 表示没有开始,true 表示开始了的时候是底部
        var beginListBottom: Boolean? = null
        // Both values live in the closure and are shared by the two callbacks for the life of the
        // list.
        var accumulatedScrollY = 0
        var lastDy = 0
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // canScrollVertically(1) is false once the list can't move further down, which
                // means its end is in view.
                val isBottom = !recyclerView.canScrollVertically(1)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isBottom) {
                    // 回到底部时弹出input
                    bottomContainer.showBottomContainer {
                        val lastPosition = adapter.itemCount - 1
                        if (lastPosition >= 0) {
                            recyclerView.smoothScrollToPosition(lastPosition)
                        }
                    }
                }
                // 停止之后清理累计的滚动距离
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Resetting here makes the show/hide threshold count per gesture.
                    accumulatedScrollY = 0
                }
                // 滚动开始的时候记录下位置
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    beginListBottom = isBottom
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动结束
                    if (beginListBottom == true && isBottom) {
                        // 停止的时候如果一直在底部
                        bottomSheetBehavior.animateState(false) {
                            val lastPosition = adapter.itemCount - 1
                            if (lastPosition >= 0) {
                                recyclerView.smoothScrollToPosition(lastPosition)
                            }
                        }
                    }
                    // Cleared so that the next drag records its own starting position.
                    beginListBottom = null
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 滚动方向改变则清除之前的累计距离
                if (lastDy * dy < 0) {
                    accumulatedScrollY = 0
                }
                lastDy = dy
                accumulatedScrollY += dy
                // Positive dy moves toward the end of the list. With a threshold of 400, a total
                // of 401 shows the bottom container, and -401 hides both the container and the
                // sheet.
                if (accumulatedScrollY > scrollThreshold) {
                    bottomContainer.showBottomContainer()
                } else if (accumulatedScrollY < -scrollThreshold) {
                    bottomContainer.hideBottomContainer()
                    bottomSheetBehavior.hideWithForImeAnimation()
                }
            }
        })
    }

    private fun initBottomSheet() {
        bottomSheetContainer = findViewById(R.id.fl_bottom_sheet_container)
        bottomSheetBehavior = ChatBottomSheetBehavior(bottomSheetContainer, BOTTOM_SHEET_PEEK_HEIGHT)
        bottomSheetBehavior.stateDispatcher.addListener(BottomSheetStateListener(this))

        // 初始不要显示
        bottomSheetContainer.hide()

        // This single listener instance is reused for every add and remove on the sheet's view
        // tree observer.
        bottomSheetContainerOnLayoutListener = BottomSheetLayoutListener(this)
    }

    private fun initObserve() {
        // Each observer is tied to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        viewModel.showBottomLiveData.observe(this, TicketsObserver(this))
        viewModel.messageListLiveData.observe(this, MessageListObserver(this))
        viewModel.shareLoadingLiveData.observe(this, TeamInfoObserver(this))
        viewModel.hideBottomLiveData.observe(this, BottomChildObserver(this))
        viewModel.noPermissionLiveData.observe(this, PageStateObserver(this))

        // 订阅相关的observer
        if (SubscribeManager.isSubscribeFuncOpen()) {
            val isSubscribed = SubscribeManager.isSubscribed()
            viewModel.subscriptionLiveData.observe(
                this,
                SubscribedObserver(this, isSubscribed)
            )
        }

        bookmarkViewModel.singleItemLiveData.observe(this, BookmarkObserver(this))
        bookmarkViewModel.isCollected.observe(this, BookmarkStateObserver(this))
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="页面逻辑">
    fun removeAndUpdateBottomContainer(chatMode: ChatMode?) {
        // With both a child view and a message, the message is handed to the child. Otherwise the
        // bottom container type is reset, which is how a null chatMode clears the panel.
        val childView = bottomContainer.childView
        if (childView != null && chatMode != null) {
            childView.acceptHideMessage(chatMode)
        } else {
            AppLogger.d("ticket_team", "removeAndUpdateBottomContainer:  ${chatMode == null}")
            bottomContainer.switchBottomType()
        }
        // Sheet teardown: hide it, drop its views and layout listener, and put the list's bottom
        // padding back to BOTTOM_SHEET_PADDING, undoing the offset added when the sheet opened.
        if (bottomSheetContainer.isVisible) {
            bottomSheetBehavior.hideWithForImeAnimation()
            bottomSheetContainer.hide()
            bottomSheetContainer.removeAllViews()
            bottomSheetContainer.viewTreeObserver.removeOnGlobalLayoutListener(bottomSheetContainerOnLayoutListener)
            findViewById<RecyclerView>(R.id.rv_chat).run {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    BOTTOM_SHEET_PADDING
                )
            }
        }
    }

    fun refreshDataNative(list: List<ChatMode>) {
        // Click handler given to every built item: input items that carry an image open the
        // full-size preview, and the notify button opens notification settings.
        val chatData: (BaseItem, View, ChatMode) -> Unit = { item: BaseItem, _: View, data: ChatMode ->
            // 点击跳转大图
            if (item is ChatMyInputViewItem || item is ChatTeacherInputViewItem || item is ChatTeacherInputExplainViewItem) {
                (item as? ChatInputViewItem)?.chatImage?.let { image ->
                    val question = MODEL_QUESTION.Question()
                    question.answerType = data.answerType
                    question.questionId = questionId.toLongOrNull() ?: 0L
                    startActivity(
                        Intent(
                            this@AskTutorActivity,
                            ImagePreviewActivity::class.java
                        ).putStringArrayListExtra(
                            "imageList",
                            arrayListOf(image.getImageUrl())
                        ).putExtra("question", question)
                            .putExtra("type", "answer")
                    )
                }
            } else if (item is ChatButtonNotifyViewItem) {
                // 打开通知设置，失败时退回到应用设置
                try {
                    startActivity(ChatNotificationHelper.getNotificationSettingIntent(this@AskTutorActivity))
                } catch (e: Exception) {
                    ChatNotificationHelper.openAppSettings(this@AskTutorActivity)
                }
                // The click is logged whichever settings screen actually opened.
                val params = HashMap<String, String>()
                params["question_id"] = questionId
                params["page"] = getCurrentPageInfo()?.pageName.orEmpty()
                params["from_page"] = fromPageInfo?.pageName.orEmpty()
                EventLogger.logSimple("notification_click", JSONObject(params))
            }
        }
        // Items are rebuilt from the whole list on every call, and the adapter applies them as a
        // partial update.
        val result = ChatFormatUtil.buildChatItems(
            questionId, solutionId,
            list, localPicKey, chatData
        )
        val oldItemCount = adapter.itemCount
        adapter.updateWholeDataSet(result.chatItems, UpdateDataMode.PartUpdate)
        // Compares the message count with the item count from before the update. On the first load
        // where they differ, the list jumps without animation to its last item; for example, an
        // empty adapter receiving 5 messages lands on position 4.
        if (!initialLoadDone && list.size != oldItemCount) {
            recyclerView.scrollToPosition(adapter.itemCount - 1)
            initialLoadDone = true
        }
        // An empty list leaves the panels and the ad untouched.
        if (list.isNotEmpty()) {
            // Only the last valid control message drives the panel, and it is marked inVisible.
            val lastItem = list.findLast { it.isValidCtrlMsg() }
            if (lastItem != null) {
                lastItem.inVisible = true
                val ctrlMessage = lastItem.chatMessage<MODEL_IMESSAGE.CtrlMessage>()
                AppLogger.d("ticket_team", "chat act receive ctrl msg: ${ctrlMessage?.nextPhase}")
                // nextPhase maps to a panel type: 3 to type 1 with the message, 4 to type 2, 5 to
                // type 4, and 6 to type 2 with the ask-a-new-question tip. 13, 14 and 16 map to
                // types 8, 9 and 10 without animation. Any other value leaves the panel unchanged.
                when (ctrlMessage?.nextPhase) {
                    3 -> showBottomPanel(1, chatMode = lastItem)
                    4 -> showBottomPanel(2)
                    5 -> showBottomPanel(4)
                    6 -> showBottomPanel(2, resources.getString(R.string.flutter_ask_a_new_question))
                    13 -> showBottomPanel(8, null, false, lastItem)
                    14 -> showBottomPanel(9, null, false, lastItem)
                    16 -> showBottomPanel(10, null, false, lastItem)
                }
            } else {
                // With no control message in the list, a type 2 panel left over from earlier is
                // removed.
                if (bottomContainer.currentBottomType == 2) {
                    removeAndUpdateBottomContainer(null)
                }
            }

            // 置顶消息隐藏，展示广告
            val lastChatMode = list.lastOrNull()
            // A trailing sticky message switches the panel to the ad and returns early, so the
            // cancel below is skipped.
            if (lastChatMode != null && lastChatMode.isStickyMsg()) {
                lastChatMode.inVisible = true
                showBottomPanel(11, chatMode = lastChatMode)
                return
            }
            // Any other last message cancels the ad and removes a type 11 panel.
            AccelerateAdContainer.cancelAd()
            if (bottomContainer.currentBottomType == 11) {
                removeAndUpdateBottomContainer(null)
            }
        }
    }

    /**
     * Switches the container to bottomType first, then tears down any open sheet, then builds the
     * panel for that type. extra is used only by type 2, and chatMode only by types 8, 9 and 11;
     * types without a branch only get the switch.
     */
    fun showBottomPanel(bottomType: Int, extra: String? = null, withAnim: Boolean = true, chatMode: ChatMode? = null) {
        bottomContainer.switchBottomType(bottomType, withAnim)
        if (bottomSheetContainer.isVisible) {
            bottomSheetBehavior.hideWithForImeAnimation()
            bottomSheetContainer.hide()
            bottomSheetContainer.removeAllViews()
            bottomSheetContainer.viewTreeObserver.removeOnGlobalLayoutListener(bottomSheetContainerOnLayoutListener)
            findViewById<RecyclerView>(R.id.rv_chat).run {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    BOTTOM_SHEET_PADDING
                )
            }
        }
        val context = bottomContainer.context
        when (bottomType) {
            1 -> {
                // Creating the feedback helper here is also what lets the tickets listener update
                // this rating panel later.
                viewModel.initFeedbackHelper(this)
                bottomSheetContainer.show()
                val ratingPanel = RatingPanelView(context)
                bottomSheetContainer.addView(ratingPanel)
                // Bound with the latest ticketsStatus, which is -1 if no status has arrived yet.
                ratingPanel.bind(ticketsStatus, 3)
                bottomSheetBehavior.animateState(true) {
                    // Space the open sheet takes at the bottom of the coordinator. For example, a
                    // height of 1800 with the sheet top at 1400 gives 400, so the list padding
                    // becomes 400 + BOTTOM_SHEET_PADDING.
                    val sheetOffset = findViewById<ViewGroup>(R.id.chat_coordinator_container).height -
                            findViewById<FrameLayout>(R.id.fl_bottom_sheet_container).top
                    findViewById<RecyclerView>(R.id.rv_chat).run {
                        setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            BOTTOM_SHEET_PADDING + sheetOffset
                        )
                    }
                    val lastPosition = adapter.itemCount - 1
                    if (lastPosition >= 0) {
                        recyclerView.smoothScrollToPosition(lastPosition)
                    }
                    // Attached only once the sheet is open; the teardown path removes it.
                    bottomSheetContainer.viewTreeObserver.addOnGlobalLayoutListener(bottomSheetContainerOnLayoutListener)
                }
            }

            // Types 2 and 4 both show the take-photo panel, with entry 4 and 3 respectively; only
            // type 2 can carry a tip.
            2 -> showTakePhotoPanel(context, extra, 4)

            4 -> showTakePhotoPanel(context, null, 3)

            8, 9 -> {
                AppLogger.d(TAG, "show tickets panel: $bottomType - ${chatMode?.idempotentId}")
                // TeamView is created only when the container has no child view. Later type 8 or 9
                // messages go to the existing view.
                if (bottomContainer.childView == null) {
                    val teamView = TeamView(context)
                    teamView.setChatInfo(
                        questionId,
                        chatId,
                        solutionId,
                        ticketsStatus.toString(),
                        this,
                        curPageInfo
                    )
                    bottomContainer.addChildView(teamView)
                }
                // Without a chatMode, nothing is passed to the team view.
                chatMode?.let { bottomContainer.childView?.acceptMessage(bottomType, it) }
            }

            10 -> {
                val askAgainPanel = AskAgainPanelView(context)
                bottomContainer.addView(askAgainPanel)
                // The helper is created before initAskAgain reads it.
                viewModel.initFeedbackHelper(this)
                askAgainPanel.initAskAgain(viewModel.feedbackHelper)
            }

            11 -> showAccelerateAd(chatMode)
        }
    }

    fun showTakePhotoPanel(context: Context, tips: String?, entry: Int) {
        val takePhotoPanel = TakePhotoPanelView(context, contentString = tips)
        bottomContainer.addView(takePhotoPanel)
        // The click opens the take-photo route on the home tab with the given entry, logs
        // take_photo_button_click with that entry, and then finishes this page.
        takePhotoPanel.setOnClickListener(safeClickListener {
            val route = buildRoute(BaseApplication.instance, "pribelor://takePhoto")
            route.intent.putExtra("key_tab_id", "home_fragment")
            route.intent.putExtra("entry", entry)
            route.start()
            val event = EventBuilder.create("take_photo_button_click")
            val pairs = arrayOf(Pair("entry", entry.toString()))
            for (pair in pairs) {
                event.params.put(pair.first, pair.second)
            }
            EventLogger.log(this@AskTutorActivity, event)
            finish()
        })
    }

    private fun showAccelerateAd(chatMode: ChatMode?) {
        // Only the exact string "true" counts as a trial; a missing ext or key means not a trial.
        val isTrial = chatMode?.ext?.get("trial") == "true"
        val isAdTutorFree = AdBusiness.getAdConfigOrNull()?.accelerateSwitch
        // Trial messages show the ad only when the ad config exists and its accelerate switch is
        // true. Other messages show it unless the subscribe feature is open and the user is
        // subscribed.
        if (isTrial) {
            if (isAdTutorFree == true) {
                AccelerateAdContainer.showAdIfPossible(this, bottomContainer, solutionId.toLongOrNull() ?: 0L, true)
            }
        } else {
            if (SubscribeManager.isSubscribeFuncOpen() && SubscribeManager.isSubscribed()) {
                return
            }
            AccelerateAdContainer.showAdIfPossible(this, bottomContainer, solutionId.toLongOrNull() ?: 0L, false)
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="内部方法">

    override fun getLayoutResId(): Int? {
        return R.layout.flutter_ask_tutor_layout
    }

    override fun provideFeedbackHelper(): FeedbackHelper? {
        return viewModel.feedbackHelper
    }

    override fun shouldIgnore(uri: Uri?): Boolean {
        // A push link is ignored only when its host is tutor_solving_page, its question_id and
        // chat_id match this chat, and the app is not in the background. A null uri gives false.
        return uri?.host == "tutor_solving_page" &&
                uri.getQueryParameter("question_id") == questionId && uri.getQueryParameter("chat_id") == chatId
                && !ActivityStack.inBackground
    }
    // </editor-fold>

    override fun getCurrentPageInfo(): PageInfo? {
        // Creates a new PageInfo on every call and stores it in curPageInfo, which onDestroy and
        // TeamView read.
        curPageInfo = PageInfo.create("tutor_solving_page")
        return curPageInfo
    }
}
