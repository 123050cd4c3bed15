package app.business.solving.history.list

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by a history page's tabs: the question a detail page came back from (its new answer is
 * read now), and when that happened, so a tab refreshed before it loads again.
 */
class HistoryViewModel : ViewModel() {
    private val unreadQuestionId = MutableLiveData<Long?>()
    private var questionChangedAt = 0L

    val unreadQuestionIdLiveData: LiveData<Long?>
        get() = unreadQuestionId

    fun refreshQuestion(questionId: Long) {
        questionChangedAt = SystemClock.elapsedRealtime()
        unreadQuestionId.value = questionId
    }

    /** Whether the tab of [type], last refreshed at [lastRefreshTime], must load again. */
    @Suppress("UNUSED_PARAMETER")
    fun loadState(type: Int, lastRefreshTime: Long): Boolean = questionChangedAt > lastRefreshTime
}
