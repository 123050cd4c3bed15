package com.ss.common.ehiphoto

/**
 * Read-only view of a detection outcome: face count, quality, status and validity.
 */
interface PhotoDetectStatus {
    val faceCount: Int

    val quality: Int

    val status: Int

    val isValid: Boolean
}
