/*
 * Shows one community post's detail page: the post, an optional best answer with its own menu and
 * impression timing, and a paged answer list with pull-to-refresh and load-more. onCreate reads
 * the post id plus optional preloaded comments and post info from the intent, binds the views,
 * then registers observers on CommunityDetailViewModel's LiveData before starting loadContent.
 * Helper classes passed `this` handle clicks, scrolling and LiveData updates, and reach back
 * through the public fields and methods here. Results from reply and post screens come back
 * through onActivityResult and either patch comments in the view model or reload the whole post.
 * Best-answer visibility is timed through bestShownTime and reported when it scrolls away or the
 * page stops.
 */
package com.ss.android.business.community.detail

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.business.community.detail.LoadStateObserver
import com.bytedance.common.utility.NetworkUtils
import router.RouteBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.BestAnswer
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostVisibilityStatus
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PreLoadCommentList
import app.common.core.ui.base.view.ViewUtils
import com.ss.android.business.community.AnswerContentItem
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.dialog.BottomOptionItems
import com.ss.android.business.community.dialog.process.ShareItemProcessor
import com.ss.android.business.community.event.RefreshEvent
import com.ss.android.business.community.helper.LifecycleHelper
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.business.community.viewmodel.CommunityDetailViewModel
import com.ss.android.business.community.widget.AlwaysScrollableNestedScrollView
import com.ss.android.business.community.widget.AnswerCommentsLayout
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.TimeTickHelper
import logging.AppLogger
import com.ss.android.service.community.ICommunityService
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.ss.android.ui_standard.dialog.AlertCenterDialog
import com.ss.android.ui_standard.floattoast.EHIToastPopup
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.android.ui_standard.textview.CommonTextView
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.android.ui_standard.textview.MoreTextLayout
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.android.ui_standard.widgets.FootRecyclerView
import shared.core.common.track.session.LogConstants
import com.ss.commonbusiness.context.load.BaseLoadActivity
import com.ss.commonbusiness.context.load.CommonLoadState
import com.ss.commonbusiness.context.page.IPushInterceptorPage
import com.ss.commonbusiness.context.track.ImpressionHelper
import app.feed.list.adapter.base.ChatAdapter
import com.welsato.common.track.TrackEvent as EventBuilder
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.business.base.utils.gone
import com.ss.android.common.utility.extension.updateValue
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Also acts as a push interceptor page, so shouldIgnore can suppress a push that targets the post
 * already open here.
 */
class CommunityDetailActivity2 : BaseLoadActivity(), IPushInterceptorPage {
   lateinit var mRefresh: RefreshContainer
      private set
   lateinit var mScrollerView: AlwaysScrollableNestedScrollView
      private set
   lateinit var answersTitleGroup: View
   lateinit var mClAnswerQuestion: ViewGroup
      private set

   lateinit var mBtnAnswerQuestion: FlatButton
      private set
   /**
    * Looked up as a footer view of the recycler, not from the activity layout, so it stays null if
    * the footer lacks that id.
    */
   var mAnswerEmptyView: View? = null
   var noAnswerTipsView: TextView? = null
      private set

   lateinit var mTvBestName: CommonTextView
      private set

   lateinit var mIvBestPlus: ImageView
      private set

   lateinit var mBestBadge: SimpleDraweeView
      private set

   lateinit var mTvBestGrade: CommonTextView
      private set

   lateinit var mTvBestTime: CommonTextView
      private set

   lateinit var mTvBestContent: CommonTextView
      private set

   lateinit var mIvBestPostImage: SimpleDraweeView
      private set

   lateinit var mIvBestTitleThump: ImageView
      private set

   lateinit var mLlBestAnswerTitleRoot: LinearLayout
      private set

   lateinit var mTvBestTitleTips: CommonTextView
      private set

   lateinit var mReplyLayout: View
   lateinit var mFlBestMore: View
   lateinit var mIvBestMore: View

   lateinit var mBtnBestAvatar: SimpleDraweeView
      private set

   lateinit var mClBestRoot: ConstraintLayout
      private set

   lateinit var mBestAnswerDivide: View

   /**
    * Lazy, so the adapter is only built when onCreate attaches it to the recycler.
    */
   val answerAdapter by lazy {
      ChatAdapter()
   }

   private val answerItems = ArrayList<AnswerContentItem>()

   val lifecycleHelper = LifecycleHelper(lifecycle, false)

   val viewModel by viewModels<CommunityDetailViewModel>()

   /**
    * Holds the logging id seen when this page was created; onResume writes it back to the shared
    * LogConstants so events sent after returning here carry this page's id.
    */
   private var logId = "0"

   private val communityService by lazy { ClaymoreServiceLoader.loadFirst(ICommunityService::class.java) }
   val userInfoUtils = UserInfoUtils(lifecycle)

   /**
    * Lazy because it needs mScrollerView, which is only assigned in onCreate; touching it earlier
    * would throw for an uninitialized lateinit.
    */
   val replyScrollHelper by lazy { ReplyScrollHelper(this, mScrollerView) }

   val onCommentItemClick: (Comment, Int, Any?) -> Unit = CommentItemClickHandler(this)

   // Moment the best answer became visible; 0 while it is not being shown
   @Volatile
   private var bestShownTime = 0L

   private var answerCommentsLayout: AnswerCommentsLayout? = null
   private var bestMoreTextLayout: MoreTextLayout? = null
   lateinit var impressionHelper: ImpressionHelper<AnswerContentItem>

   var shareItemProcessor: ShareItemProcessor? = null

   /**
    * Set from outside this file, presumably by the observers; the best-answer timing and profile
    * logging read it and do nothing useful while it is null.
    */
   var postInfo: PostInfo? = null
   /**
    * Answer comments used by updateBestAnswerSelectable; null is treated the same as an empty list
    * there.
    */
   var comments: List<Comment>? = null
   var visibilityDialog: BottomOptionFragment? = null
   var postMenuDialog: BottomOptionFragment? = null
   var answerMenuDialog: BottomOptionFragment? = null
   private var source: String? = null
   var postId: Long = 0L
      private set
   /**
    * Intent-supplied data that lets the page show comments and post info before the network load
    * finishes.
    */
   private var preloadCommentList: PreLoadCommentList? = null
   var launchPostInfo: PostInfo? = null

   override fun getLayoutResId(): Int? = R.layout.community2_detail_layout

   override fun getLoadTargetView(): View? {
      return findViewById<RefreshContainer>(R.id.community_refresh)
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // With the community feature off, the user is sent to a no-permission route and the method
      // returns before any view or observer is set up.
      if (!communityService.enable()) {
         RouteBuilder.buildRoute(
            BaseApplication.instance, "pribelor://noPermissionPage"
         ).open()
         finish()
         return
      }
      postId = intent.getLongExtra("post_id", 0)
      source = intent.getStringExtra("source")
      // Each serializable extra is checked for null first, so the cast to a non-null type only
      // runs when the extra is present.
      if (intent.getSerializableExtra("preload_list") != null) {
         val list = intent.getSerializableExtra("preload_list") as PreLoadCommentList
         preloadCommentList = list
      }
      if (intent.getSerializableExtra("post_info") != null) {
         val info = intent.getSerializableExtra("post_info") as PostInfo
         launchPostInfo = info
      }
      if (postId == 0L) finish()
      mRefresh = findViewById(R.id.community_refresh)
      mScrollerView = findViewById(R.id.scrollView)
      mTvBestName = findViewById(R.id.author_best_name)
      mIvBestPlus = findViewById(R.id.author_best_plus)
      mBestBadge = findViewById(R.id.author_best_badge)
      mTvBestGrade = findViewById(R.id.author_best_grade)
      mTvBestTime = findViewById(R.id.post_best_time)
      mTvBestContent = findViewById(R.id.tv_best_content)
      mIvBestPostImage = findViewById(R.id.answer_image)
      mIvBestTitleThump = findViewById(R.id.iv_best_title_thump)
      mLlBestAnswerTitleRoot = findViewById(R.id.ll_best_answer_title_root)
      mTvBestTitleTips = findViewById(R.id.tv_best_title)
      mReplyLayout = findViewById(R.id.reply_layout)
      answerCommentsLayout = findViewById(R.id.comment_layout)
      bestMoreTextLayout = findViewById(R.id.tv_best_more_layout)
      mFlBestMore = findViewById(R.id.fl_best_more)
      mIvBestMore = findViewById(R.id.iv_best_more)
      mBtnBestAvatar = findViewById(R.id.author_best_avatar)
      mClBestRoot = findViewById(R.id.cl_best_container)
      mBestAnswerDivide = findViewById(R.id.iv_divide)
      answersTitleGroup = findViewById(R.id.answers_title_group)
      mClAnswerQuestion = findViewById(R.id.cl_answer_question)
      mBtnAnswerQuestion = findViewById(R.id.btnAnswerPost)

      // The empty-answer view and its tip text live in the recycler's footer, hence findFootView
      // instead of findViewById.
      val recyclerView: FootRecyclerView = findViewById(R.id.community_detail_recyclerview)
      mAnswerEmptyView = recyclerView?.findFootView(R.id.llAnswerEmpty)
      noAnswerTipsView = recyclerView?.findFootView(R.id.tv_no_answer_tips) as TextView?
      (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
      recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
      recyclerView.adapter = answerAdapter
      // The global layout listener receives both the recycler and this activity, so it can react
      // each time the list is laid out.
      recyclerView.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(recyclerView, this))

      viewModel.loadState.observe(this, LoadStateObserver(this))
      findViewById<CommonToolBar>(R.id.community_toolbar)!!.setLeftIconClick(FinishPageAction(this))
      // View.setOnScrollChangeListener exists only from API 23, so older devices get no scroll
      // callback and no scroll-driven visibility checks from it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         mScrollerView.setOnScrollChangeListener(ScrollChangeListener(this))
      }
      mRefresh.setOnRefreshListener(RefreshListener(this))
      mRefresh.setOnLoadMoreListener(PostInfoLoadMoreListener(this))
      viewModel.postInfoLiveData.observe(this, PostInfoObserver(this))
      viewModel.preLoadCommentListLiveData.observe(this, CommentsObserver(this))
      // Impressions are tracked only for AnswerContentItem rows, and logging is delegated to the
      // comments fragment's ImpressionLogger.
      impressionHelper = ImpressionHelper(
         recyclerView,
         AnswerContentItem::class.java,
         CommunityCommentsFragment.ImpressionLogger(this)
      )

      viewModel.commentListLiveData.observe(this, ItemsObserver(this))
      viewModel.hasMoreLiveData.observe(this, HasMoreObserver(this))
      // Observers are all registered before the load starts and before the intent data is pushed,
      // so none of those values are missed.
      loadContent(false)
      // Intent data is pushed into the view model after the network request is issued, so the page
      // can render it while the request is pending.
      if (preloadCommentList != null) {
         viewModel.preLoadCommentListLiveData.value = preloadCommentList!!
      }
      if (launchPostInfo != null) {
         viewModel.setPostInfo(launchPostInfo!!)
      }
      // Registration comes last and is undone in onDestroy; leaving it registered would keep the
      // destroyed activity reachable from EventBus.
      EventBus.getDefault().register(this)
      logId = LogConstants.logId
   }

   override fun onResume() {
      super.onResume()
      LogConstants.logId = logId
   }

   override fun onDestroy() {
      super.onDestroy()
      EventBus.getDefault().unregister(this)
   }

   override fun getCurrentPageInfo(): PageInfo? {
      return PageInfo.create("ugc_detail_page")
   }

   override fun setCurrentPageInfo(info: PageInfo?) {
   }

   override fun onDetachedFromWindow() {
      super.onDetachedFromWindow()
      impressionHelper.stop()
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      // Each request code is handled on its own; codes not listed here are ignored.
      when (requestCode) {
         // This branch does not check resultCode and relies only on the parcelled result reporting
         // success.
         20 -> {
            replyScrollHelper.detach()
            val result = data?.getParcelableExtra<CommunityReplyActivity.PostResult>("key_post_result")
            if (result != null && result.isSuccess()) {
               EHIToastPopup.createGreenToast(
                  this@CommunityDetailActivity2,
                  BaseApplication.instance.getString(R.string.community_reply_successfully)
               )
               // A successful reply only updates the matching comment through the view model's
               // callbacks instead of reloading the page.
               viewModel.notifyCommentCallbacks(result.postId(), result.commentId(), result.comment())
            }
         }

         // -1 is Activity.RESULT_OK; on success the whole post is reloaded with the loading
         // indicator.
         40 -> if (resultCode == -1) {
            replyScrollHelper.detach()
            val result = data?.getParcelableExtra<CommunityReplyActivity.PostResult>("key_post_result")
            if (result != null && result.isSuccess()) {
               EHIToastPopup.createGreenToast(
                  this@CommunityDetailActivity2,
                  resources.getString(R.string.community_post_success)
               )
               loadContent(true)
            }
         }

         // Same reload as the previous branch, but the reply scroll helper is left attached.
         30 -> if (resultCode == -1) {
            val result = data?.getParcelableExtra<CommunityReplyActivity.PostResult>("key_post_result")
            if (result != null && result.isSuccess()) {
               EHIToastPopup.createGreenToast(
                  this@CommunityDetailActivity2,
                  resources.getString(R.string.community_post_success)
               )
               loadContent(true)
            }
         }
      }
   }

   /**
    * Example: with postId 42, a uri with host community_detail and post_id=42 returns true while
    * the app is in the foreground; the same uri returns false once ActivityStack reports
    * background, and any other post id also returns false.
    */
   override fun shouldIgnore(uri: Uri?): Boolean {
      return uri != null && uri.host == "community_detail" && (uri
         .getQueryParameter("post_id") == 
         postId
            .toString()) && !ActivityStack.inBackground
   }

   override fun onBackPressed() {
      super.onBackPressed()
      exitOrJumpHome()
   }

   /**
    * When the intent says the account changed, a home route is opened on the community tab;
    * otherwise the activity just finishes.
    */
   fun exitOrJumpHome() {
      if (intent.getBooleanExtra("account_changed", false)) {
         val route = RouteBuilder.buildRoute(
            BaseApplication.instance,
            "pribelor://takePhoto"
         )
         route.intent.putExtra("key_tab_id", "community_fragment")
         route.open()
      } else {
         finish()
      }
   }

   /**
    * A zero postId never reaches the network; the load state goes straight to Error, which the
    * LoadStateObserver then renders.
    */
   fun loadContent(showLoading: Boolean = false) {
      AppLogger.w(TAG, "show loading postContentId = $postId")
      if (postId != 0L) {
         viewModel.apply {
            // Inside apply, `this` is the view model, so the callback gets both the view model and
            // the activity.
            loadPostDetail(postId, LoadContentPostInfoCallback(this, this@CommunityDetailActivity2, showLoading))
         }
      } else {
         viewModel.loadState.updateValue(CommonLoadState.Error)
      }
   }

   /**
    * EventBus's default thread mode delivers on the posting thread, and each RefreshEvent triggers
    * a silent reload.
    */
   @Subscribe
   fun onRefresh(refreshEvent: RefreshEvent) {
      loadContent(showLoading = false)
      AppLogger.d(TAG, "onRefresh")
   }

   /**
    * Stopping flushes any running best-answer timer, so the time on screen before leaving is
    * logged.
    */
   override fun onStop() {
      super.onStop()
      reportBestAnswerImpression()
   }

   /**
    * Without a network the error state is shown and no request is made.
    */
   override fun onReload() {
      if (!NetworkUtils.isNetworkAvailable(this)) {
         showNetworkError()
      } else {
         loadContent(showLoading = false)
      }
   }

   // Starts timing while the best answer is on screen, reports once it scrolls away
   fun checkBestAnswerVisibility() {
      // Only runs when the view model reports a best answer and one can be extracted from the
      // current postInfo.
      if (viewModel.hasBestAnswer && viewModel.extractBestAnswer(postInfo) != null) {
         val rect = Rect()
         // getLocalVisibleRect is false once the container is fully off screen, which ends the
         // timing and reports it.
         if (mClBestRoot.getLocalVisibleRect(rect)) {
            // Only the first visible check sets the start time; later scroll events keep the
            // original moment.
            if (bestShownTime == 0L) {
               bestShownTime = SystemClock.elapsedRealtime()
            }
         } else {
            reportBestAnswerImpression()
         }
      }
   }

   /**
    * Synchronized together with the volatile field, so a stop and a scroll check cannot both
    * report the same interval.
    */
   @Synchronized
   fun reportBestAnswerImpression() {
      if (viewModel.hasBestAnswer && bestShownTime != 0L) {
         // Example: shown at elapsed time 10000 ms and reported at 13500 ms gives a duration of
         // "3500".
         val duration = SystemClock.elapsedRealtime() - bestShownTime
         val bestAnswer = postInfo?.bestAnswer ?: return
         // Fake best answers are logged as recommendations rather than best answers.
         val answerType = if (bestAnswer.isFake) "recommend" else "best_answer"
         if (BaseApplication.instance.isDebuggable()) {
            AppLogger.d(TAG, "pugc_best_answer_impression duration=$duration")
         }
         val pairs = arrayOf<Pair<String, Any?>>(
            "post_id" to (postInfo?.postID ?: ""),
            "answer_id" to (postInfo?.bestAnswer?.commentID ?: ""),
            "duration" to duration.toString(),
            "answer_type" to answerType,
            "log_id" to LogConstants.logId
         )
         val builder = EventBuilder.create("pugc_answer_impression")
         // Pairs whose value is null are left out of the event params instead of being sent as
         // null.
         for (pair in pairs) {
            val value = pair.second
            if (value != null) {
               builder.params[pair.first] = value
            }
         }
         EventLogger.log(this, builder)
         // Resetting to 0 lets the next appearance of the best answer start a fresh interval.
         bestShownTime = 0L
      }
   }

   fun previewCommentImage(comment: Comment) {
      // Only the first comment image is previewed; a comment with no images does nothing, and a
      // missing webUri becomes an empty string in the list.
      val image = comment.commentImgList?.firstOrNull() ?: return
      val route = RouteBuilder.buildRoute(this, "pribelor://image_preview_page")
      route.intent.putExtra("imageList", arrayListOf(image.webUri ?: ""))
      route.intent.putExtra("post_id", comment.postID)
      route.intent.putExtra("img_id", image.webUri)
      route.open()
   }

   /**
    * Opens the best answer author's profile, then logs the click; without postInfo nothing
    * happens.
    */
   fun openBestAnswerProfile() {
      val info = postInfo ?: return
      val userId = info.bestAnswer.userID
      val route = RouteBuilder.buildRoute(this, "pribelor://community_profile")
      route.intent.putExtra("key_user_id", userId)
      route.open()
      // is_self_post is derived from viewModel.isPostValid(), the same check that decides owner
      // menus elsewhere.
      val isSelfPost = if (viewModel.isPostValid()) "1" else "0"
      val isPrivate = if (info.postVisibilityStatus == 1) "1" else "0"
      val scene = if (info.bestAnswer?.isFake == true) "recommend_answer" else "best_answer"
      val pairs = arrayOf<Pair<String, Any?>>(
         "post_id" to info.postID,
         "log_id" to LogConstants.logId,
         "is_self_post" to isSelfPost,
         "is_private" to isPrivate,
         "index" to "1",
         "scene" to scene
      )
      val builder = EventBuilder.create("pugc_icon_click")
      for (pair in pairs) {
         val value = pair.second
         if (value != null) {
            builder.params[pair.first] = value
         }
      }
      EventLogger.log(this, builder)
   }

   /**
    * Users for whom isPostValid holds get share, a visibility toggle and delete; everyone else
    * gets share and report.
    */
   fun initReportDialog(info: PostInfo) {
      val isCurUser = viewModel.isPostValid()
      val items = if (isCurUser) {
         // The toggle item offered is the opposite conversion of the current postVisibilityStatus.
         val visibilityItem = if (info.postVisibilityStatus == 1) {
            BottomOptionItems.convertPublicPostItem
         } else {
            BottomOptionItems.convertPrivatePostItem
         }
         arrayOf(
            BottomOptionItems.shareItem.also {
               // `also` changes the shared shareItem object itself, turning sharing off when
               // postVisibilityStatus is 1.
               it.setEnabled(info.postVisibilityStatus != 1)
            },
            visibilityItem,
            BottomOptionItems.deleteItem
         )
      } else {
         arrayOf(BottomOptionItems.shareItem, BottomOptionItems.reportPostItem)
      }
      findViewById<CommonToolBar>(R.id.community_toolbar)!!
         .setRightIconClick(ShowReportDialogAction(items, isCurUser, this, info))
   }

   /**
    * With isPostValid, a report item is always offered, plus a convert-to-unresolved item unless
    * answerType is 2; other users may only report; an author viewing their own answer gets no
    * menu.
    */
   fun initBestAnswerReportDialog(answer: BestAnswer) {
      val isPostValid = viewModel.isPostValid()
      val isCurAccount = viewModel.isCurrentUser(answer.userID)
      val items = if (isPostValid) {
         if (answer.answerType != 2) {
            arrayOf(
               BottomOptionItems.reportAnswerItem,
               BottomOptionItems.convertUnresolvedItem
            )
         } else {
            arrayOf(
               BottomOptionItems.reportAnswerItem
            )
         }
      } else if (!isCurAccount) {
         arrayOf(
            BottomOptionItems.reportAnswerItem
         )
      } else {
         null
      }
      // A null item list clears the click listener and the selected state, so the more button
      // looks and acts inactive.
      if (items != null) {
         mIvBestMore.isSelected = true
         ViewUtils.setClickListener(mFlBestMore, CommunityDetailActivity2BestAnswerReportDialogListener(items, this, answer))
      } else {
         mIvBestMore.isSelected = false
         mFlBestMore.setOnClickListener(null)
      }
   }

   /**
    * Needs a loaded post id; the visibility sheet is closed first, and launchPostInfo is updated
    * before the user confirms.
    */
   fun updatePostStatus(visibilityStatus: PostVisibilityStatus) {
      if (postId == 0L) return
      visibilityDialog?.dismiss()
      launchPostInfo?.postVisibilityStatus = visibilityStatus.value
      viewModel.logPostVisibility(this, "pugc_status_change_click", visibilityStatus)
      // Statuses other than public and private give an empty dialog title.
      val statusTitle = when (visibilityStatus) {
         PostVisibilityStatus.Visibility_Public -> resources.getString(R.string.community_public_post)
         PostVisibilityStatus.Visibility_Private -> resources.getString(R.string.community_private_post)
         else -> ""
      }
      val alertDialog = AlertCenterDialog(this).setTitle(statusTitle)
         .setLeftButton(ViewUtils.getString(R.string.flutter_cancel)) {
         }.setRightButton(
            ViewUtils.getString(R.string.ui_standard_confirm),
            UpdateStatusConfirm(this, visibilityStatus, statusTitle)
         )
      alertDialog.show()
   }

   // Choosing a best answer needs an open, unresolved post that already has answers
   fun updateBestAnswerSelectable(enabled: Boolean, info: PostInfo) {
      // expireTime is multiplied by 1000 before the remaining time is checked, and a remainder of
      // exactly 0 counts as expired.
      val remaining = TimeTickHelper.remainingMillis(info.expireTime * 1000)
      val isExpired = remaining <= 0L
      // bestAnswerStatus 3 is the case this code calls resolved.
      val isResolved = info.bestAnswerStatus == 3
      // All four conditions must hold; for example an enabled, unexpired, unresolved post with
      // comments null is still not selectable.
      val selectable = enabled && !isExpired && !isResolved && !comments.isNullOrEmpty()
      // The best-answer container is hidden only while the post has no best answer to show.
      if (viewModel.extractBestAnswer(info) == null) mClBestRoot.gone()
      viewModel.loadingMore = selectable
   }

   companion object {
      private const val TAG = "CommunityDetailActivity"

      /**
       * Builds the intent with the extra keys onCreate reads; null preload or post info is stored
       * as null and skipped on arrival.
       */
      fun start(
         context: Context,
         postId: Long,
         source: String,
         preLoadCommentList: PreLoadCommentList?,
         postInfo: PostInfo?
      ) {
         val intent = Intent()
         intent.setClass(context, CommunityDetailActivity2::class.java)
         intent.putExtra("post_id", postId)
         intent.putExtra("source", source)
         intent.putExtra("preload_list", preLoadCommentList)
         intent.putExtra("post_info", postInfo)
         context.startActivity(intent)
      }
   }
}
