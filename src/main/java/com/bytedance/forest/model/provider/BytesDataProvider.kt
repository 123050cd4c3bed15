/*
 * Data provider over a byte array in memory. It is always available and has no file, and each
 * openStream call returns a new stream over the same array.
 */
package com.bytedance.forest.model.provider

import java.io.ByteArrayInputStream
import java.io.File
import java.io.InputStream

class BytesDataProvider(byteArray: ByteArray) : DataProvider() {

    @JvmField
    val bytes: ByteArray = byteArray

    override fun getLength(): Int? = bytes.size

    override fun isAvailable(): Boolean = true

    override fun getBytes(): ByteArray? {
        return bytes
    }

    override fun toString(): String {
        return "BytesDataProvider"
    }

    override fun getFile(): File? {
        return null
    }

    override fun openStream(): InputStream? {
        return ByteArrayInputStream(bytes)
    }

}
