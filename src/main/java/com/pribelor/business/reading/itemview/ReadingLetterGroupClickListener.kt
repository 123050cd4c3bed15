/*
 * Opens the detail page of one book from a letter group, taking the context from the stored view
 * rather than from the clicked one.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import com.pribelor.business.reading.ReadingHelper
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook

class ReadingLetterGroupClickListener(private val view: View , private val book: ToolsReadingBook) : View.OnClickListener{
    override fun onClick(item: View?) {
        ReadingHelper.openBookDetail(view.context, book.bookId, "letter_group")
    }
}
