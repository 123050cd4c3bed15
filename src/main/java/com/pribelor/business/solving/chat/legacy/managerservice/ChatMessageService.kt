/*
 * A bound service that loads the messages of one chat and question and sends the new ones to
 * subscribers over EventBus. onBind registers on EventBus, reads the chat, question and flag
 * extras, binds ChatPollingMessageService with the same extras and starts a five-second interval
 * handled by PollingIntervalConsumer. onUnbind undoes each of these steps. requestMessages lets
 * only one load run at a time through isRequesting, sends newestMsgId, and drops messages whose
 * clientMessageId is already held. The interval, EventBus handler and Rx callbacks all run on the
 * main thread, so the fields are shared without locking.
 */
package com.pribelor.business.solving.chat.legacy.managerservice

import android.annotation.SuppressLint
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.util.ConfigUtils
import app.util.DebugFlags as ChannelUtils
import logging.AppLogger
import app.solving.chat.legacy.core.module.debug.ChatDebugInfo
import com.pribelor.business.solving.chat.legacy.event.AddMsgEvent as MessageAddedEvent
import com.pribelor.business.solving.chat.legacy.event.AddMsgListEvent as MessageListEvent
import com.pribelor.business.solving.chat.legacy.event.NoPermissionEvent
import com.pribelor.business.solving.chat.legacy.event.SingleMessageEvent
import app.solving.chat.legacy.core.module.polling.PollingIntervalConsumer
import apm.EventLogger as EventReporter
import com.ss.android.common.utility.extension.toFlag
import com.welsato.h.service.proto.Pb_I_Service
import com.pribelor.business.solving.chat.legacy.event.NoPermissionType
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.pribelor.business.solving.chat.legacy.model.ChatNetType
import com.welsato.h.ichat.proto.PB_Ichat
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.common.utility.utils.ThreadManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class ChatMessageService : Service() {

    /**
     * Subscription to the five-second interval, disposed and cleared in onUnbind.
     */
    private var pollingDisposable: Disposable? = null

    /**
     * Subscription of the latest load, checked in the success callback before the response is
     * handled.
     */
    private var requestDisposable: Disposable? = null

    // 初始开启页面，全部消息展示
    private var initialLoaded: Boolean = false

    /**
     * Set before a load starts and cleared in both callbacks. While it is true, requestMessages
     * returns at once and singleMessageArrived defers its request.
     */
    private var isRequesting: Boolean = false

    /**
     * True while a delayed ws request sits on MainThreadHandler under the ChatMessageServiceSingle
     * tag.
     */
    private var hasPendingPost: Boolean = false

    /**
     * Server id of the last message in the most recent non-empty batch, sent with each request. It
     * is reset to 0 on every bind.
     */
    private var newestMsgId: Long = 0

    /**
     * Start time of the previous request in milliseconds. A value of 0 means no earlier request,
     * so no interval is recorded.
     */
    private var lastRequestTime: Long = 0

    private val logTag = "ChatMessageService"

    /**
     * Compared against true.toFlag(), so it must hold the same flag string form.
     */
    private var needAllSendOnce = false.toFlag()

    private var chatId = ""
    /**
     * Every message accepted so far. The list only grows and is the reference for the
     * clientMessageId duplicate check.
     */
    private var messages = mutableListOf<ChatMode>()

    private var questionId = ""
    /**
     * True until the first successful response. It is sent as isFirstEnterLoad and limits the
     * no-permission check to that first response.
     */
    var isFirstLoad = true

    /**
     * Log of the gaps between requests, starting as "0". Each entry is ",<ms>" plus '+' for poll
     * or '-' for any other source. Once it is cleared, the bookkeeping block no longer runs.
     */
    private val requestIntervals = StringBuilder("0")

    /**
     * Both callbacks are empty. The object is only needed to bind and unbind the polling service.
     */
    class BindingConnection : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {

        }
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {

        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        AppLogger.d(logTag, "====        onBind      ===")

        // The check avoids registering twice, because EventBus throws when the same subscriber is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        newestMsgId = 0

        if (intent != null) {
            val chatId = intent.getStringExtra("chat_id")
            this.chatId = chatId ?: ""
            val questionId = intent.getStringExtra("question_id")
            this.questionId = questionId ?: ""
            val needAllSendOnce = intent.getStringExtra("need_all_send_once")
            // A missing extra falls back to the false flag string, matching the field's default.
            this.needAllSendOnce = needAllSendOnce ?: false.toFlag()
        }

        // 轮询ChatPollingMessageService
        var pollingIntent = Intent(this, ChatPollingMessageService::class.java)
        val page = intent?.getStringExtra("page") ?: ""
        pollingIntent.putExtra("page", page)

        // These extras come from the fields, so with a null intent the values from an earlier bind
        // are forwarded.
        pollingIntent.putExtra("chat_id", chatId)
        pollingIntent.putExtra("question_id", questionId)
        val fromPage = intent?.getStringExtra("from_page") ?: ""
        pollingIntent.putExtra("from_page", fromPage)
        pollingIntent.putExtra("need_all_send_once", needAllSendOnce)

        // BIND_AUTO_CREATE creates the polling service if needed. The same connection object is
        // passed to unbindService in onUnbind.
        bindService(pollingIntent, connection, Context.BIND_AUTO_CREATE)

        // The first tick fires immediately and then every 5 seconds, delivered on the main thread
        // to a consumer that holds this service.
        pollingDisposable = Observable.interval(0, 5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(PollingIntervalConsumer(this))
        // A null binder gives clients no interface; the service works only through the extras and
        // EventBus.
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.d(logTag, "====        onDestroy      ===")
    }

    /**
     * Must stay the same instance, because unbindService matches on the connection passed to
     * bindService.
     */
    private var connection = BindingConnection()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Reverses onBind: unregisters from EventBus, stops the interval and unbinds the polling
     * service.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        EventBus.getDefault().unregister(this)
        pollingDisposable?.dispose()
        pollingDisposable = null
        unbindService(connection)
        AppLogger.d(logTag, "====        onUnBind      ===")
        return super.onUnbind(intent)
    }

    /**
     * When no load is running, it requests at once with source "ws". Otherwise it schedules a
     * single tagged request for later, so a burst of events while a load runs collapses into one
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun singleMessageArrived(event: SingleMessageEvent) {
        AppLogger.d(logTag, "长链消息到来")
        if (isRequesting) {
            AppLogger.d(logTag, "轮询正在请求中")
            if (hasPendingPost) {
                AppLogger.d(logTag, "目前已有等待的Runnable")
                // Removing the earlier runnable by tag before posting again keeps at most one
                // deferred request.
                MainThreadHandler.removeCallbacks("ChatMessageServiceSingle")
                MainThreadHandler.postAtTime("ChatMessageServiceSingle", 1000) {
                    AppLogger.d(logTag, "Post的消息已发出")
                    // If a load is still running when this runs, requestMessages returns early and
                    // this event's request is skipped.
                    requestMessages("ws")
                    hasPendingPost = false
                }

                hasPendingPost = true
                AppLogger.d(logTag, "重新post一个新的")
            } else {
                AppLogger.d(logTag, "没有等待的post，直接post")
                MainThreadHandler.postAtTime("ChatMessageServiceSingle", 1000) {
                    AppLogger.d(logTag, "Post的消息已发出")
                    requestMessages("ws")
                    hasPendingPost = false
                }
                hasPendingPost = true
            }

        } else {
            AppLogger.d(logTag, "没有等待请求中，直接请求")
            requestMessages("ws")
        }
    }

    @SuppressLint("CheckResult")
    fun requestMessages(source: String) {
        AppLogger.d(logTag, "call request message list source=$source, isRequesting=$isRequesting")

        // A second call while a load is in flight is dropped, not queued.
        if (isRequesting) {
            return
        }
        isRequesting = true

        if (requestIntervals.isNotEmpty()) {
            val currentTime = System.currentTimeMillis()
            // Example: lastRequestTime 1000, now 6000, source "poll" turns "0" into "0,5000+".
            if (lastRequestTime != 0L) {
                requestIntervals.append(',').append(currentTime - lastRequestTime)
                    .append(if (source == "poll") '+' else '-')
                // After 60 characters the log is written out and cleared. Both the check and the
                // lastRequestTime update are skipped from then on.
                if (requestIntervals.length > 60) {
                    AppLogger.d(logTag, "request interval $requestIntervals")
                    requestIntervals.setLength(0)
                }
            }
            lastRequestTime = currentTime
        }

        val req = PB_Ichat.LoadMessageReq()
        req.chatId = chatId
        req.questionId = questionId
        req.newestMsgId = newestMsgId
        req.isFirstEnterLoad = isFirstLoad

        val call = Pb_I_Service.loadChatMessagesRxJava(req)

        // The call runs on the background scheduler and its result comes back on the main thread,
        // where the shared fields are changed.
        requestDisposable = call.subscribeOn(ThreadManager.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe({ resp: PB_Ichat.LoadMessageResp ->
            isRequesting = false

            // isRequesting has already been cleared, so a disposed call still frees the next
            // request.
            if (requestDisposable?.isDisposed == true) {
                return@subscribe
            }

            val baseResp = resp?.baseResp

            val errorCode = baseResp?.error?.code
            val logId = baseResp?.logId

            // Error code 3 matters only on the first response, while status 39010200 is checked on
            // every response. Neither stops the response from being processed.
            if (isFirstLoad && baseResp != null && baseResp.error != null && (baseResp.error.code == 3)) {
                EventBus.getDefault().post(NoPermissionEvent(NoPermissionType.NoPermission))
            } else if (baseResp != null && baseResp.statusCode == 39010200) {
                EventBus.getDefault().post(NoPermissionEvent(NoPermissionType.OldVersion))
            }
            // Cleared after the first success even when that response carries no messages.
            isFirstLoad = false

            // With no new or empty messages, newestMsgId stays unchanged and no result event is
            // logged.
            if (!resp.hasNew) {
                AppLogger.d(logTag, "resp message has not new")
            } else if (resp.messages == null || resp.messages.size == 0) {
                AppLogger.d(logTag, "resp message is empty")
            } else {
                AppLogger.d(logTag, "resp.messages.size = ${resp.messages.size}  $logId")

                val tmpList = mutableListOf<ChatMode>()

                resp.messages.forEach {

                    var chatMode: ChatMode?
                    try {
                        chatMode = ChatMode(source, it)
                    } catch (exception: Exception) {
                        chatMode = null
                    }

                    chatMode?.let {
                        tmpList.add(it)
                    }
                }

                // When the flag is set, the first non-empty batch is appended and posted whole as
                // one list without a duplicate check. Later batches go message by message.
                if (needAllSendOnce == true.toFlag() && !initialLoaded) {
                    messages.addAll(tmpList)
                    EventBus.getDefault().post(MessageListEvent(tmpList))
                    initialLoaded = true
                } else {

                    // Only messages with an unknown client message id are added and posted
                    tmpList.forEachIndexed { _, chatModeTemp ->
                        var hasFind = false
                        messages.forEachIndexed { _, chatMode ->
                            if (chatMode.clientMessageId == chatModeTemp.clientMessageId) {
                                hasFind = true
                                // This acts as a continue for the inner lambda, not a break. The
                                // scan runs to the end, but hasFind stays true.
                                return@forEachIndexed
                            }
                        }

                        // Example: with A and B held and a batch of A and C, only C is added and
                        // posted.
                        if (!hasFind) {
                            messages.add(chatModeTemp)
                            EventBus.getDefault().post(MessageAddedEvent(chatModeTemp))
                        }
                    }
                }

                if (tmpList.size > 0) {
                    // Taken from the converted list, so if the last raw message failed to convert,
                    // the id of the last one that succeeded is used.
                    newestMsgId = tmpList.last().serverMessageId
                }
                val application = BaseApplication.instance
                // Debug output only for the local_test, update and ocr_edit channels; the channel is read once
                if (!ChannelUtils.initialized) {
                    val channel = ConfigUtils.of(application)["meta_channel"]
                    ChannelUtils.enabled = "local_test" == channel || "update" == channel || "ocr_edit" == channel
                    ChannelUtils.initialized = true
                }
                if (ChannelUtils.enabled) {
                    val msgListArray = JSONArray()
                    if (tmpList.size > 0) {
                        tmpList.forEach {
                            val currentTimeStr = System.currentTimeMillis().toString()
                            // Each message is stamped with the current time before its debug info
                            // is collected.
                            it.debugExecutionTime = currentTimeStr
                            val chatMsgJson = it.getDebugInfo()
                            msgListArray.put(chatMsgJson)
                        }

                    }
                    ChatDebugInfo.append("当前最新轮询拿到的消息：PollingMsgList:$msgListArray")
                }
                val params = JSONObject()
                params.put("question_id", questionId)
                params.put("chat_id", chatId)
                params.put("is_success", "1")
                // errorCode is nullable, so a missing error is reported as the string "null".
                params.put("error_code", errorCode.toString())
                params.put("type", ChatNetType.pollingMsg.ordinal.toString())
                EventReporter.logEvent("chat_request_result", params, null, null)
            }
        }, { e: Throwable ->
            isRequesting = false

            // Any failure is reported as unsuccessful with error code "-1". newestMsgId and the
            // message list stay unchanged.
            val params = JSONObject()
            params.put("question_id", questionId)
            params.put("chat_id", chatId)
            params.put("is_success", "0")
            params.put("error_code", "-1")
            params.put("type", ChatNetType.pollingMsg.ordinal.toString())
            EventReporter.logEvent("chat_request_result", params, null, null)
        })
    }
}
