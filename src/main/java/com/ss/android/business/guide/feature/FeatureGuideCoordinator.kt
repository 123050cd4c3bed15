package com.ss.android.business.guide.feature

/**
 * The home feature guide's opportunities: a launch or push entry waits as pending until a check
 * takes it; an entry whose check could not run waits as deferred for the next one.
 */
class FeatureGuideCoordinator {
    data class PendingEntry(val fromLaunch: Boolean, val fromPush: Boolean)

    class DeferredEntry(var entry: PendingEntry)

    private class RunningCheck(val id: Long, val entry: PendingEntry)

    var pending: PendingEntry? = null
    var deferred: DeferredEntry? = null
    var inHome = false
    var appForeground = false
    var isFromTiangong = false
    var applicationCreated = false
    var isFirstLaunch = false

    private var running: RunningCheck? = null
    private var lastCheckId = 0L

    /** The entry the next check would take. */
    val pendingOpportunity: PendingEntry?
        get() = pending ?: deferred?.entry

    /** Setting it keeps the pending entry for a later check as a deferred one. */
    var retryPending: Boolean = false
        set(value) {
            field = value
            val entry = pending
            if (value && entry != null) {
                deferred = DeferredEntry(entry)
                pending = null
            }
        }

    /** While a Tiangong-started opportunity waits, the Tiangong home popup gives way to the guide. */
    val suppressTiangongHomePopup: Boolean
        get() = isFromTiangong && (hasPendingWork() || running != null)

    fun hasPendingWork(): Boolean = pending != null || deferred != null

    fun triggerSource(): String {
        val entry = pendingOpportunity ?: return "none"
        return when {
            entry.fromLaunch && entry.fromPush -> "launch_push"
            entry.fromPush -> "push"
            else -> "launch"
        }
    }

    /** Takes the waiting entry for a new check and returns its id, or null when none waits. */
    fun startCheck(): Long? {
        val entry = pendingOpportunity ?: return null
        pending = null
        deferred = null
        retryPending = false
        lastCheckId = maxOf(lastCheckId + 1, System.currentTimeMillis())
        running = RunningCheck(lastCheckId, entry)
        return lastCheckId
    }

    fun isCurrentCheck(id: Long): Boolean = running?.id == id

    /** The first launch's first home visit is left to the new-user flow, not to a feature guide. */
    fun isFirstNewHome(id: Long): Boolean =
        isFirstLaunch && running?.takeIf { it.id == id }?.entry?.fromLaunch == true

    fun finishCheck(id: Long) {
        if (running?.id == id) {
            running = null
        }
    }

    fun describe(): String = debugSummary()

    fun debugSummary(): String =
        "pending=$pending deferred=${deferred?.entry} running=${running?.id} inHome=$inHome " +
            "foreground=$appForeground tiangong=$isFromTiangong firstLaunch=$isFirstLaunch"
}
