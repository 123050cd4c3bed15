/*
 * Delivers a fetched Response to an optional ResultCallback, either as an Exception built from
 * response.d's text when response.b is false, or as whatever responseDealer maps the response to.
 */
package com.bytedance.lynx.hybrid.util

import callback.ResultCallback
import com.bytedance.forest.model.Response
import com.zenlafen.tasm.resourceprovider.LynxResourceResponse

class FetchResourceHandler1(
    private val callback: ResultCallback<Any>?,
    private val responseDealer: (Response) -> LynxResourceResponse<Any>
) : (Response) -> Unit {
    override fun invoke(response: Response) {
        if (!response.b) {
            val ex = Exception(response.d.toString())
            callback?.onResult(LynxResourceResponse.a(ex))
        } else {
            // Because of the safe call, responseDealer is not run at all when callback is null.
            callback?.onResult(responseDealer(response))
        }
    }
}
