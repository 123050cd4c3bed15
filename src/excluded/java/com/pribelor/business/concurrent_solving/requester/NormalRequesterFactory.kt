package com.pribelor.business.concurrent_solving.requester

/**
 * Builds a new requester from the three arguments on each call. It keeps no state, so one instance
 * can be shared.
 */
internal object NormalRequesterFactory :
    (CyroTorNormalRequestParams, CyroTorNormalRequestHandle, CyroTorNormalRequestSpec) -> CyroTorNormalSSERequester {
    override fun invoke(
        requestParams: CyroTorNormalRequestParams,
        requestHandle: CyroTorNormalRequestHandle,
        requestSpec: CyroTorNormalRequestSpec,
    ): CyroTorNormalSSERequester {
        return CyroTorNormalSSERequester(
            params = requestParams,
            requestHandle = requestHandle,
            requestSpec = requestSpec,
        )
    }
}
