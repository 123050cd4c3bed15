/*
 * Enumerates review sources with their string values.
 */
package com.ss.android.service.review

enum class ReviewFromSource(val value: String) {
    Unknown("unknown"),

    /**
     * Its value is "camera", not "create".
     */
    Create("camera"),

    History("history");

    companion object
}
