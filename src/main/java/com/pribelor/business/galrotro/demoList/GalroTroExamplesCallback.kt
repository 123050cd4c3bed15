/*
 * Turns the examples response into view model state. A successful base response sets Content and
 * publishes one GalroTroDemoItem per example. A failed base response or an RPC error sets Error
 * instead.
 */
package com.pribelor.business.galrotro.demoList

import com.bytedance.rpc.RpcException
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER.GetGalroTroExamplesResp
import com.ss.commonbusiness.context.load.CommonLoadState
import feed.list.FeedItem
import api.response.isSuccess
import com.bytedance.rpc.callback.RpcCallback

class GalroTroExamplesCallback(
    private val viewModel: GalroTroDemoListViewModel,
) : RpcCallback<GetGalroTroExamplesResp> {

    override fun onSuccess(resp: GetGalroTroExamplesResp) {
        if (resp.baseResp.isSuccess()) {
            viewModel.mutableLoadState.value = CommonLoadState.Content
            val items = mutableListOf<FeedItem>()
            // Read once, so every item in this response shares the same tracking map.
            val trackParams = viewModel.trackParams()
            items.apply {
                // A null example list publishes an empty list, so the screen shows Content with no
                // rows.
                resp.galroTroList?.map {
                    add(
                        GalroTroDemoItem(
                            it,
                            trackParams = trackParams
                        )
                    )
                }
            }
            viewModel.mutableItems.value = items
        } else {
            viewModel.mutableLoadState.value = CommonLoadState.Error
        }
    }

    override fun onError(error: RpcException) {
        viewModel.mutableLoadState.value = CommonLoadState.Error
    }
}
