/*
 * Converts protobuf shortcut entries into chat input quotation shortcuts, unless showing them is
 * turned off.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.common.business.chatinput.view.ChatInputQuotationShortcut
import com.welsato.h.question.proto.PB_QUESTION.ShortCutEntry

object ShortCutEntryMapper {
    fun mapShortCuts(
        entries: List<ShortCutEntry>,
        shouldShowEntry: Boolean,
    ): List<ChatInputQuotationShortcut> {
        if (!shouldShowEntry) {
            return emptyList()
        }
        // Entries the factory rejects by returning null are dropped, so the result can be shorter
        // than the input list.
        return entries.mapNotNull { entry ->
            ChatInputQuotationShortcut.Factory.create(
                text = entry.text,
                key = entry.key,
            )
        }
    }
}
