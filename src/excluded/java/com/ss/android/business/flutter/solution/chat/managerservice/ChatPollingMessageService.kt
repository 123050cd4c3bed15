/*
 * A bound Android service that paces chat messages onto the screen one at a time. EventBus
 * handlers run on the main thread and post work to a private HandlerThread. Queued Runnables
 * append incoming messages to pendingMsgs. A self-rescheduling tick (an empty message with what =
 * 0) moves the next pending message into showingMsgs, publishes the visible subset as a
 * ChatModeListEvent, and chooses how long to wait before the next tick. Between ticks the state
 * lives in currentMsg, showingMsgs, hasPendingUpdate and isScheduled. onBind must run first,
 * because it creates the thread and handler; onUnbind stops both.
 */
package com.ss.android.business.flutter.solution.chat.managerservice

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import app.chat.event.ChatInvisibleEvent
import app.chat.event.ChatListEvent
import app.chat.event.ChatMessageEvent
import app.chat.event.ChatModeListEvent
import app.chat.model.ChatMessage
import app.chat.model.ChatRole
import app.chat.task.ChatShowTask
import app.chat.tracker.ChatListTracker
import app.chat.tracker.ChatLogger
import app.common.sendOnceFlag
import app.common.toIntOrDefault
import logging.AppLog
import app.track.EventTracker
import app.util.AppScopes
import app.util.ConfigUtils
import app.util.DebugFlags
import com.welsato.common.track.EventLogger
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE
import com.ss.android.common.utility.context.BaseApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * onBind returns null, so binding and unbinding only serve to start and stop the pacing loop for
 * one chat.
 */
class ChatPollingMessageService : Service() {
    /**
     * True while a tick chain is queued or running; the event handlers start a new chain only when
     * it is false, and a tick clears it when there is nothing left to show.
     */
    var isScheduled = false
    var handlerThread: HandlerThread? = null
    var handler: Handler? = null
    /**
     * While this equals sendOnceFlag(true), the next tick releases every pending message at once
     * instead of one per tick.
     */
    var needAllSendOnce = sendOnceFlag(false)
    /**
     * Messages below type 50000 in arrival order; nothing shown here ever removes them, and the
     * tick finds its position in this list by clientMessageId.
     */
    var pendingMsgs: MutableList<ChatMessage> = ArrayList()
    /**
     * Messages released for display so far, hidden ones included; getVisibleMessages filters out
     * the hidden ones.
     */
    var showingMsgs: MutableList<ChatMessage> = ArrayList()
    /**
     * The last element of showingMsgs as of the latest tick, whether hidden or not, and the anchor
     * used to pick the next pending message.
     */
    var currentMsg: ChatMessage? = null
    var lastVisibleMsg: ChatMessage? = null
    /**
     * Set on every tick that finds showingMsgs non-empty, and used for the 5000 ms spacing of
     * delayed messages.
     */
    var lastShowTime: Long = 0L
    /**
     * Forces the tick to republish the visible list even when its last message did not change;
     * tryShowUpdate sets it.
     */
    var hasPendingUpdate = false
    var page = ""
    var chatId = ""
    var questionId = ""
    var fromPage = ""
    /**
     * totalDelay sums the delays passed to reportDelay until the one-shot report is sent; onBind
     * resets it.
     */
    var totalDelay = 0L
    var delayReported = false
    var bindTime = 0L
    var searchStartTime = 0L

    /**
     * 判断是否已经给老师找题排队上报
     */
    var teacherSearchState = HashMap<String?, Boolean?>()

    override fun onBind(intent: Intent?): IBinder? {
        AppLog.log("ChatPollingMessageService", "====       onBind      ====")
        searchStartTime = System.currentTimeMillis()
        intent?.let {
            chatId = it.getStringExtra("chat_id") ?: ""
            questionId = it.getStringExtra("question_id") ?: ""
            page = it.getStringExtra("page") ?: ""
            fromPage = it.getStringExtra("from_page") ?: ""
            // When the extra is missing, batch release stays off.
            needAllSendOnce = it.getStringExtra("need_all_send_once") ?: sendOnceFlag(false)
        }
        totalDelay = 0L
        delayReported = false
        bindTime = System.currentTimeMillis()
        // A fresh thread on each bind; all ticks and queued tasks run on it one after another, so
        // they never overlap.
        handlerThread = HandlerThread("ChatMessageService")
        handlerThread?.start()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Runnables sent through postTask carry a callback, and Handler runs those directly, so
        // only the empty what = 0 ticks reach handleMessage.
        handler = object : Handler(handlerThread!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                isScheduled = true
                var chooseMsg: ChatMessage? = null
                // With nothing pending the chain ends; the next incoming event restarts it.
                if (pendingMsgs.isEmpty()) {
                    isScheduled = false
                    return
                }
                val messageList = getVisibleMessages()
                // Refresh the shown list when the last visible message changed or an update is pending
                if (messageList.isNotEmpty() && messageList.last().clientMessageId != currentMsg?.clientMessageId || hasPendingUpdate) {
                    if (messageList.isNotEmpty()) {
                        if (messageList.last().sendTime.isEmpty()) {
                            messageList.last().sendTime = System.currentTimeMillis().toString()
                        }
                        val msg = messageList.last()
                        if (msg.type == 10015 && msg.role == ChatRole.system) {
                            // teacherSearchState makes searching_teacher fire at most once per
                            // clientMessageId, even though the same progress message stays last
                            // across many ticks.
                            if (msg.isProgress && teacherSearchState[msg.clientMessageId] != true) {
                                val params = HashMap<String, String>()
                                params["question_id"] = questionId
                                params["page"] = page
                                params["from_page"] = fromPage
                                val jsonObject = JSONObject(params)
                                val eventName = "searching_teacher"
                                if (eventName.isNotEmpty()) {
                                    // The analytics call is moved off the handler thread through a
                                    // coroutine.
                                    GlobalScope.launch(AppScopes.dispatcher()) {
                                        EventLogger.onEvent(eventName, jsonObject)
                                    }
                                }
                                searchStartTime = System.currentTimeMillis()
                                teacherSearchState[msg.clientMessageId] = true
                            }
                        }
                        if (msg.type == 10010 && msg.role == ChatRole.system) {
                            // The duration is measured from the last searching_teacher (or bind)
                            // to the invitation. The timer is then restarted.
                            val duration = System.currentTimeMillis() - searchStartTime
                            val params = HashMap<String, String>()
                            params["duration"] = duration.toString()
                            params["question_id"] = questionId
                            params["page"] = page
                            params["from_page"] = fromPage
                            val jsonObject = JSONObject(params)
                            val eventName = "teacher_invited"
                            if (eventName.isNotEmpty()) {
                                GlobalScope.launch(AppScopes.dispatcher()) {
                                    EventLogger.onEvent(eventName, jsonObject)
                                }
                            }
                            searchStartTime = System.currentTimeMillis()
                        }
                        // Flags are computed on the visible list only; the item objects are shared
                        // with showingMsgs, so the flags persist.
                        flagLastRoleMessage(messageList)

                    }
                    // hasPendingUpdate is cleared only after the publish, so one update forces
                    // exactly one republish.
                    EventBus.getDefault().post(ChatModeListEvent(messageList))
                    hasPendingUpdate = false
                    // The debug switch is worked out once per process from the meta_channel config
                    // and cached in DebugFlags.
                    if (!DebugFlags.initialized) {
                        val channel = ConfigUtils.of(BaseApplication.instance())["meta_channel"]

                        DebugFlags.enabled =
                            "local_test" == channel || "update" == channel || "ocr_edit" == channel
                        DebugFlags.initialized = true
                    }
                    if (DebugFlags.enabled) {
                        val jsonArray = JSONArray()
                        if (messageList.size > 0) {
                            for (message in messageList) {
                                message.displayTime = System.currentTimeMillis().toString()
                                jsonArray.put(message.toJson())
                            }
                        }
                        ChatLogger.log("需要UI展示的消息List:NeedToShowMsgList:" + jsonArray.toString())
                    }
                }

                var delayTime = 0L
                // currentMsg follows the last shown message even when it is hidden; lastVisibleMsg
                // moves only for visible ones.
                val msg = showingMsgs.lastOrNull()
                msg?.let {
                    currentMsg = it
                    if (!it.invisible) {
                        lastVisibleMsg = currentMsg
                    }
                    lastShowTime = System.currentTimeMillis()
                    if (BaseApplication.instance().isDebug()) {
                        AppLog.log(
                            "lastMsgType = " + it.type + " clientMessageId = " + it.clientMessageId
                                    + " InVisible = " + it.invisible + " debugMandatoryAttribute = " + it.debugMandatoryAttribute
                        )
                    }
                }

                // Everything pending has been shown
                if (currentMsg?.clientMessageId == pendingMsgs.lastOrNull()?.clientMessageId) {
                    isScheduled = false
                    return
                }
                // In batch mode, if nothing is visible yet the flag stays set and control falls
                // through to the scheduling below.
                if (needAllSendOnce == sendOnceFlag(true) && pendingMsgs.size > 0) {
                    showingMsgs.addAll(pendingMsgs)
                    if (getVisibleMessages().isNotEmpty()) {
                        ChatListTracker.track(showingMsgs)
                        flagLastRoleMessage(showingMsgs)
                        needAllSendOnce = sendOnceFlag(false)
                        // delayTime is still 0 here, so the next tick runs at once.
                        handler?.sendEmptyMessageDelayed(0, delayTime)
                        return
                    }
                } else {
                    // First message of the session: start from the head of the queue.
                    if (currentMsg == null && pendingMsgs.size > 0) {
                        chooseMsg = pendingMsgs[0]
                        showingMsgs.add(chooseMsg)
                    } else {
                        // Pick the pending message that follows the current one
                        for ((index, message) in pendingMsgs.withIndex()) {
                            if (message.clientMessageId == currentMsg?.clientMessageId) {
                                if (pendingMsgs.size > index + 1) {
                                    chooseMsg = pendingMsgs[index + 1]
                                    val chooseMessage = chooseMsg!!

                                    // A 20001 that has not been handled goes through tryShowUpdate
                                    // first; when it is handled, that method has already scheduled
                                    // the next tick, so this tick returns early.
                                    if (!chooseMessage.queued) {
                                        if (tryShowUpdate(chooseMessage)) return
                                    }
                                    // tryShowUpdate may already have appended this message, so it
                                    // is not added a second time.
                                    val hasMessage = showingMsgs.find { chooseMessage.clientMessageId == it.clientMessageId }
                                    if (hasMessage == null) {
                                        // Consecutive waiting messages: hide the older ones
                                        if (currentMsg?.role == ChatRole.waiting
                                            && pendingMsgs[index].role == ChatRole.waiting
                                            && showingMsgs.last().role == ChatRole.waiting
                                        ) {
                                            pendingMsgs[index].invisible = true
                                            showingMsgs.last().invisible =
                                                true
                                        }
                                        showingMsgs.add(chooseMessage)
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
                // A chosen 20001 also rewrites the ext and visibility of its target in
                // pendingMsgs.
                applyModifyMessage(chooseMsg)
                val visibleList = getVisibleMessages()
                if (visibleList.isNotEmpty()) {
                    visibleList.last().let {
                        // The base wait is 300 ms, or 0 for the first message, when nothing new
                        // became visible, or for types 20001 and 10013 on either side; hasDelay
                        // then overrides all of these.
                        delayTime = if (currentMsg == null) 0L else 300L
                        if (currentMsg == it) {
                            delayTime = 0L
                        }
                        if (it.type == 20001) {
                            delayTime = 0L
                        }
                        if (it.type == 10013 || (currentMsg != null && currentMsg!!.type == 10013))
                            delayTime = 0L
                        // lastShowTime was set earlier in this same tick whenever showingMsgs was
                        // non-empty, so the interval is usually only this tick's run time.
                        // Example: an interval of 40 ms gives a wait of 4960 ms.
                        if (it.hasDelay) {
                            // Keep at least 5s between messages that carry a delay
                            val interval = System.currentTimeMillis() - lastShowTime
                            delayTime = if (interval < 5000) {
                                5000 - interval
                            } else {
                                0L
                            }
                        }
                        reportDelay(delayTime, it)
                        if (BaseApplication.instance().isDebug()) {
                            AppLog.log(
                                "showingList.last() clientMessageId = " + it.clientMessageId + " msgType = "
                                        + it.type + " invisible = " + it.invisible + " delayTime = " + delayTime
                                        + " isProgress = " + it.isProgress
                            )
                        }
                        // The full list is tracked, hidden messages included.
                        ChatListTracker.track(showingMsgs)
                        handler?.sendEmptyMessageDelayed(0, delayTime)
                    }
                } else {
                    // With nothing visible yet, the loop ticks again at once, stepping through
                    // hidden messages without any wait.
                    handler?.sendEmptyMessageDelayed(0, 0)
                }

            }
        }
        return null
    }

    /**
     * Applies a ModifyExt message's ext to the pending message it targets.
     */
    fun applyModifyMessage(msg: ChatMessage?) {
        // Pending items are matched on the payload's clientMessageId, and the modify message skips
        // itself by id.
        if (msg != null && msg.type == 20001) {
            val payload = msg.payload as MODEL_IMESSAGE.ModifyExtMessage?
            payload?.let {
                for (item in pendingMsgs.iterator()) {
                    if (msg.id != item.id) {
                        if (item.clientMessageId.isNotEmpty() && item.clientMessageId == it.clientMessageId) {
                            item.ext = it.changeExt
                            // A missing "invisible" key makes the item visible again, even if it
                            // was hidden before.
                            item.invisible = it.changeExt?.get("invisible")?.toBoolean() ?: false
                            if (item.invisible && item.type == 10013) {
                                EventBus.getDefault().post(ChatInvisibleEvent(item))
                            }

                        }
                    }
                }
            }

        }
    }

    /**
     * Only logs; the thread and the subscription are torn down in onUnbind.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppLog.log("ChatPollingMessageService", "====       onDestroy      ====")
    }

    /**
     * Unregistering first stops new tasks from arriving. Removing every callback and message drops
     * both ticks and queued tasks, and quitSafely lets the looper finish what is already due.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        handler?.removeCallbacksAndMessages(null)
        handlerThread?.let {
            if (it.isAlive) {
                it.quitSafely()
            }
        }
        AppLog.log("ChatPollingMessageService", "====       onUnBind      ====")
        return super.onUnbind(intent)
    }

    // Queued tasks use what = 1 so that removeMessages(0) only drops ticks.
    private fun postTask(task: Runnable) {
        // With no handler yet the task is dropped. Message.obtain with a Runnable sets the
        // message's callback, so the looper runs the task instead of handleMessage.
        val h = handler ?: return
        h.sendMessage(Message.obtain(h, task).apply { what = 1 })
    }

    /**
     * On the main thread this posts, in order, the continue check, a ChatShowTask for types below
     * 50000, and a tick if idle. The looper runs them first in, first out, so the tick follows
     * both tasks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addMsgQueueEvent(event: ChatMessageEvent) {
        event.message?.let { message ->
            postTask(Runnable {
            currentMsg?.let {
                // A continue message hides the delayed messages still waiting to be shown
                if (showingMsgs.size > 0 && (it != showingMsgs.last()) && showingMsgs.last().hasDelay && message.type == 10016) {
                    // This clears the scheduled tick; queued tasks use another what and are
                    // kept. The delayed messages are then hidden (already shown ones too) and
                    // the loop restarts at once.
                    handler?.removeMessages(0)
                    for (item in showingMsgs) {
                        if (item.hasDelay) {
                            item.invisible = true
                        }
                    }
                    handler?.sendEmptyMessageDelayed(0, 0)
                }
            }
            })

            // Types of 50000 and above are never queued for display, but they can still trigger
            // the continue check and start the loop.
            if (message.type < 50000) {
                postTask(
                    ChatShowTask(
                        service = this@ChatPollingMessageService,
                        msg = message
                    )
                )
            }

            // When a chain is already running, it picks up the new pending message on its own.
            if (!isScheduled) {
                isScheduled = true
                handler?.sendEmptyMessageDelayed(0, 0)
            }
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addMsgListQueueEvent(event: ChatListEvent) {
        // Each message becomes its own task, so pendingMsgs is only ever touched on the handler
        // thread.
        event.messages?.forEach {
            if (it.type < 50000) {
                postTask(PostMessageTask(it, this@ChatPollingMessageService))
            }
        }
        // Posted after the PostMessageTasks, so the tick runs only once these messages are already
        // in pendingMsgs. Started only when the loop is idle.
        if (!isScheduled) {
            isScheduled = true
            handler?.sendEmptyMessageDelayed(0, 0)
        }
    }

    /**
     * Applies a ModifyExt update to a message already shown; returns true if it was handled.
     */
    fun tryShowUpdate(message: ChatMessage): Boolean {
        // For a 20001 aimed at a shown progress message there are three outcomes. With
        // update_tips, the tip is set, the message is marked queued and appended, and a tick runs
        // now. On the first invisible request, hideUntil is set to now + 3000 and a tick runs now,
        // without appending or marking queued, so that tick picks the same message again and
        // returns here. On that second pass hideUntil is non-zero, so the target is hidden and the
        // next tick comes after 300 ms. Here hideUntil is only checked against zero.
        if (message.type == 20001) {
            val payload = message.payload as MODEL_IMESSAGE.ModifyExtMessage?
            payload?.let {
                for (item in showingMsgs.iterator()) {
                    if (item.clientMessageId.isNotEmpty() && item.clientMessageId == it.clientMessageId && item.isProgress) {
                        if (it.changeExt["update_tips"] != null) {
                            val text = it.changeExt["update_tips"].toString()
                            item.updateTips = text
                            hasPendingUpdate = true
                            // Marking it queued keeps later ticks from passing it back through
                            // this method.
                            message.queued = true
                            showingMsgs.add(message)
                            handler?.sendEmptyMessageDelayed(0, 0)
                            return true
                        } else if (it.changeExt?.get("invisible")?.toBoolean() == true) {
                            if (item.hideUntil != 0L) {
                                item.invisible = true
                                val pendingDelayTime = 300L
                                message.queued = true
                                hasPendingUpdate = true
                                showingMsgs.add(message)
                                reportDelay(pendingDelayTime, message)
                                handler?.sendEmptyMessageDelayed(0, pendingDelayTime)
                                return true
                            } else {
                                item.hideUntil = System.currentTimeMillis() + 3000
                                hasPendingUpdate = true
                                item.lastShownTime = System.currentTimeMillis()
                                handler?.sendEmptyMessageDelayed(0, 0)
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Messages of showingMsgs that are not hidden.
     */
    fun getVisibleMessages(): MutableList<ChatMessage> {
        // A new list each call that holds the same message objects, so changes to its items show
        // up in showingMsgs.
        val messageList = mutableListOf<ChatMessage>()
        showingMsgs.forEach {
            if (!it.invisible) {
                if (BaseApplication.instance().isDebug()) {
                    AppLog.log("msgType = " + it.type + " clientMessageId = " + it.clientMessageId + " inVisible = " + it.invisible)
                }
                messageList.add(it)
            }
        }
        return messageList
    }

    /**
     * Flags a tutor message whose preceding role message is not from the tutor.
     */
    fun flagLastRoleMessage(messageList: MutableList<ChatMessage>) {
        // With fewer than two messages there is no earlier role message to compare with.
        if (messageList.size < 2) return
        if (needAllSendOnce == sendOnceFlag(true)) {
            // Batch mode walks forward over tutor, student and ai messages only. A tutor message
            // is flagged when the role message before it was not a tutor; isLast starts true, so a
            // leading tutor is not flagged. Example: [student, tutor, tutor, ai, tutor] flags the
            // second and fifth messages. Flags are only ever set here, never cleared.
            var isLast = true
            val iterator = messageList.iterator()
            while (iterator.hasNext()) {
                val message = iterator.next()
                val role = message.role
                if (role == ChatRole.tutor || role == ChatRole.student || role == ChatRole.ai) {
                    if (role == ChatRole.tutor) {
                        if (!isLast) {
                            message.flagged = true
                        }
                        isLast = true
                    } else {
                        isLast = false
                    }
                }
            }
        } else {
            // Incremental mode looks back from the second-to-last message for the nearest visible
            // role message; if there is none, the last message's flag is left alone.
            var lastSentRoleMsg: ChatMessage? = null
            for (i in messageList.size - 2 downTo 0) {
                val msg = messageList[i]
                if ((msg.role == ChatRole.student || msg.role == ChatRole.tutor || msg.role == ChatRole.ai) && !msg.invisible) {
                    lastSentRoleMsg = messageList[i]
                    break
                }
            }
            lastSentRoleMsg?.let { lastSentRoleMsgNotNull ->
                AppLog.log(
                    "ChatPollingMessageService", " lastSentRoleMsg?.userType = " + lastSentRoleMsgNotNull.role
                            + "lastMsg.userType = " + messageList.last().role
                            + "lastMsg.ext[\"tutor_identity\"] = " + messageList.last().ext["tutor_identity"]
                            + "lastSentRoleMsg?.clientMessageId = " + lastSentRoleMsgNotNull.clientMessageId
                            + "lastMsg?.clientMessageId = " + messageList.last().clientMessageId
                            + "lastSentRoleMsg.debugMandatoryAttribute = " + lastSentRoleMsgNotNull.debugMandatoryAttribute
                            + "lastMsg.debugMandatoryAttribute = " + messageList.last().debugMandatoryAttribute
                )
                // Assigned both ways. Example: a last tutor message after a visible student
                // message gets true, and one after a tutor message gets false. A null role goes
                // through toIntOrDefault before the ordinals are compared.
                messageList.last().flagged = (toIntOrDefault(messageList.last().role?.ordinal) == ChatRole.tutor.ordinal
                        && toIntOrDefault(lastSentRoleMsgNotNull.role?.ordinal) != ChatRole.tutor.ordinal)
            }
        }
    }

    class PostMessageTask(val message: ChatMessage, val service: ChatPollingMessageService) : Runnable {
        override fun run() {
            // Runs on the handler thread. The ext change is applied right after the append, so a
            // 20001 updates its target before any tick sees it.
            service.pendingMsgs.add(message)
            service.applyModifyMessage(message)
        }
    }

    fun reportDelay(delay: Long, next: ChatMessage) {
        // Reports at most once per bind, because onBind resets delayReported.
        if (delayReported) return

        AppLog.log("real delay time $delay, next msg $next, prev msg $currentMsg")
        // Every call adds its delay until the report fires, including calls whose next message
        // does not pass the check.
        totalDelay += delay

        if (next.checkDelayReport(showed = true)) {
            delayReported = true
            // The time since bind plus the wait still ahead. Example: bound 8000 ms ago with a
            // delay of 300 gives 8300.
            val duration = System.currentTimeMillis() - bindTime + delay
            // Counts the pending messages whose source is "ws".
            val wsMsgCnt = pendingMsgs.count { it.source == "ws" }
            AppLog.log(
                "ChatPollingMessageService", "totalDelay=$totalDelay, duration=${duration}, " +
                        "msgSize=${pendingMsgs.size} wsMsgCnt=$wsMsgCnt"
            )

            EventTracker.track(
                "chat_polling_delay", JSONObject().apply {
                    put("question_id", questionId)
                    put("chat_id", chatId)
                    put("from_page", fromPage)
                    put("delay", totalDelay)
                    put("duration", duration)
                    put("total", pendingMsgs.size)
                    put("ws_msg_cnt", wsMsgCnt)
                },
                null,
                null
            )
        }
    }
}
