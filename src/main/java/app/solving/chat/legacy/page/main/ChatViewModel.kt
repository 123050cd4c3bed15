package app.solving.chat.legacy.page.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The chat page's view model: the page redraws its rows when the refresh event fires. */
class ChatViewModel : ViewModel() {
    private val refreshEvent = MutableLiveData<Unit>()

    fun getRefreshEvent(): LiveData<Unit> = refreshEvent
}
