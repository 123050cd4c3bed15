/*
 * Declares the GET and POST server-sent-event calls; both return the raw Call<ResponseBody> so the
 * stream is read by the caller's callback, and SSENet passes a CommonParamsContext of timeouts in
 * the tag slot.
 */
package com.ss.common.network.sse

import httpbody.ResponseBody
import com.bytedance.retrofit2.Call
import http.Header as Header2
import http.ApiEndpoint
import http.Body
import http.GET
import http.HeaderList
import http.POST
import http.QueryMap
import http.Tag
import http.Url

interface ISSEApi {

    @ApiEndpoint
    @GET
    fun doGetSSE(
        @Url relativePath: String?,
        @QueryMap(encode = true) queryMap: Map<String, String>?,
        @HeaderList headerList: MutableList<Header2>?,
        @Tag extraInfo: Any?
    ): Call<ResponseBody>

    @ApiEndpoint
    @POST
    fun doPostSSE(
        @Url relativePath: String?,
        @QueryMap(encode = true) queryMap: Map<String, String>?,
        @Body body: Any?,
        @HeaderList headerList: MutableList<Header2>?,
        @Tag extraInfo: Any?
    ): Call<ResponseBody>
}
