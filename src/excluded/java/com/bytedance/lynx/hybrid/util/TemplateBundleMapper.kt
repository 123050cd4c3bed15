/*
 * Wraps a Response's object in a ResourcePayload for LynxResourceResponse.b, putting a ByteArray
 * into its bytes field or a TemplateBundle into its bundle field, so one of the two is set per
 * call.
 */
package com.bytedance.lynx.hybrid.util

import com.bytedance.forest.model.Response
import com.zenlafen.tasm.TemplateBundle
import com.zenlafen.tasm.resourceprovider.LynxResourceResponse
import lynx.resource2.ResourcePayload

class TemplateBundleMapper(private val fetcher: TemplateResourceFetcher) : (Response) -> LynxResourceResponse<ResourcePayload> {
    override fun invoke(response: Response): LynxResourceResponse<ResourcePayload> {
        val data = response.a()?.a
        if (data != null) {
            val payload = ResourcePayload()
            if (data is ByteArray) payload.bytes = data
            else if (data is TemplateBundle) payload.bundle = data
            else return LynxResourceResponse.a(Exception("response data is not ByteArray or TemplateBundle"))

            return LynxResourceResponse.b(payload)
        } else return LynxResourceResponse.a(Exception(response.d.toString()))
    }
}
