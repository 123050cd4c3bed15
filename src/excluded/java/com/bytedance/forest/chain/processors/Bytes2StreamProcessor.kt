/*
 * Wraps a byte array in a ForestBuffer and passes the caller a StreamData over a stream opened
 * from that buffer. The processor is a single shared object, marked optional and not reusable.
 */
package com.bytedance.forest.chain.processors

import com.bytedance.forest.chain.data.Data
import com.bytedance.forest.chain.data.StreamData
import com.bytedance.forest.model.Response
import com.bytedance.forest.model.provider.BytesDataProvider
import com.bytedance.forest.model.provider.ForestBuffer
import java.io.InputStream

object Bytes2StreamProcessor : AbstractDataProcessor<ByteArray, InputStream>(ByteArray::class.java, InputStream::class.java) {

    override fun process(inputData: Data<ByteArray>, response: Response, callback: (Data<InputStream>?) -> Unit) {
        val buffer = ForestBuffer(BytesDataProvider(inputData.value), response, null)
        // If opening the stream fails, the failure is swallowed, so the callback gets null instead
        // of an exception.
        val inputStream = runCatching { buffer.openStream() }.getOrNull()
        val streamData = inputStream?.run { StreamData(this) }
        callback(streamData)
    }

    override fun getName(): String = "Bytes2Stream"

    override fun isReusable(): Boolean = false

    override fun getReuseStatus(): ReuseStatus = ReuseStatus.NO_REUSE

    override fun isOptional(): Boolean = true
}
