package com.pribelor.business.concurrent_solving.web

/**
 * Formats one byte as two lowercase hex digits, used for the bind_state
 * SHA-256 fingerprint.
 */
internal val CyroTorBindStateHexFormatter: (Byte) -> CharSequence = { byte ->
    "%02x".format(byte)
}
