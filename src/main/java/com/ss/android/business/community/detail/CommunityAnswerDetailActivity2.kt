/*
 * Shows one answer (a comment) of a community post. onCreate reads the post from the intent,
 * copies its ids into the fields and the view model, and calls loadContent. loadContent fetches
 * the comment in a lifecycle coroutine and hands it to bindCommentData, which fills the author,
 * time, image, text, vote and best-answer views and then sets the page state to Content. The page
 * state and the share items are LiveData in commentViewModel, observed from onCreate.
 * bindCommentData reads the lateinit views, so it must not run before onCreate has looked them up.
 */
package com.ss.android.business.community.detail

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.welsato.common.track.TrackEvent as EventBuilder
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.launchJob
import com.ss.android.common.ext.onClick
import com.ss.android.common.utility.extension.setGone
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.setVisibleIf
import app.core.base.common.view.ext.getTosImage as toTosImage
import com.ss.android.common.utility.extension.updateValue
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.dialog.SelectBestAnswerDialog as BestAnswerConfirmDialog
import app.core.base.business.community.event.CommunityEvent as CommunityStateEvent
import app.main.core.business.community.observer.PageStateObserver
import app.main.core.business.community.observer.ShareItemsObserver
import app.main.core.business.community.viewmodel.CommunityCommentViewModel
import app.main.core.popup.PopupKeyListener
import app.main.core.popup.PopupTouchInterceptor
import app.main.core.popup.TipsPopupWindow
import app.core.business.common.time.TimeFormatter
import shared.core.common.track.session.LogConstants
import router.RouteBuilder
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.UIUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.ss.android.business.community.dialog.process.ShareItemProcessor
import com.ss.android.business.community.widget.LikeGroupView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.utils.TimeTickHelper
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.android.ui_standard.textview.CommonTextView
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.android.ui_standard.textview.MoreTextLayout
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.commonbusiness.context.load.BaseLoadActivity
import com.ss.commonbusiness.context.load.CommonLoadState
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Shows the detail of a community answer.
 */
class CommunityAnswerDetailActivity2 : BaseLoadActivity() {

    var shareProcessor: ShareItemProcessor? = null
    /**
     * Set from the intent in onCreate. It supplies the visibility status for the best-answer
     * dialog and the post id and privacy flag for the profile-click event; both fall back to
     * defaults when it is null.
     */
    var postInfo: PostInfo? = null
    /**
     * 0 means that no post was passed; loadContent treats 0 as an error and makes no request.
     */
    var postId = 0L
    var postUserId = 0L
    /**
     * Defaults to 0 when the extra is missing. It is sent together with postId to
     * fetchCommentDetail.
     */
    var commentId = 0L
    lateinit var mTvName: CommonTextView
    lateinit var mIvAvatar: SimpleDraweeView
    lateinit var mTvGrade: CommonTextView
    lateinit var mTvTime: CommonTextView
    lateinit var mTvContent: CommonTextView
    lateinit var mMoreContentRoot: MoreTextLayout
    lateinit var mIvPostImage: SimpleDraweeView
    lateinit var mIvScaleView: ImageView
    lateinit var mClConfirmRoot: View
    lateinit var mBtnConfirmAnswer: FlatButton
    lateinit var mBtnChangeAnswer: FlatButton
    lateinit var mLlBestTitleRoot: LinearLayout
    lateinit var mIvBestTitleThump: ImageView
    lateinit var mTvBestTitleTips: CommonTextView
    lateinit var mIvBestTag: ImageView
    lateinit var mRefresh: RefreshContainer
    /**
     * Holds the tips popup built in bindCommentData. The popup's close icon dismisses through this
     * field, so it only works once the field has been assigned at the end of that build.
     */
    var popupBuilder: TipsPopupWindow? = null
    var bottomOptionFragment: BottomOptionFragment? = null
    /**
     * The result of the latest fetch. When it is null, bindCommentData skips all view binding but
     * still marks the page as Content.
     */
    var answerComment: Comment? = null
    var answerFlag: Boolean = false
    lateinit var mLlLikeRoot: LikeGroupView

    /**
     * Read from the intent and defaults to true when the extra is absent.
     */
    var answerCanChange = true
    /**
     * Report options filled in asynchronously by bindCommentData. Tapping the right toolbar icon
     * copies whatever the list holds at that moment, so a tap before loading finishes shows fewer
     * items or none.
     */
    var optionItems = ArrayList<BottomOptionFragment.OptionItem>()
    /**
     * Created directly on first access and shared by every method here, so all of them see the
     * same page state, postUserId and loaded data.
     */
    val commentViewModel: CommunityCommentViewModel by lazy { CommunityCommentViewModel() }
    override fun getLayoutResId(): Int? = R.layout.community_answer_detail
    override fun getLoadTargetView(): View? = findViewById<LinearLayout>(R.id.fl_answer_detail)


    /**
     * The ActivityAgent.onTrace calls with true and false bracket the lifecycle body.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.business.community.detail.CommunityAnswerDetailActivity2", "onCreate", true)
        super.onCreate(savedInstanceState)

        // The safe cast gives null for a missing extra or one of another type. In that case no
        // fetch runs and the page shows Empty.
        val post = (intent.getSerializableExtra("post_info") as? PostInfo)
        if (post != null) {

            commentId = intent.getLongExtra("community_comment_id", 0L)
            answerCanChange = intent.getBooleanExtra("community_answer_can_change", true)

            postUserId = post.postUserID
            // Copied into the view model before loadContent runs, so the view model has the
            // poster's id when it fetches.
            commentViewModel.postUserId = postUserId
            postId = post.postID
            postInfo = post
            // Starts the fetch before the views below are looked up. Binding happens inside the
            // launched coroutine and depends on those lateinit fields.
            loadContent()

            val toolbar = findViewById<CommonToolBar>(R.id.community_answer_toolbar)
            toolbar.setTitle(getResString(R.string.flutter_answer))
        } else {
            // postId stays 0 here, so a later reload reaches loadContent and switches the page to
            // Error.
            commentViewModel.getPageState().updateValue(CommonLoadState.Empty)
        }

        // Registered after the possible Empty update. LiveData passes its latest value to an
        // observer once the activity is started, so that state is still shown.
        commentViewModel.getPageState().observe(this, PageStateObserver(this))

        mTvName = findViewById(R.id.answer_author_name)
        mIvAvatar = findViewById(R.id.answer_author_avatar)
        mTvGrade = findViewById(R.id.answer_author_grade)
        mTvTime = findViewById(R.id.answer_post_time)
        mTvContent = findViewById(R.id.answer_content)
        mMoreContentRoot = findViewById(R.id.content_more_layout)
        mIvPostImage = findViewById(R.id.iv_answer_post)
        mIvScaleView = findViewById(R.id.iv_answer_scale)

        mClConfirmRoot = findViewById(R.id.cl_confirm_root)
        mBtnChangeAnswer = findViewById(R.id.btn_best_change)
        mBtnConfirmAnswer = findViewById(R.id.btn_best_confirm)

        mLlBestTitleRoot = findViewById(R.id.ll_answer_title_root)
        mIvBestTitleThump = findViewById(R.id.iv_best_title_thump)
        mTvBestTitleTips = findViewById(R.id.tv_best_title)
        mLlLikeRoot = findViewById(R.id.ll_thump_root)
        mIvBestTag = findViewById(R.id.ivBestTag)
        mRefresh = findViewById(R.id.community_answer_refresh)

        val toolbar = findViewById<CommonToolBar>(R.id.community_answer_toolbar)
        toolbar.setLeftIconClick {
            finish()
        }
        toolbar.setRightIconClick {
            // A new bottom sheet is built on every tap from a snapshot of optionItems.
            bottomOptionFragment = BottomOptionFragment.newInstance(*optionItems.toTypedArray())
            bottomOptionFragment?.show(supportFragmentManager, null as String?)
        }

        commentViewModel.getShareItems().observe(this, ShareItemsObserver(this))

        ActivityAgent.onTrace("com.ss.android.business.community.detail.CommunityAnswerDetailActivity2", "onCreate", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.business.community.detail.CommunityAnswerDetailActivity2", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.community.detail.CommunityAnswerDetailActivity2", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.business.community.detail.CommunityAnswerDetailActivity2", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.community.detail.CommunityAnswerDetailActivity2", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.community.detail.CommunityAnswerDetailActivity2", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun getCurrentPageInfo(): PageInfo {
        return PageInfo.create("pugc_answer_detail_page")
    }

    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
    }

    /**
     * When there is no network, the error view is shown and no request is made. Otherwise the same
     * fetch-and-bind path as onCreate runs.
     */
    override fun onReload() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showError()
            return
        }
        loadContent()
    }

    /**
     * Bind data for widget after load as successfully.
     */
    fun bindCommentData() {
        // When no comment has been loaded, this whole block is skipped.
        answerComment?.apply {
            (mRefresh).apply {
                // Load-more is turned off because the page shows a single answer. Pulling to
                // refresh calls loadContent again, which rebinds everything and sets these
                // listeners again.
                setEnableLoadMore(false)
                setOnRefreshListener {
                    loadContent()
                }
            }

            mIvAvatar.onClick {
                openUserProfile(userID)
            }
            mTvName.onClick {
                openUserProfile(userID)
            }
            // The author info is requested on the IO dispatcher and is not awaited, so the rest of
            // the binding goes on at once.
            lifecycleScope.launchJob(Dispatchers.IO) {
                commentViewModel.loadAuthorInfo(this@apply)
            }

            answerComment?.apply {
                // The list is cleared right away so that options from an earlier bind are not
                // offered. It is cleared again on Main just before the new options are added,
                // because the load finishes later on IO.
                optionItems.clear()
                lifecycleScope.launch(Dispatchers.IO) {
                    val options = commentViewModel.loadReportOptions(this@apply)
                    withContext(Dispatchers.Main) {
                        optionItems.clear()
                        optionItems.addAll(options)
                    }
                }
            }



            //----------initialize for tips of confirm answer------------------
            val tipsView = LayoutInflater.from(this@CommunityAnswerDetailActivity2).inflate(R.layout.community_pop_confirm_tips,null)
            // The close icon reaches the popup through popupBuilder instead of the local variable,
            // so it can only dismiss after popupBuilder is set below.
            val tipsClose = tipsView.findViewById<View>(R.id.ivClose)
            tipsClose.onClick {
                popupBuilder?.popupWindow?.dismiss()
            }
            // The tips popup is set up inline. The content view is given directly, and outside
            // touch and background dimming are turned off before the PopupWindow is built.
            val tipsPopup = TipsPopupWindow(this@CommunityAnswerDetailActivity2)
            tipsPopup.contentView = tipsView
            tipsPopup.layoutResId = -1
            tipsPopup.outsideTouchable = false
            tipsPopup.backgroundDimEnabled = false
            if (tipsPopup.contentView == null) {
                tipsPopup.contentView = LayoutInflater.from(tipsPopup.context).inflate(tipsPopup.layoutResId, null)
            }
            // backgroundDimEnabled is false just above, so this dimming block does not run for
            // this popup.
            val hostActivity = tipsPopup.contentView.context as Activity?
            if (hostActivity != null && tipsPopup.backgroundDimEnabled) {
                // Example: a dimAlpha of 0.5 is used as is, while 0, 1 or 1.3 fall back to 0.7.
                val dimAlpha = tipsPopup.dimAlpha
                // out-of-range values fall back to the default dim
                val windowAlpha = if (dimAlpha > 0f && dimAlpha < 1f) dimAlpha else 0.7f
                tipsPopup.window = hostActivity.window
                val attributes = tipsPopup.window.attributes
                attributes.alpha = windowAlpha
                tipsPopup.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                tipsPopup.window.attributes = attributes
            }
            // A width or height of 0 means no size was given, so the popup is created with
            // WRAP_CONTENT in both directions.
            val popupWidth = tipsPopup.width
            val popupHeight = tipsPopup.height
            if (popupWidth != 0 && popupHeight != 0) {
                tipsPopup.popupWindow = PopupWindow(tipsPopup.contentView, popupWidth, popupHeight)
            } else {
                tipsPopup.popupWindow = PopupWindow(tipsPopup.contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // -1 means "unset" for animationStyle, inputMethodMode and softInputMode, and the
            // PopupWindow's own defaults are kept.
            if (tipsPopup.animationStyle != -1) {
                tipsPopup.popupWindow.animationStyle = tipsPopup.animationStyle
            }
            val popupWindow = tipsPopup.popupWindow
            popupWindow.isClippingEnabled = tipsPopup.clippingEnabled
            if (tipsPopup.ignoreCheekPress) {
                popupWindow.setIgnoreCheekPress()
            }
            if (tipsPopup.inputMethodMode != -1) {
                popupWindow.inputMethodMode = tipsPopup.inputMethodMode
            }
            if (tipsPopup.softInputMode != -1) {
                popupWindow.softInputMode = tipsPopup.softInputMode
            }
            val dismissListener = tipsPopup.dismissListener
            if (dismissListener != null) {
                popupWindow.setOnDismissListener(dismissListener)
            }
            val touchInterceptor = tipsPopup.touchInterceptor
            if (touchInterceptor != null) {
                popupWindow.setTouchInterceptor(touchInterceptor)
            }
            popupWindow.isTouchable = tipsPopup.touchable
            // measure(0, 0) passes UNSPECIFIED specs, so the content reports its natural size.
            // That size is then stored back as the popup's width and height.
            if (tipsPopup.width == 0 || tipsPopup.height == 0) {
                tipsPopup.popupWindow.contentView.measure(0, 0)
                tipsPopup.width = tipsPopup.popupWindow.contentView.measuredWidth
                tipsPopup.height = tipsPopup.popupWindow.contentView.measuredHeight
            }
            // A PopupWindow keeps only one dismiss listener, so this call replaces any
            // dismissListener set above with the popup object itself.
            tipsPopup.popupWindow.setOnDismissListener(tipsPopup)
            // When touching outside must not dismiss, the window becomes focusable with no
            // background. The popup's own key listener and touch interceptor then handle input,
            // and this interceptor replaces any set earlier.
            if (!tipsPopup.outsideTouchDismissEnabled) {
                tipsPopup.popupWindow.isFocusable = true
                tipsPopup.popupWindow.isOutsideTouchable = false
                tipsPopup.popupWindow.setBackgroundDrawable(null)
                tipsPopup.popupWindow.contentView.isFocusable = true
                tipsPopup.popupWindow.contentView.isFocusableInTouchMode = true
                tipsPopup.popupWindow.contentView.setOnKeyListener(PopupKeyListener(tipsPopup))
                tipsPopup.popupWindow.setTouchInterceptor(PopupTouchInterceptor(tipsPopup))
            } else {
                tipsPopup.popupWindow.isFocusable = tipsPopup.focusable
                // In this branch a transparent ColorDrawable is set as the background, and the
                // focus and outside-touch settings come from the popup's own fields.
                tipsPopup.popupWindow.setBackgroundDrawable(ColorDrawable(0))
                tipsPopup.popupWindow.isOutsideTouchable = tipsPopup.outsideTouchable
            }
            // Applies the settings to the window. This method only builds the popup and does not
            // show it.
            tipsPopup.popupWindow.update()
            popupBuilder = tipsPopup
            //-----------------------------------------------------------------



            mLlLikeRoot.resetVoteState(this.isHasVote, this.commentExtra?.isCanVote ?: false, this.voteCount.toLong())
            mLlLikeRoot.onClick {
                // toggleVote runs in this activity's lifecycleScope, so any work it starts there
                // is cancelled when the activity is destroyed.
                mLlLikeRoot.toggleVote(this@apply, lifecycleScope, false)
            }
            val createTime = TimeTickHelper.adjustTime(this.createTime)
            mTvTime.text = TimeFormatter.format(this@CommunityAnswerDetailActivity2, createTime)

            // Only the first image is shown. With no images, both the picture and the scale icon
            // are hidden.
            val model = commentImgList?.getOrNull(0)
            if (model != null) {
                val imageWidth = model.width.toFloat()
                val imageHeight = model.height.toFloat()

                // fit the image between a 200dp minimum width and the view's measured width
                val minImageWidth = UIUtils.dip2Px(BaseApplication.getAppContext(), 200f)
                val maxParentWidth = mIvPostImage.measuredWidth.toFloat()

                // Example, with 200dp equal to 400px and a view width of 1000px: a 1200x600 image
                // becomes 1000x500, a 300x600 image becomes 400x800, and a 600x300 image keeps its
                // size.
                val ratio = imageWidth / imageHeight

                val (contentWidth, contentHeight) = if (imageWidth >= maxParentWidth) {
                    Pair(maxParentWidth, maxParentWidth / ratio)
                } else if (imageWidth <= minImageWidth) {
                    Pair(minImageWidth, minImageWidth / ratio)
                } else {
                    Pair(imageWidth, imageHeight)
                }

                val imageContainer = mIvPostImage.layoutParams
                imageContainer.height = contentHeight.toInt()
                imageContainer.width = contentWidth.toInt()
                mIvPostImage.layoutParams = imageContainer

                // The displayed URL is sized to the view's current width. The preview gets the
                // full URL, or an empty string, along with that sized URL.
                val imageUrl = model.toTosImage().getImageUrl(mIvPostImage.width)
                val oldImage = model.toTosImage().getFullUrl()
                val oldPlaceHolder = oldImage ?: ""
                mIvPostImage.setImageURI(model.toTosImage().getImageUrl(mIvPostImage.width))
                mIvPostImage.onClick {
                    commentViewModel.previewImage(this@CommunityAnswerDetailActivity2, oldPlaceHolder, imageUrl)
                }
            } else {
                mIvPostImage.setGone()
                mIvScaleView.setGone()
            }


            // The expandable text container is hidden when the text is null or empty.
            val hasContent = !this.commentText.isNullOrEmpty()
            mMoreContentRoot.setVisibleIf(hasContent)
            mTvContent.text = this.commentText


            // The confirm row appears only when commentExtra allows confirming. "Change" just
            // closes the activity, and "Confirm" opens the best-answer dialog.
            if (this.commentExtra != null && this.commentExtra.isCanConfirm) {
                mClConfirmRoot.setVisible()
                mBtnChangeAnswer.onClick {
                    finish()
                }
                mBtnConfirmAnswer.onClick {
                    showSelectBestAnswerConfirm(this@apply)
                }
            } else {
                mClConfirmRoot.setGone()
                // When confirming is not offered, the best-answer tag is shown only if
                // isBestAnswer is true.
                lifecycleScope.launch(Dispatchers.Main) {
                    mIvBestTag.setVisibleIf(commentExtra?.isBestAnswer == true)
                }
            }


            if (this.commentExtra != null && this.commentExtra.isBestAnswer) {
                mLlBestTitleRoot.setVisible()
                // answerType 1 shows an enabled, selected thumb with the green vote text.
                // answerType 2 shows a disabled, unselected thumb with the yellow asker text. Any
                // other value leaves these views as they were.
                when (this.commentExtra?.answerType ?: 0) {
                    1 -> {
                        mIvBestTitleThump.isEnabled = true
                        mLlBestTitleRoot.isSelected = true

                        mTvBestTitleTips.text = resources.getString(R.string.community_recognized_answer_tag_vote)
                        mTvBestTitleTips.setTextColor(ContextCompat.getColor(this@CommunityAnswerDetailActivity2, R.color.green_00C495))
                    }
                    2 -> {
                        mIvBestTitleThump.isEnabled = false
                        mLlBestTitleRoot.isSelected = false

                        mTvBestTitleTips.text = resources.getString(R.string.community_recognized_answer_quizzer)
                        mTvBestTitleTips.setTextColor(ContextCompat.getColor(this@CommunityAnswerDetailActivity2, R.color.yellow_FF9C23))
                    }
                }
            } else {
                mLlBestTitleRoot.setGone()
            }
        }
        // Set after binding whether or not a comment was loaded, which replaces the loading view.
        commentViewModel.getPageState().updateValue(CommonLoadState.Content)
    }

    private fun loadContent() {
        // A postId of 0 (no post in the intent) goes straight to Error.
        if (postId == 0L) {
            commentViewModel.getPageState().updateValue(CommonLoadState.Error)
            return
        }
        commentViewModel.apply {
            lifecycleScope.launch {
                // fetchCommentDetail suspends inside the activity's lifecycle coroutine. Its
                // result replaces answerComment, even when that result is null, before the views
                // are rebound.
                answerComment = fetchCommentDetail(postId, commentId)
                bindCommentData()
            }
        }
    }

    private fun showSelectBestAnswerConfirm(comment: Comment) {
        // answerType 1 is passed to the dialog as a vote-based answer; every other type, or a
        // missing commentExtra, is passed as false.
        val isVoteAnswer = comment.commentExtra != null && comment.commentExtra.answerType == 1
        val dialog = BestAnswerConfirmDialog.newInstance(
                comment.postID,
                comment.commentID,
                isVoteAnswer,
                this,
                { result: Int ->
                    if (result == 0) {
                        mRefresh.autoRefresh()
                        mIvBestTag.setGone()
                        EventBus.getDefault().post(CommunityStateEvent(200))
                    }
                },
                postInfo?.postVisibilityStatus ?: 2)
        dialog?.show(supportFragmentManager, "community_answer_detail")
    }

    /**
     * The profile route is opened first, and then a click event is logged with details of this
     * post.
     */
    fun openUserProfile(userId: Long) {
        val route = RouteBuilder.buildRoute(this, "pribelor://community_profile")
        route.intent.putExtra("key_user_id", userId)
        route.open()

        // isSelfPost comes from the view model; the post counts as private only when its
        // visibility status is 1.
        val isSelfPost = if (commentViewModel.isSelfPost()) "1" else "0"
        val isPrivate = if (postInfo?.postVisibilityStatus == 1) "1" else "0"
        val pairs = arrayOf<Pair<String, Any?>>(
                Pair("post_id", postInfo?.postID),
                Pair("log_id", LogConstants.logId),
                Pair("is_self_post", isSelfPost),
                Pair("is_private", isPrivate),
                Pair("scene", "answer_detail"))
        // For example, when postInfo is null, post_id has a null value and is left out of the
        // event, while the other four keys are still sent.
        val event = EventBuilder.create("pugc_icon_click")
        // only non-null values are reported
        for (pair in pairs) {
            val key = pair.first
            val value = pair.second
            if (value != null) {
                event.params[key] = value
            }
        }
        EventLogger.trackEvent(this, event)
    }

}
