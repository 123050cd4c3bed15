/*
 * Turns chat events from EventBus, WebSocket messages from the push service and subscription
 * changes into LiveData that the tutor chat screen observes. Construction registers the view model
 * with EventBus, the push service and the subscription manager, and onCleared removes all three,
 * so those registrations last as long as the view model does. Incoming message lists rebuild
 * chatModeMap, show the bottom area and report question events once per client message. Until
 * initChat creates the network manager, reports are skipped, because each call goes through a
 * null-safe reference. Sharing, ad impression logging and the speed-up request work apart from the
 * chat state.
 */
package com.pribelor.business.solving.chat.asktutor

import com.bytedance.common.utility.NetworkUtils
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.pribelor.business.solving.chat.legacy.changetutor.AutoSolutionType
import com.pribelor.business.solving.chat.legacy.changetutor.FeedbackHelper
import com.pribelor.business.solving.chat.legacy.event.HideBottomEvent
import com.pribelor.business.solving.chat.legacy.event.MessageListEvent
import com.pribelor.business.solving.chat.legacy.event.NoPermissionEvent
import com.pribelor.business.solving.chat.legacy.event.NoPermissionType
import com.pribelor.business.solving.chat.legacy.event.SingleMessageEvent
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.pribelor.business.solving.chat.legacy.net.ChatNetManager
import app.business.solving.chat.legacy.core.tracking.ChatPageTracker
import com.pribelor.business.solving.chat.legacy.util.share.ShareHelper
import com.pribelor.business.solving.chat.legacy.util.share.ShareParams
import com.common.ads.log.AdPageInfo
import com.welsato.common.track.EventLogger
import com.welsato.common.track.IPage
import com.welsato.common.track.LogParams
import com.welsato.h.question.proto.PB_QUESTION.PlusSpeedUpSubmitCrowdReq
import com.welsato.h.question.proto.PB_QUESTION.PlusSpeedUpSubmitCrowdResp
import com.welsato.h.share.proto.PB_Share.ShareType
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.service.push.IPushService
import com.ss.android.share.ShareManger
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.ads.business.AdLogParams
import com.ss.commonbusiness.context.BaseActivity
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.ss.common.wschannel.OnPersistentConnMsgListener
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import logging.AppLogger
import network.isSuccess
import app.common.base.service.membership.GauthPlusSubscriptionManager as SubscribeManager
import app.core.main.widget.dialog.helper.DialogHelper as ToastHelper
import apm.EventLogger as EventReporter
import com.welsato.common.track.TrackEvent
import app.rpc.question.api.client.RpcClient

import java.util.HashMap
import java.util.LinkedHashMap


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class AskTutorViewModel : ViewModel() {

    private var chatId = ""
    private var questionId = ""
    private var solutionId = ""

    /**
     * Client message ids that have already been reported, so a message list delivered again does
     * not report the same message a second time.
     */
    private var sentMessages = HashMap<String, Boolean>()

    private var chatNetManager: ChatNetManager? = null
    var feedbackHelper: FeedbackHelper? = null
        private set
    private val wsListener = WsMessageListener()

    val hideBottomLiveData = MutableLiveData<ChatMode>()
    val noPermissionLiveData = MutableLiveData<NoPermissionType>()
    val messageListLiveData = MutableLiveData<List<ChatMode>>()
    /**
     * Keeps the last message seen for each msgType; a later message of the same type replaces the
     * earlier one but keeps its key position.
     */
    val chatModeMap = LinkedHashMap<Int, ChatMode>()
    val showBottomLiveData = MutableLiveData<Boolean>()
    val shareLoadingLiveData = MutableLiveData<Boolean>()

    val subscriptionLiveData = MutableLiveData<Boolean>()
    /**
     * Held in a field so that the same function instance is passed both when registering in init
     * and when unregistering in onCleared.
     */
    private var _subscriptionChangeListener: Function1<Boolean, Unit> = {
        subscriptionLiveData.postValue(it)
    }

    /**
     * A question id that is not numeric, such as "abc", is reported as 0; the ids stored here are
     * read later by the event handlers and initFeedbackHelper.
     */
    fun initChat(qId: String, cId: String, sId: String) {
        this.questionId = qId
        this.chatId = cId
        this.solutionId = sId
        chatNetManager = ChatNetManager(this.questionId, this.chatId)
        chatNetManager?.reportQuestionAction(this.questionId.toLongOrNull() ?: 0)
    }

    /**
     * Runs at construction, before initChat, so events can arrive while the ids are still empty
     * and chatNetManager is still null.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ClaymoreServiceLoader.loadFirst(IPushService::class.java).addWsListener(wsListener)
        SubscribeManager.registerSubscribedChangeListener(_subscriptionChangeListener, true)
    }

    /**
     * Undoes every registration made in init, so no bus, socket or subscription callback reaches
     * this view model after it is cleared.
     */
    override fun onCleared() {
        chatNetManager?.disposeAll()
        EventBus.getDefault().unregister(this)
        ClaymoreServiceLoader.loadFirst(IPushService::class.java).removeWsListener(wsListener)
        SubscribeManager.registerSubscribedChangeListener(_subscriptionChangeListener, false)
    }

    /**
     * Each WebSocket message only posts an empty SingleMessageEvent, and its content is read only
     * for the log id; singleMessageArrived then handles it on the main thread.
     */
    class WsMessageListener : OnPersistentConnMsgListener {
        // The service id depends on the app configuration and is fixed when the listener is created
        override val service: Int =
            if (BaseApplication.getInst().getAppConfig().isBoe) 20027 else 20032
        override val method: Int = 1

        override fun onReceiveMsg(wsChannelMsg: WsChannelMsg) {
            AppLogger.d("AskTutorViewModel", "onReceive ws Msg ${wsChannelMsg.logId}")
            EventBus.getDefault().post(SingleMessageEvent())
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideBottomEvent(event: HideBottomEvent) {
        hideBottomLiveData.postValue(event.mode)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageListArrived(listEvent: MessageListEvent) {
        // A null message list is ignored completely, so the global loading indicator stays
        // visible.
        listEvent.messages?.let { messages ->
            GlobalLoadingHelper.hideLoading()
            chatModeMap.clear()
            run {
                messages.forEach {
                    chatModeMap[it.msgType] = it
                    // Any message for which isAnswer(false) is true shows the bottom area; nothing
                    // in this class sets it back to false.
                    if (it.isAnswer(false)) {
                        showBottomLiveData.postValue(true)
                    }
                }
            }
            messages.forEach {
                // Answers and messages of type 10022 are reported once per client message id
                if (it.isAnswer() || it.msgType == 10022) {
                    // Comparing with true also covers ids that are not yet in the map, because get
                    // returns null for them.
                    if (sentMessages[it.clientMessageId] != true) {
                        chatNetManager?.reportQuestionEvent(questionId, solutionId, null)
                        sentMessages[it.clientMessageId] = true
                    }
                }
            }
            // The whole list is posted unchanged, including messages of the same type that the map
            // overwrote.
            messageListLiveData.postValue(messages)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun noPermissionArrived(event: NoPermissionEvent) {
        noPermissionLiveData.postValue(event.info)
    }

    /**
     * Reports the delay from ChatPageTracker.startTime to the arrival of a WebSocket message, but
     * only while a status and start time are set. For example, a start of 1000 and a current time
     * of 1350 log delay_time "350". Both tracker fields are reset afterwards, so later messages
     * are not reported until they are set again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun singleMessageArrived(event: SingleMessageEvent) {
        val chatId = chatId
        if (ChatPageTracker.status != 0 && ChatPageTracker.startTime != 0L) {
            val jsonObject = JSONObject()
            val jsonObject1 = JSONObject()
            jsonObject.put("chat_id", chatId.toString())
            jsonObject.put("status", ChatPageTracker.status.toString())
            val delayTime = System.currentTimeMillis() - ChatPageTracker.startTime
            jsonObject1.put("delay_time", delayTime.toString())
            EventReporter.logEvent("chat_ws_message_delay", jsonObject, jsonObject1, null)
            jsonObject.put("delay_time", jsonObject1)
            ChatPageTracker.startTime = 0L
            ChatPageTracker.status = 0
        }
    }

    /**
     * The helper is created only once, so later calls with a different activity keep the first
     * one. The ids are parsed at this point, so a call before initChat gives 0 for both.
     */
    fun initFeedbackHelper(activity: BaseActivity) {
        if (feedbackHelper == null) {
            feedbackHelper = FeedbackHelper(
                questionId.toLongOrNull() ?: 0,
                solutionId.toLongOrNull() ?: 0,
                0,
                activity,
                AutoSolutionType.TUTOR
            )
        }
    }

    /**
     * The callback receives true only when the response carries a successful baseResp, and false
     * otherwise, including on RPC failure.
     */
    fun submitSpeedUpCrowd(solutionID: Long, function: Function1<Boolean, Unit>?) {
        val test = PlusSpeedUpSubmitCrowdReq()
        test.solutionID = solutionID
        RpcClient.getInstance().plusSpeedUpSubmitCrowd(test, SubmitCrowdCallback(function))
    }

    fun shareChat(questionId: String, solutionId: String, logParams: LogParams) {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getInst())) {
            ToastHelper.with(ActivityStack.getTopActivity())
                .show(ActivityStack.getTopActivity().getString(R.string.ui_standard_network_exception))
        }
        // setValue must run on the main thread; the share callbacks below use postValue instead,
        // and any of dismiss, fail or onShow clears the loading state.
        shareLoadingLiveData.setValue(true)
        logParams.put("share_scene", "chat_page")
        logParams.put("question_id", questionId)
        logParams.put("solution_id", solutionId)
        val event = TrackEvent.create("share_click")
        event.params.putAllIfNotExit(logParams)
        EventLogger.log(null, event)
        // A question id that is not numeric becomes 0, while a solution id that is not numeric
        // becomes null.
        val shareParams = ShareParams(
            questionId.toLongOrNull() ?: 0L,
            ShareType.ShareType_QuestionChat,
            ShareManger.ShareTitleType.nomal,
            showPanel = true,
            solutionId = solutionId.toLongOrNull()
        )
        ShareHelper.share(shareParams, logParams, object : ShareManger.ShareCallBack {
            override fun dismiss() {
                shareLoadingLiveData.postValue(false)
            }

            override fun fail() {
                shareLoadingLiveData.postValue(false)
            }

            override fun onShow() {
                shareLoadingLiveData.postValue(false)
            }

            override fun onLinkLoad(link: String?) {}

            override fun success() {}
        })
    }

    /**
     * With a null activity, the page info is null and no page data is added to the parameters.
     */
    fun logAdWatchImpression(activity: BaseActivity?, solutionId: Long, position: Int) {
        val pageInfo = activity?.let { AdPageInfo(it.getCurrentPageInfo(), it.fromPageInfo) }
        val params = AdLogParams()
        params.solutionId(solutionId.toString())
        (activity as? IPage)?.let { params.addPageInfo(it) }
        params.logAdWatchImpression(pageInfo, position)
    }

    /**
     * Converts the RPC result into a single Boolean for the caller's optional function.
     */
    class SubmitCrowdCallback(private val onResult: Function1<Boolean, Unit>?) :
        RpcCallback<Any?> {
        override fun onFailure(error: RpcException) {
            onResult?.invoke(false)
        }

        override fun onSuccess(response: Any?) {
            // A null response falls through to false, as does a response whose baseResp is missing
            // or unsuccessful.
            val resp = response as PlusSpeedUpSubmitCrowdResp?
            resp?.let {
                val baseResp = it.baseResp
                if (baseResp != null && baseResp.isSuccess()) {
                    onResult?.invoke(true)
                    return
                }
            }
            onResult?.invoke(false)
        }

    }

}
