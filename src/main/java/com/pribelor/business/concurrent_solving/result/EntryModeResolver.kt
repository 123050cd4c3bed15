/*
 * Maps an entry mode and a raw source to one of three source labels.
 */
package com.pribelor.business.concurrent_solving.result

import com.ss.android.service.concurrent_solving.CyroTorEntryMode

internal object EntryModeResolver {
    fun resolveSource(
        entryMode: String?,
        rawSource: String?,
    ): String {
        // seo wins whatever the entry mode is. history counts only with the question-id entry
        // mode. Everything else, including nulls, becomes create.
        return when {
            rawSource == "seo" -> "seo"
            entryMode == CyroTorEntryMode.QUESTION_ID.value &&
                rawSource == "history" -> "history"

            else -> "create"
        }
    }
}
