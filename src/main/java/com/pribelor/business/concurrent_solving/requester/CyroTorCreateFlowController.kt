package com.pribelor.business.concurrent_solving.requester

internal class CyroTorCreateFlowController {
    /**
     * The starter is created once over the request registry and reused for every request.
     */
    val startRequest: (CyroTorNormalRequestParams) -> Boolean =
        CyroTorNormalRequestStarter(CyroTorNormalRequestRegistry)
}
