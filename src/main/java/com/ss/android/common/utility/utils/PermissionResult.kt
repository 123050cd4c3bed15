package com.ss.android.common.utility.utils

/**
 * The outcome of a permission check: why no request was needed ([skipReason], null when the system
 * was asked), whether access is granted, whether the system dialog was shown, and whether the user
 * refused without the system offering to ask again.
 */
data class PermissionResult(
    val skipReason: String?,
    val isGranted: Boolean,
    val requested: Boolean,
    val isPermanentlyDenied: Boolean,
)
