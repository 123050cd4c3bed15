/*
 * Handles the reading book list reply for ExploreViewModel. When baseResp is successful, it logs
 * the time taken, publishes the list to historyBooks and saves it through ReadingBookHistory.
 */
package com.pribelor.business.explore

import api.response.ResponseChecker
import com.bytedance.rpc.RpcException
import com.welsato.h.ei_reading.proto.PB_EI_READING.GetReadingBookListResp
import com.ss.android.common.utility.extension.setValueSafe
import logging.Logger
import reading.ReadingBookHistory
import com.bytedance.rpc.callback.RpcCallback

class ReadingHistoryCallback constructor(
    private val requestTime: Long,
    private val viewModel: ExploreViewModel
) : RpcCallback<GetReadingBookListResp> {
    override fun onSuccess(response: GetReadingBookListResp?) {
        val resp = response
        if (ResponseChecker.isSuccess(resp?.baseResp)) {
            // Uses the same millisecond clock as requestTime: a request at 1000 with a reply at
            // 1350 logs 350.
            val t = System.currentTimeMillis() - requestTime
            Logger.d(
                "ExploreViewModel",
                "call updateHistory cost " + t + ", time: " + System.currentTimeMillis()
            )
            // A null list becomes an empty list, so observers see empty rather than null.
            viewModel.historyBooks.setValueSafe(resp?.historyReadingBooks ?: emptyList())
            ReadingBookHistory.saveHistory(resp?.historyReadingBooks ?: emptyList())
        }
    }

    /**
     * On failure nothing is logged or published, so historyBooks keeps its previous value.
     */
    override fun onError(rpcException: RpcException) {
    }
}
