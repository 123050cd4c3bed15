/*
 * Handle for a shown ad that can be cancelled. noOp returns one shared instance whose cancel does
 * nothing, for callers that need a non-null handle.
 */
package com.ss.commonbusiness.ads.model

interface IAdShowResult {
    fun cancel()

    companion object {
        private val NO_OP: IAdShowResult = object : IAdShowResult {
            override fun cancel() {

            }
        }

        fun noOp() : IAdShowResult {
            return NO_OP
        }
    }
}
