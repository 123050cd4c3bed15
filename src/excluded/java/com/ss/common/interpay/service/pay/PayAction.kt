package com.ss.common.interpay.service.pay

import com.ss.android.service.interpay.data.EhiPayState

abstract class PayAction(protected val stateManager: PayStateManager) {
    /**
     * Read once from payRequest when the step is built.
     */
    protected val productId = stateManager.payRequest.productId
    protected val hasSubParams = stateManager.payRequest.subParams != null

    /**
     * Read by PayStateManager before execute.
     */
    abstract fun getPayState(): EhiPayState
    abstract suspend fun execute()
}
