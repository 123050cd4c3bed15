package ttp.orbu.sdk.logging

import java.util.Date

/**
 * One upload of log entries to the logging server, as the logging repositories read it
 * (written from those callers and from LogParamsBuilder, which fills it).
 *
 * @property source who produced the entries (the SDK version)
 * @property subject optional subject of the batch
 * @property kind the event kind of every entry in the batch
 * @property additionalHeaders headers sent with the upload (challenge and session id)
 * @property logId the log the entries go to
 */
data class LogParams(
    val logEntries: List<LogEntry>,
    val source: String,
    val kind: String,
    val additionalHeaders: Map<String, String>? = null,
    val logId: String,
    val subject: String? = null,
)

/**
 * One log entry: its id, its serialized data and when it happened.
 */
data class LogEntry(
    val id: String,
    val data: String,
    val time: Date,
)
