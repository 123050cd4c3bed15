package com.ss.android.business.community.viewmodel

import android.text.Editable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.business.community.keyboard.KeyboardContainer

/**
 * What the chat page's parts share: a change that redraws every row, whether a sheet is up, and on
 * the post page whether its chat is open ([CHAT_OPEN], [CHAT_OPEN_TO_JOIN]/[CHAT_CLOSED]) with the draft it carries.
 */
class ChatSharedViewModel : ViewModel() {
    val chatUpdated = MutableLiveData<Unit>()

    val dialogShowing = MutableLiveData<Boolean>()

    val chatState = MutableLiveData<Int>()

    /** The draft the chat's input takes over from the post page's send box. */
    val inputText = MutableLiveData<Editable?>()

    /** The page's keyboard container, which reports keyboard changes while the chat is open. */
    var keyboard: KeyboardContainer? = null
        private set

    fun setDialogShowing(showing: Boolean) {
        dialogShowing.value = showing
    }

    fun setChatState(state: Int) {
        chatState.value = state
    }

    fun isChatOpen(): Boolean = chatState.value == CHAT_OPEN || chatState.value == CHAT_OPEN_TO_JOIN

    fun bindKeyboard(keyboard: KeyboardContainer) {
        this.keyboard = keyboard
    }

    fun setInputText(text: Editable?) {
        inputText.value = text
    }

    /** The chat starts closing: its draft is no longer pending for the input. */
    fun onChatLayoutClosing() {
        inputText.value = null
    }

    override fun onCleared() {
        keyboard = null
    }

    companion object {
        const val CHAT_OPEN = 1
        const val CHAT_CLOSED = 2
        /** Opens the chat, and joins the post's group once it is open. */
        const val CHAT_OPEN_TO_JOIN = 3
    }
}
