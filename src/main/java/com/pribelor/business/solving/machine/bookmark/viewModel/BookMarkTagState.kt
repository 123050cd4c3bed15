package com.pribelor.business.solving.machine.bookmark.viewModel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark

/**
 * The state the tag dialogs' pages share: the tags, the page shown ([pageNum]: 0 the list, 1 the
 * create page), manage mode and the results of the tag requests.
 */
data class BookMarkTagState(
    val tagList: List<BookMarkTag> = emptyList(),
    val pageNum: Int = 0,
    val manageState: Boolean = false,
    val selectAll: Boolean = false,
    val getAllTagResult: Async<PB_EI_Bookmark.GetAllBookmarkTagResp> = Uninitialized,
    val createTagResult: Async<PB_EI_Bookmark.CreateBookmarkTagResp> = Uninitialized,
    val deleteTagResult: Async<PB_EI_Bookmark.DeleteBookmarkTagResp> = Uninitialized,
    val markQuestionResult: Async<PB_EI_Bookmark.UpdateBookmarkQuestionResp> = Uninitialized,
) : MavericksState {
    val totalCount: Int get() = tagList.size

    /** The tag the question gets marked with. */
    val currentTag: BookMarkTag? get() = tagList.firstOrNull { it.isSelected }

    /** A created tag goes last, so the list scrolls to `newTagIndex - 1` to show it. */
    val newTagIndex: Int get() = tagList.size

    /** The tags the user made; creating more stops at 20. */
    val userDefineTagSize: Int get() = tagList.count { !it.isLocked() }

    val anyTagSelected: Boolean get() = tagList.any { it.isChecked }
}
