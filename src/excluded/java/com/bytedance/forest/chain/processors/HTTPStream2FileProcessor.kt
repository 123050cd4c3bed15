/*
 * Saves the buffered body of an HTTP stream to a file and returns FileData, recording the file's
 * absolute path on the response. The stream must be a BufferInputStream, or a ForestInputStream
 * whose provider holds a ForestBuffer, and that buffer is the shared state. Callers that share one
 * buffer are serialised by locking on it. Only the first caller writes the file and registers the
 * HTTP cache entry; later callers reuse the file. On every path the input is released before the
 * callback runs.
 */
package com.bytedance.forest.chain.processors

import com.bytedance.forest.chain.data.Data
import com.bytedance.forest.chain.data.FileData
import com.bytedance.forest.model.ForestNetAPI
import com.bytedance.forest.model.HttpResponseCache
import com.bytedance.forest.model.Response
import com.bytedance.forest.model.provider.ForestDataProvider
import com.bytedance.forest.utils.BufferLogger
import com.bytedance.forest.utils.ForestLogger
import com.bytedance.forest.utils.LogEntry
import me.BufferInputStream
import me.ForestInputStream
import java.io.File
import java.io.InputStream

class HTTPStream2FileProcessor(
    val httpResponse: ForestNetAPI.HttpResponse
) : AbstractDataProcessor<InputStream, File>(InputStream::class.java, File::class.java) {

    override fun process(inputData: Data<InputStream>, response: Response, callback: (Data<File>?) -> Unit) {
        // Takes the buffer from either wrapper type. Any other stream, or a ForestInputStream
        // without a provider, gives null.
        val buffer = (inputData.value as? BufferInputStream)?.buffer
            ?: (inputData.value as? ForestInputStream)?.provider?.buffer
        if (buffer == null) {
            BufferLogger.logError(getName(), "process", "stream is not as expected of ForestInputStream, url: ${response.request.url}")
            runCatching { inputData.release() }
            callback(null)
            return
        }
        val file = buffer.file
        if (file != null) {
            ForestLogger.logLazily { LogEntry(getName(), "process", "file already generated without waiting") }
            response.filePath = file.absolutePath
            runCatching { inputData.release() }
            callback(FileData(file))
        } else synchronized(buffer) {
            // Check again under the lock: another caller may have produced the file meanwhile.
            val file2 = buffer.file
            if (file2 == null) {
                try {
                    // Writes the buffer to disk, then registers a cache entry backed by the same
                    // buffer in the request's pool. If either step throws, the result is null.
                    buffer.saveToFile(response)
                    HttpResponseCache.CacheFactory.fromResponse(httpResponse, ForestDataProvider(buffer)).bindPool(httpResponse.request.pool)
                } catch (e: Throwable) {
                    BufferLogger.logError(getName(), "process", "save to file failed, url: ${response.request.url}, ${e.message}")
                    runCatching { inputData.release() }
                    callback(null)
                    return
                }
                runCatching { inputData.release() }
                // The callback runs inside runCatching, so anything it throws is swallowed. If the
                // buffer still has no file after saving, the callback gets null.
                runCatching {
                    val file4 = buffer.file
                    val fileData = file4?.run {
                        response.filePath = this.absolutePath
                        FileData(this)
                    }
                    callback(fileData)
                }
            } else {
                ForestLogger.logLazily { LogEntry(getName(), "process", "file generated with waiting") }
                response.filePath = file2.absolutePath
                runCatching { inputData.release() }
                callback(FileData(file2))
            }
        }
    }

    override fun getName(): String = "HTTPStream2File"

    override fun getReuseStatus(): ReuseStatus = ReuseStatus.REGISTER_CALLBACK

    override fun isReusable(): Boolean = true

    override fun isOptional(): Boolean = true
}
