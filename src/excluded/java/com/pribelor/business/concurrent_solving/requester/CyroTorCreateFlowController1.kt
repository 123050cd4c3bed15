package com.pribelor.business.concurrent_solving.requester

internal class CyroTorCreateFlowController1(
    private val registry: CyroTorRequesterRegistry,
) : (CyroTorNormalRequestParams) -> Boolean {
    override fun invoke(params: CyroTorNormalRequestParams): Boolean {
        val handle = CyroTorNormalRequestHandle(params)
        CyroTorRequesterRegistry.handles[handle.requesterId] = handle
        val started = CyroTorNormalRequestHandle.restart(handle, null)
        if (!started) {
            // The two-argument remove drops only this handle, leaving any other handle registered
            // under the same requesterId in place.
            CyroTorRequesterRegistry.handles.remove(handle.requesterId, handle)
        }
        return started
    }
}
