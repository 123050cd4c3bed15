/*
 * Works like the hot-book listener, but is tied to a module holder: a click opens the book's
 * detail page from the holder's context with source tag "hot".
 */
package com.pribelor.business.reading.itemview

import android.view.View
import com.pribelor.business.reading.ReadingHelper
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook

class ReadingHotItemClickListener(
    private val holder: ReadingListModuleViewHolder,
    private val book: ToolsReadingBook
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ReadingHelper.openBookDetail(
            holder.context,
            book.bookId,
            "hot"
        )
    }
}
