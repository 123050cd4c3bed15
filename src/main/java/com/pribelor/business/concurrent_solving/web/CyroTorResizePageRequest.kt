/*
 * Height and optional scroll-to-top request id reported by a page.
 */
package com.pribelor.business.concurrent_solving.web

internal data class CyroTorResizePageRequest(
    val height: Int,
    val scrollToTopRequestId: String?,
)
