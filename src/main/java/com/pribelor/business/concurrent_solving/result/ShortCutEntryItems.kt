package com.pribelor.business.concurrent_solving.result

import com.welsato.h.question.proto.PB_QUESTION.ShortCutEntry

/**
 * The route's shortcut entries as the suggestion row's items: each sends its guide text, or its
 * label when it has none. Hidden entries, or none, give an empty row.
 */
internal fun ShortCutEntryMapper.mapEntries(entries: List<ShortCutEntry>?, shouldShowEntry: Boolean): List<CyroTorShortcut> {
    if (!shouldShowEntry) return emptyList()
    return entries.orEmpty().mapNotNull { entry ->
        val key = entry.key?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
        val text = entry.text.orEmpty()
        CyroTorShortcut(text, key, entry.icon, entry.chatGuideText?.takeIf { it.isNotBlank() } ?: text)
    }
}
