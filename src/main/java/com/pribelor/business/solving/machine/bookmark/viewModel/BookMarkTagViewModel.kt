/*
 * Manages a list of bookmark tags and the actions on them: loading, creating and deleting tags,
 * selecting them, and tagging a question. Each network action runs a blocking service call on the
 * IO dispatcher. It stores the call's Async result in BookMarkTagState through execute, and the
 * handlers registered in init react to those results. A successful load, create or delete also
 * updates the shared TagManager cache, so a later getAllTag can skip the network. Delete and mark
 * results are also passed to the listeners in BookMarkTagCallbacks.
 */
package com.pribelor.business.solving.machine.bookmark.viewModel

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.pribelor.business.solving.machine.bookmark.manager.TagManager
import com.pribelor.business.solving.machine.bookmark.service.BookMarkTagCallbacks
import com.pribelor.business.solving.machine.bookmark.service.BookMarkTagService
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import api.response.ResponseChecker

class BookMarkTagViewModel constructor(tagState: BookMarkTagState) :
    MavericksViewModel<BookMarkTagState>(tagState) {

    companion object {
        private const val TAG = "BookMarkViewModel"
    }

    /**
     * Mavericks calls these handlers when the matching Async property in state changes to Success
     * or Fail. The results themselves are written by the execute calls in the methods below.
     */
    init {
        onAsync(
            BookMarkTagState::getAllTagResult,
            onFail = { error ->
                AppLogger.e(TAG, "get all tag failed, error: $error")
            }) { resp ->
            if (ResponseChecker.isSuccess(resp.baseResp)) {
                AppLogger.d(TAG, "get all tag success")
                // Tags whose converted id is -1 are dropped before they are cached or shown. For
                // example, ids [5, -1, 7] become [5, 7].
                val convertList = BookMarkTagService.convertList(resp.bookmarkTagList)
                val filterListById =
                    convertList.filter { s -> s.id != -1L }
                    .toList()
                TagManager.cacheTags(filterListById)
                setState {
                    copy(
                        tagList = filterListById
                    )
                }
            } else {
                AppLogger.e(TAG, "get all tag failed, error: ${resp.baseResp?.error}")
            }
        }
        onAsync(BookMarkTagState::createTagResult, onFail = { error ->
            AppLogger.e(TAG, "create tag failed, error: $error")
        })
        onAsync(BookMarkTagState::deleteTagResult, onFail = { error ->
            AppLogger.e(TAG, "delete tag failed, error: $error")
        })
        onAsync(BookMarkTagState::markQuestionResult, onFail = { error ->
            AppLogger.e(TAG, "mark question failed, error: $error")
        })
        // Whenever manageState becomes true, every checkmark is cleared, so manage mode always
        // starts with nothing checked.
        onEach(BookMarkTagState::manageState) { value ->
            if (value) {
                selectAllTag(false)
            }
        }
    }


    fun getAllTag() {
        // While the cache counts as valid, the tags come from a snapshot copy of
        // TagManager.cachedTags and no request is sent. getAllTagResult is left untouched in that
        // case.
        if (TagManager.isCacheValid()) {
            val cachedTags = TagManager.cachedTags.toList()
            setState {
                copy(
                    tagList = cachedTags
                )
            }
            return
        }
        withState { bookMarkTagState ->
            if (bookMarkTagState.getAllTagResult is Loading) {
                return@withState
            }
            // execute first sets getAllTagResult to Loading, then to Success or Fail. The init
            // handler picks up the Success case.
            suspend {
                withContext(Dispatchers.IO) {
                    val req = PB_EI_Bookmark.GetAllBookmarkTagReq()
                    Pb_I_Service.getAllBookmarkTagSync(req)
                }
            }.execute { copy(getAllTagResult = it) }
        }
    }

    fun createTag(tagName: String) {
        withState { bookMarkTagState ->
            if (bookMarkTagState.createTagResult is Loading) {
                return@withState
            }
            suspend {
                withContext(Dispatchers.IO) {
                    val req = PB_EI_Bookmark.CreateBookmarkTagReq()
                    req.bookmarkTagName = tagName
                    Pb_I_Service.createBookmarkTagSync(req)
                }.also { resp ->
                    if (ResponseChecker.isSuccess(resp.baseResp)) {
                        val tag = resp.bookmarkTag
                        AppLogger.d(TAG, "create tag success, tagName: ${tag?.bookmarkTagName}")
                        tag?.let { t ->
                            val convert = BookMarkTagService.convert(t)
                            // Refreshing lastFetchTime with the local edit keeps the cache in step
                            // with the server without a full reload.
                            TagManager.lastFetchTime = System.currentTimeMillis()
                            TagManager.cachedTags.add(convert)
                            // Builds on the tag list held when the response arrives. The new tag
                            // goes last and becomes the single selected one, so with 3 tags it
                            // lands at index 3 and is selected.
                            setState {
                                val currentTagList = tagList.toMutableList()
                                currentTagList.add(convert)
                                val size = currentTagList.size - 1
                                val selectList = selectSingle(size, currentTagList)
                                copy(
                                    tagList = selectList
                                )
                            }
                        }
                    } else {
                        AppLogger.e(TAG, "create tag failed, error: ${resp.baseResp?.error}")
                    }
                }
            }.execute { copy(createTagResult = it) }
        }
    }

    fun deleteUserTag() {
        withState { bookMarkTagState ->
            if (bookMarkTagState.deleteTagResult is Loading) {
                return@withState
            }
            // The ids to delete and the remaining tags are both taken from the state at call time.
            // For example, A(checked), B, C(checked) sends [A.id, C.id] and keeps [B].
            val deleteTagIDList =
                bookMarkTagState.tagList.filter { tagItem -> tagItem.isChecked }
                    .map { it.id }
            val restTag = bookMarkTagState.tagList.filter { tagItem ->
                !tagItem.isChecked
            }
            suspend {
                withContext(Dispatchers.IO) {
                    val req = PB_EI_Bookmark.DeleteBookmarkTagReq()
                    req.bookmarkTagIDList = deleteTagIDList
                    Pb_I_Service.deleteBookmarkTagSync(req)
                }.also { resp ->
                    if (ResponseChecker.isSuccess(resp.baseResp)) {
                        AppLogger.d(TAG, "delete tag success")
                        // The cache is trimmed by the same id list that was sent. After that, the
                        // screen is given the precomputed remainder and the select-all flag is
                        // reset.
                        TagManager.lastFetchTime = System.currentTimeMillis()
                        // 过滤已删除的标签
                        TagManager.cachedTags =
                            TagManager.cachedTags.filterNot { tag ->
                                tag.id in deleteTagIDList
                            }.toMutableList()
                        setState {
                            copy(
                                tagList = restTag,
                                selectAll = false
                            )
                        }
                        // 通知其它关联页面操作成功
                        BookMarkTagCallbacks.deleteTagListeners.forEach { fn ->
                            fn.invoke(true, deleteTagIDList)
                        }
                    } else {
                        AppLogger.e(
                            TAG,
                            "delete tag failed, error: ${resp.baseResp?.error}"
                        )
                    }
                }
            }.execute { copy(deleteTagResult = it) }
        }
    }

    fun markQuestionWithTag(questionId: Long) {
        withState { bookMarkTagState ->
            if (bookMarkTagState.markQuestionResult is Loading) {
                return@withState
            }
            // With no current tag, the request is sent without bookmarkTagID. In that case a
            // success still logs but notifies no listener, because the listeners need a tag.
            val currentTag = bookMarkTagState.currentTag
            suspend {
                withContext(Dispatchers.IO) {
                    val req = PB_EI_Bookmark.UpdateBookmarkQuestionReq()
                    if (currentTag != null) {
                        req.bookmarkTagID = mutableListOf(currentTag.id)
                    }
                    req.questionID = questionId
                    Pb_I_Service.updateBookmarkQuestionSync(req)
                }.also { resp ->
                    if (ResponseChecker.isSuccess(resp?.baseResp)) {
                        AppLogger.d(TAG, "mark question success, currentTag: $currentTag")
                        currentTag?.let { t ->
                            BookMarkTagCallbacks.markQuestionListeners.forEach { fn ->
                                fn.invoke(true, questionId, t)
                            }
                        }
                    } else {
                        AppLogger.e(
                            TAG,
                            "mark question failed, error: ${resp?.baseResp?.error}"
                        )
                    }
                }
            }.execute { copy(markQuestionResult = it) }
        }
    }

    /**
     * The list passed in, not the one in state, has isSelected cleared on every item and then
     * replaces tagList in state.
     */
    fun noSingleSelected(tagList: List<BookMarkTag>) {
        val results = tagList.map {
            it.copy(isSelected = false)
        }.toList().toMutableList()
        setState {
            copy(
                tagList = results.toList()
            )
        }
    }

    fun scrollPage(pageNum: Int) {
        setState {
            copy(pageNum = pageNum)
        }
    }

    /**
     * Only isChecked, the multi-select mark, is changed; isSelected, the single selection, is left
     * alone. Locked tags are forced to unchecked even when selectAll is true.
     */
    fun selectAllTag(selectAll: Boolean) {
        setState {
            val results = tagList.map { tag ->
                // 禁用标签不能被选中
                if (tag.isLocked()) {
                    tag.copy(isChecked = false)
                } else {
                    tag.copy(isChecked = selectAll)
                }
            }.toList()
            copy(
                tagList = results,
                selectAll = selectAll
            )
        }
    }

    fun selectMultiTag(index: Int) {
        withState { bookMarkTagState ->
            if (index in 0..<bookMarkTagState.totalCount) {
                val currentSelectTag = bookMarkTagState.tagList[index]
                if (currentSelectTag.isLocked()) {
                    return@withState
                }
            } else {
                return@withState
            }
            setState {
                val selectMap = tagList.toMutableList()
                // This second bound check runs against the list inside setState, because that list
                // can differ from the one read in withState.
                if (index <= selectMap.size - 1) {
                    val currTag = selectMap[index]
                    // This flips only the tapped tag, so repeated taps toggle it on and off.
                    val newTag = currTag.copy(isChecked = !currTag.isChecked)
                    selectMap[index] = newTag
                }
                copy(
                    tagList = selectMap.toList()
                )
            }
        }
    }

    fun selectSingleTag(selectedIndex: Int) {
        setState {
            val selectMap = selectSingle(selectedIndex, tagList)
            copy(
                tagList = selectMap
            )
        }
    }

    fun updateManageState(isManage: Boolean) {
        setState {
            copy(
                manageState = isManage
            )
        }
    }

    /**
     * Returns a new list in which selectedIndex is the selected tag. The first tag that was
     * previously selected is cleared. For example, with index 1 selected, choosing 3 sets index 1
     * to false and index 3 to true. Choosing the tag that is already selected keeps it selected.
     * The input list is not modified.
     */
    private fun selectSingle(
        selectedIndex: Int,
        list: List<BookMarkTag>
    ): List<BookMarkTag> {
        // A negative index returns the list as it came in.
        if (selectedIndex > list.size || selectedIndex <= -1) {
            return list
        }
        val selectedOldSingleIndex = list.indexOfFirst { tag ->
            tag.isSelected
        }
        val selectMap = list.toMutableList()
        if (selectedOldSingleIndex > -1) {
            selectMap[selectedOldSingleIndex] = list[selectedOldSingleIndex].copy(isSelected = false)
        }
        // Items are copied instead of changed in place, so the state receives new objects.
        selectMap[selectedIndex] = list[selectedIndex].copy(isSelected = true)
        return selectMap
    }
}
