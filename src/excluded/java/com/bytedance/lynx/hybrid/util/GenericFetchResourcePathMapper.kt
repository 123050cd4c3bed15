/*
 * Maps a Response to the absolute path of the File it carries and passes that String to
 * LynxResourceResponse.b, while a non-File object or a null lookup becomes an Exception passed to
 * LynxResourceResponse.a.
 */
package com.bytedance.lynx.hybrid.util

import com.bytedance.forest.model.Response
import com.zenlafen.tasm.resourceprovider.LynxResourceResponse
import java.io.File

class GenericFetchResourcePathMapper(private val fetcher: GenericResourceFetcher) :
    (Response) -> LynxResourceResponse<String> {
    override fun invoke(response: Response): LynxResourceResponse<String> {
        val data = response.a()?.a

        return if (data != null) {
            if (data is File) LynxResourceResponse.b(data.absolutePath)
            else LynxResourceResponse.a(Exception("response data is not ByteArray "))
        } else {
            // The null case carries response.d's text rather than the fixed type message.
            LynxResourceResponse.a(Exception(response.d.toString()))
        }
    }
}
