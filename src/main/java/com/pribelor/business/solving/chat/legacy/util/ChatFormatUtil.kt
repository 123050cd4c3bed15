/*
 * Turns a list of chat records into view items for a chat screen, and also keeps the fields of the
 * last OCR message sent by the system or AI side. buildChatItems walks chatList in order. For each
 * record it picks a branch first by the sender's user type and then by the numeric message type,
 * reads the typed payload from the record, and builds at most one item. Records that have no
 * payload, lack required text or fields, or whose type has no branch produce no item; many of the
 * empty cases also report an event through the record. Each item that is built gets its record, an
 * id and, in some branches, a click listener that forwards to the caller's callback. All items
 * come back together with the question fields in a ChatDataResult.
 */
package com.pribelor.business.solving.chat.legacy.util

import android.view.View

import com.pribelor.business.solving.chat.legacy.item.ChatAnswerStepViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatButtonIncentiveViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatButtonNotifyViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatLoadingViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatMarkViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatMyInputViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatOcrResultViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatOcrUpdateViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatRefundTicketViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatRejectViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatSystemInputViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatTeachInfoViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatTeacherInputExplainViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatTipViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatWaitngItem
import com.pribelor.business.solving.chat.legacy.item.OnItemClickListener
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.pribelor.business.solving.chat.legacy.model.ChatTipPositionType
import com.pribelor.business.solving.chat.legacy.model.ChatViewItemUserType
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.ButtonMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.ExplainMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.InterfaceButtonMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.LoadingMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.OcrMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.RateMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.SpanType
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.TagAIAnswerMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.TextMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.TipsMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.UserCardMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.WrongQuestionMessage
import com.welsato.h.model_question.proto.MODEL_QUESTION.Chart
import com.ss.android.service.model.TosImage

import app.chat.legacy.solving.view.base.format.ChatDataResult
import app.chat.legacy.solving.view.base.format.ChatItemFactory
import app.chat.legacy.solving.view.base.item.BaseItem
import app.common.base.ext.lang.nullable.orDefault
import app.common.base.ext.lang.nullable.orElse
import app.image.tos.convert.ImageConverter
import apm.EventLogger as EventMonitor

import org.json.JSONObject

/**
 * Stateless holder: all working state lives in locals of buildChatItems, so calls do not affect
 * one another.
 */
object ChatFormatUtil {

    /**
     * questionId and solutionId are only parsed to numbers for the refund and answer-step items.
     * keyQuestionLocalPic is passed unchanged to every student text item. onChatItemClicked is
     * called only for items whose branch set needClick.
     */
    fun buildChatItems(
            questionId: String,
            solutionId: String,
            chatList: List<ChatMode>,
            keyQuestionLocalPic: String?,
            onChatItemClicked: (BaseItem, View, ChatMode) -> Unit
    ): ChatDataResult {
        val chatItems = mutableListOf<BaseItem>()
        // Each system or AI OCR message overwrites these four locals, so the last such message in
        // chatList decides what the result carries, nulls included.
        var keyQuestionText: String? = null
        var keyQuestionImage: TosImage? = null
        var keyQuestionCharts: List<Chart>? = null
        var keyQuestionEditorURL: String? = null

        for (chatMode in chatList) {
            // Branches compare ordinal numbers rather than enum values, so reordering
            // ChatViewItemUserType would change which branch a record takes.
            val userType: Int? = chatMode.userType?.ordinal.orDefault()
            val msgType = chatMode.msgType
            var itemId = ""
            val iMessage = chatMode.iMessage
            val body = chatMode.wsResponseBody

            if (iMessage != null) {
                // The id comes from the message's idempotent id, with a time-based fallback handed
                // to orElse; an empty string is used only if the whole chain yields null.
                itemId = iMessage.idempotentId?.orElse(System.currentTimeMillis().toString()) ?: ""
            } else if (chatMode.iWsMessage != null && body != null) {
                // For websocket records the id is the "s:client_message_id" entry of the notify
                // message's ext map; any missing link gives an empty id.
                itemId = body.hasNewMessageNotify?.message?.ext?.get("s:client_message_id")
                        ?: ""
            }

            // Each record starts with no click handling and no item; a branch that leaves baseItem
            // null drops the record at the final check.
            var needClick = false
            var baseItem: BaseItem? = null

            // System and AI senders share one set of message-type branches.
            if (userType == ChatViewItemUserType.system.ordinal || userType == ChatViewItemUserType.ai.ordinal) {
                when (msgType) {
                    10015 -> {
                        // A null payload skips the record through continue. A non-null payload of
                        // another class would throw ClassCastException from the as cast; this
                        // holds for every cast below.
                        val message = chatMode.chatMessage() as LoadingMessage?
                                ?: continue
                        val content = message.text
                        if (content.isNullOrEmpty()) {
                            chatMode.reportEmptyContentEvent()
                            // Report empty content event

                            continue
                        }
                        // The deadlines, tips and refresh time come from the record itself rather
                        // than the payload. The ext map is copied into a new mutable map, so the
                        // item does not share the record's map instance.
                        baseItem = ChatLoadingViewItem(
                                content,
                                message.showProgress,
                                chatMode.timeOutTips,
                                chatMode.updateTip,
                                message.totalSec.toInt(),
                                chatMode.createTime,
                                chatMode.invisibleDeadline,
                                message.loadingType,
                                chatMode.refreshToShowTime,
                                chatMode.ext.toMutableMap()
                        )
                    }

                    10014 -> {
                        val message = chatMode.chatMessage() as TipsMessage?
                            ?: continue
                        val tipText = message.text
                        if (tipText.isNullOrEmpty()) {
                            chatMode.reportEmptyContentEvent()
                            continue
                        }
                        var posType = message.pos
                        // A position of 0 is replaced by the centre ordinal; any other value
                        // passes through unchanged. For example, pos 0 becomes
                        // Position_CENTER.ordinal, while pos 2 stays 2.
                        if (posType == 0) posType = ChatTipPositionType.Position_CENTER.ordinal
                        baseItem = ChatTipViewItem(tipText, posType)
                    }

                    10010 -> {
                        val userCard = chatMode.chatMessage() as UserCardMessage? ?: continue
                        // Only the first introduction is shown. An empty one is reported, but a
                        // missing user info, name, avatar or avatar URL skips the record silently.
                        val introText = userCard.introductions?.firstOrNull()?.content
                        if (introText.isNullOrEmpty()) {
                            chatMode.reportEmptyContentEvent()
                            continue
                        }
                        val userInfo = userCard.userInfo ?: continue
                        val userName = userInfo.name ?: continue
                        val avatarUri = userInfo.avatarUri ?: continue
                        // The avatar is requested at 48 by 48 before its URL is resolved.
                        val avatar = TosImage(avatarUri, 48, 48)
                        val avatarUrl = avatar.getImageUrl() ?: continue
                        baseItem = ChatTeachInfoViewItem(avatarUrl, userName, introText)
                    }

                    10002, 10001 -> {
                        val textMessage = chatMode.chatMessage() as TextMessage? ?: continue
                        val spans = textMessage.spans ?: continue
                        var sb = ""
                        // Span contents are joined in order with no separator; for example, spans
                        // "x" and "=2" give "x=2". A join that ends up empty is reported and the
                        // record is skipped.
                        for (span in spans) {
                            sb = StringBuilder(sb).append(span.content).toString()
                        }
                        if (sb.isEmpty()) {
                            chatMode.reportEmptyContentEvent()
                            continue
                        }
                        baseItem = ChatSystemInputViewItem(sb)
                    }

                    10011 -> {
                        val msg = chatMode.chatMessage() as OcrMessage? ?: continue
                        val text = msg.text
                        val img = msg.image?.let { ImageConverter.toTosImage(it) }
                        val charts = msg.charts
                        // Save OCR result data

                        keyQuestionText = text
                        // These assignments run before any check, so an OCR message without an
                        // image or charts still clears the earlier question image and charts.
                        keyQuestionImage = img
                        keyQuestionCharts = charts
                        keyQuestionEditorURL = msg.editorURL
                        // Image and charts are kept on the item only when both exist and the chart
                        // list is non-empty; otherwise the item shows text alone.
                        if (img != null && !charts.isNullOrEmpty()) {
                            // In this case the empty-content event is logged directly, with the
                            // chat id, client message id and message type, instead of through
                            // reportEmptyContentEvent.
                            if (text.isNullOrEmpty() && img.getImageUrl().isNullOrEmpty()) {
                                val chatId = chatMode.chatId
                                val clientMessageId = chatMode.clientMessageId
                                val mimeType = chatMode.msgType
                                val category = JSONObject()
                                val extraLog = JSONObject()
                                category.put("chat_id", chatId)
                                category.put("client_message_id", clientMessageId)
                                extraLog.put("mime_type", mimeType.toString())
                                EventMonitor.logEvent("chat_empty_content", category, null, extraLog)
                            }
                            baseItem = ChatOcrResultViewItem(text, img, charts)
                        } else {
                            if (text.isNullOrEmpty()) {
                                chatMode.reportEmptyContentEvent()
                            }
                            // The item is still added even when the text is empty.
                            baseItem = ChatOcrResultViewItem(text, null, null)
                        }
                    }

                    10018 -> {
                        // The flag is set before the cast; if the payload is null the record is
                        // skipped anyway, so the flag has no effect then.
                        needClick = true
                        val buttonMsg = chatMode.chatMessage() as ButtonMessage? ?: continue
                        val msgText = buttonMsg.text
                        if (msgText.isNullOrEmpty()) {
                            chatMode.reportEmptyContentEvent()
                            continue
                        }
                        // func 0 is reported and produces no item. Values other than 0, 1 and 2
                        // produce no item and no report.
                        when (buttonMsg.func) {
                            0 -> {
                                chatMode.reportEmptyContentEvent()
                            }

                            1 -> {
                                baseItem = ChatButtonNotifyViewItem(msgText)
                            }

                            2 -> {
                                baseItem = ChatButtonIncentiveViewItem(msgText)
                            }
                        }
                    }

                    10019 -> {
                        // No payload is read; any record of this type becomes a waiting item.
                        baseItem = ChatWaitngItem(true)
                    }

                    10023 -> {
                        // 申请退票
                        val qId: Long = questionId.toLongOrNull() ?: 0L
                        // A solution id that is not numeric becomes 0, the same as the question id
                        // just above.
                        val sId: Long = solutionId.toLongOrNull() ?: 0L
                        val interfaceMsg = chatMode.chatMessage() as InterfaceButtonMessage?
                                ?: continue
                        // Only the first button supplies the refund id; a payload with no buttons
                        // is skipped.
                        val button = interfaceMsg.button.firstOrNull() ?: continue
                        baseItem = ChatRefundTicketViewItem(interfaceMsg.text, button.refundID, qId, sId)
                    }

                    10020 -> {
                        // 解答步骤
                        val message = chatMode.chatMessage() as TagAIAnswerMessage?
                                ?: continue
                        run {
                            val aiResult = message.aIResult
                            // Only result type 3 is checked. A blank detail-page URL on the first
                            // answer is reported, but the item below is still built from the whole
                            // message.
                            if (aiResult != null && aiResult.resType == 3) {
                                val answer = aiResult.answers?.firstOrNull()
                                val url = answer?.detailPageURL
                                if (url.isNullOrBlank()) {
                                    chatMode.reportEmptyContentEvent()
                                }
                            }
                        }

                        // As in the refund branch, a questionId that is not numeric becomes 0.
                        baseItem = ChatAnswerStepViewItem(message, questionId.toLongOrNull() ?: 0L)
                    }
                }
            } else if (userType == ChatViewItemUserType.student.ordinal) {
                // Student records handle plain text, rating and OCR types; any other type produces
                // no item.
                when (msgType) {
                    10002, 10001 -> {
                        needClick = true
                        val textMsg = chatMode.chatMessage() as TextMessage? ?: continue
                        var text = ""
                        var image: Image? = null
                        for (span in textMsg.spans) {
                            // Image spans are parsed as Image, and a later image span replaces an
                            // earlier one. All other spans are appended to the text in order.
                            if (span.spanType == SpanType.SpanType_Image.value) {
                                image = chatMode.formatMessageBody(
                                        span.content,
                                        Image::class.java
                                ) as Image?
                            } else {
                                text = StringBuilder(text).append(span.content).toString()
                            }
                        }
                        val img: TosImage? = if (image != null) ImageConverter.toTosImage(
                                image
                        ) else null
                        // The event is reported only when both the image URL and the text are
                        // empty, and the item is added regardless.
                        if (img?.getImageUrl().isNullOrEmpty() && text.isEmpty()) {
                            chatMode.reportEmptyContentEvent()
                        }
                        baseItem = ChatMyInputViewItem(text, img, keyQuestionLocalPic)
                    }

                    10012 -> {
                        val rateMsg = chatMode.chatMessage() as RateMessage? ?: continue
                        // The item holds only the star count.
                        baseItem = ChatMarkViewItem(rateMsg.starNum)
                    }

                    10011 -> {
                        val msg = chatMode.chatMessage() as OcrMessage? ?: continue
                        // Unlike the system or AI OCR branch, this one never updates the question
                        // fields that are returned.
                        val text = msg.text.orDefault()
                        val img = ImageConverter.toTosImage(msg.image)
                        val charts = msg.charts
                        if (img != null && !charts.isNullOrEmpty()) {
                            // The image and charts are kept under the same rule as the system OCR
                            // branch, but a missing image URL with empty text is reported through
                            // the record instead of being logged directly.
                            if (img.getImageUrl().isNullOrEmpty() && text.isNullOrEmpty()) {
                                chatMode.reportEmptyContentEvent()
                            }
                            baseItem = ChatOcrUpdateViewItem(text, img, charts)
                        } else {
                            if (text.isNullOrEmpty()) {
                                chatMode.reportEmptyContentEvent()
                            }
                            baseItem = ChatOcrUpdateViewItem(text, null, null)
                        }
                    }
                }
            } else if (userType == ChatViewItemUserType.tutor.ordinal) {
                // Tutor records cover text, reject, explain and one more type handled by the
                // factory. Type 10002 is not handled here, even though student and system text
                // accept it.
                when (msgType) {
                    10001 -> {
                        needClick = true
                        baseItem = ChatItemFactory.createTeacherItem(chatMode)
                    }

                    10022 -> {
                        val rejectMsg = chatMode.chatMessage() as WrongQuestionMessage? ?: continue
                        // Images whose conversion yields null are dropped; a null image list stays
                        // null.
                        val images = rejectMsg.images?.mapNotNull { ImageConverter.toTosImage(it) }
                        baseItem = ChatRejectViewItem(rejectMsg.text, images)
                    }

                    10016 -> {
                        needClick = true
                        baseItem = ChatItemFactory.createTeacherItem(chatMode)
                    }

                    10017 -> {
                        needClick = true
                        val explainMsg = chatMode.chatMessage() as ExplainMessage? ?: continue
                        val img = ImageConverter.toTosImage(explainMsg.image)
                        if (img?.getImageUrl().isNullOrEmpty()) {
                            chatMode.reportEmptyContentEvent()
                        }
                        // The explain item always gets empty text, and a missing image URL is only
                        // reported.
                        baseItem = ChatTeacherInputExplainViewItem("", img)
                    }
                }
            } else if (userType == ChatViewItemUserType.waiting.ordinal) {
                // Any waiting-type record becomes a waiting item whatever its message type.
                baseItem = ChatWaitngItem(true)
            }

            if (baseItem != null) {
                // The record and id are attached only to items that were built, so skipped records
                // leave no trace in the result.
                baseItem.setChatMode(chatMode)
                baseItem.itemId = itemId
                if (needClick) {
                    baseItem.setOnItemClickListener(object : OnItemClickListener {
                        override fun onItemClicked(item: BaseItem, view: View) {
                            // The listener captures this iteration's chatMode, so each click
                            // reports the record that produced the item.
                            onChatItemClicked(item, view, chatMode)
                        }
                    })
                }
                // Items keep the order of chatList, minus the records that were skipped.
                chatItems.add(baseItem)
            }
        }

        // A missing question text becomes an empty string, while the image, charts and editor URL
        // may be null.
        return ChatDataResult(
                chatItems,
                keyQuestionText ?: "",
                keyQuestionImage,
                keyQuestionCharts,
                keyQuestionEditorURL
        )
    }
}
