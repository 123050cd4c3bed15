/*
 * Opens the held book by id with "history" as the second argument when the row's view is clicked,
 * for the first history row.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import app.business.modules.reading.ReadingBookLauncher
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook
import kotlin.jvm.internal.Lambda

class ReadingListHistoryFirstViewHolderBindInlinedApplyLambda1(
    private val book: ToolsReadingBook,
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(it: View) {
        ReadingBookLauncher.open(book.bookId, "history")
    }
}
