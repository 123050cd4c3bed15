/*
 * One stored log line, stamped with System.currentTimeMillis when added.
 */
package com.pribelor.business.concurrent_solving.debug

data class CyroTorLogEntry(
    val timestamp: Long,
    val tag: String,
    val content: String,
    val level: CyroTorLogLevel,
)
