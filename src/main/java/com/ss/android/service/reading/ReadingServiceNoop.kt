/*
 * Implements ReadingBookService with no stored state: config and history saves are dropped and
 * opening a book detail does nothing.
 */
package com.ss.android.service.reading

import android.content.Context
import androidx.annotation.Keep
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS
import com.welsato.h.ei_reading.proto.PB_EI_READING
import reading.book.ReadingBookService

@Keep
class ReadingServiceNoop : ReadingBookService {

    /**
     * Always empty, since saveHistory keeps nothing; callers get a list, never null.
     */
    override fun getHistory(): List<PB_EI_READING.ToolsReadingBook> = emptyList()

    override fun saveConfig(config: PB_EI_H_TOOLS.ReadingConfig) {
    }

    override fun saveHistory(
        historyList: List<PB_EI_READING.ToolsReadingBook>
    ) {
    }

    override fun toBookDetail(
        context: Context,
        bookId: String?,
        fromSource: String
    ) {
    }
}
