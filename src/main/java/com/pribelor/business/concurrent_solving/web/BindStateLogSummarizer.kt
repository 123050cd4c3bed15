/*
 * Produces a one-line log summary for each bind_state patch, holding a running sequence number, a
 * short state label, a SHA-256 fingerprint of the solution id, the payload size and the
 * pass-through entry count. The fingerprint is cached against the last id seen, so repeated
 * patches for the same solution reuse it. The full payload is marked for logging on the first
 * summary and whenever state is "finish".
 */
package com.pribelor.business.concurrent_solving.web

import java.security.MessageDigest
import org.json.JSONObject

internal class BindStateLogSummarizer() {
  /**
   * Incremented before use, so the first summary is numbered 1.
   */
  var sequence: Long = 0L

  var lastSolutionId: String? = null

  var solutionFingerprint: String = "absent"

  @Synchronized
  fun summarize(payloadChars: Int, payload: JSONObject): Summary {
    sequence += 1L
    val state = when {
      // A missing key means the patch left state unchanged, and an explicit null means it was
      // cleared.
      !payload.has("state") -> "unchanged"
      payload.isNull("state") -> "cleared"
      else -> payload.optString("state").take(16).ifBlank { "absent" }
    }
    val solution = fingerprintSolution(payload)
    // A negative size is reported as 0.
    val chars = if (payloadChars >= 0) payloadChars else 0
    val passthrough = payload.optJSONArray("passthrough_sse_data")?.length() ?: 0
    val message = "send bind_state: " +
      "sequence=" + sequence + ", " +
      "state=" + state + ", " +
      "solutionIdFingerprint=" + solution + ", " +
      "payloadChars=" + chars + ", " +
      "passthroughCount=" + passthrough
    return Summary(message = message, shouldLogFullPayload = sequence == 1L || payload.optString("state") == "finish")
  }

  fun fingerprintSolution(payload: JSONObject): String {
    if (!payload.has("solution")) return "unchanged"
    if (payload.isNull("solution")) {
      lastSolutionId = null
      solutionFingerprint = "cleared"
      return solutionFingerprint
    }
    // A non-object solution gives "absent" and leaves the cache untouched.
    val solution = payload.optJSONObject("solution") ?: return "absent"
    // solutionIDStr is preferred; otherwise a positive solutionID is used.
    val id = solution.optString("solutionIDStr").ifBlank {
      val numericId = solution.optLong("solutionID")
      if (numericId <= 0L) return "absent"
      numericId.toString()
    }
    if (id == lastSolutionId) return solutionFingerprint

    lastSolutionId = id
    solutionFingerprint = try {
      // The digest is written as 64 lowercase hex characters; any failure is stored as
      // "unavailable".
      MessageDigest.getInstance("SHA-256")
        .digest(id.toByteArray(Charsets.UTF_8))
        .joinToString(separator = "") { "%02x".format(it) }
    } catch (e: Throwable) { "unavailable" }
    return solutionFingerprint
  }

  data class Summary constructor(
    val message: String,
    val shouldLogFullPayload: Boolean
  )
}
