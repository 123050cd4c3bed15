/*
 * Turns one chat message from the poll or ws channel into a flat, serializable model for the chat
 * view. Each constructor stores the source and raw message and then calls initParams. initParams
 * copies the IMessage fields and ext flags and resolves userType. Through formatMessageObj it
 * picks a Wire proto class from msgType and decodes the Base64 content into the private message.
 * formatDetailMessageParams then derives display flags from the decoded body, and in debug
 * channels debugInfoMandatoryAttribute records a summary. Callers read the body through
 * chatMessage and classify the message with isAnswer, isStickyMsg and isValidCtrlMsg.
 */
package com.pribelor.business.solving.chat.legacy.model

import android.util.Base64

import com.bytedance.common.wschannel.model.WsChannelMsg
import com.welsato.h.model_im.proto.MODEL_IM.ResponseBody
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.AnswerMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.ButtonMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.CtrlMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.ExplainMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.IMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.ImageMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.LoadingMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.ModifyExtMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.OcrMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.RateMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.TextMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.TipsMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.UserCardMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.UserInfo
import com.ss.android.common.utility.context.BaseApplication

import androidx.core.app.NotificationManagerCompat

import app.util.ConfigUtils
import app.util.DebugFlags
import com.ss.android.common.utility.extension.orDefault
import apm.EventLogger as EventReporter
import com.squareup.wire.ProtoAdapter
import rpc.wire.AdapterRegistry

import java.io.Serializable
import java.util.HashMap

import org.json.JSONObject

class ChatMode : Serializable {
    /**
     * Only poll and ws make initParams copy fields from iMessage; any other value, including the
     * default empty string, keeps the defaults and sets userType to waiting.
     */
    var source = ""
    var chatId = ""
    var msgId = ""
    //当前Model对应的Message哪个角色发送的
    var senderId = ""
    var receiverId = ""
    /**
     * For poll and ws this stays null when ext has neither user_type nor a tutor_identity of AI;
     * other sources get waiting.
     */
    var userType: ChatViewItemUserType? = null
    var senderInfo: UserInfo? = null
    var appId = 0
    //消息主要类型
    var msgType = 0
    //消息中的扩充信息
    var ext: Map<String, String> = HashMap()
    var version = ""
    var createTime = ""
    var idempotentId = ""
    /**
     * Copied from idempotentId, with the current time in milliseconds passed as the fallback; both
     * the decode-failure and empty-content events report it.
     */
    var clientMessageId = ""
    /**
     * Filled from a decoded LoadingMessage, and empty when its timeoutTips is null.
     */
    var timeOutTips = ""
    var updateTip = ""
    //是否是多次刷新消息
    var isProgressType = false
    //是否需要展示头像信息
    var needShowAvatarInfo = false
    var hasModified = false
    //维护消息对象
    private var message: Any? = null
    //回答类型，没有就是零
    var answerType = 0
    //用户头像
    var userAvatar: String? = null
    var isIncentiveErrorMsg = false
    var refreshToShowTime: Long = 0
    /**
     * Set only when a CtrlMessage's nextPhase equals the value of Phase_WAIT_ANSWER_WITH_PHOTO;
     * nothing here resets it to false.
     */
    var isAskNewQuestionType = false
    // 是否不显示
    var inVisible = false
    var invisibleDeadline: Long = 0
    //重要信息提示语
    var debugMandatoryAttribute = ""
    /**
     * Set together with debugMandatoryAttribute, only in debug channels and only for the message
     * types listed in debugInfoMandatoryAttribute.
     */
    var debugMsgTypeName = ""
    var debugExecutionTime = ""
    // 消息在会话中的顺序ID
    var indexInConversation: Long = 0
    var serverMessageId: Long = 0
    /**
     * Cleared, along with setting inVisible, when a ButtonMessage with func 1 arrives while the
     * app's notifications are already enabled.
     */
    var needNotifyShow = true
    // ws的消息模型
    var iWsMessage: WsChannelMsg? = null
    /**
     * The poll message that initParams reads every common field from; the constructors that do not
     * take it leave it null.
     */
    var iMessage: IMessage? = null
    var wsResponseBody: ResponseBody? = null

    /**
     * Without a source, initParams takes its else branch, so this model only gets userType
     * waiting.
     */
    constructor() {
        initParams()
    }

    constructor(source: String) {
        this.source = source
        initParams()
    }

    constructor(source: String, iWsMessage: WsChannelMsg) {
        // 从ws获取消息
        this.source = source
        this.iWsMessage = iWsMessage
        initParams()
    }

    constructor(source: String, iMessage: IMessage) {
        // 从Poll获取消息
        this.source = source
        this.iMessage = iMessage
        initParams()
    }

    /**
     * Works out the debug switch once per process. On the first call it reads meta_channel from
     * ConfigUtils, enables debug only for local_test, update or ocr_edit, and caches the result in
     * DebugFlags. When enabled, it writes a short text of the decoded body's key fields and its
     * type name. Types not listed, and null, leave both fields unchanged.
     */
    private fun debugInfoMandatoryAttribute(messageObj: Any?) {
        val application = BaseApplication.instance
        if (!DebugFlags.initialized) {
            val channel = ConfigUtils.of(application)["meta_channel"]
            DebugFlags.enabled = channel == "local_test" || channel == "update" || channel == "ocr_edit"
            DebugFlags.initialized = true
        }
        if (DebugFlags.enabled) {
            val baseMessage = messageObj
            when (baseMessage) {
                is TextMessage -> {
                    val msg = messageObj as TextMessage
                    debugMandatoryAttribute = msg.text
                    debugMsgTypeName = "TextMessage"
                }
                is LoadingMessage -> {
                    val msg = messageObj as LoadingMessage
                    debugMandatoryAttribute = "isProgress = ${msg.showProgress} timeouttips = ${msg.timeoutTips}"
                    debugMsgTypeName = "LoadingMessage"
                }
                is ImageMessage -> {
                    val msg = messageObj as ImageMessage
                    debugMandatoryAttribute = (msg.image?.uri).orDefault("").toString()
                    debugMsgTypeName = "ImageMessage"
                }
                is RateMessage -> {
                    val msg = messageObj as RateMessage
                    debugMandatoryAttribute = msg.starNum.toString()
                    debugMsgTypeName = "RateMessage"
                }
                is OcrMessage -> {
                    val msg = messageObj as OcrMessage
                    debugMandatoryAttribute = "uri = ${msg?.image?.uri} urlList = ${msg.image?.urlList?.joinToString(",")}"
                    debugMsgTypeName = "OcrMessage"
                }
                is ExplainMessage -> {
                    val msg = messageObj as ExplainMessage
                    debugMandatoryAttribute = "uri = ${msg?.image?.uri}"
                    debugMsgTypeName = "ExplainMessage"
                }
                is UserCardMessage -> {
                    val msg = messageObj as UserCardMessage
                    debugMandatoryAttribute = "name = ${msg.userInfo.name} avatarUri = ${msg.userInfo.avatarUri}"
                    debugMsgTypeName = "UserCardMessage"
                }
                is CtrlMessage -> {
                    val msg = messageObj as CtrlMessage
                    debugMandatoryAttribute = "nextPhase = ${msg.nextPhase}"
                    debugMsgTypeName = "CtrlMessage"
                }
                is TipsMessage -> {
                    val msg = messageObj as TipsMessage
                    debugMandatoryAttribute = "tips = ${msg?.text}"
                    debugMsgTypeName = "TipsMessage"
                }
                is ModifyExtMessage -> {
                    val msg = messageObj as ModifyExtMessage
                    // A missing entry, or any text other than true in any letter case, reads as
                    // false.
                    val invisible = msg.changeExt?.get("invisible")?.toBoolean() ?: false
                    debugMandatoryAttribute = "clientMessageId = ${msg.clientMessageId} updatetips = ${msg.changeExt["update_tips"].orDefault("")} invisible = $invisible"
                    debugMsgTypeName = "ModifyExtMessage"
                }
                is AnswerMessage -> {
                    val msg = messageObj as AnswerMessage
                    debugMandatoryAttribute = "uri = ${msg.image.uri} text = ${msg.text}"
                    debugMsgTypeName = "AnswerMessage"
                }
                is ButtonMessage -> {
                    val msg = messageObj as ButtonMessage
                    debugMandatoryAttribute = "func${msg.func} text = ${msg.text}"
                    debugMsgTypeName = "ButtonMessage"
                }
            }
        }
    }

    //获取一些详细的消息参数，用于定制化消息展示
    private fun formatDetailMessageParams(messageObj: Any?) {
        // Runs after message is decoded and after initParams has set inVisible from ext, so the
        // ButtonMessage case can override it. Example: a ButtonMessage with func 1 while
        // notifications are on gives needNotifyShow false and inVisible true; with notifications
        // off, both stay as they were.
        when (messageObj) {
            is LoadingMessage -> {
                this.isProgressType = messageObj.showProgress
                this.timeOutTips = messageObj.timeoutTips ?: ""
            }
            is CtrlMessage -> {
                if (messageObj?.nextPhase == MODEL_IMESSAGE.Phase.Phase_WAIT_ANSWER_WITH_PHOTO.value) {
                    isAskNewQuestionType = true
                }
            }
            is ButtonMessage -> {
                if (messageObj.func == 1) {
                    if (NotificationManagerCompat.from(BaseApplication.instance).areNotificationsEnabled()) {
                        needNotifyShow = false
                        inVisible = true
                    }
                }
            }
        }
        // Called for every body, including null, so the debug switch is initialized for each poll
        // or ws model.
        debugInfoMandatoryAttribute(messageObj)
    }

    // 根据msgType解析出对应的消息体
    private fun formatMessageObj(sourceMessage: IMessage) {
        // Maps msgType codes to Wire classes. An unknown code gives null, which makes
        // formatMessageBody return null without logging, so message stays null. Example: msgType
        // 10015 selects LoadingMessage, whose showProgress then sets isProgressType.
        val classType: Class<*>? = when (sourceMessage.msgType) {
            10001 -> MODEL_IMESSAGE.TextMessage::class.java
            10010 -> MODEL_IMESSAGE.UserCardMessage::class.java
            10011 -> MODEL_IMESSAGE.OcrMessage::class.java
            10012 -> MODEL_IMESSAGE.RateMessage::class.java
            10013 -> MODEL_IMESSAGE.CtrlMessage::class.java
            10014 -> MODEL_IMESSAGE.TipsMessage::class.java
            10015 -> MODEL_IMESSAGE.LoadingMessage::class.java
            10016 -> MODEL_IMESSAGE.AnswerMessage::class.java
            10017 -> MODEL_IMESSAGE.ExplainMessage::class.java
            10018 -> MODEL_IMESSAGE.ButtonMessage::class.java
            10019 -> MODEL_IMESSAGE.LoadingBlankMessage::class.java //loadingBlankMessage
            10020 -> MODEL_IMESSAGE.TagAIAnswerMessage::class.java
            10021 -> MODEL_IMESSAGE.TicketMessage::class.java
            10022 -> MODEL_IMESSAGE.WrongQuestionMessage::class.java
            10002 -> MODEL_IMESSAGE.ImageMessage::class.java
            10023 -> MODEL_IMESSAGE.InterfaceButtonMessage::class.java
            10025 -> MODEL_IMESSAGE.StickyCardMessage::class.java
            20001 -> MODEL_IMESSAGE.ModifyExtMessage::class.java
            else -> null
        }

        // A decode failure event reports chatId and clientMessageId, and initParams sets both
        // before calling this.
        val messageObj = formatMessageBody(sourceMessage.content, classType)
        message = messageObj

        // 格式化获取消息的参数
        formatDetailMessageParams(message)
    }

    // 收到的Message可能有两种类型 AI 和 Tutor
    private fun handleTutorAnswer(userType: String?) {
        // Only the exact string AI changes userType; any other tutor_identity value leaves the
        // result from user_type in place.
        if (userType == "AI") {
            this.userType = ChatViewItemUserType.ai
        }
    }

    /**
     * Any unlisted user_type string falls back to unspecified, the same as UserType_UNSPECIFIED.
     */
    private fun handleUserType(userType: String?) {
        when (userType) {
            "UserType_TUTOR" -> this.userType = ChatViewItemUserType.tutor
            "UserType_STUDENT" -> this.userType = ChatViewItemUserType.student
            "UserType_AI" -> this.userType = ChatViewItemUserType.ai
            "UserType_SYSTEM" -> this.userType = ChatViewItemUserType.system
            "UserType_UNSPECIFIED" -> this.userType = ChatViewItemUserType.unspecified
            else -> this.userType = ChatViewItemUserType.unspecified
        }
    }

    /**
     * Chat部分的ws通道和Poll通道都可能会收到消息，这里统一从两个来源的对象拿到公共参数
     */
   //公共信息格式化
   private fun initParams() {
       // The order below matters. ext must be set before the user_type and tutor_identity lookups.
       // handleTutorAnswer runs after handleUserType so tutor_identity AI wins: user_type
       // UserType_TUTOR plus tutor_identity AI ends as ai. Decoding runs last.
       if(source == "poll" || source == "ws") {
           appId = iMessage?.appId ?: 0
           chatId = iMessage?.chatId?:""
           msgId = iMessage?.msgId?:""
           senderId = iMessage?.senderId?:""
           senderInfo = iMessage?.senderInfo
           receiverId = iMessage?.receiverId?:""
           msgType = iMessage?.msgType ?: 0
           userAvatar = iMessage?.ext?.get("user_avatar")
           // A non-numeric ans_type makes toInt throw NumberFormatException, which is not caught
           // here.
           answerType = iMessage?.ext?.get("ans_type")?.toInt() ?: 0 //如果后端服务没有给answer_type 这里默认是0
           inVisible = iMessage?.ext?.get("invisible")?.toBoolean() ?: false
           // Unlike the other fields, a missing ext map is not given a default; it throws.
           ext = iMessage?.ext ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.Map<kotlin.String, kotlin.String>")
           version = iMessage?.version?:""
           idempotentId = iMessage?.idempotentId?:""
           indexInConversation = iMessage?.indexInConversation ?: 0
           serverMessageId = iMessage?.serverMessageId?:0
           clientMessageId = iMessage?.idempotentId?.orDefault(System.currentTimeMillis().toString()).toString()

           //处理userType
           ext["user_type"]?.let { handleUserType(it) }
           ext["tutor_identity"]?.let { handleTutorAnswer(it) }
           iMessage?.let { formatMessageObj(it) }
       }
       else {
           // 其他情况保证userType 是有默认值的
           this.userType = ChatViewItemUserType.waiting
       }
   }

   /**
    * Unchecked cast: with an erased T nothing is checked here, so asking for the wrong type fails
    * with ClassCastException where the caller uses the result. Returns null when the body was not
    * decoded.
    */
   fun <T> chatMessage(): T? {
        return message as T?
   }

    /**
     * 格式化获取其中的Message对象
     */
    fun <T> formatMessageBody(messageContent: String?, classType: Class<T>?): Any? {
        // Both null checks return without reporting an event; only a decode exception is reported.
        if (classType == null) return null
        if (messageContent == null) return null

        try {
            // The content is Base64 without line wraps, and its bytes are decoded with the Wire
            // adapter registered for classType.
            return (AdapterRegistry.adapterFor(null, classType) as ProtoAdapter<*>)
                .decode(Base64.decode(messageContent, Base64.NO_WRAP))
        } catch (e: Exception) {
            val chatId = this.chatId?:""
            val clientMessageId = this.clientMessageId?:""
            // Any exception, whether from bad Base64 or from proto decoding, is logged as
            // chat_message_decode_fail with the chat and client message ids and the error text,
            // and the method then returns null.
            EventReporter.logEvent(
                "chat_message_decode_fail",
                JSONObject().apply {
                    put("chat_id", chatId)
                    put("client_message_id", clientMessageId)
                }, null,
                JSONObject().apply {
                    put("error_description", e.toString())
                })
        }
        return null
    }

    /**
     * A snapshot for debugging. debugExecutionTime goes into the time key as it is, and the
     * mandatory attribute fields are empty unless the debug channel check passed.
     */
    fun getDebugInfo(): JSONObject {
        return JSONObject().apply {
            put("time", debugExecutionTime)
            put("clientMessageId", clientMessageId)
            put("msytype", msgType)
            put("mandatory_attribute", debugMandatoryAttribute)
            put("debugMsgTypeName", debugMsgTypeName)
            put("chatid", chatId)
            put("answerType", answerType)
        }
    }

    /**
     * True for the AnswerMessage code 10016 or the TagAIAnswerMessage code 10020. When teacher is
     * true, it is also true for an ext track_event equal to the ordinal of TrackEvent_VIEW_ANSWER
     * as a string. Passing false limits the check to msgType.
     */
    fun isAnswer(teacher: Boolean = true): Boolean {
        // 判断一条消息是否是答题消息
        return msgType == 10016 ||
                msgType == 10020 ||
                (teacher && (ext?.get("track_event") ?: "") == MODEL_IMESSAGE.TrackEvent.TrackEvent_VIEW_ANSWER.ordinal.toString())
    }


    /**
     * 10025 is the code mapped to StickyCardMessage; a hidden one does not count.
     */
    fun isStickyMsg(): Boolean {
        return msgType == 10025 && !inVisible
    }

    /**
     * Needs all three conditions: a system userType, the CtrlMessage code 10013, and not hidden.
     */
    fun isValidCtrlMsg() = userType?.ordinal.orDefault(0) == ChatViewItemUserType.system.ordinal && msgType == 10013 && !inVisible

    // 上报消息内容为空事件
    fun reportEmptyContentEvent() {
        // Reports chat_empty_content with the same ids as the decode failure event, plus msgType
        // as mime_type text. It only reports and does not check the content itself.
        val chatId = this.chatId?:""
        val clientMessageId = this.clientMessageId?:""
        val mimeType = this.msgType
        EventReporter.logEvent("chat_empty_content",JSONObject().apply {
            put("chat_id",chatId)
            put("client_message_id",clientMessageId)
        },null,JSONObject().apply {
            put("mime_type", mimeType.toString())
        })
    }

    override fun toString(): String {
        // Includes only the ids and msgType, not ext or the body text.
        return "msgId=$msgId, clientMsgId=$clientMessageId, msgType=$msgType"
    }
}
