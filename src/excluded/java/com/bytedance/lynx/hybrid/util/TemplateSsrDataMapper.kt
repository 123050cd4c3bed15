/*
 * Accepts only a ByteArray from the object at response.a()?.a and passes it to
 * LynxResourceResponse.b, while any other type produces a fixed-message Exception and a null
 * lookup one carrying response.d's text.
 */
package com.bytedance.lynx.hybrid.util

import com.bytedance.forest.model.Response
import com.zenlafen.tasm.resourceprovider.LynxResourceResponse

class TemplateSsrDataMapper(private val fetcher: TemplateResourceFetcher) :
    (Response) -> LynxResourceResponse<ByteArray> {
    override fun invoke(response: Response): LynxResourceResponse<ByteArray> {
        // The safe call sends a null a() result down the same branch as a null a field.
        val data = response.a()?.a

        return if (data != null) {
            if (data is ByteArray) LynxResourceResponse.b(data)
            else LynxResourceResponse.a(Exception("response data is not ByteArray "))
        } else {
            LynxResourceResponse.a(Exception(response.d.toString()))
        }
    }
}
