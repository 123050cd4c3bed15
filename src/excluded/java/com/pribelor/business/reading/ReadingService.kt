package com.pribelor.business.reading

import android.content.Context
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS
import com.welsato.h.ei_reading.proto.PB_EI_READING
import com.ss.android.common.utility.GsonUtils
import reading.book.ReadingBookService

@Keep
class ReadingService : ReadingBookService {
    override fun getHistory(): List<PB_EI_READING.ToolsReadingBook> {
        val type = object : TypeToken<List<PB_EI_READING.ToolsReadingBook>>() {}.type
        // History is one JSON string in the per-user ReadingSp store; a null parse result becomes
        // an empty list.
        return GsonUtils.fromJsonType<List<PB_EI_READING.ToolsReadingBook>>(ReadingSp.readHistoryList, type)
            ?: emptyList()
    }

    override fun toBookDetail(context: Context, bookId: String?, fromSource: String) {
        ReadingHelper.openBookDetail(context, bookId, fromSource)
    }

    /**
     * The whole config replaces the stored value; nothing is merged.
     */
    override fun saveConfig(config: PB_EI_H_TOOLS.ReadingConfig) {
        ReadingConfigSp.config = GsonUtils.toJsonString(config)
    }

    /**
     * The full list overwrites the stored history, so callers pass every entry to keep.
     */
    override fun saveHistory(historyList: List<PB_EI_READING.ToolsReadingBook>) {
        ReadingSp.readHistoryList = GsonUtils.toJsonString(historyList)
    }
}
