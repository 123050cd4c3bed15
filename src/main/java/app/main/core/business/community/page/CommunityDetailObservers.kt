package app.main.core.business.community.page

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import app.core.base.ui.standard.message.MessageListData
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.chat.ChatItem
import com.ss.android.business.community.detail.ChatItemOpenAction
import com.ss.android.business.community.detail.ChatItemOpenClick
import com.ss.android.business.community.detail.CommunityDetailActivity
import com.ss.android.business.community.detail.JoinButtonClick
import com.ss.android.business.community.detail.JoiningState
import com.ss.android.business.community.dialog.BottomOptionItems
import com.ss.android.business.community.viewmodel.ChatSharedViewModel
import com.ss.android.business.community.widget.MarqueeListView
import com.ss.android.business.community.widget.SendMessageBox
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.service.im.IIMMessage
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.BestAnswer
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostImage
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import kotlinx.android.synthetic.main.community_detail_layout.chat_detail_nomessage_title
import kotlinx.android.synthetic.main.community_detail_layout.community_chat_join_button
import kotlinx.android.synthetic.main.community_detail_layout.community_detail_send_box
import kotlinx.android.synthetic.main.community_detail_layout.marquee_list

// The post page's observers (CommunityDetailActivity): each hands one view model value to the page.

/** The post's load state: the page's load view, and the first load being done. */
class PostLoadStateObserver(private val page: CommunityDetailActivity) : Observer<CommonLoadState> {
    override fun onChanged(value: CommonLoadState) {
        when (value) {
            CommonLoadState.Loading -> page.showLoading(null, null)
            CommonLoadState.Content -> {
                page.isFirstLoadDone = true
                page.showContent()
            }
            CommonLoadState.Empty -> page.showEmpty(page.getString(R.string.community_no_content_yet))
            CommonLoadState.Error, CommonLoadState.NetworkError ->
                page.showNetworkError(page.getString(R.string.ui_standard_network_exception))
        }
    }
}

class CommentCountObserver(private val page: CommunityDetailActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        page.findViewById<TextView>(R.id.community_detail_comment_count)?.text =
            page.resources.getQuantityString(R.plurals.community_detail_comment_count, value, value)
    }
}

/** With answers on the post, its option sheet offers to hide them all. */
class AnswerListObserver(private val page: CommunityDetailActivity) : Observer<List<Comment>> {
    override fun onChanged(value: List<Comment>) {
        val hasOption = page.optionItems.contains(BottomOptionItems.hideAllAnswer)
        if (value.isNotEmpty() && !hasOption) {
            page.optionItems.add(0, BottomOptionItems.hideAllAnswer)
        } else if (value.isEmpty() && hasOption) {
            page.optionItems.remove(BottomOptionItems.hideAllAnswer)
        }
    }
}

/** A failed comment load with no messages yet shows the no-message title. */
class CommentLoadStateObserver(private val page: CommunityDetailActivity) : Observer<CommonLoadState> {
    override fun onChanged(value: CommonLoadState) {
        if (value == CommonLoadState.Error || value == CommonLoadState.NetworkError) {
            page.chat_detail_nomessage_title?.isVisible = page.chatItemList.isEmpty()
        }
    }
}

/** The chat loads the messages around the comment replied to. */
class ReplyCommentObserver(private val page: CommunityDetailActivity) : Observer<Long> {
    override fun onChanged(value: Long) {
        page.submitComment(value)
    }
}

/** Whether the post takes part in chat: a post closed to chat cannot be joined. */
class ChatEntryObserver(private val page: CommunityDetailActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        page.communityMessageViewModel.updateJoiningState(page.postDetailViewModel.isJoined(), !value)
    }
}

/** The post's text, and the option sheet: report (not for one's own post) and leaving the page. */
class PostInfoObserver(private val page: CommunityDetailActivity) : Observer<PostInfo> {
    override fun onChanged(value: PostInfo) {
        page.findViewById<TextView>(R.id.community_detail_content)?.text = value.content.orEmpty()
        page.optionItems.removeAll(listOf(BottomOptionItems.reportPostItem, BottomOptionItems.quit))
        if (!value.isSelf) {
            page.optionItems.add(BottomOptionItems.reportPostItem)
        }
        page.optionItems.add(BottomOptionItems.quit)
    }
}

/**
 * The post's conversation is known: the chat's messages load (around the message the page was
 * opened for); the send box and the marquee open the chat, the join button joins; a page started
 * for the chat opens it.
 */
class ConversationObserver(val activity: CommunityDetailActivity) : Observer<Long> {
    override fun onChanged(value: Long) {
        activity.submitComment(activity.messageId)
        activity.community_detail_send_box?.setOnClickListener(ChatItemOpenClick(this))
        activity.marquee_list?.setOnClickListener(ChatItemOpenClick(this))
        activity.community_chat_join_button?.setOnClickListener(JoinButtonClick(this))
        if (activity.shouldEnterChat) {
            activity.shouldEnterChat = false
            MainThreadHandler.post(ChatItemOpenAction(this))
        }
    }
}

class PostImagesObserver(private val page: CommunityDetailActivity) : Observer<List<PostImage>> {
    override fun onChanged(value: List<PostImage>) {
        page.postImages = value.toMutableList()
        page.updatePostImage()
    }
}

/** The best answer's text, shown only when the post has one. */
class BestAnswerObserver(private val page: CommunityDetailActivity) : Observer<BestAnswer?> {
    override fun onChanged(value: BestAnswer?) {
        val view = page.findViewById<TextView>(R.id.community_detail_best_answer) ?: return
        val hasBest = value != null && value.commentID != 0L
        view.isVisible = hasBest
        view.text = if (hasBest) value?.answerInfo.orEmpty() else ""
    }
}

/** The chat opens or closes as the shared chat state says. */
class ChatStateObserver(private val page: CommunityDetailActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        when (value) {
            ChatSharedViewModel.CHAT_OPEN -> if (page.findChatContainerFragment() == null) page.showChatLayout()
            ChatSharedViewModel.CHAT_OPEN_TO_JOIN -> if (page.findChatContainerFragment() == null) page.showChatLayout(toJoin = true)
            ChatSharedViewModel.CHAT_CLOSED -> page.finishChatLayout()
        }
    }
}

class JoinStateObserver(private val page: CommunityDetailActivity) : Observer<JoiningState> {
    override fun onChanged(value: JoiningState) {
        page.changeJoinButtonState(value)
    }
}

/** Once the messages are loaded (or failed), the marquee shows them or the no-message title. */
class MessageLoadStateObserver(private val page: CommunityDetailActivity) : Observer<CommonLoadState> {
    override fun onChanged(value: CommonLoadState) {
        if (value != CommonLoadState.Loading) {
            page.updateMarqueeList()
        }
    }
}

/** The whole message list: the marquee's items. */
class MessagesObserver(private val page: CommunityDetailActivity) : Observer<MessageListData> {
    override fun onChanged(value: MessageListData) {
        page.chatItemList.clear()
        page.chatItemList.addAll(page.convertMessages(value.messages))
        page.updateMarqueeList()
    }
}

/** A message sent or added: it replaces its row (same uuid) or joins the marquee's items. */
class SentMessageObserver(private val page: CommunityDetailActivity) : Observer<IIMMessage> {
    override fun onChanged(value: IIMMessage) {
        val item = page.createMessageItem(value) ?: return
        if (!page.chatItemList.swapItem(page.chatItemList.getItemById(value.uuid), item)) {
            page.chatItemList.add(item)
        }
        page.updateMarqueeList()
    }
}

/** The user left the post's group: the page closes. */
class QuitEventObserver(private val page: CommunityDetailActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) page.finish()
    }
}

/** A conversation was made for the post: its messages load. */
class CreatedConversationObserver(private val page: CommunityDetailActivity) : Observer<String> {
    override fun onChanged(value: String) {
        page.submitComment(page.messageId)
    }
}

/** The member talking now: the send box's hint names them. */
class TalkingUserObserver(private val page: CommunityDetailActivity) : Observer<String> {
    override fun onChanged(value: String) {
        (page.community_detail_send_box as? SendMessageBox)?.send_input?.hint =
            if (value.isEmpty()) null else page.getString(R.string.community_detail_talking, value)
    }
}

/** Dismisses the send box's keyboard as the post scrolls. */
class DetailScrollChangeListener(private val page: CommunityDetailActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY != oldScrollY) {
            (page.community_detail_send_box as? SendMessageBox)?.dismissInput()
        }
    }
}

/** The marquee's rows: a text message shows its text, an image message a word for the image. */
class MarqueeAdapter(private val page: CommunityDetailActivity) : MarqueeListView.Adapter {
    override fun getType(data: ChatItem): Int = if (data.message?.msgType in IMAGE_TYPES) TYPE_IMAGE else TYPE_TEXT

    override fun createView(type: Int): View =
        LayoutInflater.from(page).inflate(R.layout.community_marquee_item, null, false)

    override fun bindView(data: ChatItem, view: View) {
        (view as TextView).text = if (getType(data) == TYPE_IMAGE) {
            page.getString(R.string.community_marquee_image)
        } else {
            data.message?.content.orEmpty()
        }
    }

    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        private val IMAGE_TYPES = setOf(3, 4)
    }
}
