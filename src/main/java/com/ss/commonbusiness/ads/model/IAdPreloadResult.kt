/*
 * Handle returned from a preload, on which success and error handlers that take the slot are
 * registered.
 */
package com.ss.commonbusiness.ads.model

interface IAdPreloadResult {
    fun onAdLoadSuccess(success: (slot: IAdSlot) -> Unit)

    fun onAdLoadError(error: (slot: IAdSlot, code: Int) -> Unit)
}
