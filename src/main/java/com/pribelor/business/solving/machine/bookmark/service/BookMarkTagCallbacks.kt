package com.pribelor.business.solving.machine.bookmark.service

import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTag

/** Pages that show bookmarked questions listen here for tags deleted and questions marked. */
object BookMarkTagCallbacks {
    /** Called with success and the deleted tag ids. */
    val deleteTagListeners = mutableListOf<(Boolean, List<Long>) -> Unit>()

    /** Called with success, the question id and the tag it got. */
    val markQuestionListeners = mutableListOf<(Boolean, Long, BookMarkTag) -> Unit>()
}
