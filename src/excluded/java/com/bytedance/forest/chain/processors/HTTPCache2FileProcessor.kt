/*
 * Turns a cached HTTP response into FileData when the cache entry reports itself available and has
 * a file. Otherwise the callback receives null.
 */
package com.bytedance.forest.chain.processors

import com.bytedance.forest.chain.data.Data
import com.bytedance.forest.chain.data.FileData
import com.bytedance.forest.model.HttpResponseCache
import com.bytedance.forest.model.Response
import java.io.File

class HTTPCache2FileProcessor : AbstractDataProcessor<HttpResponseCache, File>(HttpResponseCache::class.java , File::class.java) {

    override fun process(inputData: Data<HttpResponseCache>, response: Response, callback: (Data<File>?) -> Unit) {
        // The with block makes the cache entry the receiver, so isAvailable and file below are
        // members of that entry.
        val fileData = with(inputData.value) {
            if (!isAvailable) {
                null
            } else {
                // A null file yields null even when the entry is available.
                file?.run { FileData(this) }
            }
        }
        callback(fileData)
    }

    override fun getName(): String = "HTTPCache2File"

    override fun isReusable(): Boolean = false

    override fun getReuseStatus(): ReuseStatus = ReuseStatus.WAIT_FOR_RESULT

    override fun isOptional(): Boolean = true
}
