/*
 * Keeps an in-memory, thread-safe record of page-solve edit requests for debugging, active only
 * while the debug logger is enabled. recordStart opens one entry per request id, and the other
 * record calls rewrite the latest entry for that id with a new status and timestamps. After each
 * change, every registered listener receives a fresh copy of all records.
 */
package com.pribelor.business.fullpage.debug

import java.util.concurrent.CopyOnWriteArrayList

internal object PageSolveEditRequestDebugLog {

    /**
     * Only read or written inside synchronized(lock).
     */
    private val records = mutableListOf<PageSolveEditRequestLogEntry>()
    private val lock = Any()
    /**
     * Copy-on-write, so listeners may be added or removed while a notification is iterating.
     */
    val listeners = CopyOnWriteArrayList<RecordsListener>()

    val isEnabled: Boolean
        get() = PageSolveDebugLogger.isEnabled()

    fun getRecords(): List<PageSolveEditRequestLogEntry> {
        return if (!isEnabled) {
            emptyList()
        } else {
            // Returns a copy, so callers never see later changes and never hold the lock.
            synchronized(lock) { records.toList() }
        }
    }

    fun recordStart(
        requestId: String,
        pageId: String,
        qids: List<String>,
        localRound: Long
    ) {
        if (!isEnabled) return
        synchronized(lock) {
            // Drops any earlier entry with the same id, so a restarted request leaves exactly one
            // entry.
            records.removeAll { it.requestId == requestId }
            records += PageSolveEditRequestLogEntry(
                startTimestamp = System.currentTimeMillis(),
                requestId = requestId,
                pageId = pageId,
                qids = qids,
                localRound = localRound,
                url = "/ehi/question/streaming/page_question_solve",
                logId = "",
                status = PageSolveEditRequestStatus.REQUESTING,
                finishTimestamp = null,
                errorCode = null,
                errorMessage = ""
            )
        }
        notifyListeners()
    }

    fun recordLogId(requestId: String, logId: String) {
        if (logId.isBlank()) return
        updateRecord(requestId) { current ->
            current.copy(
                logId = logId,
                status = PageSolveEditRequestStatus.STREAMING
            )
        }
    }

    fun recordError(code: Int, requestId: String, message: String?) {
        updateRecord(requestId) { current ->
            current.copy(
                status = PageSolveEditRequestStatus.ERROR,
                finishTimestamp = System.currentTimeMillis(),
                errorCode = code,
                errorMessage = message.orEmpty()
            )
        }
    }

    fun recordCancel(requestId: String) {
        updateRecord(requestId) { current ->
            current.copy(
                status = PageSolveEditRequestStatus.CANCEL,
                finishTimestamp = System.currentTimeMillis()
            )
        }
    }

    fun recordFinish(requestId: String) {
        updateRecord(requestId) { current ->
            current.copy(
                status = PageSolveEditRequestStatus.FINISH,
                finishTimestamp = System.currentTimeMillis()
            )
        }
    }

    private fun updateRecord(
        requestId: String,
        transform: (PageSolveEditRequestLogEntry) -> PageSolveEditRequestLogEntry
    ) {
        if (!isEnabled) return
        synchronized(lock) {
            // Targets the last entry for the id, and an unknown id returns without notifying.
            // Updates do not check the current status, so recordFinish after recordError turns
            // ERROR into FINISH.
            val index = records.indexOfLast { it.requestId == requestId }
            if (index < 0) return
            records[index] = transform(records[index])
        }
        // Notifying happens outside the lock, so listener code never runs while holding it.
        notifyListeners()
    }

    private fun notifyListeners() {
        // getRecords re-checks isEnabled, so listeners get an empty list if logging was switched
        // off in between.
        val snapshot = getRecords()
        listeners.forEach { it.onRecordsChanged(snapshot) }
    }

    fun interface RecordsListener {
        fun onRecordsChanged(records: List<PageSolveEditRequestLogEntry>)
    }
}
