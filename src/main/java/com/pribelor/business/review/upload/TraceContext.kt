/*
 * Immutable holder for a single trace id string.
 */
package com.pribelor.business.review.upload

class TraceContext(
    val traceId: String
)
