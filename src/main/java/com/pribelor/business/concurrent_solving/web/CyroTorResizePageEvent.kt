/*
 * Pairs a resize request with its context and sequence number.
 */
package com.pribelor.business.concurrent_solving.web

internal data class CyroTorResizePageEvent(
    val context: CyroTorResizePageContext,
    val request: CyroTorResizePageRequest,
    val sequence: Long,
)
