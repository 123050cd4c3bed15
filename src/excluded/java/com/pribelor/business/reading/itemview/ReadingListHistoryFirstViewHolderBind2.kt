/*
 * Click handler for the first history row that opens the held book by its id, passing "history" as
 * the second argument.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import app.business.modules.reading.ReadingBookLauncher
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook
import kotlin.jvm.internal.Lambda

class ReadingListHistoryFirstViewHolderBind2(
    private val book: ToolsReadingBook,
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(it: View) {
        ReadingBookLauncher.open(book.bookId, "history")
    }
}
