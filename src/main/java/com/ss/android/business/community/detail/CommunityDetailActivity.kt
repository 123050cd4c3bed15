/*
 * Shows one community post with its images, best answer and a scrolling preview of chat messages,
 * and switches between that detail view and a chat panel hosted in CommunityChatContainerFragment.
 * onCreate gates on the feature switch and login, then wires the toolbar. It registers observer
 * objects, each built with this activity, on three view models before loadPostDetail starts the
 * fetch; those observers call back into the public update methods here. showChatLayout and
 * finishChatLayout run the switch through a ChatLayoutAnimator whose callback completes each step.
 * isChatMode records which side is showing, so the page info and the marquee follow it.
 */
package com.ss.android.business.community.detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import app.main.core.business.community.hint.NotJoinedHint
import com.ss.android.business.community.viewmodel.ChatSharedViewModel
import app.main.core.business.community.page.AnswerListObserver
import app.main.core.business.community.page.BestAnswerObserver
import app.main.core.business.community.page.ChatEntryObserver
import com.ss.android.business.community.chat.ChatItem
import app.main.core.business.community.page.ChatLayoutAnimator
import app.main.core.business.community.page.ChatStateObserver
import app.main.core.business.community.page.CommentCountObserver
import app.main.core.business.community.page.CommentLoadStateObserver
import app.main.core.business.community.page.ConversationObserver
import app.main.core.business.community.page.CreatedConversationObserver
import app.main.core.business.community.page.DetailScrollChangeListener
import app.main.core.business.community.page.JoinStateObserver
import app.main.core.business.community.page.MarqueeAdapter
import app.main.core.business.community.page.MessageLoadStateObserver
import app.main.core.business.community.page.MessagesObserver
import app.main.core.business.community.page.PostImagesObserver
import app.main.core.business.community.page.PostInfoObserver
import app.main.core.business.community.page.PostLoadStateObserver
import app.main.core.business.community.page.QuitEventObserver
import app.main.core.business.community.page.ReplyCommentObserver
import app.main.core.business.community.page.SentMessageObserver
import app.main.core.business.community.page.TalkingUserObserver
import logging.AppLogger
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.common.utility.extension.updateValue
import app.common.base.widget.view.ext.clicks
import com.ss.android.business.base.utils.gone
import com.ss.android.business.base.utils.visible
import com.airbnb.lottie.LottieDrawable
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.common.track.PageInfo
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.ss.android.business.community.dialog.BottomOptionItems
import com.ss.android.business.community.dialog.process.ReportItemProcessor
import com.ss.android.business.community.keyboard.IKeyboardChangeListener
import com.ss.android.business.community.keyboard.KeyboardContainer
import com.ss.android.business.community.model.ChatItemList
import com.ss.android.business.community.service.CommunityObserverService
import com.ss.android.business.community.utils.IMService
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.business.community.widget.SendMessageBox
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.account.IAccountService
import com.ss.android.service.community.ICommunityService
import com.ss.android.service.im.IIMMessage
import com.ss.android.service.model.TosImage
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.ss.android.ui_standard.textview.MoreTextLayout
import com.ss.commonbusiness.context.load.BaseLoadActivity
import com.ss.commonbusiness.context.load.CommonLoadState
import router.RouteBuilder
import kotlinx.android.synthetic.main.community_detail_layout.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 社区详情页
 */
class CommunityDetailActivity : BaseLoadActivity(),
    IKeyboardChangeListener {

    var isFirstLoadDone = false

    /**
     * Kept so the option callback can dismiss the sheet and hand it to ReportItemProcessor.
     */
    var optionFragment: BottomOptionFragment? = null

    /**
     * Holds the animator set of the current chat switch. It is replaced by showChatLayout and
     * finishChatLayout and released by releaseChatAnimators.
     */
    var chatLayoutAnimators: ChatLayoutAnimator? = null

    /**
     * Selects the page info name and decides whether the marquee may run in onStart and
     * updateMarqueeList.
     */
    var isChatMode = false

    /**
     * True when the intent asks for the chat or carries a nonzero message id; it is set once in
     * onCreate.
     */
    var shouldEnterChat = false

    var isPostImageFixedWidth: Boolean = false

    val chatInputViewModel: ChatSharedViewModel by viewModels()

    val communityMessageViewModel: CommunityMessageViewModel by viewModels()

    val postDetailViewModel: PostDetailViewModel by viewModels()

    val chatItemList = ChatItemList()

    val optionItems = ArrayList<BottomOptionFragment.OptionItem>()

    val keyboardContainer: KeyboardContainer by lazy {
        KeyboardContainer(this, lifecycle, false)
    }

    val communityService: ICommunityService by lazy {
        ClaymoreServiceLoader.loadFirst(ICommunityService::class.java)
    }
    val accountService: IAccountService by lazy {
        ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
    }

    val userInfoUtils = UserInfoUtils(lifecycle, "")

    /**
     * Only the first element is read, by updatePostImage.
     */
    var postImages: MutableList<PB_H_EI_COMMUNITY.PostImage> = ArrayList()

    /**
     * Screen width minus 40 dp, rounded half up. For example, at density 3 the margin is 120
     * (120.5 truncated), so a 1080 px screen gives 960.
     */
    val postImageWidth: Int by lazy {
        val space = BaseApplication.instance.resources.displayMetrics.density * 40
        ScreenUtils.getScreenWidth(this) - (space + 0.5f).toInt()
    }

    /**
     * Read from the intent on each access; 0 when the extra is absent.
     */
    val messageId: Long
        get() = intent.getLongExtra("message_id", 0L)

    /**
     * Derived on every call, so the reported page changes as soon as isChatMode flips.
     */
    override fun getCurrentPageInfo(): PageInfo = PageInfo.create(if (isChatMode) "pugc_chat_page" else "ugc_detail_page")

    // The page info is derived from the chat mode, so it is not stored
    override fun setCurrentPageInfo(value: PageInfo?) {
    }

    override fun getLayoutResId(): Int? {
        return R.layout.community_detail_layout
    }

    override fun getLoadTargetView(): View? {
        return container_layout
    }

    /**
     * The IM calls also run when onCreate finishes early because of the permission or login check.
     */
    override fun finish() {
        super.finish()
        val service = IMService.getIMService()
        service.endPreviewConversation()
        service.leaveConversation("0")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The feature switch is checked before login, so a disabled feature always routes to the
        // no-permission page.
        if (!communityService.enable()) {
            RouteBuilder.buildRoute(BaseApplication.instance, "pribelor://noPermissionPage").open()
            finish()
            // Returning skips all later setup: no observers are registered and no fetch starts for
            // a page that is closing.
            return
        }

        if (!accountService.isLogin) {
            // 未登录，跳转到拍照页的社区 tab
            val postContentId = intent.getLongExtra("post_id", 0)
            val route = RouteBuilder.buildRoute(BaseApplication.instance, "pribelor://takePhoto")
            route.intent.putExtra("key_tab_id", "community_fragment")
            route.intent.putExtra("arguments", bundleOf("login_post_id" to postContentId))
            route.open()
            finish()
            return
        }

        toolbar.setLeftIconClick {
            finish()
        }
        toolbar.setRightIconClick {
            // With no option items the right icon does nothing.
            if (optionItems.isNotEmpty()) {
                optionFragment = BottomOptionFragment.newInstance(optionItems.toTypedArray()) { option ->
                    if (option == BottomOptionItems.hideAllAnswer || option == BottomOptionItems.showAllAnswer) {
                        // Both answer-visibility options only dismiss the sheet. Users who have
                        // not joined also see the not-joined hint.
                        if (!postDetailViewModel.isJoined()) {
                            // 未加入提示
                            NotJoinedHint.instance.show()
                            optionFragment?.dismiss()
                        } else {
                            lifecycleScope.launch {
                                optionFragment?.dismiss()
                            }
                        }
                    } else if (option == BottomOptionItems.quit) {
                        // 退出
                        finish()
                    } else if (option == BottomOptionItems.reportPostItem) {
                        // 举报
                        if (!NetworkUtils.isNetworkAvailable(this)) {
                            // Leaving only the option callback keeps the sheet open while the
                            // network error shows.
                            showNetworkError()
                            return@newInstance
                        }
                        // A missing post falls back to id 0. On success the post id is added to
                        // CommunityObserverService's joined ids and the page closes; nothing
                        // happens on failure.
                        ReportItemProcessor(optionFragment, postDetailViewModel.getPostInfo()?.postID ?: 0L, this) { success ->
                            if (success) {
                                val postId: Long? = postDetailViewModel.getPostInfo()?.postID
                                if (postId != null) {
                                    CommunityObserverService.addJoinedPostId(postId)
                                    finish()
                                }
                            }
                        }
                    }
                }
                optionFragment?.show(supportFragmentManager, "right_icon")
            }
        }

        scrollView?.setOnScrollChangeListener(DetailScrollChangeListener(this))

        // Every observer gets this activity so it can call the update methods below. They are
        // registered before loadPostDetail at the end of onCreate, so results of the fetch reach
        // them.
        postDetailViewModel.postLoadState.observe(this, PostLoadStateObserver(this))
        postDetailViewModel.commentCount.observe(this, CommentCountObserver(this))
        postDetailViewModel.answerList.observe(this, AnswerListObserver(this))
        postDetailViewModel.commentLoadState.observe(this, CommentLoadStateObserver(this))
        postDetailViewModel.replyComment.observe(this, ReplyCommentObserver(this))
        postDetailViewModel.chatEntryState.observe(this, ChatEntryObserver(this))
        postDetailViewModel.postLoaded.observe(this, PostInfoObserver(this))
        // The marquee adapter is also built from this activity.
        marquee_list?.setAdapter(MarqueeAdapter(this))
        postDetailViewModel.conversationId.observe(this, ConversationObserver(this))
        postDetailViewModel.postImagesData.observe(this, PostImagesObserver(this))
        postDetailViewModel.bestAnswer.observe(this, BestAnswerObserver(this))
        chatInputViewModel.chatState.observe(this, ChatStateObserver(this))

        // The cast assumes the layout's send box view is a SendMessageBox; other code here checks
        // with "is" instead.
        val sendBox = community_detail_send_box as SendMessageBox
        sendBox.configureInput()
        sendBox.setLayoutSize(
            sendBox.resources.getDimensionPixelOffset(R.dimen.community_send_layout_width_from),
            sendBox.resources.getDimensionPixelOffset(R.dimen.community_send_layout_height_large)
        )

        author_avatar?.clicks {
            val route = RouteBuilder.buildRoute(this, "pribelor://community_profile")
            route.intent.putExtra("key_user_id", postDetailViewModel.getPostInfo()?.postUserID)
            route.open()
        }
        val moreLayout = findViewById<MoreTextLayout>(R.id.content_more_layout)
        if (moreLayout != null) {
            val moreView = View.inflate(moreLayout.context, R.layout.community_text_more_layout, null)
            moreView.setBackgroundColor(Color.parseColor("#FBFBFD"))
            moreLayout.setMoreView(moreView)
        }

        // Shadows the messageId property with the same intent value. For example, message_id 42
        // without key_enter_chat still sets shouldEnterChat.
        val messageId = intent.getLongExtra("message_id", 0L)
        shouldEnterChat = intent.getBooleanExtra("key_enter_chat", false) || messageId != 0L

        communityMessageViewModel.joiningState.observe(this, JoinStateObserver(this))
        communityMessageViewModel.loadState.observe(this, MessageLoadStateObserver(this))
        communityMessageViewModel.refreshEvent.observe(this, MessagesObserver(this))
        communityMessageViewModel.quitEvent.observe(this, QuitEventObserver(this))
        communityMessageViewModel.createdConversation.observe(this, CreatedConversationObserver(this))
        communityMessageViewModel.addMessageEvent.observe(this, SentMessageObserver(this))
        communityMessageViewModel.talkingUser.observe(this, TalkingUserObserver(this))

        // Keyboard tracking and margin updates only happen when the layout has root_view.
        if (root_view != null) {
            keyboardContainer.setKeyboardChangeListener(this)
            chatInputViewModel.bindKeyboard(keyboardContainer)
        }

        // Must stay last so every observer above is registered before the fetch starts.
        loadPostDetail()
    }

    /**
     * With no network the error state is shown again instead of refetching.
     */
    override fun onReload() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showNetworkError()
        } else {
            loadPostDetail()
        }
    }

    override fun onStart() {
        super.onStart()
        // The marquee only runs while the detail side is showing; onStop always stops it.
        if (!isChatMode) {
            marquee_list?.startAnimation()
        }
    }

    override fun onStop() {
        super.onStop()
        marquee_list?.stopAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels any running chat-switch animation so its listener cannot run after destroy.
        releaseChatAnimators()
    }

    /**
     * Cancels all three animators and drops the listener before clearing the reference, so a
     * discarded animator set cannot fire its callback. Both show and finish call this before
     * creating a new set.
     */
    fun releaseChatAnimators() {
        // 释放对象
        chatLayoutAnimators?.run {
            detailLayoutHeightAnimator?.cancel()
            topLayoutAnimator?.cancel()
            bottomLayoutAnimator?.cancel()
            listener = null
        }
        chatLayoutAnimators = null
    }

    override fun onBackPressed() {
        // While the chat is open, Back sets chat state 2 instead of leaving the page.
        if (chatInputViewModel.isChatOpen()) {
            chatInputViewModel.setChatState(2)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The root's bottom margin follows the keyboard height, so the content sits above the
     * keyboard. State 0 refreshes the chat fragment; any other state restores its input selection.
     */
    override fun onKeyboardChanged(state: Int, keyboardScreenLocation: Int, keyboardHeight: Int) {
        // 重新设置 root view 的底部边距
        (root_view?.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            this.bottomMargin = keyboardHeight
            // Setting the same params again is what applies the changed margin to the view.
            root_view?.layoutParams = this
        }

        if (state == 0) {
            // lifecycleScope cancels this work once the activity is destroyed; a missing fragment
            // makes the call a no-op.
            lifecycleScope.launch {
                findChatContainerFragment()?.refreshChat()
            }
        } else {
            lifecycleScope.launch {
                findChatContainerFragment()?.restoreInputSelection()
            }
        }
    }

    /**
     * Returns the most recently added CommunityChatContainerFragment, or null when the chat panel
     * is not attached.
     */
    fun findChatContainerFragment(): CommunityChatContainerFragment? {
        return supportFragmentManager.fragments.filter { it is CommunityChatContainerFragment }
            .map { it as CommunityChatContainerFragment }
            .lastOrNull()
    }

    fun loadPostDetail() {
        // A missing post_id reads as 0 and goes straight to the error state without a request.
        val postContentId = intent.getLongExtra("post_id", 0)
        AppLogger.w("CommunityDetailActivity", "show loading postContentId = $postContentId")
        if (postContentId != 0L) { // 存在时拉取详情
            postDetailViewModel.fetchPostDetail(postContentId)
        } else {
            postDetailViewModel.postLoadState.updateValue(CommonLoadState.Error)
        }
    }

    /**
     * Joins the conversation when the post has one, otherwise previews it. Either way the reply id
     * is passed so the view model can load around that message.
     */
    fun submitComment(replyId: Long) {
        val conversationId = postDetailViewModel.conversationId.value
        if (postDetailViewModel.hasConversation()) {
            communityMessageViewModel.enterConversation(conversationId.toString(), replyId)
        } else {
            communityMessageViewModel.previewConversation(conversationId.toString(), replyId)
        }
    }

    /**
     * 题目展示图片
     */
    fun updatePostImage() {
        // Requires a first image with a non-empty web URI; otherwise the image view is hidden.
        if (postImages.isNotEmpty() && postImages[0].webUri?.isNotEmpty() == true) {
            // Deleted or hidden posts show the error drawable, and the click listener is removed
            // so no preview opens.
            if (postDetailViewModel.isPostDeleted() || postDetailViewModel.isPostHidden()) {
                image?.setActualImageResource(R.drawable.community_error_imag)
                image?.setOnClickListener(null)
                return
            }

            val tosImage = TosImage(postImages[0].webUri ?: "", postImages[0].width, postImages[0].height)
            var imageHeight = tosImage.imageHeight
            if (isPostImageFixedWidth) {
                val originalWidth = tosImage.imageWidth
                val originalHeight = tosImage.imageHeight
                // Scales the original size to postImageWidth. For example, 960 px across a
                // 1200×3000 image gives 2400; with a 1000 px cap it becomes 1000.
                imageHeight = (postImageWidth * originalHeight * 1.0f / originalWidth).toInt()

                val maxImageHeight = BaseApplication.instance.resources
                    .getDimensionPixelOffset(R.dimen.community_content_image_max_height)

                if (imageHeight > maxImageHeight) {
                    imageHeight = maxImageHeight
                }
            }

            // Preview opens the full-size URL, while the view loads getImageUrl.
            image?.clicks {
                val imageList = arrayListOf(tosImage.getFullUrl())
                val route = RouteBuilder.buildRoute(this, "pribelor://image_preview_page")
                route.intent.putExtra("imageList", imageList)
                route.open()
            }

            image?.layoutParams?.apply {
                // In fixed-width mode the height is already scaled and capped. Otherwise it scales
                // to the view's measured width; before the view is measured that width is 0, so
                // the height is 0.
                height = if (isPostImageFixedWidth) imageHeight else calculateImageHeight(tosImage.imageWidth, imageHeight, image?.measuredWidth ?: 0)
            }
            image?.layoutParams = image?.layoutParams
            image?.setImageURI(tosImage.getImageUrl())
        } else {
            image?.gone()
        }
    }

    /**
     * 图片等比例响应 fixHeight
     */
    fun calculateImageHeight(originalWidth: Int, fixHeight: Int, fixWidth: Int): Int {
        // Keeps the aspect ratio and truncates toward zero. For example, original width 1200,
        // height 600 and view width 900 give 450.
        return (fixWidth * fixHeight * 1.0f / originalWidth).toInt()
    }

    /**
     * Puts the screen into chat layout: the detail, top dialog and send box are hidden. The bottom
     * dialog and join button stay only when the user cannot send messages yet.
     */
    fun updateDetailLayout() {
        detail_root?.gone()
        detail_dialog_top?.gone()
        community_detail_send_box?.gone()

        if (communityMessageViewModel.canSendMessage()) {
            detail_dialog_bottom?.gone()
            // 加入或未加入按钮设置
            community_chat_join_button?.gone()
        } else {
            detail_dialog_bottom?.visible()
            // 加入或未加入按钮设置
            community_chat_join_button?.visible()

            val buttonMarginHor =
                BaseApplication.instance.resources.getDimensionPixelOffset(R.dimen.community_join_button_margin_hor)
            // The join button spans the detail root minus a margin on each side. For example, 1080
            // with a 48 px margin gives 984.
            val buttonWidth: Int = (detail_root?.width ?: 0) - buttonMarginHor * 2
            community_chat_join_button?.layoutParams?.width = buttonWidth
        }

        val sendBox = community_detail_send_box
        // Carries text typed in the detail send box over to the chat input.
        if (sendBox is SendMessageBox) {
            chatInputViewModel.setInputText(sendBox.getText())
        }
    }

    /**
     * Attaches a new chat fragment and animates into chat mode. With needLoadAnim false the layout
     * switches at once, and toJoin is not acted on in that path.
     */
    fun showChatLayout(toJoin: Boolean = false, needLoadAnim: Boolean = true) {
        marquee_list?.stopAnimation()
        isChatMode = true

        val fragment = CommunityChatContainerFragment()
        // The fragment is added before any animation, so findChatContainerFragment can return it
        // from here on.
        supportFragmentManager.beginTransaction().add(R.id.chat_container_layout, fragment, null).commit()
        // 释放对象
        releaseChatAnimators()
        if (!needLoadAnim) {
            updateDetailLayout()

            return
        }
        // These heights are read before the animation changes them.
        fragment.setChatLayoutHeight(detail_root?.height ?: 0)
        fragment.setRootViewHeight(community_detail_dialog?.height ?: 0)

        chatLayoutAnimators = ChatLayoutAnimator(
            detail_dialog_top,
            detail_dialog_bottom,
            community_detail_send_box,
            detail_root?.width ?: 0,
            communityMessageViewModel.canSendMessage(),
            fragment
        ) {
            // The final steps run only when the animator reports 2. Joining waits for that point
            // and is skipped when no post info is loaded.
            if (it == 2) {
                fragment.onChatLayoutShown()
                updateDetailLayout()

                if (toJoin) {
                    postDetailViewModel.getPostInfo()?.run {
                        communityMessageViewModel.joinCommunity(this)
                    }
                }
            }
        }

        // The collapsed height is the dialog plus bottom bar heights; the height animator runs
        // between it and the detail root height over 350 ms.
        val topPadding = (community_detail_dialog?.height ?: 0) + (detail_dialog_bottom?.height ?: 0)
        chatLayoutAnimators?.run {
            val rootHeight = detail_root?.height ?: 0
            targetHeight = topPadding
            detailLayoutHeightAnimator = heightChange(topPadding, rootHeight, 350L)
            detailLayoutHeightAnimator?.start()
            // isJoined picks the joined or not-joined top and bottom animator pair.
            if (isJoined) {
                topLayoutAnimator = joinedTopAnimator(350L)
                topLayoutAnimator?.start()
                bottomLayoutAnimator = joinedBottomAnimator(350L)
                bottomLayoutAnimator?.start()
            } else {
                topLayoutAnimator = topAnimator(350L)
                topLayoutAnimator?.start()
                bottomLayoutAnimator = bottomAnimator(350L)
                bottomLayoutAnimator?.start()
            }
        }
    }

    /**
     * Reverses showChatLayout with the same animators played backwards. It returns at once when no
     * chat fragment is attached.
     */
    fun finishChatLayout() {
        val fragment = findChatContainerFragment() ?: return
        val sendMessageBox = community_detail_send_box
        releaseChatAnimators()

        chatLayoutAnimators = ChatLayoutAnimator(
            detail_dialog_top,
            detail_dialog_bottom,
            community_detail_send_box,
            detail_root?.width ?: 0,
            communityMessageViewModel.canSendMessage(),
            fragment
        ) {
            // Callback 1 prepares the detail side: the chat input text goes back to the send box
            // and the detail root shows again. Callback 2 removes the fragment, restarts the
            // marquee and leaves chat mode.
            if (it == 2) {
                supportFragmentManager.beginTransaction().remove(fragment).commit()
                marquee_list?.startAnimation()
                isChatMode = false
            } else if (it == 1) {
                chatInputViewModel.onChatLayoutClosing()
                val inputText = fragment.inputText()
                if (sendMessageBox is SendMessageBox) {
                    sendMessageBox.setText(inputText)
                }
                val rootHeight = detail_root?.height ?: 0
                // The chat layout shrinks to leave room for the input box. For example, a 1600 px
                // root and a 150 px box give 1450.
                fragment.setChatLayoutHeight(rootHeight - fragment.inputBoxHeight())
                detail_root?.visible()
            }
        }

        val topPadding = (community_detail_dialog?.height ?: 0) + (detail_dialog_bottom?.height ?: 0)
        chatLayoutAnimators?.run {
            val rootHeight = detail_root?.height ?: 0
            targetHeight = topPadding
            // Same heights as showChatLayout but in the opposite order, so the height animates
            // back.
            detailLayoutHeightAnimator = heightChange(rootHeight, topPadding, 350L)
            detailLayoutHeightAnimator?.start()
            if (isJoined) {
                topLayoutAnimator = joinedTopAnimator(350L)
                topLayoutAnimator?.reverse()
                bottomLayoutAnimator = joinedBottomAnimator(350L)
                bottomLayoutAnimator?.reverse()
            } else {
                topLayoutAnimator = topAnimator(350L)
                topLayoutAnimator?.reverse()
                bottomLayoutAnimator = bottomAnimator(350L)
                bottomLayoutAnimator?.reverse()
            }
        }
        // Clears the selected message right away, without waiting for the animation.
        communityMessageViewModel.setSelectedMsgId(0L)
    }

    /**
     * Swaps the join panel for the send box once joining is done.
     */
    fun updateJoinPanel() {
        community_join_pannel?.gone()
        community_detail_send_box?.visible()
    }

    fun updateMarqueeList() {
        // An empty list stops the marquee and shows the no-message title instead.
        if (chatItemList.isEmpty()) {
            marquee_list?.gone()
            marquee_list?.stopAnimation()
            chat_detail_nomessage_title?.visible()
        } else {
            marquee_list?.visible()
            chat_detail_nomessage_title?.gone()
            marquee_list?.setData(chatItemList)

            // Scrolling starts only outside chat mode, so new data does not restart it behind the
            // chat panel.
            if (!isChatMode) { // 非聊天模式下启动滚动
                marquee_list?.startAnimation()
            }
        }
    }

    fun changeJoinButtonState(joiningState: JoiningState) {
        when (joiningState) {
            // The panel stays visible but the button can neither be tapped nor enabled.
            JoiningState.cannotJoin -> {
                community_detail_send_box?.gone()
                community_join_pannel?.visible()
                community_chat_join_button?.isEnabled = false
                community_chat_join_button?.touchable = false
            }
            JoiningState.joinfail, JoiningState.notJoin -> {
                // Loads the looping loading animation so the joining state can play it; it stays
                // hidden and stopped here.
                lottieAnimationView?.let {
                    it.setAnimation("button_loading/button_loading.json")
                    it.repeatCount = LottieDrawable.INFINITE
                }

                community_detail_send_box?.gone()
                community_join_pannel?.visible()
                community_chat_join_button?.touchable = true
                community_chat_join_button?.isEnabled = true

                lottieAnimationView?.cancelAnimation()
                lottieAnimationView?.gone()
                community_chat_join_ll?.visible()
                community_join_success?.gone()
            }
            // The send box is left as it was; only the button content switches to the spinner.
            JoiningState.joining -> {
                community_join_pannel?.visible()
                lottieAnimationView?.visible()
                lottieAnimationView?.playAnimation()
                community_chat_join_ll?.gone()
                community_join_success?.gone()
            }
            JoiningState.join -> {
                community_join_pannel?.visible()
                lottieAnimationView?.cancelAnimation()
                lottieAnimationView?.gone()
                community_chat_join_ll?.gone()
                community_join_success?.visible()
                // After one second the success notice is removed. With the chat open, the panel,
                // bottom dialog and send box are hidden; otherwise the send box comes back.
                // lifecycleScope drops this if the activity is destroyed first.
                lifecycleScope.launch { // 一秒后去掉成功提示框
                    delay(1_000)
                    if (chatInputViewModel.isChatOpen()) {
                        community_join_pannel?.gone()
                        detail_dialog_bottom?.gone()
                        community_detail_send_box?.gone()
                    } else {
                        updateJoinPanel()
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Unsupported message types are dropped. For example, types 1, 5 and 4 yield two items.
     */
    fun convertMessages(list: List<IIMMessage>): List<ChatItem> {
        return list.mapNotNull {
            createMessageItem(it)
        }
    }

    /**
     * Types 1 to 4 map to the text and image left or right items, all sharing userInfoUtils. Any
     * other type is logged and returns null.
     */
    fun createMessageItem(message: IIMMessage): ChatItem? = when (message.msgType) {
        1 -> ChatContentLeftItem(message, null, userInfoUtils)
        2 -> ChatContentRightItem(message, null, userInfoUtils)
        3 -> ChatImageLeftItem(message, null, userInfoUtils)
        4 -> ChatImageRightItem(message, null, userInfoUtils)
        else -> {
            AppLogger.w("CommunityChatFragment", "$message for type ${message.msgType}")
            null
        }
    }

}
