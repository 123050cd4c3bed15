/*
 * Enumerates two entry modes, each paired with its string value.
 */
package com.ss.android.service.concurrent_solving

enum class CyroTorEntryMode(val value: String) {
    CREATE("create"),
    QUESTION_ID("question_id"),
}
