/*
 * Data provider backed by a file on disk: it is available while the path is a regular file, and it
 * never holds bytes in memory.
 */
package com.bytedance.forest.model.provider

import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.InputStream

class FileDataProvider(@JvmField val file: File) : DataProvider() {

    /**
     * File.length returns 0 for a missing file, so such a file reports a length of 0.
     */
    override fun getLength(): Int? = file.length().toInt()

    @Throws(JSONException::class)
    override fun toJson(): JSONObject? {
        return JSONObject().apply {
            put("file", file.absolutePath)
        }
    }

    override fun isAvailable(): Boolean = file.isFile

    override fun getBytes(): ByteArray? = null

    override fun toString(): String {
        return "FileDataProvider"
    }

    override fun getFile(): File? {
        return file.takeIf { it.isFile }
    }

    /**
     * Unlike getFile, this does not check isFile first, so opening a missing file throws.
     */
    override fun openStream(): InputStream? {
        return file.inputStream()
    }
}
