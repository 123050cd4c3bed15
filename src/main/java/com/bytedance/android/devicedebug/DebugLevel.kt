package com.bytedance.android.devicedebug

/**
 * Log severities, ordered from most to least verbose.
 */
enum class DebugLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
