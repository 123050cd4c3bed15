/*
 * Shows the detail screen for one earlier question: its question, answer and explanation images, a
 * rating panel, a ticket refund reminder, and a related video and course album. onCreate reads the
 * launch extras and attaches lifecycle-bound observers to the view model's live data. onResume
 * resets the view model and reloads the question. The public fill-in methods, such as bindImages,
 * initVideoView, initCourseView and updateRateView, are not called from within this class.
 * Scrolling reruns impression checks for the video and album rows, onStop logs how long the page
 * was open, and finish reports through the activity result whether the view model saw a change.
 */
package com.ss.android.business.history

import android.app.Activity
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
import androidx.lifecycle.lifecycleScope
import base.app.main.feature.course.R as CourseR
import base.app.main.feature.course.format.DurationFormatter
import base.app.main.feature.history.AnswerImageClickListener
import base.app.main.feature.history.ChatHistoryClickListener
import base.app.main.feature.history.EventTracker
import base.app.main.feature.history.ExplanationImageClickListener
import base.app.main.feature.history.HistoryDetailViewModel
import base.app.main.feature.history.ObserveFlagListener
import base.app.main.feature.history.ObserveQuestionListener
import base.app.main.feature.history.ObserveRateStateListener
import base.app.main.feature.history.ObserveRatingListener
import base.app.main.feature.history.ObserveRefundListener
import base.app.main.feature.history.ObserveStatusListener
import base.app.main.feature.history.QuestionImageClickListener
import base.app.main.feature.history.ScrollListener
import base.app.main.feature.history.ShareClickListener
import base.app.main.feature.history.TicketCountListener
import base.app.main.feature.history.TicketReminderClickListener
import base.app.main.feature.history.ToolbarBackListener
import base.app.main.feature.history.ToolbarCloseListener
import base.app.main.feature.solution.R
import base.app.main.feature.solution.chat.widget.image.ChatImageItem
import base.app.main.feature.solution.chat.widget.rate.ChatRatingState
import base.app.main.feature.solution.chat.widget.rate.RateState
import base.app.main.feature.solution.chat.widget.rating.type.RatingType
import base.app.main.feature.ticket.TicketRefundRepository
import base.app.main.feature.ticket.TicketRefundStatus
import base.app.main.feature.video.VideoPlayerManager
import base.app.main.image.fresco.ImageLoader
import base.app.main.image.fresco.ImageRequestInfo
import logging.AppLog
import base.app.main.infra.common.ui.ScreenUtils
import base.app.main.util.ViewUtils
import base.app.main.util.hide
import base.app.main.util.invisible
import base.app.main.util.show
import base.app.main.widget.toast.ToastHelper
import base.app.ui.standard.R as StandardR
import base.app.ui.standard.VideoController
import base.lib.router.core.AppLink
import base.lib.settings.api.core.SettingsManager
import base.track.event.log.EventLogger
import base.track.event.log.PageInfo
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.UIUtils
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.common.track.ITrackHandler
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.CourseInfoResp
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.VideoDetailResp
import com.welsato.h.model_question.proto.MODEL_QUESTION.Question
import com.welsato.h.model_question.proto.MODEL_QUESTION.StatusType
import com.ss.android.business.courses.detail.CourseDetailActivity
import com.ss.android.business.flutter.solution.chat.ChatAnswerDetailStepView
import com.ss.android.business.flutter.solution.chat.widget.rate.RateStatusView
import com.ss.android.business.flutter.solution.chat.widget.rate.RatingContentView
import com.ss.android.business.imageviewer.ImagePreviewActivity
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.course.ICourseService
import com.ss.android.ui_standard.ticket.TicketCountView
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.common.ehivideo.LandscapeVideoActivity
import com.ss.commonbusiness.context.load.BaseLoadActivity
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Expects the "questionID" extra as a Long from start(), or as a String when "source" is
 * "landing"; when "hideChatHistory" is "1", the Long is read from "questionId" instead.
 */
class HistoryDetailActivity : BaseLoadActivity() {
    /**
     * Id of the shown question outside landing mode; stays 0 in landing mode, since only
     * loadQuestion sets it. It is the id that finish returns, onStop logs and the refund watcher
     * filters on.
     */
    private var questionId: Long = 0
    // question id for landing mode
    private var questionIdText: String? = null
    private var source: String? = null
    /**
     * Loaded question; read by rating setup, video loading, image preview and the leave event,
     * each of which tolerates null.
     */
    var question: Question? = null
    private var eventTracker: EventTracker? = null
    /**
     * True only when the "source" extra is "landing"; switches loadQuestion to the String id and
     * hides the share and chat history entries.
     */
    private var fromLanding = false
    /**
     * From the "newAnswer" extra; logged as is_read 1 or 0 when the page is left.
     */
    private var newAnswer = false
    /**
     * Set in onCreate to the screen height from UIUtils; isViewInWindow treats views whose top
     * lies past it as off screen.
     */
    private var statusBarHeight = 0
    /**
     * Created once by updateRatingPresenter and reused afterwards; handed to the rate status view
     * when a rating is shown as submitted.
     */
    private var ratingPresenter: ChatRatingState? = null
    val viewModel: HistoryDetailViewModel by viewModels()
    /**
     * First related video id and album id, filled by initVideoView and initCourseView and used in
     * impression and click events; while they are null, the matching impression events are not
     * sent.
     */
    private var videoId: String? = null
    private var albumId: Long? = null
    private var videoController: VideoController? = null
    /**
     * Scope for the ticket refund watcher; coroutines launched in it run on the main dispatcher,
     * and the getter builds a new Job each time it is read.
     */
    private val scope = object : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + Job()
    }
    /**
     * Collector of the refund flow; loadTicketRefundView keeps at most one active, and onDestroy
     * cancels it.
     */
    private var watchJob: Job? = null

    /**
     * Views armed for an impression event. A view in the set logs once when it enters the window
     * and is then removed. It is re-added only while visible but out of the window, so leaving and
     * coming back logs again.
     */
    private val impressionViews = mutableSetOf<View>()
    /**
     * Overwritten from the intent in onCreate, so it becomes null when the extra is absent; only
     * the value "1" changes behaviour.
     */
    private var hideChatHistory: String? = "0"

    override fun getLoadingTargetView(): View? {
        return findViewById<LinearLayout>(R.id.card_view)
    }

    override fun getContentLayoutId(): Int? {
        return R.layout.history_detail_layout
    }

    /**
     * Empty override: a network error produces no UI from this activity.
     */
    override fun showNetworkError(errorMsg: String) {
    }

    fun getRatingPresenter() = ratingPresenter

    /**
     * Opens the chat page route for this question; a missing cover uri or page name is sent as an
     * empty string.
     */
    fun openChatPage() {
        AppLink.buildRoute(BaseApplication.instance, "pribelor://chat_page")
            .also {
                it.intent.putExtra("question_id", questionId.toString())
                it.intent.putExtra("chat_id", viewModel.chatId().toString())
                it.intent.putExtra("tos_key", question?.coverImage?.uri ?: "")
                it.intent.putExtra("from_page", getPageInfo()?.pageName ?: "")
                it.intent.putExtra(
                    "need_all_send_once",
                    ViewUtils.getSendFlag(true)
                )
            }.open()
    }

    companion object {
        /**
         * Launches for a result with the Long id under "questionID"; finish sends back RESULT_OK
         * with that id only when the view model reports a change.
         */
        fun start(context: Activity, qId: Long, requestCode: Int, newAnswer: Boolean) {
            val intent = Intent(context, HistoryDetailActivity::class.java)
            intent.putExtra("questionID", qId)
            intent.putExtra("newAnswer", newAnswer)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Shows the toolbar title and divider once the card title's bottom has scrolled above the
     * toolbar's bottom, and hides them otherwise; the right button stays hidden in both states.
     * Example: title bottom at 120 px and toolbar bottom at 200 px gives the header with title.
     */
    fun updateToolbar() {
        if (ViewUtils.getBottomY(findViewById(R.id.tv_card_title)) < ViewUtils.getBottomY(findViewById(R.id.toolbar))) {
            findViewById<CommonToolBar>(R.id.toolbar).showTitle(true)

            findViewById<CommonToolBar>(R.id.toolbar).showRightButton(false)

            findViewById<CommonToolBar>(R.id.toolbar)
                .showDivider(true)
        } else {
            findViewById<CommonToolBar>(R.id.toolbar).showTitle(false)

            findViewById<CommonToolBar>(R.id.toolbar).showRightButton(false)

            findViewById<CommonToolBar>(R.id.toolbar)
                .showDivider(false)
        }
    }

    /**
     * Loads only the first video id, and only when the course service shows its entry and the
     * localized flag string equals "yes"; a missing region becomes an empty string and an empty id
     * list does nothing.
     */
    fun playFirstVideo() {
        if (ClaymoreServiceLoader.loadFirst(ICourseService::class.java).showEntry()) {
            AppLog.info("HistoryDetail", "language " + getString(R.string.flutter_support_video))
            if (getString(R.string.flutter_support_video) == "yes") {
                question?.vIDs?.let {
                    if (it.size > 0) {
                        viewModel.loadVideo(it[0], question?.vidRegion ?: "")
                    }
                }
            }
        }
    }

    /**
     * Starts the preview at currIndex within list, passing the current question alongside; a null
     * list is passed on as is.
     */
    fun openImagePreview(list: ArrayList<ChatImageItem>?, currIndex: Int) {
        startActivity(
            Intent(this, ImagePreviewActivity::class.java)
                .putExtra(
                    "chatImageList",
                    list
                )
                .putExtra(
                    "initialIndex",
                    currIndex
                )
                .putExtra(
                    "question",
                    question
                )
        )
    }

    /**
     * Keeps the first ChatRatingState it creates, so the question id from the first call sticks;
     * later calls only refresh the cover image uri and the answer type, which defaults to 0.
     */
    fun updateRatingPresenter(question: Question?) {
        ratingPresenter = ratingPresenter ?: ChatRatingState(
            question?.questionId ?: questionId,
            this,
            "0",
            "",
            0,
            1
        )
        ratingPresenter?.imageUri = question?.coverImage?.uri
        ratingPresenter?.updateAnswerType(question?.answerType ?: 0)
        ratingPresenter?.let {
            findViewById<TicketCountView?>(R.id.ticketCountView)?.apply {
                ticketCountString
            }
        }
    }

    /**
     * Online video mode shows the divider, full course label and album row and hides the free
     * trial label; the other mode swaps them.
     */
    fun refreshVideoVisibility(isVideoOnlineOpen: Boolean) {
        if (isVideoOnlineOpen) {
            findViewById<ImageView>(R.id.history_video_line).show()
            findViewById<TextView>(R.id.history_full_course_tv).show()
            findViewById<View>(R.id.history_video_album_rl).show()
            findViewById<TextView>(R.id.history_free_trial_tv).hide()
        } else {
            findViewById<ImageView>(R.id.history_video_line).hide()
            findViewById<TextView>(R.id.history_full_course_tv).hide()
            findViewById<View>(R.id.history_video_album_rl).hide()
            findViewById<TextView>(R.id.history_free_trial_tv).show()
        }
    }

    /**
     * Runs on resume and on each scroll. Example: after onResume both rows are armed; when the
     * video row reaches the window with videoId set, video_impression is logged and the row is
     * disarmed; scrolled out while still visible, it is armed again.
     */
    fun checkImpressions() {
        if (isViewInWindow(findViewById(R.id.history_video_view))) {
            if (impressionViews.contains(findViewById<View>(R.id.history_video_view))) {
                videoId?.let { videoId ->
                    eventTracker?.let { tracker ->
                        logEvent(
                            "video_impression",
                            tracker.trackHandler,
                            "video_id" to videoId,
                            "album_id" to "0",
                            "video_type" to "related_video",
                            "question_id" to questionId.toString()
                        )
                    }
                }
                // Disarms even when videoId or the tracker was missing, so that impression is
                // dropped rather than retried.
                impressionViews.remove(findViewById<View>(R.id.history_video_view))
            }
        } else if (
            ViewUtils.isVisible(findViewById(R.id.history_video_view))
            && !impressionViews.contains(findViewById<View>(R.id.history_video_view))
        ) {
            // Only views that are visible but out of the window are re-armed, so a hidden row
            // never logs.
            impressionViews.add(findViewById(R.id.history_video_view))
        }

        // Same rule for the album row, whose event carries only the album id.
        if (isViewInWindow(findViewById(R.id.history_video_album_rl))) {
            if (impressionViews.contains(findViewById<View>(R.id.history_video_album_rl))) {
                albumId?.let { albumId ->
                    eventTracker?.let { tracker ->
                        logEvent(
                            "album_impression",
                            tracker.trackHandler,
                            "album_id" to albumId.toString()
                        )
                    }
                }
                impressionViews.remove(findViewById<View>(R.id.history_video_album_rl))
            }
        } else if (
            ViewUtils.isVisible(findViewById(R.id.history_video_album_rl))
            && !impressionViews.contains(findViewById<View>(R.id.history_video_album_rl))
        ) {
            impressionViews.add(findViewById(R.id.history_video_album_rl))
        }
    }

    /**
     * Extras are read here before loadQuestion runs in onResume, and observers are attached before
     * any data can arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        source = intent.getStringExtra("source")
        hideChatHistory = intent.getStringExtra("hideChatHistory")
        // Any other source, including a missing one, takes the normal Long id path.
        fromLanding = source == "landing"
        newAnswer = intent.getBooleanExtra("newAnswer", false)
        if (fromLanding) {
            // invisible keeps the layout space, so the header does not shift.
            findViewById<ImageButton?>(R.id.btn_share)?.apply { invisible() }
            findViewById<LinearLayout?>(R.id.to_chat_history)?.apply { invisible() }
        }
        if (hideChatHistory == "1") {
            findViewById<LinearLayout?>(R.id.to_chat_history)?.apply { invisible() }
        }

        // Observers are bound to this activity's lifecycle, so they stop with it.
        viewModel.statusLiveData().observe(this, ObserveStatusListener(this))
        viewModel.flagLiveData().observe(this, ObserveFlagListener)
        // Rating results come from ChatRatingState's own live data, not from the view model.
        ChatRatingState.ratingLiveData().observe(
            this,
            ObserveRatingListener(this)
        )
        viewModel.questionLiveData().observe(this, ObserveQuestionListener(this))
        viewModel.rateStateLiveData().observe(this, ObserveRateStateListener(this))
        viewModel.refundLiveData().observe(this, ObserveRefundListener(this))
        // Shows the standard loading layout over the card view returned by getLoadingTargetView.
        showLoading("", R.layout.ui_standard_default_loading_layout)
        ScreenUtils.adaptScreen(this)
        BaseApplication.instance.resources.displayMetrics.density

        findViewById<CommonToolBar>(R.id.toolbar)
            ?.apply {
                setLeftIconClick(ToolbarBackListener(this@HistoryDetailActivity))
                setTitle(ViewUtils.stringOf(R.string.flutter_qa_card))
                showTitle(false)
                showRightButton(false)
            }

        // Replaces the back listener set just above, so the left icon runs ToolbarCloseListener.
        findViewById<CommonToolBar>(R.id.toolbar)
            ?.apply {
                setLeftIconClick(ToolbarCloseListener(this@HistoryDetailActivity))
            }

        findViewById<ImageButton?>(R.id.btn_share)?.setOnClickListener(ShareClickListener(this))
        findViewById<LinearLayout?>(R.id.to_chat_history)?.setOnClickListener(
            ChatHistoryClickListener(this)
        )
        findViewById<LinearLayout?>(R.id.ticket_refund_reminder)?.setOnClickListener(
            TicketReminderClickListener(this)
        )
        findViewById<SimpleDraweeView?>(R.id.img_question)?.setOnClickListener(
            QuestionImageClickListener(this)
        )
        findViewById<SimpleDraweeView?>(R.id.img_answer)?.setOnClickListener(
            AnswerImageClickListener(this)
        )
        findViewById<SimpleDraweeView?>(R.id.img_explanation)?.setOnClickListener(
            ExplanationImageClickListener(this)
        )

        // Scroll listener from the history package; on API 23 and later a View-level listener is
        // added below as well, so each scroll also reruns the impression check.
        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(
            ScrollListener(
                this
            )
        )
        findViewById<TicketCountView>(R.id.ticketCountView).let {
            ViewUtils.setClickListener(
                it,
                TicketCountListener(this)
            )
        }
        // View.setOnScrollChangeListener exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(
                View.OnScrollChangeListener { _, _, _, _, _ ->
                    scrollCheck.run()
                })
        }

        eventTracker = EventTracker(this)
        // Screen height rather than a status bar height; see isViewInWindow.
        statusBarHeight = UIUtils.getScreenHeight(this)
    }

    /**
     * Stops the refund watcher, then cancels the scope and releases the shared video player.
     */
    override fun onDestroy() {
        super.onDestroy()
        watchJob?.cancel()
        watchJob = null
        scope.cancel()

        VideoPlayerManager.release()
    }

    /**
     * Builds a new PageInfo on every call and stores it in curPageInfo.
     */
    override fun getPageInfo(): PageInfo? {
        curPageInfo = PageInfo.create("question_history_detail_page")
        return curPageInfo
    }

    override fun onStart() {
        super.onStart()
    }

    private var resumed = false
    private var pageStartTime = 0L

    /**
     * Each resume reloads the question from scratch, restarts the visit timer and re-arms both
     * impression rows, so coming back to the page logs impressions again.
     */
    override fun onResume() {
        pageStartTime = System.currentTimeMillis()
        resumed = true
        super.onResume()
        loadQuestion()
        impressionViews.clear()
        impressionViews.add(findViewById(R.id.history_video_view))
        impressionViews.add(findViewById(R.id.history_video_album_rl))
        // Immediate check, so rows already on screen log without waiting for a scroll.
        scrollCheck.run()
    }

    /**
     * Duration counts from the latest resume. Example: resumed at 10,000 ms and stopped at 14,500
     * ms logs duration 4500. When findByValue gives null, the status is logged as an empty string.
     */
    override fun onStop() {
        val duration = System.currentTimeMillis() - pageStartTime
        eventTracker?.let { tracker ->
            logEvent(
                "history_question_left",
                tracker.trackHandler,
                "question_id" to questionId.toString(),
                "is_read" to (if (newAnswer) 1 else 0).toString(),
                "duration" to duration.toString(),
                "status" to (StatusType.findByValue(question?.statusFormat?.statusType ?: -1)?.toString() ?: "")
            )
        }
        // The leave event is logged before the base onStop runs.
        super.onStop()
    }

    // Sends the event with every non-null parameter, through the tracker's handler when there is one
    private fun logEvent(eventName: String, trackHandler: ITrackHandler?, vararg pairs: Pair<String, Any?>) {
        // Null values are skipped. For example, full_course_click before initCourseView has set
        // albumId sends no album_id.
        val event = EventLogger.create(eventName)
        for ((key, value) in pairs) {
            if (value != null) {
                event.params.extras.put(key, value)
            }
        }
        if (trackHandler != null) {
            event.sendTo(trackHandler)
        } else {
            event.send()
        }
    }

    /**
     * RESULT_OK carries the Long questionID when the view model changed; otherwise the caller gets
     * RESULT_CANCELED with no data.
     */
    override fun finish() {
        if (viewModel.hasChanged()) {
            setResult(RESULT_OK, Intent().also {
                it.putExtra("questionID", questionId)
            })
        } else {
            setResult(RESULT_CANCELED)
        }
        super.finish()
    }

    private fun loadQuestion() {
        // The view model is reset before every load, then the id source is chosen by mode.
        viewModel.reset()
        if (fromLanding) {
            // Landing mode reads the id as a String extra and never sets questionId.
            questionIdText = intent.getStringExtra("questionID")
            viewModel.loadLandingQuestion(questionIdText.toString())
        } else {
            // With hideChatHistory "1" the key is "questionId" with a lower-case d; a missing
            // extra gives 0 either way.
            questionId = if (hideChatHistory == "1") {
                intent.getLongExtra("questionId", 0)

            } else {
                intent.getLongExtra("questionID", 0)
            }
            viewModel.loadQuestionDetail(questionId)
            viewModel.loadQuestionExtra(questionId)
        }
        // Image taps stay disabled until something enables them again; initPreImageList skips
        // disabled images.
        findViewById<SimpleDraweeView?>(R.id.img_question)?.isEnabled = false
        findViewById<SimpleDraweeView?>(R.id.img_answer)?.isEnabled = false
        findViewById<SimpleDraweeView?>(R.id.img_explanation)?.isEnabled = false
    }

    /**
     * Uses only the first album; with none, nothing changes and albumId keeps its value. Runs in
     * lifecycleScope, so it stops with the activity.
     */
    fun initCourseView(courseInfo: CourseInfoResp) {
        lifecycleScope.launch {
            if (courseInfo.albums != null && courseInfo.albums.isNotEmpty()) {
                val album = courseInfo.albums[0]
                albumId = album.iD
                // The cover is loaded only for a non-empty url; otherwise the previous image
                // stays.
                if (!album.coverUrl.isNullOrEmpty()) {
                    findViewById<SimpleDraweeView>(R.id.course_image).let {
                        it.controller =
                            Fresco.newDraweeControllerBuilder()
                                .setControllerListener(ImageRequestInfo(album.coverUrl, null))
                                .setUri(Uri.parse(album.coverUrl))
                                .setOldController(it.controller)
                                .setAutoPlayAnimations(false)
                                .build()
                    }
                }
                findViewById<TextView>(R.id.course_title).text = album.title
                findViewById<TextView>(R.id.course_lesson).text =
                    getString(CourseR.string.courses_course_count, album.videoCount.toString())
                findViewById<TextView>(R.id.course_duration).text =
                    DurationFormatter.formatCourseDuration(album.totalDuration)
                // album
                findViewById<View>(R.id.history_video_album_rl).setOnClickListener {
                    // A tap opens the album detail and then logs album_click with the album's id.
                    CourseDetailActivity.start(this@HistoryDetailActivity, album.iD, getPageInfo())
                    eventTracker?.let { tracker ->
                        logEvent(
                            "album_click",
                            tracker.trackHandler,
                            "album_id" to album.iD.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses only the first video; the controller is created once and kept for later calls.
     */
    fun initVideoView(videoDetail: VideoDetailResp) {
        lifecycleScope.launch {
            if (videoDetail.videos != null && videoDetail.videos.isNotEmpty()) {
                val video = videoDetail.videos[0]
                if (videoController == null) videoController = VideoController()
                videoId = video.vid
                // video
                if (!video.coverUrl.isNullOrEmpty()) {
                    findViewById<SimpleDraweeView>(R.id.history_video_image).let {
                        it.controller =
                            Fresco.newDraweeControllerBuilder()
                                .setControllerListener(ImageRequestInfo(video.coverUrl, null))
                                .setUri(Uri.parse(video.coverUrl))
                                .setOldController(it.controller)
                                .setAutoPlayAnimations(false)
                                .build()
                    }
                }
                findViewById<TextView>(R.id.history_video_duration).text =
                    DurationFormatter.formatVideoDuration(video.duration)
                findViewById<View>(R.id.history_video_view).setOnClickListener {
                    // Offline taps show a toast and stop, so neither the player nor the click
                    // event runs.
                    if (!NetworkUtils.isNetworkAvailable(this@HistoryDetailActivity)) {
                        ToastHelper.with(this@HistoryDetailActivity)
                            .show(getString(StandardR.string.ui_standard_network_exception))
                        return@setOnClickListener
                    }
                    // An empty title becomes "", and the region comes from the whole response
                    // rather than from the video.
                    LandscapeVideoActivity.start(
                        this@HistoryDetailActivity,
                        video.vid,
                        if (!video.title.isNullOrEmpty()) video.title else "",
                        video.coverUrl,
                        videoDetail.vidRegion,
                        questionId,
                        getPageInfo()
                    )
                    eventTracker?.let { tracker ->
                        logEvent(
                            "full_course_click",
                            tracker.trackHandler,
                            "video_id" to videoId,
                            "album_id" to albumId?.toString(),
                            "question_id" to questionId.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * The reminder shows only when refundCount is above 0. With no unclaimed tickets, 1 refund
     * gives the single claimed text and e.g. 3 refunds give the plural claimed text with 3. 1
     * unclaimed gives the single to-claim text, and 2 or more give the plural with that count.
     * Otherwise, which needs a negative unclaimed count, the label is empty.
     */
    fun updateTicketRefund(refundStatus: TicketRefundStatus) {
        if (refundStatus.refundCount > 0) {
            findViewById<TextView?>(R.id.ticket_refund_status_text)?.let {
                it.text = if (refundStatus.unclaimedCount == 0 && refundStatus.refundCount == 1) {
                    ViewUtils.stringOf(R.string.flutter_refund_1_ticket_claimed)
                } else if (refundStatus.unclaimedCount == 0 && refundStatus.refundCount > 1) {
                    ViewUtils.formatString(R.string.flutter_refund_more_tickets_claimed, refundStatus.refundCount)
                } else if (refundStatus.unclaimedCount == 1) {
                    ViewUtils.stringOf(R.string.flutter_refund_1_ticket_to_claim)
                } else if (refundStatus.unclaimedCount > 1) {
                    ViewUtils.formatString(R.string.flutter_refund_more_tickets_to_claim, refundStatus.unclaimedCount)
                } else {
                    ""
                }
            }
            findViewById<LinearLayout?>(R.id.ticket_refund_reminder)?.show()
        } else {
            findViewById<LinearLayout?>(R.id.ticket_refund_reminder)?.hide()
        }
    }

    /**
     * Positive and Negative show the submitted result. Waiting shows the rating input set up for
     * the QA card with the answer type, 0 when there is no question. Any other state hides both
     * panels.
     */
    fun updateRateView(state: RateState) {
        when (state) {
            RateState.Positive -> {
                submitRatingView(true)
            }
            RateState.Waiting -> {
                findViewById<ConstraintLayout?>(R.id.rate_content)?.show()
                (findViewById<View?>(R.id.rating_content_view) as? RatingContentView)?.setup(
                    null,
                    question?.answerType ?: 0,
                    RatingType.QA_CARD
                )
                findViewById<View?>(R.id.rate_status_container)?.hide()
            }
            RateState.Negative -> {
                submitRatingView(false)
            }
            else -> {
                findViewById<ConstraintLayout?>(R.id.rate_content)?.hide()
                findViewById<View?>(R.id.rate_status_container)?.hide()
            }
        }
    }

    /**
     * Hides the input and shows the status view bound to the result and the shared presenter; if
     * the view is not a RateStatusView, nothing is shown.
     */
    private fun submitRatingView(isPositive: Boolean) {
        (findViewById<ConstraintLayout?>(R.id.rate_content))?.hide()
        (findViewById<View?>(R.id.rate_status_container) as? RateStatusView)?.apply {
            bind(isPositive, this@HistoryDetailActivity.ratingPresenter)
            show()
        }
    }

    /**
     * Checks only the view's top edge in window coordinates. A y of 0, which is also what a view
     * reports before layout, counts as outside, and so does any y greater than statusBarHeight.
     * Example: with height 2,000, y 1,850 is inside and 2,100 is outside.
     */
    private fun isViewInWindow(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        if (location[1] == 0) return false
        if (statusBarHeight < location[1]) return false

        return true
    }

    private var retryCount = 0
    /**
     * Pushes the question into the repository and shows any cached refund at once, then starts one
     * collector for the repository's updates, filtered to questionId. A call while that collector
     * is active only refreshes the cached state.
     */
    fun loadTicketRefundView(question: Question) {
        TicketRefundRepository.update(question)
        TicketRefundRepository.getRefund(question.questionId)?.let {
            updateTicketRefund(it)
        }
        watchJob?.let {
            if (it.isActive) {
                AppLog.debug("watch job is active")
                return@loadTicketRefundView
            }
        }
        // launchIn on scope keeps the collector on the main dispatcher, so it can touch views
        // directly.
        watchJob = TicketRefundRepository.observe()
            .filter { it.first.questionId == questionId }
            .onEach {
                AppLog.debug("$this receive new ticket refund $it")
                updateTicketRefund(it.first)
                // The second value of the pair is a ticket count; only positive values update the
                // counter.
                if (it.second > 0) {
                    findViewById<TicketCountView?>(R.id.ticketCountView)?.let { view ->
                        view.setTicket(it.second)
                    }
                }
            }
            .launchIn(scope)
    }

    /**
     * One Runnable shared by both scroll listeners and onResume; it is built with the object, so
     * it exists before onCreate uses it.
     */
    private val scrollCheck = Runnable {
        checkImpressions()
    }

    /**
     * Hides the container for a null item. Otherwise it sizes the container from the image's width
     * and aspect ratio, so 300 by 150 gives "300:150", and loads the image with animations
     * playing.
     */
    fun updateToolbarHeight(
        container: View,
        imageView: SimpleDraweeView,
        chatImageItem: ChatImageItem?
    ) {
        if (chatImageItem == null) {
            container.hide()
        } else {
            container.show()
            (container.layoutParams as ConstraintLayout.LayoutParams).let {
                it.D = chatImageItem.width
                it.dimensionRatio =
                    "${chatImageItem.width}:${chatImageItem.height}"
                // Assigning the params back makes the new size take effect.
                container.layoutParams = it
                imageView.controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(imageView.controller)
                    .setAutoPlayAnimations(true)
                    .setUri(Uri.parse(chatImageItem.getUrl()))
                    .build()
            }
        }
    }

    /**
     * Sizes images to the card width: screen width minus the padding on both sides minus 40 dp,
     * rounded. Example: 1080 px wide, 48 px padding and density 3 gives 1080 − 96 − 120 = 864.
     */
    fun bindImages() {
        val maxSize =
            ScreenUtils.getScreenWidth(BaseApplication.instance) - resources.getDimension(R.dimen.flutter_common_padding)
                .toInt() * 2 -
            ((BaseApplication.instance.resources.displayMetrics.density * 40) + 0.5f).toInt()
        // At density 3 the corner radius is 24.5 px, passed as a float.
        val roundingParams = RoundingParams.fromCornersRadius(
            ((BaseApplication.instance.resources.displayMetrics.density * 8) + 0.5f)// 0.5f for round up
        )
        (findViewById<SimpleDraweeView>(R.id.img_question).hierarchy as GenericDraweeHierarchy).setRoundingParams(
            roundingParams
        )
        // The height from calculateSize picks the url size; question and answer images go through
        // a Fresco controller that reuses the old one.
        viewModel.questionImage()?.let { chatImageItem ->
            val maxHeight = chatImageItem.calculateSize(
                findViewById(R.id.img_question),
                maxSize,
                true
            ).first.toInt()
            val url = chatImageItem.getUrl(maxHeight)
            findViewById<SimpleDraweeView>(R.id.img_question).let {
                it.controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(ImageRequestInfo(url, null))
                    .setUri(Uri.parse(url))
                    .setOldController(it.controller)
                    .setAutoPlayAnimations(false)
                    .build()
            }
        }
        (findViewById<SimpleDraweeView>(R.id.img_answer).hierarchy as GenericDraweeHierarchy).setRoundingParams(
            roundingParams
        )
        // 答案图片
        viewModel.answerImage()?.let { chatImageItem ->
            val maxHeight = chatImageItem.calculateSize(
                findViewById(R.id.img_answer),
                maxSize,
                true
            ).first.toInt()
            val url = chatImageItem.getUrl(maxHeight)
            findViewById<SimpleDraweeView>(R.id.img_answer).also {
                it.controller = Fresco.newDraweeControllerBuilder()
                    .setControllerListener(ImageRequestInfo(url, null))
                    .setUri(Uri.parse(url))
                    .setOldController(it.controller)
                    .setAutoPlayAnimations(false)
                    .build()
            }
        }
        (findViewById<SimpleDraweeView>(R.id.img_explanation).hierarchy as GenericDraweeHierarchy).setRoundingParams(
            roundingParams
        )
        // 解析图片
        viewModel.explanationImage()?.let {
            // The explanation image goes through ImageLoader with a weak view reference and the
            // item's own width and height.
            val maxHeight = it.calculateSize(findViewById(R.id.img_explanation), maxSize, true).first.toInt()
            val url = it.getUrl(maxHeight)
            ImageLoader.load(
                url,
                WeakReference<ImageView>(findViewById(R.id.img_explanation)),
                it.width,
                it.height,
                null
            )
        }
    }

    /**
     * Builds the preview list in the order question, answer, explanation. Each image is taken only
     * if its view is visible and enabled and its text is non-empty. Returns an empty list when no
     * question is loaded.
     */
    suspend fun initPreImageList(): ArrayList<ChatImageItem> {
        val images = ArrayList<ChatImageItem>()
        val question = question ?: return images
        // 1.题目图片
        if (findViewById<SimpleDraweeView>(R.id.img_question).visibility == View.VISIBLE &&
            findViewById<SimpleDraweeView?>(R.id.img_question)?.isEnabled == true &&
            !viewModel.questionText().isNullOrEmpty()
        ) {
            viewModel.questionImage()?.let { chatImageItem ->
                images.add(chatImageItem)
            }
        }
        // 2.答案图片
        if (!isShowChatStep(question) && findViewById<SimpleDraweeView>(R.id.img_answer).visibility == View.VISIBLE &&
            findViewById<SimpleDraweeView?>(R.id.img_answer)?.isEnabled == true &&
            !viewModel.answerText().isNullOrEmpty()
        ) {
            viewModel.answerImage()?.let { chatImageItem ->
                images.add(chatImageItem)
            }
        }
        // 3.解析图片
        if (!isShowChatStep(question) && findViewById<SimpleDraweeView>(R.id.img_explanation).visibility == View.VISIBLE &&
            findViewById<SimpleDraweeView?>(R.id.img_explanation)?.isEnabled == true &&
            !viewModel.explanationText().isNullOrEmpty()
        ) {
            viewModel.explanationImage()?.let { chatImageItem ->
                images.add(chatImageItem)
            }
        }
        return images
    }

    /**
     * False when chat steps are disabled in settings or there are no AI result items; otherwise
     * the result of bindSteps, which also fills the step view.
     */
    suspend fun isShowChatStep(question: Question): Boolean {
        if (!SettingsManager.obtain(IAppSettings::class.java).commonSetting().enableChatStep() ||
            !hasAiResultItems()
        ) {
            return false
        }
        return findViewById<ChatAnswerDetailStepView>(R.id.ll_chat_answer_step_root).bindSteps(
            question.questionId,
            question.aIResult,
            question
        )
    }

    private fun hasAiResultItems(): Boolean {
        // Requires answerType 2 and a non-empty item list on the loaded question; a null anywhere
        // along the way gives false.
        return question?.answerType == 2 && question?.aIResult?.items?.isNotEmpty() == true
    }
}
