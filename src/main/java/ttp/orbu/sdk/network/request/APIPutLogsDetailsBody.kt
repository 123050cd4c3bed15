package ttp.orbu.sdk.network.request

import org.json.JSONArray
import org.json.JSONObject

/**
 * Body of the put-logs request (written from the logging repositories that build it): a spec
 * version and the batches of entries.
 */
data class APIPutLogsDetailsBody(
    val version: String,
    val logEntryBatches: List<APILogEntryBatch>,
)

/**
 * A batch of entries of one kind, stamped with a default time.
 */
data class APILogEntryBatch(
    val time: String,
    val entries: List<APILogEntry>,
    val source: String,
    val subject: String?,
    val kind: String,
)

data class APILogEntry(
    val data: String,
    val entryId: String,
    val time: String,
)

fun APIPutLogsDetailsBody.toJSONObject(): JSONObject = JSONObject()
    .put("specversion", version)
    .put("logEntryBatches", JSONArray(logEntryBatches.map { it.toJSONObject() }))

fun APILogEntryBatch.toJSONObject(): JSONObject = JSONObject()
    .put("defaultlogentrytime", time)
    .put("entries", JSONArray(entries.map { it.toJSONObject() }))
    .put("source", source)
    .putOpt("subject", subject)
    .put("type", kind)

fun APILogEntry.toJSONObject(): JSONObject = JSONObject()
    .put("data", data)
    .put("id", entryId)
    .put("time", time)
