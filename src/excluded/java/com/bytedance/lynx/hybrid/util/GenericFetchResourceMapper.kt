/*
 * Turns a Response into a LynxResourceResponse of bytes: the object at response.a()?.a goes to
 * LynxResourceResponse.b only if it is a ByteArray, while any other type or a null lookup yields
 * an Exception.
 */
package com.bytedance.lynx.hybrid.util

import com.bytedance.forest.model.Response
import com.zenlafen.tasm.resourceprovider.LynxResourceResponse

class GenericFetchResourceMapper(private val fetcher: GenericResourceFetcher) :
    (Response) -> LynxResourceResponse<ByteArray> {
    override fun invoke(response: Response): LynxResourceResponse<ByteArray> {
        val data = response.a()?.a

        return if (data != null) {
            if (data is ByteArray) LynxResourceResponse.b(data)
            else LynxResourceResponse.a(Exception("response data is not ByteArray "))
        } else {
            // A null from either a() or its a field lands here and reports response.d's text
            // instead of the fixed message.
            LynxResourceResponse.a(Exception(response.d.toString()))
        }
    }
}
