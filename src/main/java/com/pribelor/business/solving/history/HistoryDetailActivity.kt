/*
 * Shows one answered question from history. onResume reads the question id from the intent and
 * asks HistoryDetailViewModel to fetch it, while observers registered in onCreate receive the
 * ViewModel's question, error, ticket count, video and course data. The three images stay disabled
 * from loadQuestionArgs until applyModelState enables them, and initPreImageList gathers only
 * visible, enabled images for the preview screen. Video and album impressions are owed through the
 * visibleViews set, which is refilled on each resume and drained by checkVisibilityAndTrack as the
 * scroll view moves. Refund updates arrive through a flow collected in activityScope, which
 * onDestroy cancels.
 */
package com.pribelor.business.solving.history

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.UIUtils
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.common.utility.utils.ScreenUtils
import lib.app.base.infra.image.loader.ImageLoader
import logging.AppLogger
import com.common.base.ui.view.ext.ViewUtils
import app.core.video.player.CourseVideoPlayer
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.appscore.StoreScoreManager
import com.pribelor.business.solving.chat.legacy.ChatAnswerDetailStepView
import com.pribelor.business.solving.chat.legacy.changetutor.AutoSolutionType
import com.pribelor.business.solving.chat.legacy.changetutor.FeedbackHelper
import com.pribelor.business.solving.chat.legacy.changetutor.FeedbackStatus
import com.pribelor.business.solving.chat.legacy.widget.rate.RateStatusView
import com.pribelor.business.solving.chat.legacy.widget.rate.RatingContentView
import com.pribelor.business.solving.chat.legacy.widget.rate.RatingLayoutType
import com.pribelor.common.business.utility.imagepreview.ImagePreviewActivity
import com.pribelor.business.solving.page.IRatePage
import app.business.solving.history.refund.QuestionUtils
import app.business.solving.history.list.ImpressionTracker
import com.pribelor.business.solving.refund.TicketRefund
import router.RouteBuilder
import router.Router
import app.settings.SettingsManager
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.CourseInfoResp
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.VideoDetailResp
import com.welsato.h.model_question.proto.MODEL_QUESTION.Question
import com.welsato.h.model_question.proto.MODEL_QUESTION.StatusType
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.course.ICourseService
import com.ss.android.service.model.TosImage
import com.ss.android.ui_standard.ticket.TicketCountView
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.commonbusiness.context.load.BaseLoadActivity
import com.tracker.event.EventBuilder
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class HistoryDetailActivity : BaseLoadActivity(), IRatePage {
    /**
     * Coroutine scope on the main dispatcher with a SupervisorJob. activityScope hosts the refund
     * collector started in bindRefundFlow and is cancelled in onDestroy.
     */
    class ActivityCoroutineScope : CoroutineScope {

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + SupervisorJob()
    }

    /**
     * Read from the intent outside landing mode. It stays 0 in landing mode and when neither id
     * extra is present. It filters refund updates and fills the question_id tracking parameters.
     */
    var questionId: Long = 0L
    /**
     * Used only in landing mode: taken from the questionID extra and passed to fetchShareContent.
     */
    var questionIdStr: String? = null
    var source: String? = null
    /**
     * Set from the hideChatHistory extra in onCreate; the value "1" hides the chat history entry.
     */
    var hideChatHistory: String? = "0"
    /**
     * Latest loaded question. While it is null, hasAiResultItems returns false, initPreImageList
     * returns an empty list, and onStop sends an empty status.
     */
    var question: Question? = null
    val viewModel: HistoryDetailViewModel by viewModels()
    /**
     * Created in onCreate; every tracking path in these files skips its event while this is null.
     */
    var videoTracker: ImpressionTracker? = null
    val activityScope = ActivityCoroutineScope()
    /**
     * True when the source extra is "landing". It switches loading to the shared-content path and
     * hides sharing and chat history.
     */
    var isLanding = false
    /**
     * Set on each onResume; onStop reports the time elapsed since then as the duration.
     */
    var startTime = 0L
    /**
     * From the newAnswer extra; onStop reports it as is_read 1 or 0.
     */
    var hasNewAnswer = false
    var pendingJob: Job? = null
    @JvmField
    var isResumed = false
    var visibleCount = 0
    var lastCount = 0
    var refundJob: Job? = null
    /**
     * Created on the first video response in initVideoViewFrom and kept afterwards.
     */
    var coursePlayer: CourseVideoPlayer? = null
    /**
     * Views whose impression is still owed. onResume refills the set with the video card and the
     * album row, and checkVisibilityAndTrack logs and removes a view once it is on screen. A view
     * that goes off screen while visible is added back, so scrolling away and back logs it again.
     */
    val visibleViews = LinkedHashSet<View>()
    /**
     * Screen height in pixels, read in onCreate; it is the lower bound used by isViewVisible.
     */
    var screenHeight = 0
    var feedbackHelper: FeedbackHelper? = null
    /**
     * Shared runnable, so the resume path and the scroll listener run the same impression check.
     */
    val visibilityChecker = Runnable { checkVisibilityAndTrack() }
    var videoId: String? = null
    var albumId: Long? = null

    /**
     * True only for answer type 2 with a non-empty AI result item list. A null question, a null
     * result or an empty list gives false.
     */
    fun hasAiResultItems(): Boolean {
        val question = question
        if (question != null && question.answerType == 2) {
            val items = question.aIResult?.items
            if (!(items == null || items.isEmpty())) {
                return true
            }
        }
        return false
    }

    /**
     * Sizes the three normal-layout images to one width: screen width minus twice the standard
     * padding minus 40 dp rounded. E.g. width 1080 px, padding 48 px, density 3: 40*3+0.5=120.5
     * truncates to 120, so 1080-96-120=864 px. Corners get an 8 dp radius, which is 24.5 px at
     * density 3.
     */
    fun loadImages() {
        val contentWidth = ScreenUtils.getScreenWidth(BaseApplication.instance) -
                resources.getDimension(R.dimen.ui_standard_common_padding).toInt() * 2 -
                (BaseApplication.instance.resources.displayMetrics.density * 40 + 0.5f).toInt()
        val roundingParams = RoundingParams.fromCornersRadius(BaseApplication.instance.resources.displayMetrics.density * 8 + 0.5f)
        val hierarchy = findViewById<SimpleDraweeView>(R.id.img_question).hierarchy
        hierarchy.setRoundingParams(roundingParams)
        // A missing image skips only its own load; the rounding is still applied to its view.
        val coverImage = viewModel.coverImage
        if (coverImage != null) {
            // The first value of resizeView's result is passed to getImageUrl to pick the URL.
            val coverUrl = coverImage.getImageUrl(coverImage.resizeView(findViewById<SimpleDraweeView>(R.id.img_question), contentWidth, true).first)
            ImageLoader.loadImage(findViewById<SimpleDraweeView>(R.id.img_question), coverUrl)
        }
        val hierarchy2 = findViewById<SimpleDraweeView>(R.id.img_answer).hierarchy
        hierarchy2.setRoundingParams(roundingParams)
        val answerImage = viewModel.answerImage
        if (answerImage != null) {
            val answerUrl = answerImage.getImageUrl(answerImage.resizeView(findViewById<SimpleDraweeView>(R.id.img_answer), contentWidth, true).first)
            ImageLoader.loadImage(findViewById<SimpleDraweeView>(R.id.img_answer), answerUrl)
        }
        val hierarchy3 = findViewById<SimpleDraweeView>(R.id.img_explanation).hierarchy
        hierarchy3.setRoundingParams(roundingParams)
        val explanationImage = viewModel.explanationImage
        if (explanationImage != null) {
            val explanationUrl = explanationImage.getImageUrl(explanationImage.resizeView(findViewById<SimpleDraweeView>(R.id.img_explanation), contentWidth, true).first)
            // Unlike the other two images, the explanation image goes through the scaled loader
            // with its own width and height and a weak reference to the view.
            ImageLoader.loadScaledImage(explanationUrl, WeakReference<ImageView>(findViewById<SimpleDraweeView>(R.id.img_explanation)), explanationImage.imageWidth, explanationImage.imageHeight, null)
        }
    }

    /**
     * Runs on every resume and after every feedback status change. It asks for a ticket refresh,
     * then fetches either the shared content (landing) or the question by id. It disables the
     * three images until applyModelState enables them again, so meanwhile initPreImageList leaves
     * them out.
     */
    fun loadQuestionArgs() {
        viewModel.requestTicketRefresh()
        if (isLanding) {
            questionIdStr = intent.getStringExtra("questionID")
            viewModel.fetchShareContent(questionIdStr.toString())
        } else {
            // Reads question_id, falling back to questionId, then to 0.
            questionId = intent.getLongExtra("question_id", intent.getLongExtra("questionId", 0L))
            viewModel.reportQuestion(questionId)
            viewModel.fetchQuestion(questionId)
        }
        findViewById<SimpleDraweeView>(R.id.img_question)?.isEnabled = false
        findViewById<SimpleDraweeView>(R.id.img_answer)?.isEnabled = false
        findViewById<SimpleDraweeView>(R.id.img_explanation)?.isEnabled = false
    }

    /**
     * Opens the chat page route. It passes the question id and the ViewModel's chat id as strings,
     * the cover image URI as tos_key (empty when there is no cover), the current page name, and
     * the send-all-once flag.
     */
    fun openChatPage() {
        val builder: RouteBuilder = Router.buildRoute(BaseApplication.instance, "pribelor://chat_page")
        builder.intent.putExtra("question_id", questionId.toString())
        builder.intent.putExtra("chat_id", viewModel.chatId.toString())
        val uri = question?.coverImage?.uri ?: ""
        builder.intent.putExtra("tos_key", uri)
        val pageName = currentPageInfo?.pageName ?: ""
        builder.intent.putExtra("from_page", pageName)
        val sendAllOnceFlag = ViewUtils.getSendAllOnceFlag(true)
        builder.intent.putExtra("need_all_send_once", sendAllOnceFlag)
        builder.open()
    }

    /**
     * Requests video detail only when three conditions hold: the course service shows its entry,
     * the flutter_support_video string equals "yes", and the question lists at least one video id.
     * Only the first id is used, with an empty region when none is set.
     */
    fun loadVideoDetail() {
        if (ClaymoreServiceLoader.loadFirst(ICourseService::class.java).showEntry()) {
            AppLogger.d("HistoryDetail", "language " + getString(R.string.flutter_support_video))
            if (getString(R.string.flutter_support_video) == "yes") {
                val question = this.question
                if (question != null) {
                    val vIDs = question.vIDs
                    if (vIDs != null && vIDs.size > 0) {
                        val vId = vIDs[0]
                        val vidRegion = this.question?.vidRegion ?: ""
                        viewModel.fetchVideoDetail(vId, vidRegion)
                    }
                }
            }
        }
    }

    /**
     * Shows the refund reminder while refundCount is above 0 and hides it otherwise. Examples:
     * unclaimed 0 with 1 refund gives the single claimed text; unclaimed 0 with 3 refunds gives
     * the plural claimed text for 3; unclaimed 1 gives the single to-claim text; unclaimed 2 gives
     * the plural to-claim text for 2. The empty text is reached only with a negative unclaimed
     * count.
     */
    fun showTicketRefund(ticketRefund: TicketRefund) {
        if (ticketRefund.refundCount > 0) {
            val refundStatusTextView = findViewById<TextView>(R.id.ticket_refund_status_text)
            if (refundStatusTextView != null) {
                val statusText = if (ticketRefund.unclaimedCount == 0 && ticketRefund.refundCount == 1) {
                    ViewUtils.getStringRes(R.string.flutter_refund_1_ticket_claimed)
                } else if (ticketRefund.unclaimedCount == 0 && ticketRefund.refundCount > 1) {
                    ViewUtils.getPluralString(R.string.flutter_refund_more_tickets_claimed, ticketRefund.refundCount)
                } else if (ticketRefund.unclaimedCount == 1) {
                    ViewUtils.getStringRes(R.string.flutter_refund_1_ticket_to_claim)
                } else if (ticketRefund.unclaimedCount > 1) {
                    ViewUtils.getPluralString(R.string.flutter_refund_more_tickets_to_claim, ticketRefund.unclaimedCount)
                } else {
                    ""
                }
                refundStatusTextView.text = statusText
            }
            val ticketRefundReminder = findViewById<LinearLayout>(R.id.ticket_refund_reminder)
            if (ticketRefundReminder != null) {
                ViewUtils.show(ticketRefundReminder)
            }
        } else {
            val ticketRefundReminder = findViewById<LinearLayout>(R.id.ticket_refund_reminder)
            if (ticketRefundReminder != null) {
                ViewUtils.hide(ticketRefundReminder)
            }
        }
    }

    /**
     * Returns RESULT_OK (-1) with the question id under questionID when viewModel.isReported is
     * true, else RESULT_CANCELED (0). setResult comes before super.finish so the caller receives
     * it.
     */
    override fun finish() {
        if (viewModel.isReported()) {
            val intent = Intent()
            intent.putExtra("questionID", questionId)
            setResult(-1, intent)
        } else {
            setResult(0)
        }
        super.finish()
    }

    /**
     * Builds a new PageInfo named question_history_detail_page on every call and stores it in
     * curPageInfo.
     */
    override fun getCurrentPageInfo(): PageInfo? {
        curPageInfo = PageInfo.create("question_history_detail_page")
        return curPageInfo
    }

    /**
     * Reads the launch extras, hides entries that do not apply, registers the ViewModel observers,
     * shows the loading layout, and wires the toolbar, click and scroll listeners. Data loading
     * itself starts in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.pribelor.business.solving.history.HistoryDetailActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        source = intent.getStringExtra("source")
        hideChatHistory = intent.getStringExtra("hideChatHistory")
        // Landing mode hides share and chat history; hideChatHistory "1" hides chat history in
        // either mode.
        isLanding = source == "landing"
        hasNewAnswer = intent.getBooleanExtra("newAnswer", false)
        if (isLanding) {
            val shareButton = findViewById<ImageButton>(R.id.btn_share)
            if (shareButton != null) {
                ViewUtils.gone(shareButton)
            }
            val toChatHistory = findViewById<LinearLayout>(R.id.to_chat_history)
            if (toChatHistory != null) {
                ViewUtils.gone(toChatHistory)
            }
        }
        if (hideChatHistory == "1") {
            val toChatHistory = findViewById<LinearLayout>(R.id.to_chat_history)
            if (toChatHistory != null) {
                ViewUtils.gone(toChatHistory)
            }
        }
        // Observers are bound to this activity's lifecycle, so LiveData stops delivering to them
        // once it is destroyed.
        viewModel.questionLiveData.observe(this, ChatStepObserver(this))
        viewModel.errorMessageLiveData.observe(this, ChatAnswerObserver)
        viewModel.ticketCountLiveData.observe(this, HistoryDetailHolder(this))
        viewModel.videoDetailLiveData.observe(this, FeedbackStatusObserver(this))
        viewModel.courseInfoLiveData.observe(this, FeedbackObserver(this))
        // applyModelState calls showContent after the card has been filled.
        showLoading("", R.layout.ui_standard_default_loading_layout)
        ScreenUtils.setImmersiveStatusBar(this)
        val density = BaseApplication.instance.resources.displayMetrics.density
        val toolbar = findViewById<CommonToolBar>(R.id.toolbar)
        if (toolbar != null) {
            // The title starts hidden; updateToolbarState toggles it later.
            toolbar.setLeftIconClick(HistoryDetailBackAction(this))
            toolbar.setTitle(ViewUtils.getStringRes(R.string.flutter_qa_card))
            toolbar.setTitleVisible(false)
            toolbar.showRightIcon(false)
        }
        findViewById<CommonToolBar>(R.id.toolbar)?.setLeftIconClick(BackPressHandler(this))
        val shareButton = findViewById<ImageButton>(R.id.btn_share)
        if (shareButton != null) {
            ViewUtils.setSafeClickListener(shareButton, ShareClickHandler(this))
        }
        findViewById<LinearLayout>(R.id.to_chat_history)?.setOnClickListener(ChatHistoryClickListener(this))
        findViewById<LinearLayout>(R.id.ticket_refund_reminder)?.setOnClickListener(TicketReminderClickListener(this))
        findViewById<SimpleDraweeView>(R.id.img_question)?.setOnClickListener(ImagePreviewClickListener0(this))
        findViewById<SimpleDraweeView>(R.id.img_answer)?.setOnClickListener(ImagePreviewClickListener1(this))
        findViewById<SimpleDraweeView>(R.id.img_explanation)?.setOnClickListener(ImagePreviewClickListener2(this))
        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(ScrollChangeListener(this))
        ViewUtils.setSafeClickListener(findViewById<TicketCountView>(R.id.ticketCountView), TicketsClickHandler(this))
        // On API 23 and higher, the View-level scroll listener reruns the impression check on
        // every scroll change.
        if (Build.VERSION.SDK_INT >= 23) {
            findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                visibilityChecker.run()
            })
        }
        videoTracker = ImpressionTracker(this)
        // isViewVisible compares against this value, and its first run is in onResume, after
        // onCreate.
        screenHeight = ScreenUtils.getScreenHeight(this)
        ActivityAgent.onTrace("com.pribelor.business.solving.history.HistoryDetailActivity", "onCreate", false)
    }

    /**
     * Cancels the refund collector job and activityScope, then asks StoreScoreManager to try
     * showing its store score dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        refundJob?.cancel()
        refundJob = null
        activityScope.cancel()
        StoreScoreManager.tryShowStoreScoreDialog()
    }

    /**
     * Each resume restarts the duration clock, reloads the question, and makes the video card and
     * the album row owe a fresh impression; the immediate check logs whichever of them is already
     * on screen.
     */
    override fun onResume() {
        ActivityAgent.onTrace("com.pribelor.business.solving.history.HistoryDetailActivity", "onResume", true)
        startTime = System.currentTimeMillis()
        isResumed = true
        super.onResume()
        loadQuestionArgs()
        visibleViews.clear()
        visibleViews.add(findViewById(R.id.history_video_view))
        visibleViews.add(findViewById(R.id.history_video_album_rl))
        visibilityChecker.run()
        ActivityAgent.onTrace("com.pribelor.business.solving.history.HistoryDetailActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.pribelor.business.solving.history.HistoryDetailActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.pribelor.business.solving.history.HistoryDetailActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.pribelor.business.solving.history.HistoryDetailActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Logs history_question_left with the question id, is_read (1 when opened for a new answer),
     * the milliseconds since the last resume, and the status name. E.g. resuming at 10000 ms and
     * stopping at 25000 ms sends duration "15000". A missing status is looked up as -1, and an
     * unmatched value sends an empty status. Nothing is logged when videoTracker is null.
     */
    override fun onStop() {
        val currentTime = System.currentTimeMillis() - startTime
        val tracker = videoTracker
        if (tracker != null) {
            val questionIdStr = questionId.toString()
            val isReadNum = if (hasNewAnswer) 1 else 0
            val statusType = question?.statusFormat?.statusType
            val status = StatusType.findByValue(statusType ?: -1)?.toString() ?: ""
            val handler = tracker.trackHandler
            val pairs = arrayOf(
                Pair("question_id", questionIdStr),
                Pair("is_read", isReadNum.toString()),
                Pair("duration", currentTime.toString()),
                Pair("status", status)
            )
            // Builds the "history_question_left" event from the non-null pairs.
            val event = EventBuilder.create("history_question_left")
            for (pair in pairs) {
                val value = pair.second
                if (value != null) {
                    event.params[pair.first] = value
                }
            }
            if (handler != null) {
                EventLogger.log(handler, event)
            } else {
                EventLogger.log(event)
            }
        }
        super.onStop()
    }

    /**
     * Null until initFeedbackHelper has run.
     */
    override fun provideFeedbackHelper(): FeedbackHelper? {
        return feedbackHelper
    }

    override fun getLayoutResId(): Int? {
        return R.layout.history_detail_layout
    }

    override fun getLoadTargetView(): View? {
        return findViewById<LinearLayout>(R.id.card_view)
    }

    override fun showNetworkError(errorMsg: String?) {
    }

    /**
     * Creates the helper only once. It uses the question's id (or questionId when the question is
     * null) and the auto solution type for the answer type, falling back to TUTOR when fromCode
     * finds no match. Later calls only update the type on the existing helper.
     */
    fun initFeedbackHelper(question: Question?) {
        val answerType = question?.answerType ?: 0
        val helper = feedbackHelper
        if (helper == null) {
            val newHelper = FeedbackHelper(question?.questionId ?: questionId, 0L, 0L, this, (AutoSolutionType.fromCode(answerType) ?: AutoSolutionType.TUTOR))
            // Each status change first updates the rating views, then reloads the question from
            // scratch.
            newHelper.statusLiveData.observe(this, Observer<FeedbackStatus> { feedbackStatus ->
                handleFeedbackStatus(feedbackStatus)
                loadQuestionArgs()
            })
            feedbackHelper = newHelper
        } else {
            helper.autoSolutionType = (AutoSolutionType.fromCode(answerType) ?: AutoSolutionType.TUTOR)
        }
    }

    /**
     * Collects preview images in the order question, answer, explanation. Each one needs its view
     * visible and enabled, a non-empty URI in the ViewModel, and a non-null image. Answer and
     * explanation are left out while the chat step layout is shown, and a null question gives an
     * empty list.
     */
    suspend fun initPreImageList(): ArrayList<TosImage> {
        val result = ArrayList<TosImage>()
        val question = this.question ?: return result
        if (findViewById<SimpleDraweeView>(R.id.img_question).visibility == View.VISIBLE) {
            val imgQuestion = findViewById<SimpleDraweeView>(R.id.img_question)
            if (imgQuestion != null && imgQuestion.isEnabled) {
                if (!viewModel.coverUri.isNullOrEmpty()) {
                    val coverImage = viewModel.coverImage
                    if (coverImage != null) {
                        result.add(coverImage)
                    }
                }
            }
        }
        // isShowChatStep binds the step view on each call, so this method binds it twice.
        if (!isShowChatStep(question)) {
            if (findViewById<SimpleDraweeView>(R.id.img_answer).visibility == View.VISIBLE) {
                val imgAnswer = findViewById<SimpleDraweeView>(R.id.img_answer)
                if (imgAnswer != null && imgAnswer.isEnabled) {
                    if (!viewModel.answerUri.isNullOrEmpty()) {
                        val answerImage = viewModel.answerImage
                        if (answerImage != null) {
                            result.add(answerImage)
                        }
                    }
                }
            }
        }
        if (!isShowChatStep(question)) {
            if (findViewById<SimpleDraweeView>(R.id.img_explanation).visibility == View.VISIBLE) {
                val imgExplanation = findViewById<SimpleDraweeView>(R.id.img_explanation)
                if (imgExplanation != null && imgExplanation.isEnabled) {
                    if (!viewModel.explanationUri.isNullOrEmpty()) {
                        val explanationImage = viewModel.explanationImage
                        if (explanationImage != null) {
                            result.add(explanationImage)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns false when the enableChatStep setting is off or hasAiResultItems is false. Otherwise
     * it binds the step view with the question's AI result and returns bindView's answer, so every
     * true result comes with a fresh bind.
     */
    suspend fun isShowChatStep(question: Question): Boolean {
        if (!SettingsManager.getSettings(IAppSettings::class.java).commonSetting().enableChatStep() || !hasAiResultItems()) {
            return false
        }
        return findViewById<ChatAnswerDetailStepView>(R.id.ll_chat_answer_step_root)
            .bindView(question.questionId, question.aIResult, question, false)
    }

    // A view counts as visible when it is laid out and its top lies within the screen height.
    fun isViewVisible(view: View): Boolean {
        val coordinates = IntArray(2)
        view.getLocationInWindow(coordinates)
        // A y of 0 is taken as not laid out. E.g. with screenHeight 2000, y 1500 counts as visible
        // and y 2100 does not.
        if (coordinates[1] == 0) {
            return false
        }
        return screenHeight >= coordinates[1]
    }

    /**
     * Starts the preview screen with the image list, the index to open at, and the current
     * question as extras.
     */
    fun openImagePreview(tosImageList: ArrayList<TosImage>, index: Int) {
        startActivity(
            Intent(this, ImagePreviewActivity::class.java)
                .putExtra("tosImageList", tosImageList)
                .putExtra("initialIndex", index)
                .putExtra("question", question)
        )
    }

    /**
     * Shows the full course block from a coroutine on lifecycleScope, so nothing happens if the
     * activity is already destroyed.
     */
    fun initCourseView(courseInfoResp: CourseInfoResp) {
        lifecycleScope.launch {
            showFullCourse(true)
        }
    }

    /**
     * Shows the video card from a coroutine on lifecycleScope, so nothing happens if the activity
     * is already destroyed.
     */
    fun initVideoView(videoDetailResp: VideoDetailResp) {
        lifecycleScope.launch {
            ViewUtils.show(findViewById<View>(R.id.history_video_view))
        }
    }

    /**
     * Switches between the full course block (divider line, full course text, album row) and the
     * free trial text; exactly one of the two is shown.
     */
    fun showFullCourse(show: Boolean) {
        if (show) {
            ViewUtils.show(findViewById<ImageView>(R.id.history_video_line))
            ViewUtils.show(findViewById<TextView>(R.id.history_full_course_tv))
            ViewUtils.show(findViewById<View>(R.id.history_video_album_rl))
            ViewUtils.hide(findViewById<TextView>(R.id.history_free_trial_tv))
        } else {
            ViewUtils.hide(findViewById<ImageView>(R.id.history_video_line))
            ViewUtils.hide(findViewById<TextView>(R.id.history_full_course_tv))
            ViewUtils.hide(findViewById<View>(R.id.history_video_album_rl))
            ViewUtils.show(findViewById<TextView>(R.id.history_free_trial_tv))
        }
    }

    /**
     * Waiting shows the rating input bound for the QA card layout with the question's answer type
     * (0 without a question) and hides the status view. Positive and Negative show the status view
     * through showRateStatus. Any other status hides both.
     */
    fun handleFeedbackStatus(feedbackStatus: FeedbackStatus) {
        when (feedbackStatus) {
            FeedbackStatus.Positive -> showRateStatus(true)
            FeedbackStatus.Waiting -> {
                val rateContent = findViewById<ConstraintLayout>(R.id.rate_content)
                if (rateContent != null) {
                    ViewUtils.show(rateContent)
                }
                val ratingContentView = findViewById<View>(R.id.rating_content_view) as? RatingContentView
                ratingContentView?.bind(null, question?.answerType ?: 0, RatingLayoutType.QA_CARD)
                val rateStatusContainer = findViewById<View>(R.id.rate_status_container)
                if (rateStatusContainer != null) {
                    ViewUtils.hide(rateStatusContainer)
                }
            }
            FeedbackStatus.Negative -> showRateStatus(false)
            else -> {
                val rateContent = findViewById<ConstraintLayout>(R.id.rate_content)
                if (rateContent != null) {
                    ViewUtils.hide(rateContent)
                }
                val rateStatusContainer = findViewById<View>(R.id.rate_status_container)
                if (rateStatusContainer != null) {
                    ViewUtils.hide(rateStatusContainer)
                }
            }
        }
    }

    /**
     * Replaces the rating input with the status view, initialized with the verdict and the current
     * feedbackHelper, which may be null.
     */
    fun showRateStatus(isPositive: Boolean) {
        val rateContent = findViewById<ConstraintLayout>(R.id.rate_content)
        if (rateContent != null) {
            ViewUtils.hide(rateContent)
        }
        val rateStatusView = findViewById<View>(R.id.rate_status_container) as? RateStatusView
        if (rateStatusView != null) {
            rateStatusView.initData(isPositive, feedbackHelper)
            ViewUtils.show(rateStatusView)
        }
    }

    // Sizes the container to the image's aspect ratio and loads the image into the drawee view.
    fun bindCoverImage(container: View, imageView: SimpleDraweeView, image: TosImage?) {
        if (image != null) {
            ViewUtils.show(container)
            val params = container.layoutParams as ConstraintLayout.LayoutParams
            // E.g. a 600x400 image caps the width at 600 px with ratio "600:400", so the height
            // follows as two thirds of the laid-out width.
            params.matchConstraintMaxWidth = image.imageWidth
            params.dimensionRatio = image.imageWidth.toString() + ":" + image.imageHeight
            container.layoutParams = params
            val builder = Fresco.newDraweeControllerBuilder()
            // Passing the old controller lets Fresco reuse it; animated images start playing when
            // loaded.
            builder.setOldController(imageView.controller)
            builder.setAutoPlayAnimations(true)
            builder.setUri(Uri.parse(image.getImageUrl()))
            imageView.controller = builder.build()
        } else {
            ViewUtils.hide(container)
        }
    }

    /**
     * Registers the question with QuestionUtils and shows any refund already known for it, then
     * starts one collector of refund updates in activityScope. While a previous collector is
     * active, it is kept and no second one starts.
     */
    fun bindRefundFlow(question: Question) {
        QuestionUtils.registerQuestion(question)
        val ticketRefund = QuestionUtils.getTicketRefund(question.questionId)
        if (ticketRefund != null) {
            showTicketRefund(ticketRefund)
        }
        val job = refundJob
        if (job != null && job.isActive) {
            AppLogger.logger.d("watch job is active")
            return
        }
        // Only updates for questionId pass the filter. Each one shows the refund state and, when
        // the paired count is above 0, sets that count on the ticket count view. E.g. (refund, 5)
        // sets 5 tickets, while (refund, 0) leaves the count alone.
        refundJob = QuestionUtils.ticketRefundFlow()
            .filter { it.first.questionId == questionId }
            .onEach { value ->
                AppLogger.logger.d("${this@HistoryDetailActivity} receive new ticket refund $value")
                showTicketRefund(value.first)
                if (value.second > 0) {
                    findViewById<TicketCountView>(R.id.ticketCountView)?.setTicket(value.second)
                }
            }
            .launchIn(activityScope)
    }

    // Shows the toolbar title once the card title has scrolled above the toolbar.
    fun updateToolbarState() {
        val titleTop = ViewUtils.getViewTop(findViewById<TextView>(R.id.tv_card_title))
        val toolbarTop = ViewUtils.getViewTop(findViewById<CommonToolBar>(R.id.toolbar))
        // A smaller top means higher on screen. The divider appears together with the title, and
        // the right icon stays hidden in both branches.
        if (titleTop < toolbarTop) {
            findViewById<CommonToolBar>(R.id.toolbar).setTitleVisible(true)
            findViewById<CommonToolBar>(R.id.toolbar).showRightIcon(false)
            findViewById<CommonToolBar>(R.id.toolbar).setDividerVisible(true)
        } else {
            findViewById<CommonToolBar>(R.id.toolbar).setTitleVisible(false)
            findViewById<CommonToolBar>(R.id.toolbar).showRightIcon(false)
            findViewById<CommonToolBar>(R.id.toolbar).setDividerVisible(false)
        }
    }

    /**
     * For the video card and the album row: if the view is on screen and still owed, the
     * impression is logged when its id is known and the view is removed from the set; if it is off
     * screen but visible, it is owed again. E.g. after a resume with the album row below the
     * screen nothing happens; scrolling it in logs trackAlbumView once, and scrolling it out
     * re-adds it. The show-more-steps button is logged through the step view while its
     * showStepImpressed flag is false.
     */
    fun checkVisibilityAndTrack() {
        val historyVideoView = findViewById<View>(R.id.history_video_view)
        if (isViewVisible(historyVideoView)) {
            if (visibleViews.contains(historyVideoView)) {
                val id = videoId
                if (id != null) {
                    videoTracker?.trackVideoView(id, questionId.toString())
                }
                visibleViews.remove(historyVideoView)
            }
        } else {
            if (ViewUtils.isVisible(historyVideoView) && !visibleViews.contains(historyVideoView)) {
                visibleViews.add(historyVideoView)
            }
        }
        val historyVideoAlbumLayout = findViewById<View>(R.id.history_video_album_rl)
        if (isViewVisible(historyVideoAlbumLayout)) {
            if (visibleViews.contains(historyVideoAlbumLayout)) {
                val album = albumId
                if (album != null) {
                    videoTracker?.trackAlbumView(album.toString())
                }
                visibleViews.remove(historyVideoAlbumLayout)
            }
        } else {
            if (ViewUtils.isVisible(historyVideoAlbumLayout) && !visibleViews.contains(historyVideoAlbumLayout)) {
                visibleViews.add(historyVideoAlbumLayout)
            }
        }
        val stepRoot = findViewById<ChatAnswerDetailStepView>(R.id.ll_chat_answer_step_root)
        val viewMoreButton = stepRoot.visibleShowMoreStepButton
        if (viewMoreButton != null && !stepRoot.showStepImpressed && ViewUtils.isVisible(viewMoreButton) && isViewVisible(viewMoreButton)) {
            stepRoot.logShowStepsImpression(questionId)
        }
    }
}
