/*
 * Formats a fixed millisecond timestamp with the given SimpleDateFormat each time the function is
 * invoked.
 */
package com.ss.android.infrastructure.utils

import java.text.SimpleDateFormat

private class TimestampFormatter(
    private val dateFormat: SimpleDateFormat,
    private val timestamp: Long
): () -> String {
    override fun invoke(): String {
        return dateFormat.format(timestamp)
    }
}
