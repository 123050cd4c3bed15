/*
 * Holds mutable resize state: per-tab heights, the current tab and generation context, a sequence
 * counter and a one-shot pending scroll request. buildEvent snapshots the stored height for the
 * context's tab, and withPendingScrollRequest then attaches the pending scroll id at most once.
 */
package com.pribelor.business.concurrent_solving.web

import com.pribelor.business.concurrent_solving.contract.CyroTorTab

internal class CyroTorResizePageState(
    initialTab: CyroTorTab = CyroTorTab.GAUTH,
) {
    var sequence = 0L
    var pendingScrollRequestId: String? = null
    var isActive = false
    var lastEvent: CyroTorResizePageEvent? = null
    var gauthHeight = 0
    var gauthProHeight = 0
    var context = CyroTorResizePageContext(
        tab = initialTab,
        generation = 0L,
    )

    // Attaches the pending scroll-to-top request id once, then clears it.
    fun withPendingScrollRequest(event: CyroTorResizePageEvent): CyroTorResizePageEvent {
        val requestId = pendingScrollRequestId ?: return event
        // Clearing the id before returning makes it one-shot, so a second call returns the event
        // unchanged.
        pendingScrollRequestId = null
        return event.copy(
            request = event.request.copy(scrollToTopRequestId = requestId),
        )
    }

    fun buildEvent(context: CyroTorResizePageContext): CyroTorResizePageEvent {
        val height = when (context.tab) {
            CyroTorTab.GAUTH -> gauthHeight
            CyroTorTab.GAUTH_PRO -> gauthProHeight
        }
        return CyroTorResizePageEvent(
            context = context,
            request = CyroTorResizePageRequest(
                height = height,
                scrollToTopRequestId = null,
            ),
            sequence = sequence,
        )
    }
}
