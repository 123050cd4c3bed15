/*
 * One recorded debug message with its time, tag and level.
 */
package com.pribelor.business.drabetia.debug

data class DrabeTiaLogEntry(
    val timestamp: Long,
    val tag: String,
    val content: String,
    val level: LogLevel
) {
    override fun toString(): String {
        return "DrabeTiaLogEntry(timestamp=$timestamp, tag=$tag, content=$content, level=$level)"
    }
}
