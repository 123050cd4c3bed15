/*
 * Handles a click on a book in the hot list by opening that book's detail page through
 * ReadingHelper, using the holder's context and the source tag "hot".
 */
package com.pribelor.business.reading.itemview

import android.view.View
import com.pribelor.business.reading.ReadingHelper
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook

class ReadingHotBookClickListener(
    private val holder: ReadingListHotViewHolder,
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
