/*
 * Callback pair reporting either a thrown failure or a network executor result.
 */
package com.bytedance.ies.tools.prefetch

interface ProcessListener {
    fun onFailed(throwable: Throwable)

    fun onSucceed(executorResult: INetworkExecutor.Result)
}
