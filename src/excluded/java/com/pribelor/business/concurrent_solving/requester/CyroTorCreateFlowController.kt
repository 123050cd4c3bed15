package com.pribelor.business.concurrent_solving.requester

internal class CyroTorCreateFlowController {
    /**
     * The starter is created once with GuardManager and reused for every request.
     */
    val startRequest: (CyroTorNormalRequestParams) -> Boolean =
        createFlowStarter(GuardManager)
}
