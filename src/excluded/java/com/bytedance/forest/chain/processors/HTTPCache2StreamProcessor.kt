/*
 * Opens a stream from the cached response's data provider and passes it on as StreamData. No
 * isAvailable check is made here.
 */
package com.bytedance.forest.chain.processors

import com.bytedance.forest.chain.data.Data
import com.bytedance.forest.chain.data.StreamData
import com.bytedance.forest.model.HttpResponseCache
import com.bytedance.forest.model.Response
import java.io.InputStream

class HTTPCache2StreamProcessor : AbstractDataProcessor<HttpResponseCache, InputStream>(HttpResponseCache::class.java, InputStream::class.java) {

    override fun process(inputData: Data<HttpResponseCache>, response: Response, callback: (Data<InputStream>?) -> Unit) {
        // A missing provider or a null stream gives the callback null. An exception from
        // openStream is not caught here and reaches the caller.
        val inputStream = inputData.value.dataProvider?.openStream(response)
        val streamData = inputStream?.run { StreamData(this) }
        callback(streamData)
    }

    override fun getName(): String = "HTTPCache2Stream"

    override fun isReusable(): Boolean = false

    override fun getReuseStatus(): ReuseStatus = ReuseStatus.WAIT_FOR_RESULT

    override fun isOptional(): Boolean = true
}
