package com.ss.common.ehiphoto

/**
 * Landmark points as a flat float array, plus a message string.
 */
interface PhotoLandmarks {
    val points: FloatArray

    val msg: String
}
