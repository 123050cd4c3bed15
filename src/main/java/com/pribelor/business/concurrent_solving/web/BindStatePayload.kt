/*
 * Parses a bind_state payload and, only when it has page_mode, adds available_content_height from
 * the provider, throwing IllegalStateException if that height is null or not positive.
 */
package com.pribelor.business.concurrent_solving.web

import org.json.JSONObject

fun buildBindStatePayload(payload: String, availableContentHeightProvider: () -> Int?): JSONObject {
  val root = JSONObject(payload)
  if (!root.has("page_mode")) return root
  val height = availableContentHeightProvider()
  check(height != null && height > 0) {
    "available_content_height is unavailable for page_mode bind_state"
  }
  root.put("available_content_height", height)
  return root
}
