/*
 * Displays a post's chat as a RecyclerView list backed by a ChatItemList. The list is rebuilt from
 * message events that the activity-scoped view models publish. Each event's messages are turned
 * into row items by message type and merged into the list (full replace, prepend, append, or swap
 * by uuid). refreshChatList then pushes the list to the adapter and updates the load state.
 * Long-pressing a row opens a reply dialog whose option codes depend on authorship and readOnly;
 * handleOption runs the chosen code, and options that need membership first open a join sheet that
 * reruns the option once joining succeeds.
 */
package com.ss.android.business.community.detail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.common.track.TrackEvent as EventLog
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import feed.list.FeedAdapter
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.chat.ChatItem
import com.ss.android.business.community.chat.ChatScrollListener
import com.ss.android.business.community.dialog.EmojiSelectDialog
import com.ss.android.business.community.dialog.MessageReplyDialog
import com.ss.android.business.community.guide.BestAnswerGuide
import com.ss.android.business.community.model.ChatItemList
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.business.community.viewmodel.ChatSharedViewModel
import com.ss.android.business.community.widget.JoinGroupView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ext.copyText
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.im.model.ConversationStatus
import com.ss.android.im.reply.ReplyInfo as ReplyMessage
import logging.Logger
import com.ss.android.service.account.IAccountService
import com.ss.android.service.im.IIMMessage
import com.ss.android.ui_standard.bottomsheet.BottomButtonFragment
import com.ss.android.ui_standard.bottomsheet.BottomViewFragment
import com.ss.android.ui_standard.emoji.EmojiInfo
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.android.ui_standard.loading.EmptyLoadingItem
import com.ss.android.ui_standard.loading.ErrorLoadingItem
import app.core.main.widget.dialog.helper.DialogHelper as StandardToast
import com.ss.commonbusiness.context.page.BasePageFragment as BaseLoadFragment
import com.ss.commonbusiness.context.load.CommonLoadState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommunityChatFragment : BaseLoadFragment(), ItemBindCallback {

    /**
     * Created in onViewCreated and null before that, so scroll and visibility code that reads it
     * does nothing until the view exists.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * The long-press menu currently shown; every option handler dismisses it through this field.
     */
    private var replyDialog: MessageReplyDialog? = null
    private var emojiDialog: EmojiSelectDialog? = null
    /**
     * Kept after showJoinFirstTips so the joiningState observer can switch the same view between
     * progress and unjoined.
     */
    private var joinGroupView: JoinGroupView? = null
    private var joinTipsFragment: BottomViewFragment? = null

    private val dataAdapter by lazy { FeedAdapter() }
    /**
     * Single source of rows: every event handler edits this list and then calls refreshChatList to
     * send it to the adapter.
     */
    private val chatItems = ChatItemList()
    private val sharedViewModel: ChatSharedViewModel by activityViewModels()
    private val viewModel: CommunityMessageViewModel by activityViewModels()
    private val postDetailViewModel: PostDetailViewModel by activityViewModels()

    private val scrollListener = ChatScrollListener()
    private val userInfoUtils = UserInfoUtils(lifecycle, "chatFragment")
    private val accountService: IAccountService by lazy {
        ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
    }

    /**
     * Null when the host activity does not implement ITrackHandler; the report event then goes
     * through EventLogger.reportEvent instead.
     */
    private val trackHandler: ITrackHandler? get() = activity as? ITrackHandler

    /**
     * Compared with the signed-in user's id in onLongClick to decide whether author-only options
     * are offered.
     */
    var authorUid: Long? = null

    /**
     * When true, onLongClick offers no pin, vote or code 5 options.
     */
    var readOnly = false

    override fun fragmentLayoutId(): Int {
        return R.layout.community_chat_fragment
    }

    override fun obtainLoadTargetView(): View? {
        return view?.findViewById<RecyclerView>(R.id.recycler_view)
    }

    override fun onReload() {
        view?.findViewById<RefreshContainer>(R.id.refresher)?.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Empty and error placeholders are swapped in before any load state arrives.
        load?.replaceEmptyLoadStatus(EmptyLoadingItem(backgroundColor = 0))
        load?.replaceErrorLoadStatus(ErrorLoadingItem())
        // View setup and these three observers run only while attached to an activity; the
        // observers below are registered in either case.
        activity?.let { context ->
            view.findViewById<RefreshContainer>(R.id.refresher)?.setBackgroundColor(Color.TRANSPARENT)
            // Paging toward older messages is driven by scrollListener rather than the refresher,
            // so load-more stays off here.
            view.findViewById<RefreshContainer>(R.id.refresher)?.setEnableLoadMore(false)
            // A pull refresh reloads both the pinned message and the message list.
            view.findViewById<RefreshContainer>(R.id.refresher)?.setOnRefreshListener {
                postDetailViewModel.refreshAndLoadPinnedMessage()
                viewModel.refreshMessageList()
            }
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            view.findViewById<RecyclerView>(R.id.recycler_view)?.apply {
                layoutManager = this@CommunityChatFragment.layoutManager
                overScrollMode = View.OVER_SCROLL_NEVER
                adapter = dataAdapter
                addOnScrollListener(scrollListener)
            }
            // Runs on every layout pass, so the conversation status check repeats whenever the
            // visible list is laid out again.
            view.findViewById<RecyclerView>(R.id.recycler_view)?.viewTreeObserver?.addOnGlobalLayoutListener {
                if (view.findViewById<RecyclerView>(R.id.recycler_view)?.isVisible == true) {
                    scrollToLatestIfVisible()
                }
            }
            view.findViewById<RecyclerView>(R.id.recycler_view)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            })
            // These observers redraw every row without changing chatItems.
            sharedViewModel.chatUpdated.observe(viewLifecycleOwner) {
                dataAdapter.notifyDataSetChanged()
            }
            postDetailViewModel.refreshDisabled.observe(viewLifecycleOwner) {
                view.findViewById<RefreshContainer>(R.id.refresher)?.isEnabled = false
            }
            // An empty chat shows the empty state; otherwise any running pull refresh is ended.
            postDetailViewModel.postLoaded.observe(viewLifecycleOwner) {
                if (isChatEmpty) {
                    showEmpty()
                } else {
                    stopRefreshing()
                }
            }
        }

        // Every state ends a pull refresh; only Empty also shows the empty view.
        viewModel.loadState.observe(viewLifecycleOwner) {
            when (it) {
                CommonLoadState.Empty -> {
                    showEmpty()
                    stopRefreshing()
                }
                else -> {
                    stopRefreshing()
                }
            }
        }
        // Tells the scroll listener whether more older messages may be requested; a true value
        // also closes the previous load.
        viewModel.canRefresh.observe(viewLifecycleOwner) {
            scrollListener.setCanLoadMore(it)
            if (it) {
                scrollListener.loadMoreComplete()
            }
        }

        // A refresh replaces the whole list and restores the position and offset that the event
        // carries.
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            chatItems.clear()
            chatItems.addListWithJudgeShowAuthor(convertMessages(it.messages))
            refreshChatList(it.index, it.offset)
        }

        // The first load is requested once per view creation, after the refresh observer is
        // registered.
        viewModel.refreshMessageList()

        viewModel.olderMessagesEvent.observe(viewLifecycleOwner) {
            val older = convertMessages(it.messages)
            chatItems.addListWithJudgeShowAuthor(0, older)
            // Keeps the row that was on top in view.
            refreshChatList(older.size)
        }

        viewModel.newMessagesEvent.observe(viewLifecycleOwner) {
            chatItems.addListWithJudgeShowAuthor(convertMessages(it.messages))
            refreshChatList()
            scrollToLatestIfVisible()
        }

        // An unsupported message type gives no item, so nothing is swapped or appended, but the
        // list is still resent. Because of the ||, the message is appended only when swapItem
        // reports no replacement.
        viewModel.addMessageEvent.observe(viewLifecycleOwner) { message ->
            // A message sent from here comes back under its uuid, once sending and once sent.
            createChatItem(message)?.let { chatItems.swapItem(chatItems.getItemById(message.uuid), it) || chatItems.addWithJudgeShowAuthor(it) }
            refreshChatList()
            scrollToLatestIfVisible()
        }

        // Matches existing rows by uuid only; unlike the add path, nothing is appended here.
        viewModel.updateMessagesEvent.observe(viewLifecycleOwner) { messages ->
            messages.forEach { chatItems.swapItem(chatItems.getItemById(it.uuid), createChatItem(it)) }
            refreshChatList()
        }

        viewModel.joiningState.observe(viewLifecycleOwner) {
            if (it == null) {
                joinGroupView?.changeUnJoin()
            } else {
                joinGroupView?.showProgress()
            }
        }

        viewModel.reportResult.observe(viewLifecycleOwner) {
            if (it.first) {
                StandardToast.make(ActivityStack.getTopActivity())
                    .showSuccess(getString(R.string.community_report_success))
            }
        }

        // The list is resent so rows reflect the pending set, which then gets the conversation
        // status check.
        viewModel.pendingUuids.observe(viewLifecycleOwner) {
            refreshChatList()
            scrollToLatestIfVisible()
        }
        viewModel.blockedUsers.observe(viewLifecycleOwner) {
            dataAdapter.notifyDataSetChanged()
        }

        viewModel.memberUserIds.observe(viewLifecycleOwner) {
            dataAdapter.notifyDataSetChanged()
        }
    }

    override fun onBind(item: ChatItem) {
        activity?.let {

        }
    }

    /**
     * Compares the post owner's uid with the message sender's uid; false when detached. If both
     * values are null, the comparison is null == null and returns true.
     */
    override fun checkIsAuthor(item: ChatItem) : Boolean {
        activity?.let {
            return postDetailViewModel.getPostInfo()?.postUserID == item.message?.senderUid
        }
        return false
    }

    /**
     * Membership is judged by whether the view model allows sending; false when detached.
     */
    override fun checkJoined(): Boolean {
        activity?.let {
            return viewModel.canSendMessage()
        }
        return false
    }

    /**
     * Hands the failed message back to the view model for checking; rows without a message are
     * ignored.
     */
    override fun reSend(item: ChatItem) {
        activity?.let {
            item.message?.let { message ->
                viewModel.checkMessage(message)
            }
        }
    }

    // The reply must be there (the non-null parameter checks it); nothing more is done with it.
    override fun showReplyMessage(reply: ReplyMessage) {
    }

    override fun onLongClick(item: ChatItem, view: View) {
        val optionListener: (Int) -> Unit = {
            handleOption(it, item)
        }
        // Picking a quick emoji toggles that reaction on the message and closes the menu.
        val emojiListener: (EmojiInfo) -> Unit = { info ->
            activity?.let {
                item.message?.let { message ->
                    viewModel.toggleEmojiReply(info.key, message)
                }
                replyDialog?.dismiss()
            }
        }

        // Opening the full picker closes the menu first and clears the field. A pick from the
        // picker toggles the reaction the same way.
        val emojiMoreListener: (MessageReplyDialog) -> Unit = {
            replyDialog?.dismiss()
            replyDialog = null
            emojiDialog = EmojiSelectDialog.makeEmojiSelectDialog { info ->
                activity?.let {
                    item.message?.let { message ->
                        viewModel.toggleEmojiReply(info.key, message)
                    }
                    emojiDialog?.dismiss()
                    replyDialog?.dismiss()
                }
            }
            emojiDialog?.show(childFragmentManager, "emoji_fragment")
        }
        // Option codes: the list always starts with 1. Code 3 is added for other users' messages.
        // Authors get 0 or -1 on other users' messages, depending on canSelectBestAnswer. When not
        // readOnly, authors also get 5 and 2, and everyone else gets 4, 5 and 2. Example: an
        // author, not readOnly, on someone else's message with selection allowed gets [1, 3, 5, 2,
        // 0].
        val userInfo = accountService.userInfo
        // If authorUid and the account's user info are both null, this compares null with null and
        // counts as author.
        val isAuthor = authorUid == userInfo?.userId
        val isMyself = item.message?.senderUid == userInfo?.userId
        val arrayListOf = arrayListOf(1)
        if (!isMyself) {
            arrayListOf.add(3)
        }
        if (isAuthor) {
            if (readOnly) {
                if (postDetailViewModel.canSelectBestAnswer()) {
                    if (!isMyself) {
                        arrayListOf.add(0)
                    }
                } else {
                    if (!isMyself) {
                        arrayListOf.add(-1)
                    }
                }
            } else {
                arrayListOf.add(5)
                arrayListOf.add(2)
                if (postDetailViewModel.canSelectBestAnswer()) {
                    if (!isMyself) {
                        arrayListOf.add(0)
                    }
                } else {
                    if (!isMyself) {
                        arrayListOf.add(-1)
                    }
                }
            }
        } else {
            if (!readOnly) {
                arrayListOf.add(4)
                arrayListOf.add(5)
                arrayListOf.add(2)
            }
        }
        // Runs only when the report is confirmed. It reports the message and logs pugc_report with
        // the post id (0 when post info is missing), the message index, the first chosen reason or
        // an empty string, and type "message". Entries whose value is null are left out of the
        // event.
        val reportListener: (Boolean, List<Long>) -> Unit = { r, reportContents ->
            if (r) {
                item.message?.let {
                    viewModel.reportMessage(it)
                }
                val handler = trackHandler
                val pairs = arrayOf<Pair<String, Any?>>(
                    "post_id" to (postDetailViewModel.getPostInfo()?.postID ?: 0L).toString(),
                    "message_id" to item.messageIndex,
                    "content" to if (reportContents.isEmpty()) "" else reportContents[0].toString(),
                    "type" to "message"
                )
                val event = EventLog.create("pugc_report")
                for ((key, value) in pairs) {
                    if (value != null) {
                        event.params.put(key, value)
                    }
                }
                if (handler != null) {
                    EventLogger.trackEvent(handler, event)
                } else {
                    EventLogger.reportEvent(event)
                }
            }
        }

        this.replyDialog = MessageReplyDialog.makeMessageReplyDialog(
            optionListener,
            emojiListener,
            emojiMoreListener,
            arrayListOf,
            0L,
            item.messageIndex,
            reportListener
        )
        replyDialog?.show(childFragmentManager, "reply_fragment")
        // Marks a dialog as showing in the shared view model while attached.
        activity?.let {
            sharedViewModel.setDialogShowing(true)
        }
    }

    /**
     * Builds the join prompt with the current join counts and a join button that joins using the
     * loaded post info. When the sheet is dismissed, if the user can now send, the same option
     * runs again after 200 ms.
     */
    private fun showJoinFirstTips(option: Int, item: ChatItem) {
        val joinGroupView = JoinGroupView(BaseApplication.instance)
        postDetailViewModel.joinNumbers()?.let {
            joinGroupView.updateJoinNumber(it.first, it.second)
        }
        joinGroupView.setJoinListener {
            postDetailViewModel.getPostInfo()?.let {
                viewModel.joinCommunity(it)
            }
        }
        joinTipsFragment = BottomViewFragment.createFor(joinGroupView, lifecycle)
        joinTipsFragment?.addOnDismissCallback {
            joinTipsFragment = null
            if (viewModel.canSendMessage()) {
                lifecycleScope.launch {
                    delay(200)
                    handleOption(option, item)
                }
            }
        }
        joinTipsFragment?.show(childFragmentManager, "group_tips")
        this.joinGroupView = joinGroupView
    }

    /**
     * Converts a message index to a list position, jumps there, then runs the conversation status
     * check.
     */
    fun scrollToMessage(messageIndex: Long) {
        val idx = chatItems.getLatestMessagePosByIndex(messageIndex)
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.scrollToPosition(idx)
        scrollToLatestIfVisible()
    }

    /**
     * Shows the guide when best-answer selection is not allowed. Otherwise it passes the message
     * index to failIfOffline and shows a network error toast if the callback reports failure with
     * a non-null error.
     */
    private fun selectBestAnswer(item: ChatItem) {
        activity?.let {
            if (!postDetailViewModel.canSelectBestAnswer()) {
                BestAnswerGuide.instance.show()
            } else if (item.message != null) {
                viewModel.failIfOffline(item.messageIndex) { success, error ->
                    if (!success && error != null) {
                        val text = BaseApplication.instance.getString(R.string.ui_standard_network_exception)
                        StandardToast.make(ActivityStack.getTopActivity()).showError(text)
                    }
                }
            }
        }
    }

    // Options 0, 2 and 4 need the user to join first; other codes without a branch do nothing here.
    private fun handleOption(option: Int, item: ChatItem) {
        when (option) {
            -1 -> {
                replyDialog?.dismiss()
                BestAnswerGuide.instance.show()
            }
            // Code 0 asks for confirmation before selecting the row as best answer.
            0 -> {
                if (!viewModel.canSendMessage()) {
                    replyDialog?.dismiss()
                    showJoinFirstTips(option, item)
                    return
                }
                replyDialog?.dismiss()
                val dialog = BottomButtonFragment.makeBottomButtonFragment(
                    getString(R.string.community_change_recognized_answer),
                    getString(R.string.ui_standard_confirm)
                ) { dialog ->
                    dialog.dismiss()
                    selectBestAnswer(item)
                }
                dialog.show(childFragmentManager, "best_answer_tips_dialog")
            }
            // Copies the text when there is any. The success toast is shown whenever an activity
            // is attached, whether or not content was copied.
            1 -> {
                activity?.let {
                    item.message?.content?.let {
                        it.copyText()
                    }
                    val text = ActivityStack.getTopActivity().getString(R.string.share_copy_success)
                    StandardToast.make(ActivityStack.getTopActivity()).showSuccess(text)
                }
                replyDialog?.dismiss()
            }
            // Code 2 pins the row's message once the user is a member.
            2 -> {
                if (!viewModel.canSendMessage()) {
                    replyDialog?.dismiss()
                    showJoinFirstTips(option, item)
                } else {
                    activity?.let {
                        viewModel.setPinnedMessage(item.message)
                        replyDialog?.dismiss()
                    }
                }
            }
            // Code 4 toggles a fixed reaction key through the same call used for emoji picks.
            4 -> {
                if (!viewModel.canSendMessage()) {
                    replyDialog?.dismiss()
                    showJoinFirstTips(option, item)
                    return
                }
                activity?.let {
                    item.message?.let { message ->
                        viewModel.toggleEmojiReply("[ehi_best_answer_vote]", message)
                    }
                    replyDialog?.dismiss()
                }
            }
        }
    }

    /**
     * Sets Empty or Content only when it differs, then resends the full list. With a position, it
     * scrolls there using offset, or 0 when no offset is given. Example: after 20 older rows are
     * prepended, position 20 is where the old first row now sits.
     */
    private fun refreshChatList(position: Int? = null, offset: Int? = null) {
        if (chatItems.isEmpty()) {
            ViewStateHelper.setIfChanged(viewModel.loadState, CommonLoadState.Empty)
        } else {
            ViewStateHelper.setIfChanged(viewModel.loadState, CommonLoadState.Content)
        }
        dataAdapter.updateItems(chatItems, UpdateDataMode.FullUpdate)
        position?.let {
            layoutManager?.scrollToPositionWithOffset(it, offset ?: 0)
        }
    }


    private fun stopRefreshing() {
        // Only finishes a refresh that is actually running.
        view?.findViewById<RefreshContainer>(R.id.refresher)?.takeIf { it.isRefreshing }?.apply {
            view?.findViewById<RefreshContainer>(R.id.refresher)?.finishRefresh()
        }
    }

    /**
     * Does not move the list; its only effect is clearing the conversation status. The status is
     * cleared when the last visible position lies in 0 through the position of the status message.
     * Example: last visible 7 and message at 10 means the status is cleared. Without a layout
     * manager the value is -1, which never matches.
     */
    fun scrollToLatestIfVisible() {
        val status = viewModel.conversationStatus.value as ConversationStatus?
        status?.messageIndex?.takeIf {
            layoutManager?.findLastVisibleItemPosition() ?: -1 in 0..chatItems.getLatestMessagePosByIndex(it)
        }?.also {
            viewModel.clearConversationStatus()
        }
    }

    /**
     * Jumps to the adapter's final row with no offset; does nothing when the adapter is empty.
     */
    fun scrollToBottom() {
        val position = dataAdapter.itemCount - 1
        if (position >= 0) {
            (view?.findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, 0)
        }
    }

    private val isChatEmpty: Boolean get() = chatItems.isEmpty()

    /**
     * Types 1 to 4 each map to one row class, which gets this fragment as its callback and the
     * shared userInfoUtils. Any other type is logged as a warning and gives null.
     */
    private fun createChatItem(message: IIMMessage): ChatItem? {
        return when (message.msgType) {
            1 -> {
                ChatContentLeftItem(message, this, userInfoUtils)
            }
            2 -> {
                ChatContentRightItem(message, this, userInfoUtils)
            }
            3 -> {
                ChatImageLeftItem(message, this, userInfoUtils)
            }
            4 -> {
                ChatImageRightItem(message, this, userInfoUtils)
            }
            else -> {
                Logger.w("CommunityChatFragment", "$message for type ${message.msgType}")
                null
            }
        }
    }

    /**
     * Keeps message order and drops messages whose type has no row class, so the result can be
     * shorter than the input.
     */
    private fun convertMessages(messages: List<IIMMessage>): List<ChatItem> {
        val itemList = ArrayList<ChatItem>()
        messages.forEach { message ->
            createChatItem(message)?.let {
                itemList.add(it)
            }
        }
        return itemList
    }
}
