/*
 * Rewarded-ad show handle that adds no members to IAdShowResult. noOp returns a shared instance
 * whose cancel does nothing.
 */
package com.ss.commonbusiness.ads.model

interface IRewardShowResult : IAdShowResult {

    companion object {
        private val NO_OP: IRewardShowResult = object : IRewardShowResult {
            override fun cancel() {

            }
        }

        fun noOp() : IRewardShowResult {
            return NO_OP
        }
    }
}
