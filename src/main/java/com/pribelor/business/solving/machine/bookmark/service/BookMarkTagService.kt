package com.pribelor.business.solving.machine.bookmark.service

import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTag
import com.welsato.h.question.proto.PB_QUESTION

/** Turns the server's bookmark tags into the pages' [BookMarkTag]s. */
object BookMarkTagService {
    fun convert(tag: PB_QUESTION.BookmarkTag): BookMarkTag =
        BookMarkTag(tag.bookmarkTagID, tag.bookmarkTagName.orEmpty(), tag.bookmarkTagType)

    fun convertList(tags: List<PB_QUESTION.BookmarkTag>?): List<BookMarkTag> = tags.orEmpty().map { convert(it) }
}
