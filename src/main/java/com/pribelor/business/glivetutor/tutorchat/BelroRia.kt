package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.service.lynx.LynxPageView
import org.json.JSONObject

/**
 * The tutor tab's scroll monitor: the Lynx page starts and stops the watch of a list's scroll for
 * an owner transport through [TutorTabLynxJsb]'s "tutor_scroll_monitor" events. A command is
 * refused while the page is hidden, for an unknown action, from another owner than the list's, or
 * with a token not newer than the list's last one; [rejectReason] then says why.
 */
class BelroRia(
    private val lynxKitView: LynxPageView? = null,
    private val pageVisibleStateProvider: () -> Boolean,
) {
    /** listId to (owner transportId, last token). */
    private val records = HashMap<String, Pair<String, Long>>()

    var rejectReason: String? = null
        private set

    fun accept(token: Long, action: String, transportId: String, listId: String): Boolean {
        val last = records[listId]
        rejectReason = when {
            !pageVisibleStateProvider() -> "page_invisible"
            action != "start" && action != "stop" -> "unsupported_action"
            last != null && last.first != transportId -> "owner_mismatch"
            last != null && token <= last.second -> "stale_token"
            else -> null
        }
        if (rejectReason != null) return false
        if (action == "start") records[listId] = transportId to token else records.remove(listId)
        return true
    }

    /** The scroll events waiting to be sent to the page's [lynxKitView]. */
    val pendingEvents = mutableListOf<JSONObject>()

    /** Sends the waiting events to the page, while it is visible or when [force]d; each one sent leaves the list. */
    fun flush(force: Boolean) {
        if (!force && !pageVisibleStateProvider()) return
        pendingEvents.toList().forEach { event ->
            TutorTabLynxPage.sendLynxEvent(lynxKitView, "tutor_scroll_monitor", event)
            pendingEvents.remove(event)
        }
    }

    /** Stops watching every list. */
    fun stopMonitor() {
        records.clear()
    }
}
