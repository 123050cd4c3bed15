// Stand-in for the forest resource loader SDK (outside SDK, no registry serves it): the network
// side's answer, which Forest fills from OkHttp.
package com.bytedance.forest.model

import com.bytedance.forest.model.provider.DataProvider
import java.io.File

interface ForestNetAPI {
    class HttpResponse {
        /** A body downloaded from the network. */
        class HttpDataProvider(private val body: ByteArray) : DataProvider() {
            override fun getLength(): Int? = body.size
            override fun isAvailable() = true
            override fun getBytes(): ByteArray? = body
            override fun getFile(): File? = null
            override fun openStream() = body.inputStream()
        }
    }
}
