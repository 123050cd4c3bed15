package app.business.solving.history.event.bus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** History list events: a row (question cellId in chat session sessionId) whose update was seen. */
object HistoryEventBus {
    class HideDeleteButton(val cellId: Long, val sessionId: Long)

    private val hideDeleteButton = MutableLiveData<HideDeleteButton>()

    fun hideDeleteButtonEvent(): LiveData<HideDeleteButton> = hideDeleteButton
}
