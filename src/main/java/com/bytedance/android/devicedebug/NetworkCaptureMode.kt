package com.bytedance.android.devicedebug

/**
 * How much of a network exchange a capture keeps.
 */
enum class NetworkCaptureMode {
    FULL_REDACTED,
    BODY_FOCUSED,
    METADATA_ONLY,
}
