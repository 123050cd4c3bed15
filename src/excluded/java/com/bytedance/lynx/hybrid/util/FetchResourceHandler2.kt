/*
 * Delivers a fetched Response to an optional ResultCallback, either as an Exception made from
 * response.d's text when response.b is false, or as the result of responseDealer.
 */
package com.bytedance.lynx.hybrid.util

import callback.ResultCallback
import com.bytedance.forest.model.Response
import com.zenlafen.tasm.resourceprovider.LynxResourceResponse

class FetchResourceHandler2(
    private val callback: ResultCallback<Any>?,
    private val responseDealer: (Response) -> LynxResourceResponse<Any>
) : (Response) -> Unit {
    override fun invoke(response: Response) {
        if (!response.b) {
            val ex = Exception(response.d.toString())
            callback?.onResult(LynxResourceResponse.a(ex))
        } else {
            // With a null callback the safe call skips evaluating responseDealer, so no mapping
            // work happens.
            callback?.onResult(responseDealer(response))
        }
    }
}
