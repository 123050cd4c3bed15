/*
 * Abstract source of resource data. Subclasses expose it as in-memory bytes, a file or a stream,
 * plus an availability check and an optional length and JSON description.
 */
package com.bytedance.forest.model.provider

import com.bytedance.forest.model.ForestNetAPI
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.InputStream

abstract class DataProvider {

    open fun getLength(): Int? = null

    /**
     * true，如果数据可用且可以读取，否则false
     */
    abstract fun isAvailable(): Boolean

    /**
     * 数据为同步数据，如果已经在内存中
     */
    abstract fun getBytes(): ByteArray?

    /**
     * 描述信息
     */
    @Throws(JSONException::class)
    open fun toJson(): JSONObject? = null

    /**
     * Every provider counts as local except the HTTP response data provider type.
     */
    open fun isLocal(): Boolean = this !is ForestNetAPI.HttpResponse.HttpDataProvider

    override fun toString(): String {
        return javaClass.name
    }

    abstract fun getFile(): File?

    abstract fun openStream(): InputStream?

}
