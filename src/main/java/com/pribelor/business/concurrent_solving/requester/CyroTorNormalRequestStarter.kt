/*
 * Registers a new handle under its requester id, replacing any handle already there, and then
 * restarts it.
 */
package com.pribelor.business.concurrent_solving.requester

internal class CyroTorNormalRequestStarter(
    private val registry: CyroTorNormalRequestRegistry,
) : (CyroTorNormalRequestParams) -> Boolean {
    override fun invoke(params: CyroTorNormalRequestParams): Boolean {
        val handle = CyroTorNormalRequestHandle(params)
        registry.handles[handle.requesterId] = handle
        val started = handle.restart(null)
        if (!started) {
            // Removes the handle again if it failed to start. Because remove takes both key and
            // value, it drops only this handle.
            registry.handles.remove(handle.requesterId, handle)
        }
        return started
    }
}
