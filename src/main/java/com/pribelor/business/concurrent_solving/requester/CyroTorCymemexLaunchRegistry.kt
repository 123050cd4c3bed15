/*
 * Keeps the launch handles currently alive, keyed by id, and maps each media's page and trace id
 * pair to the handle launched for it. openMedia registers a handle in both maps before starting
 * it, so every failure path can undo both through release.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CyroTorCymemexLaunchSnapshot
import app.cymemex.CymemexMediaInput
import java.util.UUID

internal class CyroTorCymemexLaunchRegistry(
    private val handleFactory: (TargetPageRequest) -> CyroTorCymemexLaunchHandle,
    private val newPageId: () -> String,
) {
    internal val handles = mutableMapOf<String, CyroTorCymemexLaunchHandle>()
    private val pageIds = mutableMapOf<Pair<String, String>, String>()

    constructor() : this(
        handleFactory = { request -> CyroTorCymemexLaunchHandle.create(request) },
        newPageId = { UUID.randomUUID().toString() },
    )

    fun openMedia(
        media: CymemexMediaInput,
        selectionStartedAtMillis: Long,
        openPage: (TargetPageRequest) -> Unit,
    ): Boolean {
        val key = media.pageId to media.traceId
        // A launch for the same media is still registered.
        if (pageIds[key]?.let { handles.containsKey(it) } == true) return true
        val request = TargetPageRequest.Factory().create(
            media.pageId,
            media,
            selectionStartedAtMillis,
            newPageId(),
        ) ?: return false
        // Refuses a request whose page id already keys a handle, without registering anything.
        if (handles.containsKey(request.request.pageId)) return false
        val handle = handleFactory(request)
        handles[handle.handleId] = handle
        pageIds[key] = handle.handleId
        try {
            // A false start or a thrown error releases the handle before returning false or
            // rethrowing; openPage runs only after a successful start.
            if (!handle.start()) {
                release(handle)
                return false
            }
            openPage(request)
            return true
        } catch (e: Throwable) {
            release(handle)
            throw e
        }
    }

    fun release(handle: CyroTorCymemexLaunchHandle) {
        // Only the exact registered instance is removed and closed; another object with the same
        // id is ignored.
        if (handles[handle.handleId] !== handle) return
        handles.remove(handle.handleId)
        pageIds.entries.removeAll { it.value == handle.handleId }
        handle.close()
    }

    fun getOrCreateHandle(snapshot: CyroTorCymemexLaunchSnapshot): CyroTorCymemexLaunchHandle {
        val launch = snapshot.cymemex
        val handle = requireNotNull(launch.handle)
        // An existing entry under this page id is returned unchanged; requireNotNull throws
        // IllegalArgumentException when the snapshot has no handle.
        return handles.getOrPut(handle.pageId) { CyroTorCymemexLaunchHandle(snapshot) }
    }

    companion object {
        @JvmField
        val instance = CyroTorCymemexLaunchRegistry()
    }
}
