/*
 * Builds bind_state messages that carry only what changed since the last committed snapshot.
 * buildPatch serializes the UI state and diffs it against the baseline without sending anything.
 * commit sends the patch and advances the baseline and the pass-through cursor, so a patch must be
 * committed before the next buildPatch can diff against it. Pass-through entries are sent
 * append-only: each patch holds only the entries past the cursor.
 */
package com.pribelor.business.concurrent_solving.web

import app.cyrotor.action.CyroTorUiState
import org.json.JSONArray
import org.json.JSONObject

internal class BindStateDispatcher constructor(
  private val sendPayload: (String) -> Unit
) {
  /**
   * A null result makes buildPatch return null.
   */
  private val payloadFactory: (CyroTorUiState) -> String? = { uiState -> CyroTorBindStateSerializer(uiState) }

  var ready: Boolean = false

  var pending: PendingPayload? = null

  /**
   * Last committed full snapshot; while null, the next patch is the whole snapshot.
   */
  internal var previousSnapshot: JSONObject? = null

  /**
   * Number of passthrough_sse_data entries already sent.
   */
  internal var passthroughCount: Int = 0

  fun buildPatch(uiState: CyroTorUiState): PendingPayload? {
    val currentTotal = uiState.passthroughSseData.size
    // The list got shorter than what was already sent – reset the pass-through cursor.
    if (currentTotal < passthroughCount) passthroughCount = 0

    val payload = payloadFactory(uiState) ?: return null
    val snapshot = JSONObject(payload)
    val currentBaseline = previousSnapshot
    val delta = if (currentBaseline == null) {
      // The first patch sends every field, including the whole pass-through list.
      snapshot
    } else {
      // Keys that were in the baseline but are now gone are sent as JSON null.
      val emptySnapshot = JSONObject.NULL
      JSONObject().apply {
        put("type", snapshot.get("type"))
        // type is always copied, and pass-through entries are sliced separately, so both are kept
        // out of the field diff.
        val fields = (keySet(currentBaseline) + keySet(snapshot)).asSequence()
          .filter { key -> key != "type" && key != "passthrough_sse_data" }
        fields.forEach { key ->
          val value = when {
            snapshot.has(key) &&
              (!currentBaseline.has(key) || !jsonEquals(currentBaseline.get(key), snapshot.get(key))) -> snapshot.get(key)
            currentBaseline.has(key) && !snapshot.has(key) -> emptySnapshot
            else -> return@forEach
          }
          put(key, value)
        }
        val passthroughList = snapshot.optJSONArray("passthrough_sse_data")
        // For example, a cursor of 3 and a list of 5 entries sends only indices 3 and 4.
        if (passthroughList != null && passthroughList.length() > passthroughCount) {
          put("passthrough_sse_data", JSONArray().apply {
            for (i in passthroughCount until passthroughList.length()) put(passthroughList.get(i))
          })
        }
      }
    }
    // Drop payloads that carry nothing but "type".
    val hasContent = delta.length() > 1 || !delta.has("type")
    return if (hasContent) PendingPayload(delta.toString(), snapshot, currentTotal) else null
  }

  fun commit(next: PendingPayload) {
    sendPayload(next.payload)
    // The baseline only moves here, so building twice without a commit yields the same patch.
    previousSnapshot = next.snapshot
    passthroughCount = next.totalPassthroughCount
  }

  data class PendingPayload(
    val payload: String,
    val snapshot: JSONObject,
    val totalPassthroughCount: Int
  )

  companion object {
    // Deep comparison of JSON values: objects by key set and values, arrays element by element.
    fun jsonEquals(previous: Any, current: Any): Boolean {
      if (previous is JSONObject && current is JSONObject) {
        // Objects are equal only when every key in either one is present in both with deeply equal
        // values.
        return (keySet(previous) + keySet(current)).all { key ->
          previous.has(key) == current.has(key) &&
            (!previous.has(key) || jsonEquals(previous.get(key), current.get(key)))
        }
      }
      if (previous is JSONArray && current is JSONArray) {
        if (previous.length() != current.length()) return false
        return (0 until previous.length()).all { index ->
          jsonEquals(previous.get(index), current.get(index))
        }
      }
      // Anything else, including a JSONObject compared with a JSONArray, falls back to equals.
      return previous == current
    }

    fun keySet(json: JSONObject): Set<String> = buildSet {
      val iterator = json.keys()
      while (iterator.hasNext()) add(iterator.next())
    }
  }
}
