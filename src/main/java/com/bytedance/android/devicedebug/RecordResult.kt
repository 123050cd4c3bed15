package com.bytedance.android.devicedebug

/**
 * Possible outcomes of an attempt to record a debug entry.
 */
enum class RecordResult {
    ACCEPTED,
    DISABLED,
    INVALID,
    DROPPED_OVERLOAD,
}
