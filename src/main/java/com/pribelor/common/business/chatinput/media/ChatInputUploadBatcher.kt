/*
 * Queues upload batches by upload_batch_id and sends nothing until ready is true. For each batch,
 * flush first sends the submit payload on view.inputViewTextSubmit. It then sends any later update
 * on app.sendChatEvent. A failed submit stops the whole flush, while a failed event keeps its
 * payload for the next flush. Without allowMultipleBatches, only one batch can be queued at a
 * time.
 */
package com.pribelor.common.business.chatinput.media

import org.json.JSONObject

class ChatInputUploadBatcher(
    private val send: (String, JSONObject) -> Boolean,
    private val allowMultipleBatches: Boolean,
) {
    class BatchEntry(var submitPayload: JSONObject?) {
        var sendPayload: JSONObject? = null
        var submitted = false
        var finished = false
    }

    val entries = linkedMapOf<String, BatchEntry>()
    var ready = false
    private var flushing = false

    fun enqueue(payload: JSONObject): Boolean {
        val batchId = payload.optString("upload_batch_id").takeIf { it.isNotBlank() } ?: return false
        if (!entries.containsKey(batchId)) {
            if (!allowMultipleBatches && entries.isNotEmpty()) {
                return false
            }
            // The payload is copied through its JSON text, so later changes to the caller's object
            // do not reach the queue. A repeated id keeps its first submit payload.
            entries[batchId] = BatchEntry(JSONObject(payload.toString()))
        }
        flush()
        return true
    }

    fun update(payload: JSONObject) {
        val batchId = payload.optString("upload_batch_id")
        val entry = entries[batchId] ?: return
        if (entry.finished) {
            return
        }
        entry.sendPayload = JSONObject(payload.toString())
        flush()
    }

    fun flush() {
        // The flushing flag blocks re-entry if send calls back into enqueue, update or flush.
        if (!ready || flushing) {
            return
        }
        flushing = true
        try {
            // Iterate over a copy, since entries may be removed while sending.
            val snapshot = entries.toMap()
            snapshot.forEach { (batchId, entry) ->
                if (entries[batchId] !== entry) {
                    return@forEach
                }
                if (!entry.submitted) {
                    val submitPayload = entry.submitPayload ?: return@forEach
                    // Stop flushing entirely if the submit could not be delivered.
                    if (!send("view.inputViewTextSubmit", submitPayload)) {
                        return
                    }
                    entry.submitted = true
                    entry.submitPayload = null
                }

                entry.sendPayload?.also { payload ->
                    if (send("app.sendChatEvent", payload)) {
                        entry.sendPayload = null
                    }
                }

                // An entry is dropped only once it is finished and has nothing left to send, and
                // nothing in this class sets finished.
                if (entry.finished && entry.sendPayload == null) {
                    entries.remove(batchId)
                }
            }
        } finally {
            flushing = false
        }
    }
}
