/*
 * Wraps request params in a new CyroTorNormalRequestHandle on each call; being private, the object
 * is usable only within this file.
 */
package com.pribelor.business.concurrent_solving.requester

private object RestoreHandleFactory :
    (CyroTorNormalRequestParams) -> CyroTorNormalRequestHandle {
    override fun invoke(
        requestParams: CyroTorNormalRequestParams,
    ): CyroTorNormalRequestHandle {
        return CyroTorNormalRequestHandle(requestParams)
    }
}
