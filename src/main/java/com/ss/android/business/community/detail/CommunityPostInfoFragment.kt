/*
 * Shows the body of one community post on a detail screen: the author row, the text, the first
 * image and an optional video, and logs tracking events for clicks and impressions. Data comes
 * from the activity-scoped CommunityDetailViewModel. onViewCreated binds the views through
 * initViews, then observeViewModels subscribes to the post LiveData and calls the four bind
 * methods in turn, and a second LiveData re-runs only the image and video binders. The video is
 * configured on mVideoManager once a play token arrives, the fragment listens to the media view
 * and forwards every player callback to videoPlayListenerDelegate, and a back-press callback is
 * enabled only while playback is full screen.
 */
package com.ss.android.business.community.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.renvenia.android.h.intelligence.R
import app.core.base.community.module.tracking.ViewWatcher
import com.ss.android.common.utility.extension.hideView as hide
import com.ss.android.common.utility.extension.setInvisible
import app.business.base.ext.isHideCoins
import com.ss.android.common.utility.ext.setClickListener
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.showView as show
import app.core.base.common.view.ext.getTosImage as toTosImage
import logging.AppLogger
import app.core.base.media.entity.PlayEntity
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.membership.IMembershipService
import platform.shared.base.membership.page.MembershipPage
import app.core.business.common.time.TimeFormatter
import com.ss.commonbusiness.context.BaseFragment
import shared.core.common.track.session.LogConstants
import app.core.video.player.CourseVideoPlayer
import app.core.video.player.VideoPlayListenerDelegate
import app.core.video.player.VideoPlayerConfig
import app.core.video.player.state.model.VideoPlayerState
import router.RouteBuilder
import com.welsato.common.track.TrackEvent as EventBuilder
import com.bytedance.common.utility.NetworkUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.business.community.utils.UserCallback
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.business.community.viewmodel.CommunityDetailViewModel
import com.ss.android.infrastructure.utils.TimeTickHelper
import com.ss.android.service.model.TosImage
import com.ss.android.ui_standard.textview.CommonTextView
import com.ss.android.ui_standard.textview.MoreTextLayout
import com.ss.android.videoshop.api.IVideoPlayListener
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.command.IVideoLayerCommand
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.common.ehiaccount.provider.UserInfo
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.load.BaseLoadActivity
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.VideoEngineInfos
import com.ss.ttvideoengine.model.VideoInfo
import com.ss.ttvideoengine.utils.Error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/*
* 帖子 正文
 */
@Keep
class CommunityPostInfoFragment : BaseFragment(), CoroutineScope by MainScope(), IVideoPlayListener {

  /**
   * Layout holding every id that initViews looks up.
   */
  override fun fragmentLayoutId(): Int = R.layout.community_detail_post_info_layout

  /**
   * Receives each IVideoPlayListener callback this fragment gets; the two callbacks that return a
   * Boolean ignore its result and return false.
   */
  private val videoPlayListenerDelegate = VideoPlayListenerDelegate()
  /**
   * Scoped to the host activity, so post data loaded there or by sibling fragments reaches this
   * fragment and outlives recreation of this fragment's view.
   */
  private val communityDetailViewModel: CommunityDetailViewModel by activityViewModels()
  /**
   * Tied to the fragment lifecycle rather than the view lifecycle, so a user lookup started here
   * can finish after the view is gone; the callback therefore reaches the view through the
   * nullable view property.
   */
  private val userInfoUtils = UserInfoUtils(lifecycle)
  /**
   * One player per fragment: configured in initVideo, paused in onPause and released in onDestroy.
   */
  private var mVideoManager = CourseVideoPlayer()

  /**
   * These views are lateinit and are assigned only in initViews, so reading them before
   * onViewCreated throws UninitializedPropertyAccessException; onDestroy checks mSimpleVideoView
   * with isInitialized for that reason.
   */
  lateinit var mTvName: CommonTextView
  lateinit var mIvAvatar: SimpleDraweeView
  lateinit var mAuthorPlus: ImageView
  lateinit var mTvGrade: CommonTextView
  lateinit var mTvTime: CommonTextView
  lateinit var mTvContent: CommonTextView
  lateinit var mContentTextMore: MoreTextLayout
  lateinit var mIvPostImage: SimpleDraweeView
  lateinit var mPostImageScale: View
  lateinit var mDividerDot: View
  lateinit var mSimpleVideoView: SimpleMediaView
  lateinit var mSimpleVideoViewEmpty: SimpleDraweeView
  lateinit var mPrivateTipsView: View
  lateinit var mPostCoins: TextView
  lateinit var mPostCoinsImg: ImageView

  /**
   * Used in bindUserInfo to send the badge impression event when mAuthorPlus is watched.
   */
  private val viewWatcher = ViewWatcher(lifecycle, true)
  /**
   * Starts disabled, so back navigation is untouched until onFullScreen sets isEnabled to true;
   * while enabled it takes the back press and acts only when mSimpleVideoView.g() returns true,
   * working through the VideoContext found for the view's context.
   */
  private val mOnFullScreenBackPressedCallback = object : OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
      if (mSimpleVideoView.g()) {
        VideoContext.a(mSimpleVideoView.context)?.f()
      }
    }
  }

  private fun initViews(view: View) {
    mTvName = view.findViewById(R.id.author_name)
    mIvAvatar = view.findViewById(R.id.author_avatar)
    mAuthorPlus = view.findViewById(R.id.author_plus)
    mTvGrade = view.findViewById(R.id.author_grade)
    mTvTime = view.findViewById(R.id.post_time)
    mTvContent = view.findViewById(R.id.content)
    mContentTextMore = view.findViewById(R.id.community_content_more_layout)
    mIvPostImage = view.findViewById(R.id.ivPost)
    mPostImageScale = view.findViewById(R.id.ivScale)
    mDividerDot = view.findViewById(R.id.post_divider_dot)
    mPrivateTipsView = view.findViewById(R.id.ll_private_tips_view)
    mSimpleVideoView = view.findViewById(R.id.media_view)
    mSimpleVideoViewEmpty = view.findViewById(R.id.media_view_empty)
    mPostCoins = view.findViewById(R.id.community_post_tv_coins)
    mPostCoinsImg = view.findViewById(R.id.community_post_tv_coins_icon)
    // Registers this fragment, which implements IVideoPlayListener, with the media view, so the
    // override methods at the bottom receive its player events.
    mSimpleVideoView.a(this)

    // The back callback is added only when the host is a BaseLoadActivity; in other hosts
    // onFullScreen still toggles isEnabled, but no dispatcher holds the callback. With the
    // fragment as owner, the dispatcher drops the callback when the fragment is destroyed, and
    // onDestroy also removes it explicitly.
    activity?.apply {
      if (this is BaseLoadActivity) {
        onBackPressedDispatcher.addCallback(this@CommunityPostInfoFragment, mOnFullScreenBackPressedCallback)
      }
    }
  }

  private fun observeViewModels() {
    activity?.apply {
      // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
      // lateinit views are never written after that. A recreated view gets the latest value again
      // when it subscribes anew.
      communityDetailViewModel.postInfoLiveData.observe(viewLifecycleOwner, Observer {
        // The LiveData value must be a PostInfo; any other type makes this cast throw
        // ClassCastException.
        val postInfo = it as PB_H_EI_COMMUNITY.PostInfo
        // A visibility status of 1 counts as private; clickPosterAvatar uses the same test for its
        // is_private flag.
        val isPrivate = postInfo.postVisibilityStatus == 1
        mPrivateTipsView.setVisible(isPrivate)
        bindUserInfo(postInfo)
        bindPostText(postInfo)
        bindPostImage(postInfo)
        bindPostVideo(postInfo)
      })
      // Both media binders skip while commentCount is 0 or less, so this observer binds the image
      // and video once that count changes. It returns early when no post has arrived yet.
      communityDetailViewModel.commentCountLiveData.observe(viewLifecycleOwner, Observer {
        val postInfo = communityDetailViewModel.postInfoLiveData.value ?: return@Observer
        bindPostImage(postInfo)
        bindPostVideo(postInfo)
      })

    }
  }

  /**
   * Binds the coins badge, the author name, avatar, grade and VIP badge (loaded asynchronously),
   * the click handlers and the post time.
   */
  private fun bindUserInfo(postInfo: PB_H_EI_COMMUNITY.PostInfo) {
    // Captured once so the later callbacks see the same host; it is null when the fragment is
    // detached, and then every BaseActivity branch below is skipped.
    val baseActivity = activity
    if (isHideCoins(postInfo)) {
      hide(mPostCoins)
      hide(mPostCoinsImg)
    } else {
      show(mPostCoins)
      show(mPostCoinsImg)
      // Shows the first entry of the coins list, or "0" when the list is null or empty.
      mPostCoins.text = postInfo.coins?.firstOrNull() ?: "0"
    }

    // The lookup is asynchronous, so everything in onUserGet may run after the rest of this
    // method; onUsersGet is left empty because only one user id is requested here.
    userInfoUtils.loadUserInfo(mTvName, postInfo.postUserID, object : UserCallback {
      override fun onUserGet(user: UserInfo) {
        mTvName.text = user?.nickName

        // Deferred with post so the text has a laid-out Layout. If the Layout is still null, the
        // width stays unchanged but the click listener is still attached.
        mTvName.post {
          val layout = mTvName.layout
          if (layout != null) {
            // Width of the first line only, truncated; for example, a measured 120.7px gives a
            // delegate width of 120.
            val authorNameWidth = layout.getLineWidth(0).toInt()
            // The fragment view may be gone by the time this runnable runs; then the lookup yields
            // null and nothing is changed.
            val authorNameDelegate = view?.findViewById<View>(R.id.author_name_delegate)
            authorNameDelegate?.layoutParams?.apply {
              width = authorNameWidth
            }
          }
          if (baseActivity is BaseActivity) {
            val authorNameDelegate = view?.findViewById<View>(R.id.author_name_delegate)
            authorNameDelegate?.setClickListener {
              clickPosterAvatar(postInfo, baseActivity)
            }
          }
        }

        // A null user or avatar gives an empty URI.
        mIvAvatar.setImageURI(user?.avatar ?: "")
        val gradeString = user?.gradeString()
        // The grade and its dot are hidden when the grade string is empty or coins are hidden. A
        // null grade string does not match this test, so the else branch runs in that case.
        if (gradeString?.isEmpty() == true || isHideCoins(postInfo)) {
          hide(mDividerDot)
          hide(mTvGrade)
        } else {
          show(mDividerDot)
          show(mTvGrade)
          val gradeStr =
            mTvGrade.context.getString(R.string.community_author_grade, user?.gradeString())
          mTvGrade.text = gradeStr
        }
        // The VIP badge is visible only when isVip is exactly true; a null user hides it.
        mAuthorPlus.setVisible(user?.isVip == true)

        if (baseActivity is BaseActivity) {
          // Impression events go through the watcher's callback. Pairs with null values are
          // skipped, and the event goes to trackEvent when a handler exists or to reportEvent
          // otherwise; the same pattern repeats for every event in this class.
          viewWatcher.watch(mAuthorPlus) {
            val handler = baseActivity as ITrackHandler?
            val pairs = arrayOf<Pair<String, Any?>>("type" to "badge")
            val event = EventBuilder.create("subscribe_page_entry_impression")
            for ((key, value) in pairs) {
              if (value != null) {
                event.params[key] = value
              }
            }
            if (handler != null) {
              EventLogger.trackEvent(handler, event)
            } else {
              EventLogger.reportEvent(event)
            }
          }
        }
      }

      override fun onUsersGet(users: List<UserInfo>) {}
    })


    // The click targets and the time text are set only for a BaseActivity host; otherwise mTvTime
    // keeps whatever text it had.
    if (baseActivity is BaseActivity) {
      mTvName.setClickListener {
        clickPosterAvatar(postInfo, baseActivity)
      }
      mIvAvatar.setClickListener {
        clickPosterAvatar(postInfo, baseActivity)
      }

      // createTime goes through TimeTickHelper.tick before it is formatted for display.
      mTvTime.text =
        TimeFormatter.format(baseActivity, TimeTickHelper.tick(postInfo.createTime))

      mAuthorPlus.setClickListener {
        val handler = baseActivity as ITrackHandler?
        val pairs = arrayOf<Pair<String, Any?>>("type" to "badge")
        val event = EventBuilder.create("subscribe_page_entry_click")
        for ((key, value) in pairs) {
          if (value != null) {
            event.params[key] = value
          }
        }
        if (handler != null) {
          EventLogger.trackEvent(handler, event)
        } else {
          EventLogger.reportEvent(event)
        }
        // Takes the first registered IMembershipService and passes it an empty MembershipPage and
        // the current page name, which may be null.
        ClaymoreServiceLoader.loadFirst(IMembershipService::class.java).launchForPlusClick(
          object : MembershipPage {}, baseActivity.currentPageInfo?.pageName)
      }
    }
  }

  /**
   * Opens the poster's profile first, then logs pugc_icon_click with the post id, the log id, "1"
   * or "0" flags for is_self_post (from isPostValid) and is_private, and the scene.
   */
  fun clickPosterAvatar(postInfo: PB_H_EI_COMMUNITY.PostInfo, context: BaseActivity) {
    jumpProfile(postInfo.postUserID, context)
    val isSelfPost = if (communityDetailViewModel.isPostValid()) "1" else "0"
    val isPrivate = if (postInfo.postVisibilityStatus == 1) "1" else "0"
    val pairs = arrayOf<Pair<String, Any?>>(
      "post_id" to postInfo.postID,
      "log_id" to LogConstants.logId,
      "is_self_post" to isSelfPost,
      "is_private" to isPrivate,
      "scene" to "post_detail"
    )
    val event = EventBuilder.create("pugc_icon_click")
    for ((key, value) in pairs) {
      if (value != null) {
        event.params[key] = value
      }
    }
    // context is a non-null BaseActivity and this assignment compiles, so handler is never null
    // here and the trackEvent branch is the one that runs.
    val handler: ITrackHandler? = context
    if (handler != null) {
      EventLogger.trackEvent(handler, event)
    } else {
      EventLogger.reportEvent(event)
    }

  }

  /**
   * A new more view is inflated on every bind and replaces the previous one; the line cap comes
   * from the postDetail show-line limit in CommunitySettings. Blank or null content hides the
   * layout but leaves the old text in mTvContent.
   */
  private fun bindPostText(postInfo: PB_H_EI_COMMUNITY.PostInfo) {
    val moreView = View.inflate(mContentTextMore.context, R.layout.community_text_more_layout, null)
    mContentTextMore.setMoreView(moreView)
    mContentTextMore.setCurrentMaxLineCount(CommunitySettings.getShowLineLimit().postDetail)

    val content = postInfo.content
    if (content.isNullOrBlank()) {
      hide(mContentTextMore)
    } else {
      show(mContentTextMore)
      mTvContent.text = postInfo.content
    }
  }

  /**
   * Sizes and shows only the first image. rootWidth is read from
   * communityDetailViewModel.commentCount and used as the available width in pixels; with
   * rootWidth of 0 or less, or a host that is not a BaseActivity, the image views are left as they
   * were.
   */
  private fun bindPostImage(postInfo: PB_H_EI_COMMUNITY.PostInfo) {
    val rootWidth = communityDetailViewModel.commentCount
    val baseActivity = activity
    if (baseActivity is BaseActivity && rootWidth > 0) {
      // Only the first URI is used, wrapped in a new PostImage that has only webUri set.
      val tmgImage = postInfo.images?.firstOrNull()?.let { PB_H_EI_COMMUNITY.PostImage().apply { webUri = it } }
      if (tmgImage != null) {
        show(mIvPostImage)
        show(mPostImageScale)
        // toTosImage runs twice on the same input: webImage drives the sizing and tosImage
        // supplies the URL, and a null tosImage sets a null URI.
        val webImage = tmgImage.toTosImage()
        val tosImage = tmgImage.toTosImage()
        mIvPostImage.setImageURI(if (tosImage == null) null else tosImage.getImageUrl())
        if (webImage != null) {
          val wh = webImage.imageWidth.toFloat() / webImage.imageHeight
          val hw = webImage.imageHeight.toFloat() / webImage.imageWidth
          val safeZone = resources.getDimensionPixelOffset(R.dimen.ui_standard_common_20)
          // The usable width is the root width minus a safe-zone margin on each side; for example,
          // 1080 minus 60 minus 60 gives 960.
          val width = rootWidth - safeZone - safeZone
          var height = resources.getDimensionPixelOffset(R.dimen.community_60)
          val maxHeight = resources.getDimensionPixelOffset(R.dimen.community_600)
          val contentHeight = (width * hw).toInt()
          val contentWidth: Int
          // With width 960, a minimum of 180 and a maximum of 1800: an 800x400 image gives 480,
          // which is between the limits, so it is 960x480. A 400x2000 image gives 4800, so it is
          // capped to 1800 high and 360 wide. A 2000x100 image gives 48, so it is raised to 180
          // high and 3600 wide, which is wider than the usable width.
          when {
            contentHeight >= maxHeight -> {
              height = maxHeight
              contentWidth = (height * wh).toInt()
            }
            contentHeight <= height -> {
              contentWidth = (height * wh).toInt()
            }
            else -> {
              height = contentHeight
              contentWidth = width
            }
          }
          val layoutParams = mIvPostImage.layoutParams
          layoutParams.height = height
          layoutParams.width = contentWidth
          mIvPostImage.layoutParams = layoutParams
        }
        // The click logs pugc_photo_detail, then opens the preview route with a one-element list.
        // A null webUri becomes "" in the list, leaves the img_id extra null and drops img_id from
        // the event.
        mIvPostImage.setClickListener {
          val handler = baseActivity as ITrackHandler?
          val pairs = arrayOf<Pair<String, Any?>>(
            "post_id" to postInfo.postID,
            "log_id" to LogConstants.logId,
            "img_id" to tmgImage.webUri,
            "photo_type" to "question"
          )
          val event = EventBuilder.create("pugc_photo_detail")
          for ((key, value) in pairs) {
            if (value != null) {
              event.params[key] = value
            }
          }
          if (handler != null) {
            EventLogger.trackEvent(handler, event)
          } else {
            EventLogger.reportEvent(event)
          }
          val route = RouteBuilder.buildRoute(baseActivity, "pribelor://image_preview_page")
          route.intent.putExtra("imageList", arrayListOf(tmgImage.webUri ?: ""))
          route.intent.putExtra("post_id", postInfo.postID)
          // The intent's log_id comes from the view model, while the event above uses
          // LogConstants.logId.
          route.intent.putExtra("log_id", communityDetailViewModel.logId)
          route.intent.putExtra("img_id", tmgImage.webUri)
          route.intent.putExtra("photo_type", "question")
          route.open()
        }
        // Returns so the hide calls below run only when the post has no first image.
        return
      }
      hide(mIvPostImage)
      hide(mPostImageScale)
    }
  }

  /**
   * Under the same guard as bindPostImage, it hides both video views when there is no video or the
   * vid is empty; otherwise it starts initVideo.
   */
  private fun bindPostVideo(postInfo: PB_H_EI_COMMUNITY.PostInfo) {
    val rootWidth = communityDetailViewModel.commentCount
    activity?.apply {
      if (this is BaseActivity && rootWidth > 0) {
        val video = postInfo.postVideo
        if (video == null || video.vid.isNullOrEmpty()) {
          hide(mSimpleVideoView)
          hide(mSimpleVideoViewEmpty)
        } else {
          initVideo(postInfo.postVideo)
        }
      }
    }
  }

  /**
   * Runs only for a BaseLoadActivity host, which is narrower than the BaseActivity check in
   * bindPostVideo. Each bind fetches a new token and configures the player again; a null token
   * leaves the views unchanged.
   */
  private fun initVideo(postVideo: PB_H_EI_COMMUNITY.PostVideo) {
    activity?.apply {
      if (this is BaseLoadActivity) {
        val vid = postVideo.vid
        communityDetailViewModel.fetchPlayToken(vid) { playToken ->
          if (playToken != null) {
            mSimpleVideoViewEmpty.setInvisible()
            show(mSimpleVideoView)
            val coverUrl = postVideo.coverURL
            val tosCover = TosImage(coverUrl)
            // VideoPlayerConfig.init() is called before the engine config is built. The retry
            // handler shows a network error when the network is down and otherwise calls play, and
            // it returns true in both cases.
            mVideoManager.configure {
              playerType = 1
              videoView = mSimpleVideoView
              this.vid = postVideo.vid
              title = postVideo.title
              isLooping = false
              coverImage = tosCover.getImageUrl()
              scaleMode = 1
              renderMode = 2
              VideoPlayerConfig.init()
              engineConfig = VideoPlayerConfig("us", 1)
              this.playToken = playToken
              autoPlay = true
              retryHandler = {
                if (!NetworkUtils.isNetworkAvailable(this@apply)) {
                  this@apply.showNetworkError(null)
                } else {
                  mVideoManager.play()
                }
                true
              }
              setStateListener { state ->
                when (state) {
                  VideoPlayerState.Idle,
                  VideoPlayerState.Playing -> {
                  }
                }
              }
            }
          }
        }
      }
    }
  }


  /**
   * Opens the profile route for uid, passing it in the key_user_id extra.
   */
  private fun jumpProfile(uid: Long, context: Context) {
    val route = RouteBuilder.buildRoute(context, "pribelor://community_profile")
    route.intent.putExtra("key_user_id", uid)
    route.open()
  }

  /**
   * The isInitialized check covers a fragment whose view was never created; release and remove are
   * called even if no video was configured.
   */
  override fun onDestroy() {
    super.onDestroy()
    if (this::mSimpleVideoView.isInitialized) {
      mSimpleVideoView.b(this)
    }
    mVideoManager.release()
    mOnFullScreenBackPressedCallback.remove()
  }

  /**
   * Enables the back callback only while playback is full screen, so a back press then goes to
   * mOnFullScreenBackPressedCallback instead of normal navigation.
   */
  override fun onFullScreen(
    videoStateInquirer: VideoStateInquirer?,
    playEntity: PlayEntity?,
    isFullScreen: Boolean,
    fullScreenMode: Int,
    isTriggerBySystem: Boolean,
    portraitFullScreenWithLockMode: Boolean
  ) {
    AppLogger.d("context-BaseFragment", "fullScreen is ${isFullScreen}")
    mOnFullScreenBackPressedCallback.isEnabled = isFullScreen
  }

  /**
   * Pauses the player whenever the fragment pauses.
   */
  override fun onPause() {
    super.onPause()
    mVideoManager.pause()
  }

  /**
   * initViews must run before observeViewModels, because LiveData can deliver at once on observe
   * and the binders write to the lateinit views.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initViews(view)
    observeViewModels()
  }

  override fun onBufferCount(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, count: Int) {
    videoPlayListenerDelegate.onBufferCount(videoStateInquirer, playEntity, count)
  }

  override fun onBufferEnd(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
    videoPlayListenerDelegate.onBufferEnd(videoStateInquirer, playEntity)
  }

  override fun onBufferStart(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
    videoPlayListenerDelegate.onBufferStart(videoStateInquirer, playEntity)
  }

  override fun onBufferingUpdate(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, percent: Int) {
    videoPlayListenerDelegate.onBufferingUpdate(videoStateInquirer, playEntity, percent)
  }

  override fun onEngineInitPlay(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
    videoPlayListenerDelegate.onEngineInitPlay(videoStateInquirer, playEntity)
  }

  override fun onEnginePlayStart(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, percent: Int) {
    videoPlayListenerDelegate.onEnginePlayStart(videoStateInquirer, playEntity, percent)
  }

  override fun onError(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, error: Error) {
    videoPlayListenerDelegate.onError(videoStateInquirer, playEntity, error)
  }

  override fun onExecCommand(
    videoStateInquirer: VideoStateInquirer,
    playEntity: PlayEntity?,
    command: IVideoLayerCommand
  ): Boolean {
    // Returns false whatever the delegate does with the command.
    videoPlayListenerDelegate.onExecCommand(videoStateInquirer, playEntity, command)
    return false
  }

  override fun onFetchVideoModel(
    videoStateInquirer: VideoStateInquirer,
    playEntity: PlayEntity?,
    success: Boolean
  ) {
    videoPlayListenerDelegate.onFetchVideoModel(videoStateInquirer, playEntity, success)
  }

  override fun onInterceptFullScreen(
    videoStateInquirer: VideoStateInquirer,
    playEntity: PlayEntity?,
    isFullScreen: Boolean,
    fullScreenMode: Int,
    isTriggerBySystem: Boolean
  ): Boolean {
    videoPlayListenerDelegate.onInterceptFullScreen(
      videoStateInquirer,
      playEntity,
      isFullScreen,
      fullScreenMode,
      isTriggerBySystem
    )
    // Returns false after forwarding, whatever the delegate does.
    return false
  }

  override fun onLoadStateChanged(
    videoStateInquirer: VideoStateInquirer,
    playEntity: PlayEntity?,
    state: Int
  ) {
    videoPlayListenerDelegate.onLoadStateChanged(videoStateInquirer, playEntity, state)
  }

  override fun onPlaybackStateChanged(
    videoStateInquirer: VideoStateInquirer,
    playEntity: PlayEntity?,
    state: Int
  ) {
    videoPlayListenerDelegate.onPlaybackStateChanged(videoStateInquirer, playEntity, state)
  }

  override fun onPreFullScreen(
    videoStateInquirer: VideoStateInquirer,
    playEntity: PlayEntity?,
    videoContext: VideoContext,
    isFullScreen: Boolean,
    fullScreenMode: Int,
    isTriggerBySystem: Boolean,
    portraitFullScreenWithLockMode: Boolean
  ) {
    // Forwards all pre-full-screen arguments, including videoContext, unchanged.
    videoPlayListenerDelegate.onPreFullScreen(
      videoStateInquirer,
      playEntity,
      videoContext,
      isFullScreen,
      fullScreenMode,
      isTriggerBySystem,
      portraitFullScreenWithLockMode
    )
  }

  override fun onPreVideoSeek(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, percent: Long) {
    videoPlayListenerDelegate.onPreVideoSeek(videoStateInquirer, playEntity, percent)
  }

  override fun onPrepare(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
    videoPlayListenerDelegate.onPrepare(videoStateInquirer, playEntity)
  }

  override fun onPrepared(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
    videoPlayListenerDelegate.onPrepared(videoStateInquirer, playEntity)
  }

  override fun onProgressUpdate(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, percent: Int, preElapsed: Int) {
    videoPlayListenerDelegate.onProgressUpdate(videoStateInquirer, playEntity, percent, preElapsed)
  }

  override fun onRenderSeekComplete(
    videoStateInquirer: VideoStateInquirer,
    playEntity: PlayEntity?,
    flag: Boolean
  ) {
    videoPlayListenerDelegate.onRenderSeekComplete(videoStateInquirer, playEntity, flag)
  }

  override fun onRenderStart(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
    videoPlayListenerDelegate.onRenderStart(videoStateInquirer, playEntity)
  }

  override fun onResolutionChanged(
    videoStateInquirer: VideoStateInquirer,
    playEntity: PlayEntity?,
    resolution: Resolution,
    flag: Boolean
  ) {
    videoPlayListenerDelegate.onResolutionChanged(videoStateInquirer, playEntity, resolution, flag)
  }

  override fun onResolutionChangedByQuality(
    videoStateInquirer: VideoStateInquirer,
    playEntity: PlayEntity?,
    paramString: String,
    oldStack: Boolean,
    isWifi: Boolean
  ) {
    // Passes the quality string and both flags through as received.
    videoPlayListenerDelegate.onResolutionChangedByQuality(
      videoStateInquirer,
      playEntity,
      paramString,
      oldStack,
      isWifi
    )
  }

  override fun onStreamChanged(
    videoStateInquirer: VideoStateInquirer,
    playEntity: PlayEntity?,
    state: Int
  ) {
    videoPlayListenerDelegate.onStreamChanged(videoStateInquirer, playEntity, state)
  }

  /**
   * Only the VideoInfo is passed here; this callback carries no state inquirer or play entity.
   */
  override fun onUpdateVideoSize(info: VideoInfo) {
    videoPlayListenerDelegate.onUpdateVideoSize(info)
  }

  override fun onVideoCompleted(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
    videoPlayListenerDelegate.onVideoCompleted(videoStateInquirer, playEntity)
  }

  override fun onVideoEngineInfos(
    videoStateInquirer: VideoStateInquirer,
    playEntity: PlayEntity?,
    infos: VideoEngineInfos
  ) {
    videoPlayListenerDelegate.onVideoEngineInfos(videoStateInquirer, playEntity, infos)
  }

  override fun onVideoPause(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
    videoPlayListenerDelegate.onVideoPause(videoStateInquirer, playEntity)
  }

  override fun onVideoPlay(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
    videoPlayListenerDelegate.onVideoPlay(videoStateInquirer, playEntity)
  }

  override fun onVideoPreCompleted(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
    videoPlayListenerDelegate.onVideoPreCompleted(videoStateInquirer, playEntity)
  }

  override fun onVideoPreRelease(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
    videoPlayListenerDelegate.onVideoPreRelease(videoStateInquirer, playEntity)
  }

  override fun onVideoReleased(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
    videoPlayListenerDelegate.onVideoReleased(videoStateInquirer, playEntity)
  }

  override fun onVideoReplay(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
    videoPlayListenerDelegate.onVideoReplay(videoStateInquirer, playEntity)
  }

  override fun onVideoRetry(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?) {
    videoPlayListenerDelegate.onVideoRetry(videoStateInquirer, playEntity)
  }

  override fun onVideoSeekComplete(
    videoStateInquirer: VideoStateInquirer,
    playEntity: PlayEntity?,
    flag: Boolean
  ) {
    videoPlayListenerDelegate.onVideoSeekComplete(videoStateInquirer, playEntity, flag)
  }

  override fun onVideoSeekStart(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, percent: Long) {
    videoPlayListenerDelegate.onVideoSeekStart(videoStateInquirer, playEntity, percent)
  }

  override fun onVideoSizeChanged(
    videoStateInquirer: VideoStateInquirer,
    playEntity: PlayEntity?,
    width: Int,
    height: Int
  ) {
    videoPlayListenerDelegate.onVideoSizeChanged(videoStateInquirer, playEntity, width, height)
  }

  override fun onVideoStatusException(videoStateInquirer: VideoStateInquirer, playEntity: PlayEntity?, status: Int) {
    videoPlayListenerDelegate.onVideoStatusException(videoStateInquirer, playEntity, status)
  }

  override fun onVideoStreamBitrateChanged(
    videoStateInquirer: VideoStateInquirer,
    playEntity: PlayEntity?,
    resolution: Resolution,
    bitrate: Int
  ) {
    // Resolution and bitrate are forwarded unchanged; this fragment reacts to none of these player
    // events itself except onFullScreen.
    videoPlayListenerDelegate.onVideoStreamBitrateChanged(
      videoStateInquirer,
      playEntity,
      resolution,
      bitrate
    )
  }

}
