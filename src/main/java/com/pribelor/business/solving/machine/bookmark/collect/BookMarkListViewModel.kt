/*
 * Pages through bookmarked questions, optionally filtered by one tag, loads the full list of
 * bookmark tags, and removes bookmarks. Each request runs on the IO dispatcher and becomes a
 * LoadState. List results go to listData and tag results go to tagListData. The shared cursor
 * moves forward only after a successful list response, and refresh resets it to zero. A new load
 * is ignored while an earlier one is still active, so refresh cancels the running job first.
 */
package com.pribelor.business.solving.machine.bookmark.collect

import network.ResponseUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.utils.LoadState
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.CoroutineExt
import com.ss.android.common.utility.extension.ViewExtensions
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class BookMarkListViewModel : ViewModel() {

    /**
     * Holds the current list load; loadListData checks it to drop overlapping requests, and
     * refresh cancels it.
     */
    private var job: Job? = null

    val listData = MutableLiveData<LoadState>()
    val tagListData = MutableLiveData<LoadState>()

    /**
     * Paging position sent with each request; it starts at 0 and is replaced by the server's
     * newCursor after each successful page.
     */
    private var cursor: Long = 0

    var selectedTag: Pair<Int, PB_QUESTION.BookmarkTag>? = null

    /**
     * Returns null when no tag is selected, which the caller can pass on as "no tag filter".
     */
    fun getSelectedTagId(): Long? {
        return selectedTag?.second?.bookmarkTagID
    }

    fun loadListData(loadCount: Int, tagId: Long?) {
        // Ignore the request while a previous load is still running
        if (job?.isActive == true) {
            return
        }

        // Any exception thrown while loading is caught here, published as a default
        // LoadState.Error, and logged under TAG.
        job = CoroutineExt.launch(viewModelScope,
            crashHandler = {
                listData.value = LoadState.Error()
                AppLogger.logger.e(TAG, "loadListData: ", it)
            }) {
            val resp = withContext(Dispatchers.IO) {
                val req = PB_EI_Bookmark.QueryBookmarkQuestionReq()
                if (tagId != null) {
                    // Only a single tag ID is sent; a null tagId leaves the list unset, so there
                    // is no tag filter.
                    req.bookmarkTagIDList = listOf(tagId)
                }
                req.limit = loadCount
                req.cursor = cursor
                Pb_I_Service.queryBookmarkQuestionSync(req)
            }
            // On failure the status code falls back to -1 and the message to a localized string;
            // the cursor is left unchanged, so a retry asks for the same page again.
            if (!ResponseUtils.isSuccess(resp.baseResp)) {
                listData.value = LoadState.Error(
                    resp.baseResp?.statusCode ?: -1,
                    resp.baseResp?.statusMessage
                        ?: ViewExtensions.getString(R.string.gauth_tutor_connection_unstable)
                )
                return@launch
            }

            cursor = resp.newCursor
            listData.value = LoadState.Success(resp)
            job = null
        }
    }

    /**
     * Cancelling makes the old job inactive, so the load below is not skipped; the refresh flag
     * only decides whether Loading(true) is shown, and the page size is always 15.
     */
    fun refresh(refresh: Boolean, tagId: Long?) {
        job?.cancel()
        cursor = 0
        if (refresh) {
            listData.value = LoadState.Loading(true)
        }
        loadListData(15, tagId)
    }


    /**
     * Turns any exception into Error(); the result is both returned and published to tagListData.
     */
    suspend fun getAllBookmarkTag(): LoadState {
        var result = withContext(Dispatchers.IO) {
            try {
                val resp = Pb_I_Service.getAllBookmarkTagSync(PB_EI_Bookmark.GetAllBookmarkTagReq())
                if (!ResponseUtils.isSuccess(resp.baseResp)) {
                    return@withContext LoadState.Error(
                        resp.baseResp?.statusCode ?: -1,
                        resp.baseResp?.statusMessage
                            ?: ViewExtensions.getString(R.string.gauth_tutor_connection_unstable)
                    )
                }
                return@withContext LoadState.Success(resp.bookmarkTagList)
            } catch (exception: Exception) {
                return@withContext LoadState.Error()
            }
        }
        withContext(Dispatchers.Main.immediate) {
            tagListData.postValue(result)
        }
        return result
    }

    // Refreshes the tag list every minute while the scope is active
    private suspend fun CoroutineScope.loadTagListData() {
        // Repeats until the enclosing scope is cancelled, waiting 60 000 ms between fetches.
        while (isActive) {
            getAllBookmarkTag()
            delay(( 60 * 1000).toLong())
        }
    }

    /**
     * Returns Success(Unit) or an Error built the same way as the other calls; it does not update
     * either LiveData.
     */
    private suspend fun removeBookMark(qIds: List<Long>): LoadState {
        return withContext(Dispatchers.IO) {
            try {
                val req = PB_EI_Bookmark.RemoveBookmarkQuestionReq()
                req.questionIDList = qIds
                val resp = Pb_I_Service.removeBookmarkQuestionSync(req)
                if (!ResponseUtils.isSuccess(resp.baseResp)) {
                    return@withContext LoadState.Error(
                        resp.baseResp?.statusCode ?: -1,
                        resp.baseResp?.statusMessage
                            ?: ViewExtensions.getString(R.string.gauth_tutor_connection_unstable)
                    )
                }
                return@withContext LoadState.Success(Unit)
            } catch (exception: Exception) {
                return@withContext LoadState.Error()
            }
        }
    }


    companion object {
        const val TAG = "BookMarkListViewModel"
    }
}
