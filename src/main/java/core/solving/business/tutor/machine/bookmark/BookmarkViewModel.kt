package core.solving.business.tutor.machine.bookmark

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.response.ResponseChecker
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * One question's bookmark on a page: whether it is bookmarked ([isCollected]) and, when the page
 * asks for it, the bookmarked question itself ([singleItemLiveData]). Adding and removing go to the
 * server and update [isCollected] once it answers.
 */
class BookmarkViewModel : ViewModel() {
    val isCollected = MutableLiveData<Boolean>()
    val singleItemLiveData = MutableLiveData<PB_QUESTION.Question?>()
    private var loadSingleItem = false

    /** The next status load also fetches the bookmarked question. */
    fun loadSingerCollectStatus() {
        loadSingleItem = true
    }

    fun loadCollectGroupAndSingerStatus(questionId: Long) {
        viewModelScope.launch {
            val rel = call {
                Pb_I_Service.getQuestionBookmarkRelSync(PB_EI_Bookmark.GetQuestionBookmarkRelReq().apply { questionID = questionId })
            }
            if (rel != null && ResponseChecker.isSuccess(rel.baseResp)) {
                isCollected.value = rel.inBookmark
            }
            if (loadSingleItem) {
                val single = call {
                    Pb_I_Service.getBookmarkQuestionSync(PB_EI_Bookmark.GetBookmarkQuestionReq().apply { questionID = questionId })
                }
                singleItemLiveData.value = single?.takeIf { ResponseChecker.isSuccess(it.baseResp) }?.question
            }
        }
    }

    /** Bookmarks the question without a tag; [onAdded] runs once the server has stored it. */
    fun addBookmark(questionId: Long, onAdded: () -> Unit) {
        viewModelScope.launch {
            val resp = call {
                Pb_I_Service.updateBookmarkQuestionSync(PB_EI_Bookmark.UpdateBookmarkQuestionReq().apply { questionID = questionId })
            }
            if (resp != null && ResponseChecker.isSuccess(resp.baseResp)) {
                isCollected.value = true
                onAdded()
            }
        }
    }

    fun deleteSingleCollectItem(questionId: Long) {
        viewModelScope.launch {
            val resp = call {
                Pb_I_Service.removeBookmarkQuestionSync(PB_EI_Bookmark.RemoveBookmarkQuestionReq().apply { questionIDList = listOf(questionId) })
            }
            if (resp != null && ResponseChecker.isSuccess(resp.baseResp)) {
                isCollected.value = false
            }
        }
    }

    private suspend fun <T> call(request: () -> T): T? = withContext(Dispatchers.IO) {
        try {
            request()
        } catch (e: Exception) {
            AppLogger.e("BookmarkViewModel", "bookmark request failed", e)
            null
        }
    }
}
