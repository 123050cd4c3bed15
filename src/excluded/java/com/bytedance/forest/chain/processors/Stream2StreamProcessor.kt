/*
 * Makes sure the stream passed down the chain is a ForestInputStream, or a BufferInputStream left
 * unchanged, and decides whether it buffers what it reads. It replaces inputData's value in place
 * and forwards the same Data object.
 */
package com.bytedance.forest.chain.processors

import com.bytedance.forest.chain.data.Data
import com.bytedance.forest.model.Response
import me.BufferInputStream
import me.ForestInputStream
import java.io.InputStream

class Stream2StreamProcessor : AbstractDataProcessor<InputStream, InputStream>(InputStream::class.java, InputStream::class.java) {

    override fun process(inputData: Data<InputStream>, response: Response, callback: (Data<InputStream>?) -> Unit) {
        val inputStream = when (inputData.value) {
            is BufferInputStream -> inputData
            else -> {
                val forestInputStream = inputData.value as? ForestInputStream ?: ForestInputStream(response, inputData.value, null)
                with(forestInputStream) {
                    // isTargetStream is set only when the request's target class is exactly
                    // InputStream.
                    isTargetStream = response.request.targetClass == InputStream::class.java
                    // Buffering starts when the request enables memory cache or cache, targets
                    // ByteArray, or the chain reports needsBuffering; otherwise the stream stays
                    // unbuffered. The three branches act the same, and reaching the third reads
                    // the lateinit resourceProcessChain.
                    when {
                        response.request.enableMemoryCache -> {
                            startBuffering()
                        }
                        response.request.enableCache || response.request.targetClass == ByteArray::class.java -> {
                            startBuffering()
                        }
                        resourceProcessChain.needsBuffering() -> {
                            startBuffering()
                        }
                        else -> {
                        }
                    }
                }
                inputData.value = forestInputStream
                inputData
            }
        }
        callback(inputStream)
    }

    override fun getName(): String = "Stream2StreamProcessor"

    override fun isReusable(): Boolean = false

    override fun getReuseStatus(): ReuseStatus = ReuseStatus.WAIT_FOR_RESULT

    override fun isOptional(): Boolean = true

}
