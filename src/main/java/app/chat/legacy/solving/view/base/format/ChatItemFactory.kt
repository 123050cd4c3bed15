package app.chat.legacy.solving.view.base.format

import app.chat.legacy.solving.view.base.item.BaseItem
import app.image.tos.convert.ImageConverter
import com.pribelor.business.solving.chat.legacy.item.ChatTeacherInputViewItem
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.AnswerMessage
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.SpanType
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.TextMessage

/** Builds the chat rows that several message types share. */
object ChatItemFactory {
    /**
     * A tutor's text or answer message as a tutor row: a text message's spans joined in order, its
     * image span as the picture; an answer's text and image. Other bodies give no row.
     */
    fun createTeacherItem(chatMode: ChatMode): BaseItem? {
        return when (val message = chatMode.chatMessage<Any>()) {
            is TextMessage -> {
                var text = ""
                var image: Image? = null
                for (span in message.spans.orEmpty()) {
                    if (span.spanType == SpanType.SpanType_Image.value) {
                        image = chatMode.formatMessageBody(span.content, Image::class.java) as Image?
                    } else {
                        text += span.content.orEmpty()
                    }
                }
                ChatTeacherInputViewItem(text, ImageConverter.toTosImage(image))
            }
            is AnswerMessage -> ChatTeacherInputViewItem(message.text, ImageConverter.toTosImage(message.image))
            else -> null
        }
    }
}
