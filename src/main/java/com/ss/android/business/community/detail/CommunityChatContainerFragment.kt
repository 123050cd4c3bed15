package com.ss.android.business.community.detail

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.viewmodel.ChatSharedViewModel
import com.ss.android.business.community.widget.SendMessageBox

/**
 * The post page's chat: the chat list ([CommunityChatFragment]) above a send box that takes over
 * the post page's draft. The page sizes the list while it animates the chat open and closed.
 */
class CommunityChatContainerFragment : Fragment() {
    private val sharedViewModel: ChatSharedViewModel by activityViewModels()
    private val messageViewModel: CommunityMessageViewModel by activityViewModels()
    private val postDetailViewModel: PostDetailViewModel by activityViewModels()

    private var chatLayoutHeight: Int? = null
    private var rootViewHeight: Int? = null

    private val sendBox: SendMessageBox? get() = view?.findViewById(R.id.community_chat_send_box)
    private val listContainer: View? get() = view?.findViewById(R.id.community_chat_list_container)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.community_chat_container_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.community_chat_list_container, CommunityChatFragment()).commit()
        }
        chatLayoutHeight?.let { setChatLayoutHeight(it) }
        rootViewHeight?.let { setRootViewHeight(it) }
        sharedViewModel.inputText.observe(viewLifecycleOwner) { draft ->
            if (draft != null) sendBox?.setText(draft)
        }
        messageViewModel.joiningState.observe(viewLifecycleOwner) {
            sendBox?.setAvailable(messageViewModel.canSendMessage())
        }
        sendBox?.setSendButtonListener {
            val text = sendBox?.getInputContent().orEmpty()
            val postId = postDetailViewModel.getPostInfo()?.postID ?: return@setSendButtonListener
            if (text.isNotBlank()) {
                messageViewModel.sendTextMessage(text, postId.toString())
                sendBox?.clearInput()
            }
        }
    }

    /** The chat list's height (kept until the view exists). */
    fun setChatLayoutHeight(height: Int) {
        chatLayoutHeight = height
        listContainer?.let { it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply { this.height = height; weight = 0f } }
    }

    fun setRootViewHeight(height: Int) {
        rootViewHeight = height
        view?.let { it.layoutParams = it.layoutParams?.apply { this.height = height } }
    }

    /** The chat is fully open: its list fills what the send box leaves, and its rows redraw. */
    fun onChatLayoutShown() {
        chatLayoutHeight = null
        listContainer?.let { it.layoutParams = (it.layoutParams as LinearLayout.LayoutParams).apply { height = 0; weight = 1f } }
        refreshChat()
    }

    fun refreshChat() {
        sharedViewModel.chatUpdated.value = Unit
    }

    /** Puts the cursor back at the end of the draft after the keyboard comes up. */
    fun restoreInputSelection() {
        sendBox?.send_input?.let { it.setSelection(it.text?.length ?: 0) }
    }

    fun inputText(): Editable? = sendBox?.getText()

    fun inputBoxHeight(): Int = sendBox?.height ?: 0
}
