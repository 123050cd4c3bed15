/*
 * Backs a community post's chat screen: it previews a conversation's messages, lets the user join
 * it, and exposes message lists, join state, selection, reports and errors to the view as
 * LiveData. Data comes back through two callback paths: this class, passed as the listener to
 * startPreviewConversation, and the imObserver object, passed to getConversationInfo. Joining runs
 * joinCommunity, then enterConversation, which ends the preview, and the join state is settled in
 * enterConversationResult. Older pages chain from onLoadOlder to checkAndLoadOlder to
 * loadOlderMessages, stopping when canRefresh turns false, the index check fails or onCleared sets
 * disposed.
 */
package com.ss.android.business.community.detail

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.ss.android.business.community.service.CommunityObserverService
import com.ss.android.business.community.utils.IMService
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.event.LiveEvent
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.service.account.IAccountService
import com.ss.android.service.im.IIMMessage
import com.ss.android.service.im.IMMessageObserver
import com.ss.android.service.im.PreviewDataListener
import com.ss.common.ehiaccount.provider.relations.BlockUserRepository
import com.ss.commonbusiness.context.load.CommonLoadState

import androidx.lifecycle.MutableLiveData

import com.renvenia.android.h.intelligence.R
import app.core.base.ui.standard.message.MessageListData
import app.core.api.model.im.ConversationInfo
import com.ss.android.im.model.ConversationStatus
import app.core.api.model.im.IMResult as IMError
import app.core.api.model.im.PreviewData as PageData
import logging.Logger
import monitor.ErrorReporter
import shared.app.core.base.viewmodel.BaseViewModel
import app.toast.ToastManager

import java.lang.ref.WeakReference

open class CommunityMessageViewModel : BaseViewModel(), PreviewDataListener {
    /**
     * Not assigned anywhere in this class; the observer callbacks only copy it into unused locals.
     */
    var conversationInfo: ConversationInfo? = null
    /**
     * Holds the messageId given to enterConversation, 0 by default.
     */
    var startTime: Long = 0L
    /**
     * One shared list that the observer callbacks change only inside MainThreadHandler.post: older
     * pages are inserted at index 0 and newer messages are appended.
     */
    val messageListData = MessageListData(arrayListOf(), true)
    val refreshEvent = LiveEvent<MessageListData>()
    val olderMessagesEvent = LiveEvent<MessageListData>()
    val newMessagesEvent = LiveEvent<MessageListData>()
    val addMessageEvent = LiveEvent<IIMMessage>()
    val updateMessagesEvent = LiveEvent<List<IIMMessage>>()

    val errorEvent = LiveEvent<IMError>()
    /**
     * Set by onCleared; checkAndLoadOlder checks it so a pending page chain stops once the
     * ViewModel is gone.
     */
    var disposed = false

    /**
     * Written with setValue in updateJoiningState, so that method must run on the main thread; the
     * IM callbacks use postValue instead, because they may run on other threads.
     */
    val joiningState = MutableLiveData<JoiningState>()

    val pinnedMessage = MutableLiveData<IIMMessage>()

    val blockedUsers = MutableLiveData<List<Long>>()

    val selectedMsgId = MutableLiveData<Long>()

    val reportResult = MutableLiveData<Pair<Boolean, IIMMessage>>()

    /** The post page's chat events: the user left the group, a conversation was made, who talks now. */
    val quitEvent = MutableLiveData<Boolean>()
    val createdConversation = MutableLiveData<String>()
    val talkingUser = MutableLiveData<String>()

    companion object {
        // A weak reference, so static access does not keep the ViewModel alive; each new instance
        // replaces the last, and getInstance returns null once the instance is collected.
        private var instance = WeakReference<CommunityMessageViewModel?>(null)
        fun getInstance() = instance.get()
    }

    val conversationStatus = MutableLiveData<ConversationStatus>()

    /**
     * Starts as an empty set, so addPendingUuid has a set to add to.
     */
    val pendingUuids = MutableLiveData(hashSetOf<String>())

    val memberUserIds = MutableLiveData<List<Long>>()

    /**
     * userId is ignored; on a block event (true) the whole id list is re-read from the repository,
     * and other events change nothing.
     */
    val blockCallback = { isBlockEvent: Boolean, userId: Long ->
        if (isBlockEvent) {
            this.blockedUsers.postValue(BlockUserRepository.getBlockUserIds())
        }
    }

    init {
        instance = WeakReference(this)

        // Registered with true here and with false in onCleared, so the repository does not keep
        // calling into a cleared ViewModel.
        BlockUserRepository.registerBlockChangeListener(blockCallback, true)
    }

    /**
     * Falls back to 0 when no user info is loaded, so emoji toggles then compare against id 0.
     */
    val currentUserId: Long
        get() = ClaymoreServiceLoader.loadFirst(IAccountService::class.java).userInfo?.userId
            ?: 0L

    override fun onNewMessage(pageData: PageData) {
        MainThreadHandler.post {
            val newMessagesEvent = newMessagesEvent
            // Always throws once it runs.
            throw NullPointerException()
        }
    }

    override fun onMessageLoaded(pageData: PageData) {
        MainThreadHandler.post {
            val canRefresh = canRefresh
            // Always throws once it runs.
            throw NullPointerException()
        }
    }

    /**
     * postValue lets this listener callback run on any thread.
     */
    override fun onLoadError(error: String) {
        loadState.postValue(CommonLoadState.Error)
    }

    /**
     * Only acts while the state is notJoin or null, so join, joining, cannotJoin and joinfail stay
     * in place. Example: null with joined=false and isInvalidPost=true gives cannotJoin; null with
     * joined=null gives notJoin; joined=true gives join.
     */
    fun updateJoiningState(joined: Boolean?, isInvalidPost: Boolean) {
        if (joiningState.value == JoiningState.notJoin || joiningState.value == null) {
            if (joined == false && isInvalidPost) {
                if (joiningState.value != JoiningState.cannotJoin) {
                    joiningState.value = JoiningState.cannotJoin
                }
            } else if (joined == true) {
                joiningState.value = JoiningState.join
            } else {
                if (joiningState.value != JoiningState.notJoin) {
                    joiningState.value = JoiningState.notJoin
                }
            }
        }
    }

    fun setSelectedMsgId(msgId: Long) {
        selectedMsgId.value = msgId
    }

    fun onViewAppear() {
    }

    fun onViewDisappear() {
    }

    fun setPinnedMessage(message: IIMMessage?) {
        pinnedMessage.postValue(message)
    }

    fun reportMessage(message: IIMMessage) {
        reportResult.postValue(Pair(true, message))
    }

    /**
     * Uses the index of the last message in the given list against the status's lowerIndex.
     * Example: lowerIndex 100 and last index 120 loads again, while index 90 stops. An empty list
     * counts as index 0, and a null status never loads.
     */
    fun checkAndLoadOlder(messages: List<IIMMessage>) {
        val message = messages.lastOrNull()
        val status = conversationStatus.getValue()
        val lowerIndex = status?.lowerIndex
        if (lowerIndex != null && (message?.index ?: 0L) > lowerIndex && !disposed) {
            loadOlderMessages()
        }
    }

    fun joinCommunity(postInfo: PB_H_EI_COMMUNITY.PostInfo) {
        // Offline, the user gets a toast and the join state is left unchanged.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
            ToastManager.create(ActivityStack.getTopActivity()).show(
                BaseApplication.instance.getString(R.string.ui_standard_network_exception)
            )
            return
        }
        // The join request is sent only when setIfChanged returns true for the joining state.
        if (ViewStateHelper.setIfChanged(joiningState, JoiningState.joining)) {
            IMService.getIMService().joinConversation(
                "0",
                postInfo.postID.toString(),
                { success, error ->
                    if (success) {
                        // On success the state stays joining here; it becomes join or joinfail
                        // only when enterConversationResult answers for this conversation.
                        enterConversation("0")
                        CommunityObserverService.notifyJoined(postInfo)
                    } else {
                        // The callback posts rather than sets, as it may not arrive on the main
                        // thread.
                        joiningState.postValue(JoiningState.joinfail)
                        error?.apply {
                            errorEvent.postValue(this)
                        }
                        Logger.e("CommunityMessageViewModel", error?.toString())
                    }
                })
        }
    }

    /**
     * The preview is ended here as well, since a ViewModel that never joined still holds one open.
     */
    override fun onCleared() {
        BlockUserRepository.registerBlockChangeListener(blockCallback, false)
        IMService.getIMService().endPreviewConversation()
        disposed = true
    }

    fun enterConversation(conversationId: String, messageId: Long = 0) {
        // The preview is closed before the full conversation is requested, and the answers then
        // come to imObserver.
        IMService.getIMService().endPreviewConversation()
        IMService.getIMService().getConversationInfo(conversationId, imObserver)
        startTime = messageId
    }

    fun sendImageMessage(path: String, postId: String) {
        ErrorReporter.e("should not sendImageMessage while imConversation not ready")
    }

    fun sendTextMessage(text: String, postId: String) {
        ErrorReporter.e("should not sendTextMessage while imConversation not ready")
    }

    val imObserver = object : IMMessageObserver {

        override fun onUpdateMessage(list: List<IIMMessage>) {
            Logger.d("CommunityMessageViewModel", "onUpdateMessage ${list}")
            // Posted as is, with no main-thread hop, since postValue may be called from any thread
            // and the shared list is not touched.
            updateMessagesEvent.postValue(list)
        }

        override fun enterConversationResult(
            success: Boolean,
            c1: IMError?
        ) {
            if (success) {
                val conversationInfo = conversationInfo
                joiningState.postValue(JoiningState.join)
            } else {
                joiningState.postValue(JoiningState.joinfail)
            }
        }

        override fun onQueryMessage(list: List<IIMMessage>, direction: Int, from: String) {
            Logger.d("CommunityMessageViewModel", "onQueryMessage ${list} direction = $direction from = $from")

            // ViewStateHelper.setIfChanged sets the load and refresh states directly (the list refresh posts), so this runs on the main thread.
            MainThreadHandler.post {
                // The queried messages become the list that a refresh shows.
                messageListData.messages.run { clear(); addAll(list) }
                refreshMessageList()
                ViewStateHelper.setIfChanged(loadState, CommonLoadState.Content)
                // Turning this true is what lets loadOlderMessages ask for the first older page.
                ViewStateHelper.setIfChanged(canRefresh, true)
            }
        }

        override fun onAddMessage(statusCode: Int, message: IIMMessage) {
            Logger.d("CommunityMessageViewModel", "onAddMessage ${statusCode} msgStatus = ${message.msgStatus}")
            addMessageEvent.postValue(message)
        }

        override fun onGetMessage(list: List<IIMMessage>, msgSource: Int) {
            Logger.d("CommunityMessageViewModel", "onGetMessage ${list}")
            if (list.isNotEmpty()) {
                MainThreadHandler.post {
                    messageListData.messages.addAll(list)
                    // Observers get only the new messages in their own MessageListData, while the
                    // full list keeps growing.
                    newMessagesEvent.postValue(MessageListData(list, false))
                }
            }
        }

        override fun onLoadOlder(list: List<IIMMessage>, success: Boolean, hasMore: Boolean) {
            Logger.d("CommunityMessageViewModel", "onLoadOlder ${list}")
            if (success) {
                MainThreadHandler.post {
                    // hasMore decides whether later loadOlderMessages calls reach the IM service.
                    ViewStateHelper.setIfChanged(canRefresh, hasMore)
                    ViewStateHelper.setIfChanged(loadState, CommonLoadState.Content)
                    if (list.isNotEmpty()) {
                        // Older pages go first, so the next page is asked for from the oldest one.
                        messageListData.messages.addAll(0, list)
                        olderMessagesEvent.postValue(MessageListData(list, false))
                        ViewStateHelper.setIfChanged(loadState, CommonLoadState.Content)
                        if (hasMore) {
                            checkAndLoadOlder(list)
                        }
                    }
                }
            }
        }

        override fun onSendMessage(message: IIMMessage?, c1: IMError?) {
            Logger.d("CommunityMessageViewModel", "onSendMessage ${message} msgStatus = ${message?.msgStatus}, error=$c1")

            // The error and the message are posted separately, so one call may fire both
            // errorEvent and addMessageEvent.
            c1?.apply {
                errorEvent.postValue(this)
            }
            message?.apply {
                addMessageEvent.postValue(this)
            }
        }

        override fun onEmojiReplyResult(
            success: Boolean,
            c1: IMError?
        ) {
            Logger.d("CommunityMessageViewModel", "onEmojiReplyResult ${success} ${c1}")
        }

        override fun onLoadNewer(list: List<IIMMessage>, success: Boolean) {
            Logger.d("CommunityMessageViewModel", "onLoadNewer ${list}")
            if (list.isNotEmpty()) {
                MainThreadHandler.post {
                    messageListData.messages.addAll(list)
                    newMessagesEvent.postValue(MessageListData(list, false))
                }
            }
        }

        override fun onMemberChanged() {
            val conversationInfo = conversationInfo
            // Observers always receive null here and must handle a null list.
            memberUserIds.postValue(null)
        }
    }

    /**
     * Removes the user's reaction when their id is already listed under the key, and adds it
     * otherwise. Example: emojiMap["like"] = [5, 7] with currentUserId 7 calls replyByEmoji with
     * isAdd false.
     */
    fun toggleEmojiReply(key: String, message: IIMMessage) {
        val list = message.emojiMap[key]
        if (list != null && list.contains(currentUserId)) {
            replyByEmoji(key, message, false)
        } else {
            replyByEmoji(key, message, true)
        }
    }

    /**
     * A linear scan of the shared list, so its cost grows with the number of loaded messages.
     */
    fun containsMessage(id: Long): Boolean {
        messageListData.messages.forEach {
            if (it.id == id) {
                return true
            }
        }
        return false
    }

    fun failIfOffline(msgId: Long, callback: ((Boolean, IMError?) -> Unit)?) {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
            callback?.invoke(false, IMError())
        }
    }

    fun replyByEmoji(key: String, message: IIMMessage, isAdd: Boolean) {
        Logger.d("CommunityMessageViewModel", "replyByEmoji ${key}")
        if (joiningState.value != JoiningState.join) {
            if (joiningState.value != JoiningState.notJoin) {
                // Sent only when the state is neither join nor notJoin, for example joining,
                // joinfail, cannotJoin or null.
                IMService.getIMService().replyByEmojiPreview(key, message, isAdd) { success, error ->
                    if (success) {
                        // After a successful reply the message's emoji map is edited in place, and
                        // only when it is a LinkedHashMap holding ArrayLists; other map types are
                        // left as they are but still reposted.
                        val emojiMap = message.emojiMap
                        if (isAdd) {
                            if (emojiMap is LinkedHashMap) {
                                val list = emojiMap[key]
                                if (list == null) {
                                    val newList = ArrayList<Long>()
                                    newList.add(currentUserId)
                                    emojiMap[key] = newList
                                } else if (list is ArrayList) {
                                    list.add(currentUserId)
                                }
                            }
                        } else if (emojiMap is LinkedHashMap) {
                            val list = emojiMap[key]
                            if (list is ArrayList) {
                                list.remove(currentUserId)
                                if (list.isEmpty()) {
                                    // A key whose user list becomes empty is dropped, so an emoji
                                    // with no users is not kept.
                                    emojiMap.remove(key)
                                }
                            }
                        }
                        updateMessagesEvent.postValue(listOf(message))
                    }
                }
            } else {
                ErrorReporter.e("should not sendImageMessage while not join conversation")
            }
        }
    }

    /**
     * Starts with no value, so loadOlderMessages does nothing until onQueryMessage or onLoadOlder
     * sets it.
     */
    var canRefresh = MutableLiveData<Boolean>()

    fun resetRefreshState() {
    }

    fun clearPreview() {
    }

    fun previewConversation(convesationId: String, messageId: Long) {
        var rm = 50
        // A non-zero messageId opens the preview with false and then asks for that message's
        // position; 0 opens it with true.
        if (messageId != 0L) {
            IMService.getIMService().startPreviewConversation(convesationId, rm, this, false)
            IMService.getIMService().previewByMsgId(messageId)
        } else {
            IMService.getIMService().startPreviewConversation(convesationId, rm, this, true)
        }
    }

    fun loadOlderMessages() {
        if (canRefresh.value == true) {
            IMService.getIMService().loadOlderPreviewMessage(messageListData.anchor)
        }
    }

    fun clearConversationStatus() {
        // With the status cleared, checkAndLoadOlder sees no lowerIndex and stops paging.
        ViewStateHelper.setIfChanged(conversationStatus, null)
    }

    fun addPendingUuid(uuid: String) {
        // Changes the current set in place and reposts the same object, so observers get that
        // instance back; if the value were null, null would be posted.
        var value = pendingUuids.value
        value?.add(uuid)
        pendingUuids.postValue(value)
    }

    /** Only a member who joined the group may send, pin, vote or pick. */
    fun canSendMessage(): Boolean {
        return joiningState.value == JoiningState.join
    }

    fun checkMessage(message: IIMMessage) {
    }

    fun hasSelectedMsgId(): Boolean {
        val value = selectedMsgId.value
        // 0 counts as no selection, the same as an unset value.
        if (value != null && value != 0L) {
            return true
        }
        return false
    }

    fun refreshMessageList() {
        // Posts the shared messageListData object itself, so the view sees later changes made to
        // that same list.
        refreshEvent.postValue(messageListData)
    }
}
