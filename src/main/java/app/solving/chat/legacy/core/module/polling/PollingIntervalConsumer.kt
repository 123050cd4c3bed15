package app.solving.chat.legacy.core.module.polling

import com.pribelor.business.solving.chat.legacy.managerservice.ChatMessageService
import io.reactivex.functions.Consumer

/** Each tick of the chat message service's polling interval asks for the new messages. */
class PollingIntervalConsumer(private val service: ChatMessageService) : Consumer<Long> {
    override fun accept(tick: Long) {
        service.requestMessages("poll")
    }
}
