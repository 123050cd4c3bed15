/*
 * Immutable log record: millisecond timestamp, tag, content and severity level.
 */
package com.pribelor.business.fullpage.debug

data class PageSolveLogEntry(
    val timestamp: Long,
    val tag: String,
    val content: String,
    val level: PageSolveLogLevel,
)
