/*
 * Runs as a bound Android service that keeps one chat's messages current and passes new ones to
 * the app through EventBus. Binding reads the chat and question ids from the intent, binds a
 * companion polling service with the same extras, and starts a five-second RxJava timer; EventBus
 * socket events also start fetches. Every fetch goes through requestMessages, which the
 * isRequesting flag limits to one call in flight, sends the last seen message id, and on the main
 * thread posts either one list event or one event per unseen message. Unbinding undoes binding in
 * turn: EventBus, timer, then companion binding.
 */
package com.ss.android.business.flutter.solution.chat.managerservice

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder

import com.welsato.h.ichat.proto.PB_Ichat.LoadMessageReq
import com.welsato.h.ichat.proto.PB_Ichat.LoadMessageResp
import com.ss.android.common.utility.context.BaseApplication

import app.analytics.event.EventTracker
import app.core.base.business.flutter.solution.chat.event.ChatErrorType
import app.core.base.business.flutter.solution.chat.event.ChatListEvent
import app.core.base.business.flutter.solution.chat.event.ChatMessageEvent
import app.core.base.business.flutter.solution.chat.event.NoPermissionEvent
import app.core.base.business.flutter.solution.chat.event.SingleMessageEvent
import app.core.base.business.flutter.solution.chat.log.ChatLogger
import app.core.base.business.flutter.solution.chat.model.ChatMessage
import app.core.base.business.flutter.solution.chat.model.ChatRequestType
import logging.Logger
import app.core.base.common.utility.util.AppScopes
import app.core.base.common.utility.util.ConfigUtils
import app.core.base.common.utility.util.DebugFlags
import app.core.base.common.utility.util.TimerScheduler
import app.core.base.ext.toTriValue
import app.rpc.service.api.chat.ChatRpcService

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * 管理聊天消息轮询的Service
 */
class ChatMessageService : Service() {

    /*订阅轮询*/
    private var pollingDisposable: Disposable? = null
    /*消息请求*/
    private var requestDisposable: Disposable? = null
    /*记录上次请求时间*/
    private var lastRequestTime: Long = 0
    /*是否已一次性推送过所有消息*/
    private var hasPushedAll = false
    /*是否正在请求*/
    private var isRequesting = false
    /*是否在等待Runnable*/
    private var hasPendingPost = false
    /*请求间隔日志*/
    private val requestIntervalLog = java.lang.StringBuilder("0")
    private val TAG = "ChatMessageService"
    /*是否需要一次性推送消息：为true时首次拉取到的消息整体推送，否则每条新消息单独反馈给页面*/
    private var needAllSendOnce: String = false.toTriValue()
    private var chatId: String = ""
    private var questionId: String = ""
    /**
     * Id of the last message in the latest converted batch, sent as newestMsgId in every request
     * and reset to 0 on each bind.
     */
    private var newestMsgId: Long = 0L
    /**
     * Every message delivered so far, used to drop duplicates by msgKey; nothing in this class
     * clears it.
     */
    private var messageList = mutableListOf<ChatMessage>()
    /**
     * Sent with each request and cleared after the first successful response; it gates the
     * no-permission check.
     */
    private var isFirstEnterLoad = true

    override fun onBind(intent: Intent?): IBinder? {

        Logger.log(TAG, "====        onBind      ===")
        // The isRegistered check stops EventBus from throwing on a second registration when the
        // service is bound again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        newestMsgId = 0
        intent?.run {
            chatId = getStringExtra("chat_id") ?: ""
            questionId = getStringExtra("question_id") ?: ""
            // A missing extra falls back to the false tri-value, which turns the one-shot list
            // push off.
            needAllSendOnce = getStringExtra("need_all_send_once") ?: false.toTriValue()
        }
        val pollingIntent = Intent(this, ChatPollingMessageService::class.java)
        pollingIntent.putExtra("page", intent?.getStringExtra("page") ?: "")
        pollingIntent.putExtra("chat_id", chatId)
        pollingIntent.putExtra("question_id", questionId)

        pollingIntent.putExtra("from_page", intent?.getStringExtra("from_page") ?: "")
        pollingIntent.putExtra("need_all_send_once", needAllSendOnce)
        // connection is initialised at its declaration, which runs during construction, so it is
        // ready here even though it is declared last.
        this.bindService(pollingIntent, connection, Context.BIND_AUTO_CREATE)
        // interval(0, 5, SECONDS) emits at once and then every five seconds; each tick calls
        // requestMessages, which drops the call if a fetch is still running.
        pollingDisposable = Observable.interval(0, 5, TimeUnit.SECONDS)
            .subscribe {
                /*轮询触发拉取消息*/
                requestMessages("poll")
            }
        return null
    }

    /**
     * Only logs; the timer, EventBus and binding are released in onUnbind.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.log(TAG, "====        onDestroy      ===")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        //长链关闭
        EventBus.getDefault().unregister(this)


        //轮询关闭
        pollingDisposable?.dispose()

        // Clearing the field lets the next onBind store its own fresh timer.
        pollingDisposable = null

        //解绑
        unbindService(connection)

        Logger.log(TAG, "====        onUnBind      ===")
        return super.onUnbind(intent)
    }

    /**
     * ============================= 长链消息回调 ==========================
     * 不管服务器推上来几个都是触发拉一波消息。
     *========================================================
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun singleMessageArrived(event: SingleMessageEvent) {
        // When a fetch is in flight, the event becomes a delayed ws fetch one second later under
        // the ChatMessageServiceSingle key; when idle, it fetches at once.
        Logger.log(TAG, "长链消息到来")
        //    当前正在请求中:  有等待则取消后重新插入一条,没有等待则插入一条
        //    如果当前没有请求中 : 直接请求网络拉取消息

        //判断是否正在请求
        if (isRequesting) {
            Logger.log(TAG, "轮询正在请求中")
            //判断是否有等待
            if (hasPendingPost) {
                Logger.log(TAG, "目前已有等待的Runnable")
                //把等待的取消然后重新插入一条
                TimerScheduler.cancelMsg("ChatMessageServiceSingle")
                //重新post
                TimerScheduler.delayMsg("ChatMessageServiceSingle", 1000, Runnable {
                    // If a fetch is still running when this fires, requestMessages just returns,
                    // so this event does not start another fetch.
                    this.requestMessages("ws")
                })
                hasPendingPost = true
                Logger.log(TAG, "重新post一个新的")
            } else {
                Logger.log(TAG, "没有等待的post，直接post")
                //没有等待，
                TimerScheduler.delayMsg("ChatMessageServiceSingle", 1000, Runnable {
                    this.requestMessages("ws")
                })

                hasPendingPost = true
            }
        } else {
            Logger.log(TAG, "没有等待请求中，直接请求")
            //没有请求中，直接去请求
            //请求
            this.requestMessages("ws")
        }
    }

    /**
     * 请求网络消息列表
     * o 轮询请求
     * o 长链消息触发请求
     * o 进页面请求
     */
    private fun requestMessages(source: String) {
        Logger.log(TAG, "call request message list source=" + source + ", isRequesting=" + isRequesting)
        if (isRequesting) {
            return
        }
        isRequesting = true //正在请求消息
        //区间打印
        if (requestIntervalLog.isNotEmpty()) {
            // Example: a poll 5000 ms after the last request appends ",5000+", and a socket fetch
            // 1200 ms later appends ",1200-". Past 60 characters the text is logged and emptied,
            // after which the isNotEmpty guard skips this block, so intervals are logged only once
            // per service instance.
            val nowTime = System.currentTimeMillis()
            if (lastRequestTime != 0L) {
                requestIntervalLog.append(',').append(nowTime - lastRequestTime).append(if ("poll" == source) "+" else "-")
                if (requestIntervalLog.length > 60) {
                    Logger.log(TAG, "request interval $requestIntervalLog")
                    requestIntervalLog.setLength(0)
                }
            }
            lastRequestTime = nowTime
        }
        val request = LoadMessageReq()
        request.chatId = chatId
        request.questionId = questionId
        request.newestMsgId = newestMsgId
        request.isFirstEnterLoad = isFirstEnterLoad

        // The RPC runs on the IO scheduler and results arrive on the main thread, the same thread
        // as the EventBus handler, so both touch the fields there.
        val observable = ChatRpcService.getInstance().loadMessage(request)
        requestDisposable = observable.a()
                .subscribeOn(AppScopes.ioScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<LoadMessageResp> {

                    // Cleared first so every early return below still leaves the service free for
                    // the next fetch.
                    isRequesting = false
                    //请求已取消，不往下走了
                    if (requestDisposable != null && requestDisposable!!.isDisposed) {
                        return@Consumer
                    }

                    val base = it.baseResp
                    val statusCode = base?.error?.code
                    val baseError = base?.error

                    /** 用户没有权限的case */
                    if ((isFirstEnterLoad) && base != null && baseError != null && baseError.code == 3) {
                        EventBus.getDefault().post(NoPermissionEvent(ChatErrorType.NoPermission))
                    } else if (base != null && base.statusCode == 39010200) {
                        /** 当前APP版本过低        */
                        EventBus.getDefault().post(NoPermissionEvent(ChatErrorType.OldVersion))
                    }
                    isFirstEnterLoad = false

                    // hasNew false ends here, so the cursor stays unchanged and no tracking event
                    // is sent.
                    val hasMore = it.hasNew
                    if (!hasMore) {
                        Logger.log(TAG, "resp message has not new")
                        return@Consumer
                    }
                    //判空
                    val originMsgList = it.messages
                    // originMsgList?.isEmpty() != false is true for both a null and an empty list,
                    // so both cases end here.
                    if (originMsgList?.isEmpty() != false) {
                        Logger.log(TAG, "resp message is empty")
                        observable?.b()
                        return@Consumer
                    }

                    Logger.log(TAG, "resp.messages.size = ${it.messages.size}  ${base?.logId}")

                    val newList = mutableListOf<ChatMessage>()
                    // A message whose ChatMessage constructor throws is skipped and the rest are
                    // kept, so newList may be shorter than it.messages, or empty.
                    it.messages.forEach { originMsg ->
                        val message = try {
                            ChatMessage(source, originMsg = originMsg)
                        } catch (e: Exception) {
                            return@forEach
                        }
                        newList.add(message)
                    }

                    // Example: with the flag on, the first batch that reaches here, even an empty
                    // one, goes out as a single ChatListEvent and sets hasPushedAll; later batches
                    // take the per-message branch. This branch skips the msgKey check.
                    if (needAllSendOnce == true.toTriValue() && !hasPushedAll) {/*如果需要一次性将所有数据发送出去*/
                        messageList.addAll(newList)
                        EventBus.getDefault().post(ChatListEvent(newList))
                        hasPushedAll = true
                    } else {/*否则逐条推送之前没有的消息*/
                        // Example: messageList holds keys A and B and the batch holds B and C;
                        // only C is appended and posted.
                        newList.forEach { item ->
                            if (messageList.none { existing -> existing.msgKey == item.msgKey }) {
                                messageList.add(item)
                                EventBus.getDefault().post(ChatMessageEvent(item))
                            }
                        }
                    }

                    // The cursor takes the msgId of the last converted item as the server ordered
                    // it, even when every item was a duplicate.
                    if (newList.size > 0) {
                        newestMsgId = newList.last().msgId
                    }

                    val context = BaseApplication.instance
                    // The channel is read once and cached in DebugFlags; only the three named
                    // channels count as debug.
                    if (!DebugFlags.channelChecked) {
                        val channel = ConfigUtils.getInstance(context).getValue("meta_channel")
                        DebugFlags.isDebugChannel = "local_test" == channel || "update" == channel || "ocr_edit" == channel
                        DebugFlags.channelChecked = true
                    }

                    if (DebugFlags.isDebugChannel) {
                        val jsonArray = JSONArray()
                        if (newList.size > 0) {
                            newList.forEach { item ->
                                item.setLogTime(System.currentTimeMillis().toString())
                                jsonArray.put(item.toJson())
                            }
                        }
                        val logStr = "当前最新轮询拿到的消息：PollingMsgList:" + jsonArray.toString()
                        ChatLogger.write(logStr)
                    }


                    // Success is reported with the server error code, which becomes the string
                    // "null" when baseResp or its error is missing.
                    val params = JSONObject()
                    params.put("question_id", questionId)
                    params.put("chat_id", chatId)
                    params.put("is_success", "1")
                    params.put("error_code", statusCode.toString())
                    params.put("type", ChatRequestType.pollingMsg.ordinal.toString())
                    EventTracker.onEvent("chat_request_result", params, null, null)
                }, Consumer<Throwable> {
            // Any error clears the busy flag so the next tick can try again. isFirstEnterLoad
            // stays true, so the next successful response still runs the permission check.
            isRequesting = false
            observable?.b()
            val params = JSONObject()
            params.put("question_id", questionId)
            params.put("chat_id", chatId)
            params.put("is_success", "0")
            params.put("error_code", "-1")
            params.put("type", ChatRequestType.pollingMsg.ordinal.toString())
            EventTracker.onEvent("chat_request_result", params, null, null)
        })
    }

    /*绑定连接*/
    private var connection: BindConnection = BindConnection()
}
