package com.pribelor.business.concurrent_solving.web

/**
 * Returns true for the keys that are always kept when building a
 * `bind_state` patch: `type` and `passthrough_sse_data`.
 */
internal val CyroTorBindStatePatchFilter: (String) -> Boolean = { key ->
    key == "type" || key == "passthrough_sse_data"
}
