/*
 * Paces chat messages to the UI on a background HandlerThread. EventBus events arrive on the main
 * thread and queue each message with a type below 50000 onto that thread, where it is appended to
 * incomingMessages. They also start a self-rescheduling tick if none is running. Each tick moves a
 * cursor (currentMode) one message further through incomingMessages into displayedMessages and
 * applies ext modifications and progress updates. It posts a MessageListEvent whenever the last
 * visible message changes, stores the list in MessageStore and schedules the next tick, often 300
 * ms later. onBind must run first to read the chat extras and create the handler, onUnbind tears
 * it down, and the loop stops once the cursor reaches the last received message.
 */
package com.pribelor.business.solving.chat.legacy.managerservice

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import app.util.ConfigUtils
import app.util.DebugFlags
import logging.AppLogger
import com.ss.android.common.utility.extension.toFlag as flagString
import com.ss.android.common.utility.extension.orDefault
import com.pribelor.business.solving.chat.legacy.event.AddMsgEvent
import com.pribelor.business.solving.chat.legacy.event.AddMsgListEvent
import com.pribelor.business.solving.chat.legacy.event.HideBottomEvent
import com.pribelor.business.solving.chat.legacy.event.MessageListEvent
import app.solving.chat.legacy.core.module.debug.ChatDebugInfo as DebugLogger
import app.chat.legacy.solving.message.queue.store.MessageStore
import apm.EventLogger as EventReporter
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.pribelor.business.solving.chat.legacy.model.ChatViewItemUserType
import com.welsato.common.track.EventLogger
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.ModifyExtMessage
import com.ss.android.common.utility.context.BaseApplication
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class ChatPollingMessageService : Service() {
    /**
     * String flag made by flagString() and compared against true.flagString(). While it is set,
     * the next tick releases all received messages at once and updateAvatarInfo uses its batch
     * rule. A batch that produces a visible message clears it.
     */
    var needAllSendOnce = false.flagString()
    /**
     * True while a tick is pending or running. The event handlers set it on the main thread, and
     * the tick clears it on the handler thread when it has nothing left to release.
     */
    var scheduled = false
    /**
     * Messages already released to the UI, in release order, hidden ones included.
     * getVisibleMessages filters it, and MessageStore receives it whole.
     */
    var displayedMessages = mutableListOf<ChatMode>()

    //记录是否已经对某条消息上报了搜索老师事件
    var teacherSearchShown = HashMap<String, Boolean>()
    /**
     * Received messages with a type below 50000, in arrival order. The tick walks this list by
     * clientMessageId, starting from the cursor.
     */
    var incomingMessages = mutableListOf<ChatMode>()
    /**
     * Cursor: the last entry of displayedMessages at the latest tick, hidden or not. The next
     * message to release is the one after it in incomingMessages.
     */
    var currentMode: ChatMode? = null

    /**
     * Makes the next tick post a MessageListEvent even when the last visible clientMessageId is
     * unchanged. applyProgressUpdate sets it after editing a displayed message in place.
     */
    var hasUpdate = false

    /**
     * Follows currentMode, but only when the last displayed message is visible.
     */
    var lastVisibleMode: ChatMode? = null

    /**
     * Time of the latest tick that had a displayed message. The ask-new-question hold is measured
     * from it.
     */
    var lastShowTime : Long = 0

    /**
     * Start of the wait reported by teacher_invited. It is set at bind and reset after each
     * searching_teacher or teacher_invited report.
     */
    var searchStartTime : Long = 0
    var page = ""
    var chatId = ""
    var questionId = ""
    var fromPage = ""
    /**
     * Polling-delay bookkeeping for reportPollingDelay: the summed release delays, the bind time,
     * and whether the first answer was already reported. All three are reset in onBind.
     */
    var totalDelay = 0L
    var startTime = 0L
    var answerReceived = false

    /**
     * Bound to handlerThread's looper in onBind. It is null before that, so postTask drops tasks
     * and no ticks are sent.
     */
    var handler : Handler? = null

    var handlerThread : HandlerThread? = null

    /**
     * Appends on the handler thread, in queue order with the ticks. A modify message (type 20001)
     * at once rewrites the ext of the earlier received messages it targets.
     */
    inner class PendingMessageTask(
        private val mode: ChatMode,private val service: ChatPollingMessageService
    ) :Runnable{
        override fun run() {
            service.incomingMessages.add(mode)

            applyModifyExt(mode)
        }
    }

    // Queued tasks use what = 1 so that removeMessages(0) only drops ticks.
    private fun postTask(task: Runnable) {
        val h = handler ?: return
        // Because the Message carries a callback, the Handler runs the Runnable itself instead of
        // handleMessage, so tasks never act as ticks.
        h.sendMessage(Message.obtain(h, task).apply { what = 1 })
    }

    /**
     * Runs on the main thread but posts all list work to the handler thread. The queue order is
     * the 10016 check, then the append, then the tick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addMsgQueueEvent(event: AddMsgEvent) {
        val msg = event.message
        if(msg != null){

            //收到10016类型消息时，隐藏已展示的追加提问消息
            postTask(Runnable {
            // displayedMessages.last() != currentMode means the last message was released in the
            // latest tick and its delay is still pending. If that message is an ask-new-question
            // (held about 5 s) and a 10016 message arrives, the wait is cut short.
            if(currentMode != null && displayedMessages.size > 0 && displayedMessages.last() != currentMode && displayedMessages.last().isAskNewQuestionType && msg.msgType == 10016){
                // Removes every pending tick. Queued PendingMessageTask entries use another what
                // and are kept.
                handler?.removeMessages(0)
                // This loop variable shadows the event's msg; the messages hidden here drop out of
                // getVisibleMessages.
                for(msg in displayedMessages){
                    if(msg.isAskNewQuestionType){
                        msg.inVisible = true
                    }
                }

                // Replaces the removed tick with an immediate one so that releasing goes on.
                handler?.sendEmptyMessageDelayed(0, 0)
            }
            })

            //消息类型小于50000时，将该消息放入list中等待展示
            if (msg.msgType < 50000) {
                postTask(PendingMessageTask(msg, this))
            }

            // Read on the main thread. The tick sets it back to false when incomingMessages is
            // empty or fully released.
            if (!scheduled) {
                scheduled = true
                handler?.sendEmptyMessageDelayed(0, 0)
            }
        }
    }

    /**
     * Batch form of addMsgQueueEvent, without the 10016 check. A null list only restarts an idle
     * loop, which then stops at once if nothing was received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addMsgListQueueEvent(event: AddMsgListEvent) {
        val list = event.messages
        list?.forEach { msg ->
            if (msg.msgType < 50000) {
                postTask(PendingMessageTask(msg, this))
            }
        }

        // Starts the release loop only when it is idle.
        if (!scheduled) {
            scheduled = true
            handler?.sendEmptyMessageDelayed(0, 0)
        }
    }

    /**
     * Returns null, so a binding client gets no IBinder. Input comes through EventBus, and output
     * goes out as MessageListEvent, HideBottomEvent and MessageStore.update.
     */
    override fun onBind(intent: Intent?): IBinder? {
        AppLogger.d("ChatPollingMessageService", "====       onBind      ====")
        searchStartTime = System.currentTimeMillis()
        // Missing extras fall back to empty strings, and need_all_send_once falls back to the
        // false flag.
        intent?.let {
            chatId = it.getStringExtra("chat_id") ?: ""
            questionId = it.getStringExtra("question_id") ?: ""
            page = intent.getStringExtra("page") ?: ""
            fromPage = intent.getStringExtra("from_page") ?: ""
            needAllSendOnce = it.getStringExtra("need_all_send_once") ?: false.flagString()
        }
        // Resets only the polling-delay counters. The message lists and the cursor keep their
        // contents.
        totalDelay = 0L
        answerReceived = false
        startTime = System.currentTimeMillis()
        handlerThread = HandlerThread("ChatMessageService").apply {
            start()
        }

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        // Runs on the background looper, so ticks and queued tasks execute one at a time in queue
        // order. Only messages without a callback, the what = 0 ticks, reach handleMessage.
        handler = object :Handler(handlerThread!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                scheduled = true
                // With nothing received the loop ends; the next event restarts it.
                if (incomingMessages.isEmpty()) {
                    scheduled = false
                    return
                }
                var newMode: ChatMode? = null
                //把incomingMessages中的消息添加到displayedMessages中，并设置displayedMessages中的showAvatarInfo属性
                //检测displayedMessages中当前页面最后一条消息是否发生变化，如有变化，则依据获得的最后一条消息的信息，发出MessageListEvent事件
                with(this@ChatPollingMessageService) {
                    var showingList = getVisibleMessages()
                    val lastId = if (showingList.isNotEmpty()) showingList.last().clientMessageId else null
                    // Posts when the last visible message differs from the cursor. Example: the
                    // visible list ends with id b and currentMode is a, so it posts; if it ends
                    // with a, it posts only when hasUpdate is set.
                    if ((showingList.isNotEmpty() && lastId != currentMode?.clientMessageId) || hasUpdate) {
                        if (showingList.isNotEmpty()) {
                            // Stamps a missing createTime with the current millis as a string.
                            if(showingList.last().createTime.isEmpty()){
                                showingList.last().createTime = System.currentTimeMillis().toString()
                            }

                            //对于搜寻老师消息，上报事件
                            if(showingList.last().msgType == 10015 && showingList.last().userType == ChatViewItemUserType.system && showingList.last().isProgressType && teacherSearchShown[showingList.last().clientMessageId] != true){
                                reportSearchingTeacherEvent(questionId, page, fromPage)
                                // Restarting the timer here makes teacher_invited measure the wait
                                // from the latest searching report.
                                searchStartTime = System.currentTimeMillis()
                                teacherSearchShown[showingList.last().clientMessageId] = true
                            }

                            //对于老师邀请进入聊天，上报事件
                            if(showingList.last().msgType == 10010 && showingList.last().userType == ChatViewItemUserType.system){
                                // The wait runs from searchStartTime, which is set at bind or at
                                // the last searching report. It is restarted after the report.
                                reportTeacherInvitedEvent(questionId, page, fromPage,System.currentTimeMillis() - searchStartTime)
                                searchStartTime = System.currentTimeMillis()
                            }
                            // Only visible messages are passed, so hidden role messages do not
                            // count as the previous speaker.
                            updateAvatarInfo(showingList)
                        }

                        // Also posted with an empty list when only hasUpdate led here.
                        EventBus.getDefault().post(MessageListEvent(showingList))
                        hasUpdate = false

                        val application = BaseApplication.instance
                        //渠道判断结果只计算一次
                        if (!DebugFlags.initialized) {
                            val channel = ConfigUtils.of(application)["meta_channel"]
                            // The debug dump is on only for these three channel names. The result
                            // is cached in DebugFlags for all later ticks.
                            DebugFlags.enabled = "local_test" == channel || "update" == channel || "ocr_edit" == channel
                            DebugFlags.initialized = true
                        }


                        if(DebugFlags.enabled){
                            val needShowMsgList = JSONArray()
                            if(showingList.size > 0){

                                showingList.forEach {
                                    it.debugExecutionTime = System.currentTimeMillis().toString()
                                    needShowMsgList.put(it.getDebugInfo())
                                }
                            }
                            val needShow = StringBuilder("需要UI展示的消息List:").append("NeedToShowMsgList:").append(needShowMsgList.toString()).toString()
                            DebugLogger.append(needShow)
                        }

                    }

                    // The cursor moves to the last displayed message even when it is hidden, so
                    // the search below finds the message after it.
                    val lastMsg = displayedMessages.lastOrNull()
                    lastMsg?.let {
                        currentMode = lastMsg
                        if (!it.inVisible) {
                            lastVisibleMode = currentMode
                        }
                        lastShowTime = System.currentTimeMillis()
                        if (BaseApplication.instance.isDebuggable()) {
                            val message = StringBuilder("lastMsgType = ").append(lastMsg.msgType).append(" clientMessageId = ").append(lastMsg.clientMessageId).append(" InVisible = ").append(lastMsg.inVisible).append(" debugMandatoryAttribute = ${lastMsg.debugMandatoryAttribute}").toString()
                            AppLogger.logger.d(message)
                        }
                    }

                    // Caught up: the cursor is the last received message, so the loop stops until
                    // a new event. With nothing displayed yet, currentMode is null and this cannot
                    // match.
                    if(currentMode?.clientMessageId == incomingMessages.lastOrNull()?.clientMessageId) {
                        scheduled = false
                        return
                    }

                    // Batch mode: every received message is appended, then an immediate tick
                    // continues in normal mode. If none of them is visible, the flag stays set and
                    // control falls through to the empty-list retry below.
                    if (needAllSendOnce == true.flagString() && incomingMessages.size > 0) {
                        displayedMessages.addAll(incomingMessages)
                        if (getVisibleMessages().isNotEmpty()) {
                            MessageStore.update(displayedMessages)
                            updateAvatarInfo(displayedMessages)
                            needAllSendOnce = false.flagString()
                            handler?.sendEmptyMessageDelayed(0, 0)
                            return
                        }
                    }else if(currentMode == null && incomingMessages.size > 0){
                        newMode = incomingMessages[0]
                        displayedMessages.add(newMode!!)
                    } else {

                        // Finds the cursor in incomingMessages by clientMessageId and releases the
                        // entry after it. Example: with incoming ids a, b, c and the cursor on b,
                        // c is added. If the cursor's id is absent, newMode stays null and nothing
                        // is added.
                        for (index in 0 until incomingMessages.size) {
                            if (incomingMessages[index].clientMessageId == currentMode?.clientMessageId) {
                                if (incomingMessages.size > index + 1) {
                                    val nextMode = incomingMessages[index + 1]
                                    newMode = nextMode
                                    // A progress modify not yet applied goes to
                                    // applyProgressUpdate. When it returns true, that method has
                                    // already scheduled the next tick, so this tick ends without
                                    // scheduling its own. hasModified stops the same message from
                                    // being applied twice.
                                    if(!nextMode.hasModified && applyProgressUpdate(nextMode)){
                                        return
                                    }
                                    // Skips a message that is already displayed, for example after
                                    // batch mode.
                                    if (displayedMessages.firstOrNull {
                                            it.clientMessageId == nextMode.clientMessageId
                                        } == null) {

                                        if (currentMode?.userType == ChatViewItemUserType.waiting &&
                                            incomingMessages[index].userType == ChatViewItemUserType.waiting &&
                                            displayedMessages.last().userType == ChatViewItemUserType.waiting
                                        ) {
                                            //2连等待型，倒数第二个2 visible = false， 并且二连等待型的倒数第一条消息的visible=false
                                            incomingMessages[index].inVisible = true
                                            displayedMessages.last().inVisible = true
                                        }

                                        displayedMessages.add(nextMode)
                                    }
                                    break
                                }
                            }
                        }
                    }

                    // If the released message is a modify (type 20001), its change is applied to
                    // its targets again, reaching targets that arrived after it.
                    applyModifyExt(newMode)

                    showingList = getVisibleMessages()
                    // Nothing is visible yet, so it tries again at once. The cursor has advanced,
                    // so the next tick releases the following message.
                    if (showingList.isEmpty()) {
                        handler?.sendEmptyMessageDelayed(0, 0)
                        return
                    }
                    val showingMessage: ChatMode = showingList.last()

                    // Delay before the next release. The base is 0 for the first message and 300
                    // ms otherwise. It drops to 0 when the new message is hidden (the last visible
                    // message is still the cursor), when the shown message is a modify (20001), or
                    // when the shown or previous message is 10013. Example: the cursor is on a and
                    // a new visible b of type 10010 is shown, giving 300 ms.
                    val delayTime = if (currentMode == null) {
                        0L
                    } else {
                        300L
                    }.let {
                        if (currentMode == showingMessage) {
                            0L
                        } else it
                    }.let {
                        if (showingMessage.msgType == 20001) {
                            0L
                        } else it
                    }.let {
                        if (showingMessage.msgType == 10013 || currentMode?.msgType == 10013) {
                            0L
                        } else it
                    }.let {

                        var timeOffset = 0L
                        if (showingMessage.isAskNewQuestionType) {//追加提问在时间差未超过5s时，最少停留5s
                            // lastShowTime was set earlier in this same tick, so the difference is
                            // only this tick's run time and the hold comes out close to the full
                            // 5000 ms. This value replaces every zero chosen above.
                            val remainingShowTime = System.currentTimeMillis() - lastShowTime
                            timeOffset = 5000 - remainingShowTime
                            if (timeOffset < 0) {
                                timeOffset = 0
                            }
                        } else {
                            timeOffset = it
                        }
                        timeOffset
                    }

                    // Adds this delay to the time-to-answer report.
                    reportPollingDelay(delayTime, showingMessage)
                    if (BaseApplication.instance.isDebuggable()) {
                        val delayMessage = StringBuilder("showingList.last() clientMessageId = ").append(showingList.last().clientMessageId).append(" msgType = ").append(showingList.last().msgType).append(" invisible = ").append(showingList.last().inVisible).append(" delayTime = ").append(delayTime).append(" isProgress = ").append(showingList.last().isProgressType).toString()
                        AppLogger.logger.d(delayMessage)
                    }

                    // Stores the whole displayed list, hidden messages included.
                    MessageStore.update(displayedMessages)
                    handler?.sendEmptyMessageDelayed(0, delayTime)
                }
            }
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.d("ChatPollingMessageService", "====       onDestroy      ====")
    }

    /**
     * Stops event delivery first, then drops every pending tick and queued task, so messages not
     * yet appended are lost. After that the thread quits.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        handler?.removeCallbacksAndMessages(null)
        if(handlerThread?.isAlive == true){
            handlerThread?.quitSafely()
        }

        AppLogger.d("ChatPollingMessageService", "====       onUnBind      ====")
        return super.onUnbind(intent)
    }

    /**
     *对displayedMessages中的消息进行过滤，返回当前页面需要显示的消息
     */
    fun getVisibleMessages(): MutableList<ChatMode> {
        // filter builds a new list, so callers can change its order without touching
        // displayedMessages; its elements are the same ChatMode objects.
        val list = displayedMessages.filter {
            if (!it.inVisible && BaseApplication.instance.isDebuggable()) {
                val visibleMessage = StringBuilder("msgType = ").append(it.msgType).append(" clientMessageId = ").append(it.clientMessageId).append(" inVisible = ").append(it.inVisible).toString()
                AppLogger.logger.d(visibleMessage)
            }
            !it.inVisible
        } as MutableList<ChatMode>
        return list
    }

    /**
     * Lists with fewer than two items are left as they are. The batch branch only ever sets the
     * flag to true, while the other branch can also set it to false.
     */
    fun updateAvatarInfo(list: MutableList<ChatMode>) {
        if (list.size < 2) return

        if(needAllSendOnce == true.flagString()){
            //只有跟在学生或AI消息之后的老师消息才显示头像信息
            var previousRoleIsTutor = true
            // Example: tutor, student, tutor, ai, tutor flags the third and fifth items. A leading
            // tutor is not flagged, because the walk starts as if a tutor came before. Other user
            // types leave the state unchanged.
            for (item in list) {
                val msgUserType = item.userType
                if (msgUserType == ChatViewItemUserType.tutor || msgUserType == ChatViewItemUserType.student || msgUserType == ChatViewItemUserType.ai) {
                    if (msgUserType == ChatViewItemUserType.tutor) {
                        if (!previousRoleIsTutor) {
                            item.needShowAvatarInfo = true
                        }
                        previousRoleIsTutor = true
                    } else {
                        previousRoleIsTutor = false
                    }
                }
            }
        }else{
            //设置最后一条消息的needShowAvatarInfo属性，lastSentRoleMsg为最后一条之前最近一条可见的角色消息
            val lastSentRoleMsg = list.dropLast(1).findLast { (it.userType == ChatViewItemUserType.student || it.userType == ChatViewItemUserType.tutor || it.userType == ChatViewItemUserType.ai) && !it.inVisible }

            if (lastSentRoleMsg != null) {
                AppLogger.d("ChatPollingMessageService", " lastSentRoleMsg?.userType = ${lastSentRoleMsg?.userType}" +
                        "lastMsg.userType = ${list.last().userType}" +
                        "lastMsg.ext[\"tutor_identity\"] = ${list.last().ext["tutor_identity"]}" +
                        "lastSentRoleMsg?.clientMessageId = ${lastSentRoleMsg?.clientMessageId}" +
                        "lastMsg?.clientMessageId = ${list.last().clientMessageId}"+
                        "lastSentRoleMsg.debugMandatoryAttribute = ${lastSentRoleMsg?.debugMandatoryAttribute}" +
                        "lastMsg.debugMandatoryAttribute = ${list.last().debugMandatoryAttribute}")

                // True only when the last item is a tutor and the previous role message is not; a
                // null userType compares as ordinal 0. Without a previous role message the flag
                // keeps its old value.
                list.last().needShowAvatarInfo =
                    list.last().userType?.ordinal.orDefault(0) == ChatViewItemUserType.tutor.ordinal &&
                            lastSentRoleMsg.userType?.ordinal.orDefault(0) != ChatViewItemUserType.tutor.ordinal

            }
        }
    }

    private fun reportSearchingTeacherEvent(question_id : String, page : String, from_page : String){
        val event = hashMapOf("question_id" to question_id, "page" to page, "from_page" to from_page)
        EventLogger.logSimple("searching_teacher", JSONObject(event))
    }

    private fun reportTeacherInvitedEvent(question_id : String, page : String, from_page : String, waitMills : Long){
        // duration is sent as a string of milliseconds.
        val event = hashMapOf("duration" to waitMills.toString(), "question_id" to question_id, "page" to page, "from_page" to from_page)
        EventLogger.logSimple("teacher_invited", JSONObject(event))

    }

    /**
     * Adds each release delay until the first answer message is shown, then reports once. delay is
     * the sum, duration is the time since bind plus this last delay, total is the number of
     * messages received so far, and ws_msg_cnt counts those whose source is ws. Example: bound at
     * t=0 and answer shown at t=4000 with delay 300, so duration is 4300.
     */
    fun reportPollingDelay(delay: Long, next: ChatMode) {
        if (answerReceived) {
            return
        }
        AppLogger.logger.d("real delay time $delay, next msg $next, prev msg $currentMode")
        totalDelay += delay
        if (next.isAnswer()) {
            answerReceived = true
            val duration = System.currentTimeMillis() - startTime + delay
            var wsMsgCnt = 0
            incomingMessages.forEach {
                if (it.source == "ws") {
                    wsMsgCnt++
                }
            }

            AppLogger.d(
                "ChatPollingMessageService", "totalDelay=$totalDelay, "
                    + "duration=$duration, "
                    + "msgSize=${incomingMessages.size} wsMsgCnt=$wsMsgCnt"
            )
            val params = JSONObject()
            params.put("question_id", questionId)
            params.put("chat_id", chatId)
            params.put("from_page", fromPage)
            params.put("delay", totalDelay)
            params.put("duration", duration)
            params.put("total", incomingMessages.size)
            params.put("ws_msg_cnt", wsMsgCnt)
            EventReporter.logEvent("chat_polling_delay", params, null, null)
        }
    }

    //如果进度变化并且设置了显示时间，则在displayedMessage中直接追加修改后的消息
    fun applyProgressUpdate(newMode:ChatMode):Boolean{
        // Handles only modify messages (type 20001) whose target is a displayed progress message.
        // Returning true tells the tick that the next tick is already scheduled.
        if (newMode.msgType == 20001) {
            val modifyExtMessage = newMode.chatMessage() as ModifyExtMessage?
            modifyExtMessage?.let extMsg@{
                displayedMessages.forEach {
                    //寻找displayedMessage中是否存在【进度变化】的消息，即在当前显示的消息中寻找更新的这条消息
                    if (it.clientMessageId.length > 0 && it.clientMessageId == modifyExtMessage.clientMessageId && it.isProgressType) {
                        //进度变化
                        when {
                            // Copies the tip onto the displayed target, appends the modify message
                            // itself and ticks at once. The return exits the whole method, so
                            // forEach does not go on over the enlarged list.
                            modifyExtMessage.changeExt["update_tips"] != null -> {
                                it.updateTip = modifyExtMessage.changeExt["update_tips"].toString()
                                hasUpdate = true
                                newMode.hasModified = true
                                //在displayedMessages中追加一个新的消息
                                displayedMessages.add(newMode)
                                handler?.sendEmptyMessageDelayed(0, 0)
                                return true
                            }
                            modifyExtMessage.changeExt?.get("invisible").toBoolean() -> {//设置invisible延后显示
                                // Second pass: hides the target, appends the modify message and
                                // waits 300 ms, counting that wait toward the polling delay.
                                if (it.invisibleDeadline != 0L) {
                                    it.inVisible = true
                                    newMode.hasModified = true
                                    hasUpdate = true
                                    displayedMessages.add(newMode)

                                    reportPollingDelay(
                                        300, newMode
                                    )
                                    handler?.sendEmptyMessageDelayed(
                                        0, 300
                                    )
                                    return true
                                }
                                //只在第一次收到invisible标记时执行
                                it.invisibleDeadline = System.currentTimeMillis() + 3000
                                // newMode is not marked modified here, so the next tick, which
                                // runs at once, calls this again for the same message and takes
                                // the branch above. This method only checks that invisibleDeadline
                                // is non-zero; it never compares it with the clock.
                                hasUpdate = true
                                it.refreshToShowTime = System.currentTimeMillis()
                                handler?.sendEmptyMessageDelayed(0, 0)
                                return true
                            }
                            else -> {
                            }
                        }

                    }
                }
            }
        }
        return false
    }

    /**
     * Copies a modify message's changeExt onto every other received message with the target
     * clientMessageId. It replaces the whole ext and sets inVisible from the invisible key, or
     * false when the key is missing. Targets already displayed change too, because both lists hold
     * the same objects.
     */
    fun applyModifyExt(mode: ChatMode?) {
        if (mode != null && mode.msgType == 20001) {
            val modifyExtMessage = mode.chatMessage() as ModifyExtMessage?
            if (modifyExtMessage != null) {
                for (item in incomingMessages) {
                    // Skips the modify message itself, compared by msgId.
                    if (mode.msgId == item.msgId) {
                        continue
                    }
                    //寻找incomingMessages中需要更新ext的消息
                    if (item.clientMessageId.length > 0 && item.clientMessageId == modifyExtMessage.clientMessageId) {
                        item.ext = modifyExtMessage.changeExt
                        item.inVisible = modifyExtMessage.changeExt?.get("invisible")?.toBoolean() ?: false
                        // A 10013 message that becomes hidden also gets a HideBottomEvent posted
                        // for it.
                        if (item.inVisible && item.msgType == 10013) {
                            EventBus.getDefault().post(HideBottomEvent(item))
                        }
                    }
                }
            }
        }
    }

}
