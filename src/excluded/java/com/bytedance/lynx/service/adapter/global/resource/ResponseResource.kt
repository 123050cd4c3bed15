/*
 * Adapts a Response to the FileSource interface, passing its file path and nullable cache flag
 * straight through.
 */
package com.bytedance.lynx.service.adapter.global.resource

import com.bytedance.forest.model.Response
import resourceloader.FileSource

class ResponseResource(val response: Response) : FileSource {
    override fun getFilePath(): String {
        return response.d()
    }

    override fun isCached(): Boolean? {
        return response.b
    }
}
