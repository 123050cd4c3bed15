/*
 * Three states a user config snapshot can report.
 */
package com.ss.android.service.userconfig

enum class SnapshotState {
    UNAVAILABLE,
    INVALID,
    VALID
}
