package com.pribelor.business.concurrent_solving.requester

import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps one handle per requesterId for the life of the process. Nothing here removes an entry, so
 * a second start for the same requester returns the first handle.
 */
internal object CyroTorNormalRequestRegistry {

    internal val handles = ConcurrentHashMap<String,
            CyroTorNormalRequestHandle>()

    fun restoreCreate(
        params: CyroTorNormalRequestParams,
        handleFactory: (CyroTorNormalRequestParams) -> CyroTorNormalRequestHandle =
            { CyroTorNormalRequestHandle(it) }
    ) {
        // Fast path that avoids building a handle when one is already registered.
        if (handles[params.requesterId] != null) return
        val request = handleFactory(params)
        // putIfAbsent settles a race between two callers. Only the winner is restarted, and the
        // losing handle is dropped without ever starting.
        if (handles.putIfAbsent(params.requesterId, request) == null) {
            request.restart(null)
        }
    }

    fun startContinueBaseSolver(
        questionId: String,
        params: CyroTorNormalRequestParams,
        handleFactory: (CyroTorNormalRequestParams) -> CyroTorNormalRequestHandle =
            { CyroTorNormalRequestHandle(it) }
    ): CyroTorNormalRequestHandle {
        // questionId must parse as a positive Long. "42" passes, while "0", "-3" and "abc" throw
        // IllegalArgumentException.
        require(questionId.toLongOrNull()?.let { it > 0L } == true)

        val existing = handles[params.requesterId]
        if (existing != null) return existing

        val request = handleFactory(
            params.copy(continueBaseSolver = true)
        )
        // Another caller registered first, so its handle is returned and this one is never bound
        // or restarted.
        val raced = handles.putIfAbsent(params.requesterId, request)
        if (raced != null) return raced

        // The id is bound to the handle and its tracker before restart, so the restart already
        // carries it.
        request.remoteRequestId = questionId
        request.tracker.setQuestionId(questionId)
        request.restart(questionId)
        return request
    }

    @JvmStatic
    fun getHandle(requesterId: String?): CyroTorNormalRequestHandle? =
        requesterId?.let { handles[it] }
}
