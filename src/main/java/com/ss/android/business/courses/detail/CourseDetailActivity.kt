/*
 * Shows one course album: it loads the album through CourseDetailViewModel, lists a title row and
 * one row per video in a RecyclerView, and plays the chosen video in the SimpleMediaView through
 * CourseVideoPlayer. The activity is also the media view's play listener, so player events arrive
 * here; most go straight to VideoPlayListenerDelegate, while play, pause, completion, full screen,
 * errors and commands feed PlayTracker, whose page fields come from fillTrackParams through
 * PageTracker. playingIndex is the state that ties the list, playback and tracking together:
 * playVideo sets it, switchVideo compares against it and getCurrentVideo reads it. Coroutines run
 * on a MainScope that onDestroy cancels before it releases the player.
 */
package com.ss.android.business.courses.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.platform.common.business.base.utils.ViewUtils
import com.renvenia.android.h.intelligence.R
import app.platform.common.business.courses.data.BackClickListener
import app.platform.common.business.courses.data.BuyClickListener
import app.platform.common.business.courses.data.CourseDetailFrontStyle
import app.platform.common.business.courses.data.CourseDetailTitleInfo
import app.platform.common.business.courses.data.CourseDetailVideoItem
import app.platform.common.business.courses.data.CourseType
import app.platform.common.business.courses.data.LoadingStatus
import app.platform.common.business.courses.data.PurchaseStateObserver
import logging.AppLogger
import app.common.base.ui.toast.ToastHelper as ToastBuilder
import com.ss.android.videoshop.command.VideoCommand
import app.core.base.media.entity.PlayEntity
import app.core.video.player.CourseVideoPlayer
import app.core.video.player.VideoPlayerConfig
import app.core.video.player.VideoPlayListenerDelegate
import app.core.video.player.layer.seek.SeekDirection
import app.core.video.player.track.PageTracker
import app.core.video.player.track.PlayTracker
import feed.list.FeedAdapter as ChatAdapter
import app.shared.ui.widget.toast.ToastHelper
import com.bytedance.common.utility.NetworkUtils
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.command.IVideoLayerCommand
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.commonbusiness.context.load.BaseLoadActivity
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.loadretry.core.LoadStatusType
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.utils.Error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Serves as its own CoroutineScope, so launch in playVideo runs on coroutineScope's main
 * dispatcher. As IVideoPlayListener it is handed to the media view in onCreate, and a paired call
 * in onDestroy hands it over again.
 */
class CourseDetailActivity : BaseLoadActivity(), CoroutineScope, IVideoPlayListener {
    
    /**
     * MainScope pairs a SupervisorJob with the main dispatcher, so view and player calls in
     * launched blocks stay on the UI thread.
     */
    private val coroutineScope = MainScope()
    
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext
    
    /**
     * Set on completion and cleared on replay. onPlaybackStateChanged reads it so that a video
     * that already reported completion does not report a second stop after destruction.
     */
    private var videoCompleted = false
    /**
     * Set in onDestroy before the player is released, so any state change raised during release
     * already sees it.
     */
    private var isDestroyed = false
    /**
     * Receives every player callback that this activity does not handle itself.
     */
    private val videoEventListener = VideoPlayListenerDelegate()
    /**
     * Holds the title row followed by the video rows. setAdapterData replaces its whole content
     * each time.
     */
    private val adapter = ChatAdapter()
    /**
     * The player. initVideo and playVideo configure it, onPause and onStop pause it, and onDestroy
     * releases it.
     */
    private var taskQueue: CourseVideoPlayer = CourseVideoPlayer()
    
    companion object {
        // Puts the album id and the optional origin page into the intent under the keys below.
        // onCreate reads them back.
        fun start(context: Context, albumId: Long, pageInfo: PageInfo?) {
            val intent = Intent()
            intent.setClass(context, CourseDetailActivity::class.java)
            intent.putExtra(FROM_PAGE, pageInfo)
            intent.putExtra(ALBUM_ID_KEY, albumId)
            context.startActivity(intent)
        }
        
        private const val FROM_PAGE = "from_page"
        private const val ALBUM_ID_KEY = "album_id_key"
        private const val TAG = "CourseDetailActivity"
    }
    
    /**
     * The viewModels() delegate creates the model lazily and keeps it scoped to this activity
     * across configuration changes.
     */
    private val viewModel: CourseDetailViewModel by viewModels()
    
    /**
     * The origin page taken from the intent. getFromPageInfo prefers it, and getScene reads
     * "scene" from its params first.
     */
    private var fromPage: PageInfo? = null
    
    override fun getLayoutResId(): Int? = R.layout.courses_course_detail_layout
    
    /**
     * Returns the load_container frame as this screen's load target.
     */
    override fun getLoadTargetView(): View {
        findViewById<FrameLayout>(R.id.load_container).let {
            return it
        }
    }
    
    /**
     * This page's fixed identity. getCurrentPageInfo returns it, and it is also stored as
     * pageTracker's fromPageInfoCache.
     */
    private val pageInfo = PageInfo.create("course_detail_page")
    
    /**
     * Its lambda adds the current video's fields through fillTrackParams. Those fields are absent
     * until content is loaded, because getCurrentVideo returns null until then.
     */
    private val pageTracker = PageTracker {
        fillTrackParams(it)
    }
    
    /**
     * Starts disabled, so back presses get the default handling. onFullScreen enables it on
     * entering full screen and disables it on leaving. While it is enabled it consumes back
     * presses, so the activity is not finished.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            val mediaView = findViewById<SimpleMediaView>(R.id.media_view)
            if (mediaView != null && mediaView.g()) {
                // 全屏时返回键先退出全屏
                VideoContext.a(mediaView.context)?.f()
            }
        }
    }
    
    /**
     * Collects play, stop, impression and action events. onProgressUpdate keeps its maxProgress
     * current.
     */
    private val playTracker = PlayTracker(pageTracker, this)
    
    private val toastHelper = ToastHelper(this, 1, 0f, 0f, 0f, 136f, 0)
    
    /**
     * The intent's page wins. Only when it is null does the base class value apply.
     */
    override fun getFromPageInfo(): PageInfo? = fromPage ?: super.getFromPageInfo()
    
    override fun getCurrentPageInfo(): PageInfo = pageInfo
    
    /**
     * Each Playing-style row stores its callback here through its second lambda, and the last row
     * stored replaces the rest. onVideoPlay calls it with true and onVideoPause calls it with
     * false.
     */
    private var videoPlayCallback: ((Boolean) -> Unit)? = null
    
    /**
     * Runs the base handling first, then adds the current video's fields to the same params.
     */
    override fun handleTrackEvent(logParams: LogParams) {
        super.handleTrackEvent(logParams)
        fillTrackParams(logParams)
    }
    
    /**
     * The album id and origin page are read before any tracking or loading. The content observer
     * is attached before the first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowStyle()
        // getLongExtra always yields a non-null Long. After this line, the albumId?.let blocks
        // here, in onReload and in playVideo always run.
        albumId = intent.getLongExtra(ALBUM_ID_KEY, 0)
        (intent.getSerializableExtra(FROM_PAGE) as? PageInfo)?.let {
            fromPage = it
        }
        findViewById<FlatButton>(R.id.buy_btn).setOnClickListener(
            BuyClickListener(this)
        )
        findViewById<RecyclerView>(R.id.video_list).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.video_list).adapter = adapter
        findViewById<ImageView>(R.id.back_btn).setOnClickListener(
            BackClickListener(this)
        )
        findViewById<SimpleMediaView>(R.id.media_view)
            .a(this)
        // Registers LoadingStatus for the LOADING state. Nothing is registered when presenter is
        // null.
        presenter?.register(LoadStatusType.LOADING, LoadingStatus())
        pageTracker.onPageCreated()
        pageTracker.fromPageInfoCache = pageInfo
        // Registering with this activity as the lifecycle owner ties the callback to this
        // activity's lifecycle. onFullScreen turns it on and off.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // Shows only a toast. The detail request below is still made.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ViewUtils.showNoNetworkToast(this)
        }

        // getCurrentVideo casts this same LiveData value to Pair<CommonLoadState,
        // CourseDetailTitleInfo>.
        viewModel.getContentLiveData().observe(this, PurchaseStateObserver(this))

        albumId?.let {
            viewModel.getCourseDetailInfo(this, it)
        }
    }
    
    /**
     * Null only until onCreate assigns it.
     */
    private var albumId: Long? = null
    
    /**
     * On API 23 and above it adds the light status bar flag and makes both bars non-transparent.
     * On all versions it sets the status bar colour to black.
     */
    fun setupWindowStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView?.let {
                ViewUtils.addSystemUiVisibility(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                ViewUtils.setStatusBarTransparent(this, false)
                ViewUtils.setNavigationBarTransparent(this, false)
            }
        }
        ViewUtils.setStatusBarColor(this, Color.BLACK)
    }
    
    override fun onStart() {
        super.onStart()
    }
    
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }
    
    /**
     * Reports an impression only when getCurrentVideo finds a video, meaning content is loaded and
     * playingIndex is in range.
     */
    override fun onResume() {
        super.onResume()
        if (this.getCurrentVideo() != null) {
            playTracker.trackImpression(findViewById<SimpleMediaView>(R.id.media_view).g(), getScene())
        }
    }
    
    /**
     * Returns the loaded title info paired with the video at playingIndex. It returns null when
     * there is no content, no title info, no video list, or the index is out of range; with 3
     * videos and playingIndex 3, getOrNull gives null. The inner return leaves getCurrentVideo
     * directly with the pair.
     */
    fun getCurrentVideo() : Pair<CourseDetailTitleInfo, CourseDetailVideoItem>? {
        val st = viewModel.getContentLiveData().value as Pair<CommonLoadState, CourseDetailTitleInfo>?
        return st?.second?.let { titleInfo ->
            titleInfo.videoList?.getOrNull(
                playingIndex
            )?.let { videoItem ->
                return titleInfo to videoItem
            }
        }
    }
    
    /**
     * Checks the origin page's "scene" param first and falls back to the intent's "scene" extra
     * when that is null or empty. If the page has "" and the intent has "home", the result is
     * "home". With neither, it returns "".
     */
    fun getScene(): String {
        var scene = fromPage?.params?.getString("scene")
        if (scene.isNullOrEmpty()) {
            scene = intent.getStringExtra("scene")
        }
        return scene ?: ""
    }
    
    /**
     * true selects courses_back_2 and false selects courses_back.
     */
    fun updateBackButton(useSecondaryIcon: Boolean) {
        val icon = if (useSecondaryIcon) R.drawable.courses_back_2 else R.drawable.courses_back
        findViewById<ImageView>(R.id.back_btn).setImageResource(icon)
    }
    
    /**
     * Sets up the player for the first video using the token already held in the title info, and
     * resets playingIndex to 0. It does not start playback. Compared with playVideo, it uses the
     * album cover and a different playerType.
     */
    fun initVideo(courseDetailTitleInfo: CourseDetailTitleInfo) {
        // Requires a non-empty videoList, because index 0 is read directly.
        val video = courseDetailTitleInfo.videoList[0]
        playingIndex = 0
        taskQueue.configure {
            videoView = findViewById(R.id.media_view)
            vid = video.videoId
            title = video.title
            coverImage = courseDetailTitleInfo.coverUrl
            playerType = 1
            renderMode = 2
            // VideoPlayerConfig.init() runs before engineConfig is built, in both configure
            // blocks.
            VideoPlayerConfig.init()
            engineConfig = VideoPlayerConfig("us", 0)
            playToken = video.playToken
            useHardwareDecode = true
            // Without network it only shows a toast. Otherwise it replays the video at the current
            // playingIndex and asks for an impression only when isImpressed is false. It returns
            // true in both branches.
            retryHandler = {
                if (!NetworkUtils.isNetworkAvailable(this@CourseDetailActivity)) {
                    ViewUtils.showNoNetworkToast(this@CourseDetailActivity)
                } else {
                    playVideo(playingIndex, courseDetailTitleInfo, !isImpressed)
                }
                true
            }
            // Forward and Backward seeks are tracked as "forward" and "backward". Other
            // directions, and seeks without an inquirer, are not tracked.
            setSeekListener { direction ->
                if (direction == SeekDirection.Forward) {
                    val mediaView = findViewById<SimpleMediaView>(R.id.media_view)
                    mediaView.videoStateInquirer?.let { inquirer ->
                        playTracker.trackAction("forward", inquirer)
                    }
                } else if (direction == SeekDirection.Backward) {
                    val mediaView = findViewById<SimpleMediaView>(R.id.media_view)
                    mediaView.videoStateInquirer?.let { inquirer ->
                        playTracker.trackAction("backward", inquirer)
                    }
                }
            }
        }
    }
    
    /**
     * The player is paused before the stop is reported, with the completion flag false. onStop
     * pauses the player again.
     */
    override fun onPause() {
        super.onPause()
        taskQueue.pause()
        val mediaView = findViewById<SimpleMediaView>(R.id.media_view)
        val inquirer = mediaView.videoStateInquirer
        inquirer?.let {
            playTracker.trackPlayStop(it, false)
        }
        
    }
    
    override fun onStop() {
        super.onStop()
        taskQueue.pause()
    }
    
    /**
     * Cancelling the scope first means a playVideo coroutine still waiting for its token ends at
     * withContext, so it never configures or plays a released player.
     */
    override fun onDestroy() {
        coroutineScope.cancel()
        isDestroyed = true
        taskQueue.release()
        findViewById<SimpleMediaView>(R.id.media_view).b(this)
        backPressedCallback.remove()
        super.onDestroy()
    }
    
    /**
     * Acts only when both arguments are non-null. It starts play timing and tells the current
     * Playing row that playback started.
     */
    override fun onVideoPlay(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
        if (inquirer != null && entity != null) {
            playTracker.onStartPlay(inquirer)
            videoPlayCallback?.invoke(true)
        }
    }
    
    /**
     * Clearing videoCompleted lets a later post-destroy stop be reported again. The start is
     * tracked with the replay flag true.
     */
    override fun onVideoReplay(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
        videoCompleted = false
        inquirer?.let {
            playTracker.onStartPlay(it)
            playTracker.trackPlayStart(inquirer, true)
        }
    }
    
    /**
     * Marks completion, then reports the stop with the completion flag true.
     */
    override fun onVideoCompleted(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
        videoCompleted = true
        inquirer?.let {
            playTracker.trackPlayStop(inquirer, true)
        }
    }
    
    override fun onVideoPause(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
        if (inquirer != null && entity != null) {
            playTracker.onPausePlay(inquirer)
            videoPlayCallback?.invoke(false)
        }
    }
    
    /**
     * Entering full screen starts page timing and enables the back callback. Leaving ends timing
     * through the nullable pageTrackManagerCache and disables the callback. onFullScreenChange
     * runs in both cases whenever an inquirer exists.
     */
    override fun onFullScreen(
        inquirer: VideoStateInquirer?,
        entity: PlayEntity?,
        isFullScreen: Boolean,
        screenOr: Int,
        byUser: Boolean,
        isBackEvent: Boolean
    ) {
        if (isFullScreen) {
            pageTracker.onPageStart()
            backPressedCallback.isEnabled = true
            inquirer?.let {
                playTracker.trackFullScreen(true, it)
            }
        } else {
            pageTracker.pageTrackManagerCache?.onPageEnd()
            backPressedCallback.isEnabled = false
            inquirer?.let {
                playTracker.trackFullScreen(false, it)
            }
        }

        inquirer?.let {
            playTracker.onFullScreenChange(isFullScreen, it)
        }
    }
    
    /**
     * Keeps the furthest position seen, so seeking back never lowers it. After cur 5000 and then
     * cur 3000, maxProgress stays 5000. max is not used.
     */
    override fun onProgressUpdate(inquirer: VideoStateInquirer?, entity: PlayEntity?, cur: Int, max: Int) {
        if (cur.toLong() > playTracker.maxProgress) {
            playTracker.maxProgress = cur.toLong()
        }
    }
    
    override fun onEngineInitPlay(
        inquirer: VideoStateInquirer?,
        entity: PlayEntity?
    ) {
        // Marks engine init whatever the arguments are.
        playTracker.markEngineInit(true)
    }
    
    override fun onEnginePlayStart(
        inquirer: VideoStateInquirer?,
        entity: PlayEntity?,
        i3: Int
    ) {
        videoEventListener.onEnginePlayStart(inquirer, entity, i3)
    }
    
    override fun onVideoPreRelease(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
        videoEventListener.onVideoPreRelease(inquirer, entity)
    }
    
    override fun onVideoReleased(
        inquirer: VideoStateInquirer?,
        entity: PlayEntity?
    ) {
        videoEventListener.onVideoReleased(inquirer, entity)
    }
    
    override fun onRenderStart(
        inquirer: VideoStateInquirer?,
        entity: PlayEntity?
    ) {
        videoEventListener.onRenderStart(inquirer, entity)
    }
    
    override fun onPlaybackStateChanged(
        inquirer: VideoStateInquirer?,
        entity: PlayEntity?,
        i3: Int
    ) {
        // Without an inquirer nothing can be reported.
        inquirer ?: return
        // 页面销毁后视频未播完, 状态变为 0 时上报一次结束
        if (!videoCompleted && isDestroyed && i3 == 0) {
            playTracker.trackPlayStop(inquirer, true)
        }
    }
    
    /**
     * The index into videoList of the current video. playVideo sets it at the start of its
     * coroutine, before the token fetch. getCurrentVideo and switchVideo therefore see the new
     * index while the token is still loading.
     */
    private var playingIndex = 0
    
    /**
     * Read only by retryHandler to decide whether a retry asks for an impression.
     */
    private var isImpressed = false
    
    override fun onPreVideoSeek(
        inquirer: VideoStateInquirer?,
        entity: PlayEntity?,
        duration: Long
    ) {
        videoEventListener.onPreVideoSeek(inquirer, entity, duration)
    }
    
    override fun onVideoSeekStart(
        inquirer: VideoStateInquirer?,
        entity: PlayEntity?,
        duration: Long
    ) {
        videoEventListener.onVideoSeekStart(inquirer, entity, duration)
    }
    
    override fun onVideoSeekComplete(
        inquirer: VideoStateInquirer?,
        entity: PlayEntity?,
        seekByBackKey: Boolean
    ) {
        videoEventListener.onVideoSeekComplete(inquirer, entity, seekByBackKey)
    }
    
    override fun onVideoRetry(
        inquirer: VideoStateInquirer?,
        entity: PlayEntity?
    ) {
        videoEventListener.onVideoRetry(inquirer, entity)
    }
    
    override fun onError(
        inquirer: VideoStateInquirer?,
        entity: PlayEntity?,
        error: Error?
    ) {
        // Reports the engine error code, or -1 when no error object is given. onPrepared reports
        // 0.
        playTracker.trackPrepared(true, error?.code ?: -1)
    }
    
    override fun onPrepared(
        inquirer: VideoStateInquirer?,
        entity: PlayEntity?
    ) {
        playTracker.trackPrepared(true, 0)
    }
    
    /**
     * Without network it only shows a toast. Choosing the index already playing does nothing.
     * Otherwise it reports a stop for the current video, rebuilds the rows with the new index as
     * Playing, and plays the new video with an impression. With 0 playing and row 2 tapped,
     * playVideo(2) runs after the stop for 0 is reported.
     */
    fun switchVideo(index: Int, courseDetailTitleInfo: CourseDetailTitleInfo) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ViewUtils.showNoNetworkToast(this)
            return
        }
        if (index == playingIndex) {
            return
        }
        val mediaView = findViewById<SimpleMediaView>(R.id.media_view)
        val inquirer = mediaView.videoStateInquirer
        inquirer?.let {
            playTracker.trackPlayStop(it, false)
        }
        setAdapterData(index, courseDetailTitleInfo)
        playVideo(index, courseDetailTitleInfo, true)
    }
    
    /**
     * Fetches the play token on the IO dispatcher, then configures and starts the player back on
     * the main dispatcher. Views and the player are only touched on the main thread.
     */
    fun playVideo(
        index: Int,
        courseDetailTitleInfo: CourseDetailTitleInfo,
        setImpression: Boolean
    ) {
        launch {
            val video = courseDetailTitleInfo.videoList[index]
            playingIndex = index
            val playToken = withContext(Dispatchers.IO) {
                var token = ""
                // With no albumId the view model is not asked, and the token stays empty.
                albumId?.let { id ->
                    try {
                        token = viewModel.getPlayToken(id, video.videoId)
                    } catch (e: Exception) {
                        AppLogger.e(TAG, "playVideo getPlayToken Exception", e)
                    }
                }
                token
            }
            // Logs only whether a token arrived, not the token itself.
            AppLogger.d(TAG, "playVideo playToken received: ${playToken.isNotEmpty()}")
            taskQueue.configure {
                videoView = findViewById(R.id.media_view)
                vid = video.videoId
                title = video.title
                useHardwareDecode = true
                coverImage = video.coverUrl
                playerType = 0
                renderMode = 2
                VideoPlayerConfig.init()
                engineConfig = VideoPlayerConfig("us", 0)
                this.playToken = playToken
            }
            taskQueue.play()
            val scene = getScene()
            // Impressions are reported only when the caller asks. The play start that follows is
            // always reported, with the replay flag false.
            if (setImpression) {
                playTracker.trackImpression(findViewById<SimpleMediaView>(R.id.media_view).g(), scene)
            }
            val inquirer = findViewById<SimpleMediaView>(R.id.media_view).videoStateInquirer
            inquirer?.let {
                playTracker.trackPlayStart(inquirer, false)
            }
        }
    }
    
    /**
     * Adds five video and album fields when a current video exists, and leaves params untouched
     * otherwise. albumId is written as a string.
     */
    private fun fillTrackParams(params: LogParams) {
        this.getCurrentVideo()?.let { (titleInfo, videoInfo) ->
            params.put("video_id", videoInfo.videoId)
            params.put("subject", titleInfo.subject)
            params.put("album_id", titleInfo.albumId.toString())
            params.put("product_id", titleInfo.productId)
            params.put("video_type", "record_course")
        }
    }
    
    /**
     * Builds a title row followed by one row per video and replaces the list in full. A row uses
     * the Playing style when it is the chosen index, or when it is the first video of a non-TRIAL
     * course. Other non-TRIAL rows use Plain, and other TRIAL rows use Numbered. For a non-TRIAL
     * course with index 2 and 3 videos, rows 0 and 2 are Playing and row 1 is Plain.
     */
    fun setAdapterData(index: Int, titleInfo: CourseDetailTitleInfo) {
        adapter.updateItems(listOf(
            CourseDetailTitleInfoViewItem(
                titleInfo
            )
        ).plus(titleInfo.videoList.mapIndexed { i2, videoInfo ->
            // 当前播放项, 以及非 TRIAL 课程的第一集, 使用播放样式
            if (i2 == index || (titleInfo.status != CourseType.TRIAL && i2 == 0)) {
                CourseDetailVideoViewItem(
                    videoInfo,
                    CourseDetailFrontStyle.Playing,
                    {
                        // Plays the tapped row only when there is network and the media view's i()
                        // returns false. The click is tracked as allowed.
                        if (!NetworkUtils.isNetworkAvailable(this)) {
                            ViewUtils.showNoNetworkToast(this)
                        } else {
                            val mediaView = findViewById<SimpleMediaView>(R.id.media_view)
                            if (!mediaView.i()) {
                                playVideo(i2, titleInfo, true)
                                playTracker.trackVideoClick(
                                    videoInfo.videoId,
                                    titleInfo.albumId,
                                    true
                                )
                            }
                        }
                    }
                ) {
                    // The row hands over its play-state callback, which replaces any earlier one.
                    videoPlayCallback = it
                }
            } else {
                if (titleInfo.status != CourseType.TRIAL || i2 == index) {
                    CourseDetailVideoViewItem(
                        videoInfo,
                        CourseDetailFrontStyle.Plain,
                        {
                            // A Plain row never plays. It shows the courses_join_in_first message
                            // and tracks the click as not allowed.
                            ToastBuilder.create().show(getString(R.string.courses_join_in_first))
                            playTracker.trackVideoClick(
                                videoInfo.videoId,
                                titleInfo.albumId,
                                false
                            )
                        }
                    )
                } else {
                    // Pads the first nine rows to two digits: i2 0 gives "01", 8 gives "09", and 9
                    // gives "10".
                    val numStr = if (i2 < 9) {
                        "0${i2 + 1}"
                    } else {
                        (i2 + 1).toString()
                    }
                    CourseDetailVideoViewItem(
                        videoInfo,
                        CourseDetailFrontStyle.Numbered(numStr),
                        {
                            // The click is tracked after switchVideo returns, whether or not
                            // playback started.
                            switchVideo(i2, titleInfo)
                            playTracker.trackVideoClick(
                                videoInfo.videoId,
                                titleInfo.albumId,
                                true
                            )
                        }
                    )
                }
            }
        }), UpdateDataMode.FullUpdate)
    }
    
    /**
     * Uses the same network guard as switchVideo, then requests the album detail again.
     */
    override fun onReload() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ViewUtils.showNoNetworkToast(this)
            return
        }
        albumId?.let {
            viewModel.getCourseDetailInfo(this, it)
        }
    }
    override fun onUpdateVideoSize(videoInfo: VideoInfo?) {
        videoEventListener.onUpdateVideoSize(videoInfo)
    }
    
    override fun onBufferCount(inquirer: VideoStateInquirer?, entity: PlayEntity?, count: Int) {
        videoEventListener.onBufferCount(inquirer, entity, count)
    }
    
    override fun onBufferEnd(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
        videoEventListener.onBufferEnd(inquirer, entity)
    }
    
    override fun onBufferStart(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
        videoEventListener.onBufferStart(inquirer, entity)
    }
    
    /**
     * The delegate is told about the event, but false is always returned.
     */
    override fun onInterceptFullScreen(inquirer: VideoStateInquirer?, entity: PlayEntity?, isFullScreen: Boolean, screenOr: Int, byUser: Boolean): Boolean {
        videoEventListener.onInterceptFullScreen(inquirer, entity, isFullScreen, screenOr, byUser)
        return false
    }
    
    override fun onPreFullScreen(inquirer: VideoStateInquirer?, entity: PlayEntity?, videoContext: VideoContext?, isFullScreen: Boolean, screenOr: Int, byUser: Boolean, isBackEvent: Boolean) {
        videoEventListener.onPreFullScreen(inquirer, entity, videoContext, isFullScreen, screenOr, byUser, isBackEvent)
    }
    
    override fun onPrepare(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
        videoEventListener.onPrepare(inquirer, entity)
    }
    
    override fun onRenderSeekComplete(inquirer: VideoStateInquirer?, entity: PlayEntity?, isSeekComplete: Boolean) {
        videoEventListener.onRenderSeekComplete(inquirer, entity, isSeekComplete)
    }
    
    override fun onStreamChanged(inquirer: VideoStateInquirer?, entity: PlayEntity?, streamType: Int) {
        videoEventListener.onStreamChanged(inquirer, entity, streamType)
    }
    
    override fun onVideoSizeChanged(inquirer: VideoStateInquirer?, entity: PlayEntity?, width: Int, height: Int) {
        videoEventListener.onVideoSizeChanged(inquirer, entity, width, height)
    }
    
    override fun onVideoStatusException(inquirer: VideoStateInquirer?, entity: PlayEntity?, status: Int) {
        videoEventListener.onVideoStatusException(inquirer, entity, status)
    }
    
    override fun onBufferingUpdate(inquirer: VideoStateInquirer?, entity: PlayEntity?, percent: Int) {
        videoEventListener.onBufferingUpdate(inquirer, entity, percent)
    }
    
    /**
     * Logs every command. When both arguments exist and there is no network, it shows a toast and
     * returns true so the command is consumed. Otherwise commands 207 and 208 are tracked as
     * "play" and "pause", and 217 tracks its params. false lets the command run normally.
     */
    override fun onExecCommand(
        inquirer: VideoStateInquirer?,
        entity: PlayEntity?,
        command: IVideoLayerCommand?
    ): Boolean {
        AppLogger.d(TAG, "onExecCommand: ${command?.getCommand()} ${command?.getParams()}")
        if (entity != null && inquirer != null) {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ViewUtils.showNoNetworkToast(this)
                return true
            }
            when {
                command is VideoCommand -> {
                    when (command.commandType) {
                        207 -> {
                            playTracker.trackAction("play", inquirer)
                        }
                        
                        208 -> {
                            playTracker.trackAction("pause", inquirer)
                        }
                        
                        217 -> {
                            playTracker.trackCommandParam(
                                command.commandParams.toString(), inquirer
                            )
                        }
                    }
                }
            }
        }
        return false
    }
    
    override fun onVideoEngineInfos(
        inquirer: VideoStateInquirer?,
        entity: PlayEntity?,
        videoEngineInfos: VideoEngineInfos?
    ) {
        videoEventListener.onVideoEngineInfos(inquirer, entity, videoEngineInfos)
    }
    
    override fun onVideoPreCompleted(inquirer: VideoStateInquirer?, entity: PlayEntity?) {
        videoEventListener.onVideoPreCompleted(inquirer, entity)
    }
    
    override fun onVideoStreamBitrateChanged(inquirer: VideoStateInquirer?, entity: PlayEntity?, resolution: Resolution?, streamBitrate: Int) {
        videoEventListener.onVideoStreamBitrateChanged(inquirer, entity, resolution, streamBitrate)
    }
    
    override fun onLoadStateChanged(inquirer: VideoStateInquirer?, entity: PlayEntity?, loadState: Int) {
        videoEventListener.onLoadStateChanged(inquirer, entity, loadState)
    }
    
    override fun onFetchVideoModel(inquirer: VideoStateInquirer?, entity: PlayEntity?, isSuccess: Boolean) {
        videoEventListener.onFetchVideoModel(inquirer, entity, isSuccess)
    }
    
    override fun onResolutionChanged(inquirer: VideoStateInquirer?, entity: PlayEntity?, oldResolution: Resolution?, isMDL: Boolean) {
        videoEventListener.onResolutionChanged(inquirer, entity, oldResolution, isMDL)
    }
    
    override fun onResolutionChangedByQuality(inquirer: VideoStateInquirer?, entity: PlayEntity?, oldVideoQuality: String?, newVideoQuality: Boolean, isMDL: Boolean) {
        videoEventListener.onResolutionChangedByQuality(inquirer, entity, oldVideoQuality, newVideoQuality, isMDL)
    }
}
