/*
 * Reads a whole stream into a BytesData, reusing bytes a ForestBuffer already holds when it can.
 * The input stream is closed in finally whatever happens. waitForResult picks the reuse mode: true
 * gives WAIT_FOR_RESULT and not reusable, while false gives REGISTER_CALLBACK and reusable.
 */
package com.bytedance.forest.chain.processors

import com.bytedance.forest.chain.data.BytesData
import com.bytedance.forest.chain.data.Data
import com.bytedance.forest.model.Response
import com.bytedance.forest.model.provider.ForestBuffer
import com.bytedance.forest.model.provider.StreamDataProvider
import me.BufferInputStream
import me.ForestInputStream
import java.io.InputStream

class Stream2BytesProcessor(val waitForResult: Boolean) : AbstractDataProcessor<InputStream, ByteArray>(InputStream::class.java, ByteArray::class.java) {

    override fun process(inputData: Data<InputStream>, response: Response, callback: (Data<ByteArray>?) -> Unit) {
        try {
            // The buffer is chosen in this order: a BufferInputStream's buffer, then a
            // ForestInputStream's provider buffer after buffering starts, and if both are null, a
            // new ForestBuffer over the raw stream with NoStreamBuffer as its provider.
            val stream = (inputData.value as? BufferInputStream)?.buffer
                ?: (inputData.value as? ForestInputStream)?.run { startBuffering(); provider?.buffer }
                ?: ForestBuffer(NoStreamBuffer(), response, inputData.value)
            with(stream) {
                var bytesData: BytesData? = null
                val bytes = getBytes()
                if (bytes != null) {
                    bytesData = BytesData(bytes, ByteArray::class.java, true)
                } else {
                    // If no bytes are held yet, the rest of the stream is read into the buffer and
                    // the bytes are requested again. If they are still null, the callback gets
                    // null.
                    readFully(response)
                    val bytes1 = getBytes()
                    if (bytes1 != null) {
                        bytesData = BytesData(bytes1, ByteArray::class.java, true)
                    }
                }
                var byte = bytesData
                callback(byte)
            }
        } finally {
            runCatching { inputData.value.close() }
        }
    }

    override fun getName(): String = "Stream2Bytes"

    override fun getReuseStatus(): ReuseStatus = if (waitForResult) ReuseStatus.WAIT_FOR_RESULT else ReuseStatus.REGISTER_CALLBACK

    override fun isReusable(): Boolean = !waitForResult

    override fun isOptional(): Boolean = true

    // Stand-in provider for plain streams that no ForestBuffer backs yet.
    class NoStreamBuffer : StreamDataProvider() {

        override fun openStream(): InputStream? = null

        override fun isAvailable(): Boolean = false
    }
}
